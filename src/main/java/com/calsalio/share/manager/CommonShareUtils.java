/*
 * Static helpers that decide from the installed packages whether a platform can be shared to.
 */
package com.calsalio.share.manager;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 分享工具类
 */
public class CommonShareUtils {

    /**
     * A platform is supported when its client app is installed: WeChat for the Weixin platforms,
     * QQ for the others.
     */
    public static boolean isSupport(Context context, CommonSharePlatform platform, Object object) {
        // QQ_Weibo falls into the else branch too, so it checks com.tencent.mobileqq.
        String packageName = platform == CommonSharePlatform.WeixinFriend
                || platform == CommonSharePlatform.WeixinFriendCircle ? "com.tencent.mm" : "com.tencent.mobileqq";
        try {
            // Flag 0 asks for no extra package details. An absent package throws
            // NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
