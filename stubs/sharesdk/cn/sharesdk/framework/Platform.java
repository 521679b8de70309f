// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (one share / sign-in platform); not
// served. Authorizing returns the account set through ShareSDK.setAccount; sharing reports
// complete. Listener calls arrive on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Handler main = new Handler(Looper.getMainLooper());

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean authValid;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    /**
     * removeCookie is ignored here, while ShareSDK also clears the platform's web cookies when it
     * is true.
     */
    public void removeAccount(boolean removeCookie) {
        authValid = false;
        db.removeAccount();
    }

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    /** Authorizes and fetches the user: the account set for this platform, or an error. */
    public void showUser(String account) {
        // The account argument is ignored and the preset user is always returned, while ShareSDK
        // fetches the named user when one is given.
        final HashMap<String, Object> user = ShareSDK.account(name);
        main.post(() -> {
            PlatformActionListener l = listener;
            if (user == null) {
                if (l != null) l.onError(this, ACTION_USER_INFOR, new Throwable(name + " client is not available"));
                return;
            }
            db.importData(user);
            authValid = true;
            if (l != null) l.onComplete(this, ACTION_USER_INFOR, user);
        });
    }

    public void share(ShareParams params) {
        // The params are ignored and every share reports complete here, while ShareSDK sends the
        // content to the platform and can report failure.
        main.post(() -> {
            PlatformActionListener l = listener;
            if (l != null) l.onComplete(this, ACTION_SHARE, new HashMap<>());
        });
    }

    public static class ShareParams {
        private String title, text, imageUrl, url, siteUrl, titleUrl, site;
        private int shareType;

        public String getTitle() { return title; }
        public void setTitle(String v) { title = v; }
        public String getText() { return text; }
        public void setText(String v) { text = v; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String v) { imageUrl = v; }
        public String getUrl() { return url; }
        public void setUrl(String v) { url = v; }
        public String getSiteUrl() { return siteUrl; }
        public void setSiteUrl(String v) { siteUrl = v; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String v) { titleUrl = v; }
        public String getSite() { return site; }
        public void setSite(String v) { site = v; }
        public int getShareType() { return shareType; }
        public void setShareType(int v) { shareType = v; }
    }
}
