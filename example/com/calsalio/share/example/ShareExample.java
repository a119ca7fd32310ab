/*
 * Runs the share module end to end under Robolectric: the test marks WeChat as installed, then
 * builds HostActivity, whose onCreate creates a CommonShareOperate and the WeChat and QQ SDK
 * handles and shows the share sheet. Tapping the WeChat tile calls onStartShare. That fills a
 * CommonShareBean and passes it to shareWebPage, together with the SDK handle that matches the
 * platform. The test then takes the Intent that reached the WeChat client and prints the message
 * fields it carries. Both SDK handles must exist before the dialog is shown, because the listener
 * captures them.
 */
package com.calsalio.share.example;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.calsalio.share.R;
import com.calsalio.share.dialog.CommonShareDialog;
import com.calsalio.share.listener.ICommonShareLinstener;
import com.calsalio.share.manager.CommonShareOperate;
import com.calsalio.share.manager.CommonSharePlatform;
import com.calsalio.share.model.CommonShareBean;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Robolectric boots CommonShareApplication from the manifest, HostActivity
 * plays the host app, and the WeChat tile of its share sheet is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    /**
     * Plays the host app; the dialog field is package-visible so the test can reach its tiles
     * after setup().
     */
    public static class HostActivity extends Activity {
        CommonShareDialog dialog;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // One operate and one handle per SDK serve every tap of the sheet, since the listener
            // captures these finals.
            final CommonShareOperate operate = new CommonShareOperate(this);
            final Object weixinApi = WXAPIFactory.createWXAPI(this, "wx_example", false);
            // Both handles are typed Object so the conditional below can hand either to
            // shareWebPage, which therefore accepts Object.
            final Object tencent = Tencent.createInstance("100000", this);
            dialog = new CommonShareDialog(this, new ICommonShareLinstener() {
                public void onStartShare(CommonSharePlatform platform) {
                    CommonShareBean bean = new CommonShareBean();
                    bean.setSharePlatform(platform);
                    bean.setTitle("Share module");
                    bean.setDescription("A page shared from the share sheet");
                    bean.setTargetUrl("https://example.com/share");
                    bean.setImgUrl("https://example.com/share.png");
                    bean.setAppName("Share example");
                    // Only the two Weixin platforms get the IWXAPI. CommonShareOperateWeixinTest
                    // expects an IllegalArgumentException when a Tencent is passed for a Weixin
                    // platform, so this choice has to follow the platform.
                    boolean weixin = platform == CommonSharePlatform.WeixinFriend
                            || platform == CommonSharePlatform.WeixinFriendCircle;
                    operate.shareWebPage(bean, weixin ? weixinApi : tencent);
                }

                public void onShareSuccess(CommonSharePlatform platform, String message) {
                }

                public void onShareFialure(CommonSharePlatform platform, String message) {
                }

                public void onShareCancel(CommonSharePlatform platform) {
                }
            });
            // Shown from onCreate, so the tiles exist as soon as setup() returns.
            dialog.show();
        }
    }

    @Test
    public void run() {
        // WeChat's stand-in: the client app is installed on this device.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Has to happen before the tap: CommonShareOperateWeixinTest shows that nothing is started
        // when com.tencent.mm is missing, and getNextStartedActivity would then return null.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);

        // setup() runs onCreate through onResume, so the dialog is already showing when the next
        // lines look up its views.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        System.out.println("Application: " + activity.getApplication().getClass().getName()
                + ", Fresco initialized: " + Fresco.hasBeenInitialized());
        // CommonShareDialogTest shows this tile reports WeixinFriend to onStartShare. The WeChat
        // share starts its activity on this thread, so no waiting is needed before reading it.
        activity.dialog.findViewById(R.id.wechatRe).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        System.out.println("Handed to WeChat (" + sent.getComponent().flattenToShortString() + "):");
        // For WeixinFriend, CommonShareOperateWeixinTest expects scene 0, the chat; the other keys
        // hold the bean's title, description and target URL.
        for (String key : new String[]{"_wxobject_title", "_wxobject_description",
                "_wxwebpageobject_webpageUrl", "_wxapi_sendmessagetowx_req_scene"}) {
            System.out.println("  " + key + " = " + sent.getExtras().get(key));
        }
    }
}
