/*
 * Runs every WeChat share of CommonShareOperate through an IWXAPI from WXAPIFactory under
 * Robolectric, with com.tencent.mm marked installed. sentToWeixin checks that the started Intent
 * targets the WeChat package and the expected scene (0 for the chat, 1 for Moments), then returns
 * the extras, whose _wx* keys carry the message fields. The last two tests cover refusals: no
 * WeChat client, and a Tencent handle passed for a Weixin platform.
 */
package com.calsalio.share.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.calsalio.share.R;
import com.calsalio.share.listener.ICommonShareLinstener;
import com.calsalio.share.model.CommonShareBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonShareOperateWeixinTest {
    private Activity activity;
    private IWXAPI api;
    private CommonShareOperate operate;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Installed before any share; the refusal test removes it again.
        shadowOf(activity.getPackageManager()).installPackage(weixin);
        api = WXAPIFactory.createWXAPI(activity, "wx_test", false);
        operate = new CommonShareOperate(activity);
    }

    /** The message handed to WeChat, and the scene it was sent to. */
    private Bundle sentToWeixin(int scene) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        // The default of -1 makes a missing scene fail instead of matching 0.
        assertEquals(scene, intent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        return intent.getExtras();
    }

    private CommonShareBean bean(CommonSharePlatform platform) {
        CommonShareBean bean = new CommonShareBean();
        bean.setSharePlatform(platform);
        bean.setTitle("Title");
        bean.setDescription("Description");
        bean.setTargetUrl("https://example.com/page");
        bean.setMusicUrl("https://example.com/song");
        bean.setMusicDataUrl("https://example.com/song.mp3");
        // A 40x40 bitmap, so the web page test can expect thumbnail data.
        bean.setBm(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        return bean;
    }

    @Test
    public void shareTextGoesToTheChat() {
        // A null listener is accepted on success.
        operate.shareText("hello", CommonSharePlatform.WeixinFriend, api, null);
        assertEquals("hello", sentToWeixin(0).getString("_wxtextobject_text"));
    }

    @Test
    public void sharePicGoesToMoments() {
        // WeixinFriendCircle is expected to land in scene 1, Moments.
        operate.sharePic("/sdcard/pic.png", "a picture", CommonSharePlatform.WeixinFriendCircle, api);
        Bundle sent = sentToWeixin(1);
        assertEquals("/sdcard/pic.png", sent.getString("_wximageobject_imagePath"));
        assertEquals("a picture", sent.getString("_wxobject_description"));
    }

    @Test
    public void shareWebPageSendsThePageWithItsThumbnail() {
        operate.shareWebPage(bean(CommonSharePlatform.WeixinFriend), api);
        Bundle sent = sentToWeixin(0);
        assertEquals("https://example.com/page", sent.getString("_wxwebpageobject_webpageUrl"));
        assertEquals("Title", sent.getString("_wxobject_title"));
        assertEquals("Description", sent.getString("_wxobject_description"));
        assertNotNull(sent.getByteArray("_wxobject_thumbdata"));
    }

    @Test
    public void shareMusicGoesToMoments() {
        operate.shareMusic(bean(CommonSharePlatform.WeixinFriendCircle), api);
        Bundle sent = sentToWeixin(1);
        assertEquals("https://example.com/song", sent.getString("_wxmusicobject_musicUrl"));
        assertEquals("https://example.com/song.mp3", sent.getString("_wxmusicobject_musicDataUrl"));
        assertEquals("Title", sent.getString("_wxobject_title"));
    }

    @Test
    public void shareVideoGoesToTheChat() {
        // null is passed as the bitmap, so only the URL, title and description are checked.
        operate.shareVideo("https://example.com/video", "Video", "Clip", null, CommonSharePlatform.WeixinFriend, api);
        Bundle sent = sentToWeixin(0);
        assertEquals("https://example.com/video", sent.getString("_wxvideoobject_videoUrl"));
        assertEquals("Video", sent.getString("_wxobject_title"));
        assertEquals("Clip", sent.getString("_wxobject_description"));
    }

    @Test
    public void withoutWeixinNothingIsSentAndTextIsReportedNotSupported() {
        shadowOf(activity.getPackageManager()).removePackage("com.tencent.mm");
        operate.sharePic("/sdcard/pic.png", "a picture", CommonSharePlatform.WeixinFriend, api);
        // sharePic takes no listener, so the only sign of refusal is that no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A one-element array lets the anonymous listener write back, since the lambda and inner
        // class can capture only effectively final locals.
        final String[] failure = new String[1];
        operate.shareText("hello", CommonSharePlatform.WeixinFriend, api, new ICommonShareLinstener() {
            public void onStartShare(CommonSharePlatform platform) {
            }

            public void onShareSuccess(CommonSharePlatform platform, String message) {
            }

            public void onShareFialure(CommonSharePlatform platform, String message) {
                failure[0] = message;
            }

            public void onShareCancel(CommonSharePlatform platform) {
            }
        });
        // The failure message is the share_not_supported string resource, and still nothing is
        // started.
        assertEquals(activity.getString(R.string.share_not_supported), failure[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aTencentForAWeixinPlatformIsAnIllegalArgument() {
        Tencent tencent = Tencent.createInstance("100", activity);
        // The test expects passing a Tencent for a Weixin platform to throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> operate.shareText("hello", CommonSharePlatform.WeixinFriend, tencent, null));
    }
}
