/*
 * Gson type token that gives GsonUtil the LockUpdateInfo type when UpgradePackageFetcher parses
 * the upgrade package reply.
 */
package app.lock.firmware;

import com.ttlock.bl.sdk.entity.LockUpdateInfo;

import com.google.gson.reflect.TypeToken;

public class LockUpdateInfoType extends TypeToken<LockUpdateInfo> {
    public final UpgradePackageFetcher parent;

    public LockUpdateInfoType(UpgradePackageFetcher upgradePackageFetcher) {
        super();
        parent = upgradePackageFetcher;
    }
}
