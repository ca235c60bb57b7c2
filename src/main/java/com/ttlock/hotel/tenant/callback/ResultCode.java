/*
 * Integer status codes: zero is success and each other code is negative.
 */
package com.ttlock.hotel.tenant.callback;

public class ResultCode {

    public static final int SUCCESS = 0;
    public static final int FAIL = -1;
    public static final int NO_INTERNET = -2;
    public static final int PSD_IS_INACTIVE = -3;
    public static final int MULTI_ACCOUNT_EXIST = -4;
    public static final int SERVER_ERROR = -5;
    /**
     * Keep -4009 distinct from the small negative codes above.
     */
    public static final int CHECK_IN_RECORD_EXIST = -4009;
}
