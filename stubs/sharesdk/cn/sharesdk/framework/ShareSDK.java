// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), the share and third-party sign-in
// service; not served. It reaches no platform: the account that each platform's authorization
// returns is the one a run sets with setAccount, and a share reports complete.
package cn.sharesdk.framework;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();
    private static final Map<String, HashMap<String, Object>> accounts = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) {
            p = new Platform(name);
            platforms.put(name, p);
        }
        return p;
    }

    /** The activity a platform client would return to; no client is opened here. */
    public static void setActivity(Activity a) {}

    /**
     * Test hook: the user that authorizing with the named platform returns (the keys its server
     * sends, e.g. userID, nickname, icon, unionid, openid). Null means the platform's client is
     * not available, so authorizing fails.
     */
    public static synchronized void setAccount(String platformName, Map<String, Object> user) {
        if (user == null) accounts.remove(platformName);
        else accounts.put(platformName, new HashMap<>(user));
    }

    static synchronized HashMap<String, Object> account(String platformName) {
        HashMap<String, Object> user = accounts.get(platformName);
        return user == null ? null : new HashMap<>(user);
    }
}
