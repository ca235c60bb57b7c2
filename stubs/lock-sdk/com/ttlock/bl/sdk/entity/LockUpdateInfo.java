// Stands in for the lock vendor's SDK: the cloud's answer about a lock's firmware package (read by Gson).
package com.ttlock.bl.sdk.entity;

public class LockUpdateInfo {
    public int errcode;
    public String errmsg;
    private String url;
    private String decryptionKey;

    public String getUrl() {
        return url;
    }

    public String getDecryptionKey() {
        return decryptionKey;
    }
}
