// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the signed-in account's data of one
// platform, kept in memory; not served.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class PlatformDb {
    private final HashMap<String, Object> data = new HashMap<>();

    public String get(String key) {
        Object v = data.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public void put(String key, String value) {
        data.put(key, value);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getToken() {
        return get("token");
    }

    public String exportData() {
        return new JSONObject(data).toString();
    }

    public void importData(Map<String, Object> user) {
        data.clear();
        data.putAll(user);
    }

    public void removeAccount() {
        data.clear();
    }
}
