// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the signed-in account's data of one
// platform, kept in memory; not served.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class PlatformDb {
    private final HashMap<String, Object> data = new HashMap<>();

    public String getUserId() {
        Object v = data.get("userID");
        return v == null ? null : String.valueOf(v);
    }

    public String exportData() {
        return new JSONObject(data).toString();
    }

    void importData(Map<String, Object> user) {
        data.clear();
        data.putAll(user);
    }

    void removeAccount() {
        data.clear();
    }
}
