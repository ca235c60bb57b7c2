// Stand-in for the hotel server's database (and the lock cloud's records): the hotel, its locks,
// tenants with their keys, fingerprints, the newest app version and the cloud client. Loaded from
// the class path resource /hotel-data.json; every field may be changed by tests.
package hotelserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HotelData {
    public Hotel hotel;
    public AppVersion appVersion;
    public Cloud cloud;
    public List<Lock> locks = new ArrayList<>();
    public List<Tenant> tenants = new ArrayList<>();
    public List<Fingerprint> fingerprints = new ArrayList<>();

    public static class Hotel {
        public long hotelId;
        public String hotelName;
    }

    /** The newest app version; url may be a path on this server ("/download/..."). */
    public static class AppVersion {
        public String version, releaseNote, url;
        public boolean forced;
    }

    public static class Cloud {
        public String clientId, accessToken;
    }

    /** type: "lock", "powersaver" or "elevator"; lockState 0 offline, 1 online, 2 abnormal, 100 not activated; plugState 0 closed, 1 open, 2 unknown. */
    public static class Lock {
        public int lockId;
        public String lockMac, lockAlias, type = "lock", floorNumber;
        public boolean supportFingerPrint, supportGateway, plug;
        public int remoteEnable, plugState, lockState;
        public JsonArray keyboardPwds = new JsonArray(), icCards = new JsonArray();

        /** Base64 of {"lockId","lockMac","lockName"} as JSON, the form the lock SDK stand-in decodes. */
        public String lockData() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lockId", lockId);
            m.put("lockMac", lockMac);
            m.put("lockName", lockAlias);
            return Base64.getEncoder().encodeToString(new Gson().toJson(m).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** startHours/endHours in the file are relative to the load time; startDate/endDate are ms. */
    public static class Period {
        public double startHours, endHours;
        public long startDate, endDate;

        public boolean ended(long now) {
            return endDate < now;
        }
    }

    public static class Tenant extends Period {
        public long tenantId, uid;
        public String tenantName, tenantMobile, accessToken;
        public boolean needCode;
        public List<Key> keys = new ArrayList<>();

        public Key key(int lockId) {
            for (Key k : keys) if (k.lockId == lockId) return k;
            return null;
        }
    }

    public static class Key extends Period {
        public int lockId;
    }

    public static class Fingerprint extends Period {
        public long openFingerprintId, tenantId, fingerprintNumber;
        public int lockId;
        public String fingerprintName;
    }

    public static HotelData load() {
        try (Reader r = new InputStreamReader(HotelData.class.getResourceAsStream("/hotel-data.json"), StandardCharsets.UTF_8)) {
            HotelData d = new Gson().fromJson(r, HotelData.class);
            long base = System.currentTimeMillis() / 60000 * 60000;
            List<Period> all = new ArrayList<>(d.tenants);
            d.tenants.forEach(t -> all.addAll(t.keys));
            all.addAll(d.fingerprints);
            for (Period p : all) {
                p.startDate = base + Math.round(p.startHours * 3600000);
                p.endDate = base + Math.round(p.endHours * 3600000);
            }
            return d;
        } catch (Exception e) {
            throw new IllegalStateException("cannot load /hotel-data.json", e);
        }
    }

    public Lock lock(int lockId) {
        for (Lock l : locks) if (l.lockId == lockId) return l;
        return null;
    }

    public Tenant tenant(String mobile) {
        for (Tenant t : tenants) if (t.tenantMobile.equals(mobile)) return t;
        return null;
    }

    public Tenant tenantById(long tenantId) {
        for (Tenant t : tenants) if (t.tenantId == tenantId) return t;
        return null;
    }

    public Tenant tenantByUid(long uid) {
        for (Tenant t : tenants) if (t.uid == uid) return t;
        return null;
    }
}
