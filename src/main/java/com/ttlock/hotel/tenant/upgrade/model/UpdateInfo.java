package com.ttlock.hotel.tenant.upgrade.model;

/**
 * The newest app version offered by the server.
 */
public class UpdateInfo {
    public String url;
    public String version;
    public String releaseNote;
}
