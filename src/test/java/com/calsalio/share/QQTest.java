package com.calsalio.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.calsalio.share.manager.CommonShareOperate;
import com.calsalio.share.manager.CommonSharePlatform;
import com.calsalio.share.model.CommonShareBean;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QQTest {
    private Activity activity;
    private Tencent tencent;
    private CommonShareOperate operate;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Every test starts with QQ installed; the music test removes it again to check that the
        // Qzone share still arrives.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        tencent = Tencent.createInstance("100", activity);
        operate = new CommonShareOperate(activity);
    }

    /** The next share handed to QQ (share://qq) or Qzone (share://qzone), waiting for a new thread. */
    private Intent sentTo(String target) throws InterruptedException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Retries up to 50 times, 100 ms apart, so a share has about 5 seconds to appear. One that
        // never arrives leaves intent null, and the test fails on the next line.
        for (int i = 0; intent == null && i < 50; i++) {
            Thread.sleep(100);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // QQ intents are matched by package and data URI, unlike WeChat, whose intents the other
        // test matches by component.
        assertEquals("com.tencent.mobileqq", intent.getPackage());
        assertEquals("share://" + target, intent.getDataString());
        return intent;
    }

    private CommonShareBean bean(CommonSharePlatform platform, String imgUrl) {
        CommonShareBean bean = new CommonShareBean();
        bean.setSharePlatform(platform);
        bean.setTitle("Title");
        bean.setDescription("Description");
        bean.setAppName("App");
        bean.setTargetUrl("https://example.com/page");
        bean.setImgUrl(imgUrl);
        bean.setMusicUrl("https://example.com/song");
        bean.setMusicDataUrl("https://example.com/song.mp3");
        return bean;
    }

    @Test
    public void shareWebPageToQQSendsAnAddressAsImageUrlAndAPathAsImageLocalUrl() throws Exception {
        operate.shareWebPage(bean(CommonSharePlatform.QQ_Friend, "https://example.com/a.png"), tencent);
        Intent sent = sentTo("qq");
        // The req_type values expected across these tests are 1 for a web page, 2 for music, 6 for
        // an app and 5 for a picture alone.
        assertEquals(1, sent.getIntExtra("req_type", 0));
        assertEquals("Title", sent.getStringExtra("title"));
        assertEquals("Description", sent.getStringExtra("summary"));
        assertEquals("App", sent.getStringExtra("appName"));
        assertEquals("https://example.com/page", sent.getStringExtra("targetUrl"));
        assertEquals("https://example.com/a.png", sent.getStringExtra("imageUrl"));

        // Each call to sentTo takes the next started activity, so the second share is read only
        // after the first has been consumed. A device path lands in imageLocalUrl, not imageUrl.
        operate.shareWebPage(bean(CommonSharePlatform.QQ_Friend, "/sdcard/a.png"), tencent);
        assertEquals("/sdcard/a.png", sentTo("qq").getStringExtra("imageLocalUrl"));
    }

    @Test
    public void shareWebPageToQzoneSendsTheImageInAList() throws Exception {
        operate.shareWebPage(bean(CommonSharePlatform.QQ_Zone, "https://example.com/a.png"), tencent);
        Intent sent = sentTo("qzone");
        // For Qzone the image travels as a string list even when there is only one, while
        // QQ_Friend gets a single string.
        assertEquals(Arrays.asList("https://example.com/a.png"), sent.getStringArrayListExtra("imageUrl"));
        assertEquals("Title", sent.getStringExtra("title"));
    }

    @Test
    public void shareMusicReachesQQWithOrWithoutTheClient() throws Exception {
        operate.shareMusic(bean(CommonSharePlatform.QQ_Friend, "https://example.com/a.png"), tencent);
        Intent sent = sentTo("qq");
        assertEquals(2, sent.getIntExtra("req_type", 0));
        assertEquals("https://example.com/song.mp3", sent.getStringExtra("audio_url"));
        // The bean's musicUrl, not its targetUrl, is expected as targetUrl for music.
        assertEquals("https://example.com/song", sent.getStringExtra("targetUrl"));

        // With the client removed, the Qzone music share is still expected to reach
        // com.tencent.mobileqq.
        shadowOf(activity.getPackageManager()).removePackage("com.tencent.mobileqq");
        operate.shareMusic(bean(CommonSharePlatform.QQ_Zone, "https://example.com/a.png"), tencent);
        assertEquals("https://example.com/song.mp3", sentTo("qzone").getStringExtra("audio_url"));
    }

    @Test
    public void shareTextToTencentReachesQQAndQzoneFromANewThread() throws Exception {
        // A null listener is accepted, and the intent arrives from a new thread, hence sentTo.
        operate.shareTextToTencent("hello QQ", CommonSharePlatform.QQ_Friend, tencent, null);
        assertEquals("hello QQ", sentTo("qq").getStringExtra("summary"));
        operate.shareTextToTencent("hello Qzone", CommonSharePlatform.QQ_Zone, tencent, null);
        assertEquals("hello Qzone", sentTo("qzone").getStringExtra("summary"));
    }

    @Test
    public void shareAppAndSharePicJust() throws Exception {
        QQ qq = new QQ(activity);
        qq.shareApp("Title", "Description", "App", "https://example.com/a.png", "https://example.com/app",
                CommonSharePlatform.QQ_Zone, tencent, null);
        Intent app = sentTo("qzone");
        assertEquals(6, app.getIntExtra("req_type", 0));
        assertEquals("https://example.com/app", app.getStringExtra("targetUrl"));

        qq.sharePicJust("App", "/sdcard/a.png", tencent, null);
        Intent pic = sentTo("qq");
        assertEquals(5, pic.getIntExtra("req_type", 0));
        assertEquals("/sdcard/a.png", pic.getStringExtra("imageLocalUrl"));
    }

    @Test
    public void sharePicTextToQQWithNoImageSendsNothing() {
        new QQ(activity).sharePicText("Title", "Description", "App", new String[0], "https://example.com/page",
                CommonSharePlatform.QQ_Friend, tencent, null);
        // An empty image array sent to QQ_Friend is expected to start no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
