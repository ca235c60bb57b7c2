package com.ttlock.hotel.tenant.model;

/**
 * Data of the verification-code request; no member is read.
 */
public class LoginCode {
}
