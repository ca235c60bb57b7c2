package app.lock.firmware;

import com.ttlock.bl.sdk.entity.LockUpdateInfo;

import json.TypeReference;

public class LockUpdateInfoType extends TypeReference<LockUpdateInfo> {
    public final UpgradePackageFetcher parent;

    public LockUpdateInfoType(UpgradePackageFetcher upgradePackageFetcher) {
        super();
        parent = upgradePackageFetcher;
    }
}
