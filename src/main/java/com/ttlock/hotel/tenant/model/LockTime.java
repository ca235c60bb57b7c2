package com.ttlock.hotel.tenant.model;

/**
 * Server time in milliseconds.
 */
public class LockTime {
    public long date;
}
