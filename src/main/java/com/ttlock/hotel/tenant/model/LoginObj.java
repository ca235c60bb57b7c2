package com.ttlock.hotel.tenant.model;

/**
 * Login answer of the server, also stored as JSON under login_data. loginFlag 2 means the
 * account must log in with a verification code.
 */
public class LoginObj {
    public String accessToken;
    public long hotelId;
    public String hotelName;
    public String tenantMobile;
    public String tenantName;
    public long tenantId;
    public long uid;
    public int loginFlag;
}
