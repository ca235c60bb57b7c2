package com.ttlock.hotel.tenant.upgrade.model;

/**
 * Answer of the version check. constraintFlag 1 means the upgrade is forced.
 */
public class AppUpdateObj {
    public UpdateData data;

    public static class UpdateData {
        public int needUpdate;
        public int constraintFlag;
        public UpdateInfo versionInfo;
    }
}
