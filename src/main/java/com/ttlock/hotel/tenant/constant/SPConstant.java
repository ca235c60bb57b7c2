/*
 * Fixed string keys for login state, tokens, keys, country code, hotel and staff details, rights
 * flags and privacy consent, grouped by topic.
 */
package com.ttlock.hotel.tenant.constant;

public class SPConstant {

    /**
     * Every value here must stay distinct and fixed: two constants sharing one string would
     * address the same entry, and a changed string no longer matches entries written under the old
     * one.
     */
    public static final String LOGIN_TYPE = "login_type";
    public static final String LOGIN_DATA = "login_data";
    public static final String USER_IS_LOGIN = "is_login";
    public static final String SHOW_ADD_LOCK_GUIDE = "add_lock_guide";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String IC_KEY = "ic_key";
    public static final String AES_KEY = "aes_key";
    public static final String COUNTRY_CODE = "country_code";

    public static final String STAFF_ID = "staff_id";
    public static final String UID = "uid";
    public static final String HOTEL_ID = "hotel_id";
    public static final String HOTEL_NAME = "hotel_name";
    public static final String HOTEL_NUMBER = "hotel_number";
    public static final String STATE_NAME = "state_name";
    public static final String HOTEL_INFO = "hotel_info";
    public static final String STAFF_STATUS = "staff_status";
    public static final String STAFF_MOBILE = "staff_mobile";

    /**
     * Keys for the add, setting and delete rights, followed by the privacy-policy consent key.
     */
    public static final String ADD_RIGHT = "add_right";
    public static final String SETTING_RIGHT = "setting_right";
    public static final String DELETE_RIGHT = "delete_right";
    public static final String AGREE_PRIVACY_POLICY = "privacy_policy";
}
