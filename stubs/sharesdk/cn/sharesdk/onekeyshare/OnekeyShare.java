// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (the share panel); not served.
// show() lists the platforms in a dialog and shares through the chosen one.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
    private final Platform.ShareParams params = new Platform.ShareParams();

    public void setText(String text) {
        params.setText(text);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void show(Context context) {
        if (context == null) return;
        new AlertDialog.Builder(context)
                .setItems(PLATFORMS, (d, which) -> ShareSDK.getPlatform(PLATFORMS[which]).share(params))
                .show();
    }
}
