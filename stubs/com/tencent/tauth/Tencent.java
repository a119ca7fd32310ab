package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for the QQ SDK's Tencent (the QQ SDK is not served by the registries here): a share
 * is handed to the QQ client as an activity Intent for com.tencent.mobileqq, its data share://qq
 * or share://qzone, the share's params and the app id as extras.
 */
public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String mAppId;

    private Tencent(String appId) {
        this.mAppId = appId;
    }

    /**
     * Context is ignored; only the app id is kept.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Listener ignored: unlike the QQ SDK, no result callback comes.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "qq", params);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "qzone", params);
    }

    private void share(Activity activity, String target, Bundle params) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("share://" + target));
        intent.setPackage(QQ_PACKAGE);
        intent.putExtras(params);
        intent.putExtra("appId", mAppId);
        activity.startActivity(intent);
    }
}
