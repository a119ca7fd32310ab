/*
 * Checks SinaWeibo's web page, music and video shares against the IWeiboShareAPI from create(),
 * which turns each request into an Intent for com.sina.weibo. sentToWeibo asserts the title, text
 * and image path that every call passes. Each test then checks only its link or media extras.
 */
package com.calsalio.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SinaWeiboTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity and an
     * empty queue of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SinaWeibo sinaWeibo = new SinaWeibo(activity);
    private final IWeiboShareAPI api = IWeiboShareAPI.create("weibo_key");

    /** The share handed to Weibo, with the title, text and picture path that every call sends. */
    private Intent sentToWeibo() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sina.weibo", intent.getPackage());
        assertEquals("Title", intent.getStringExtra("title"));
        assertEquals("Text", intent.getStringExtra("text"));
        assertEquals("/sdcard/a.png", intent.getStringExtra("imagePath"));
        return intent;
    }

    @Test
    public void shareWebpageToSinaSendsThePageLink() {
        // The page link is expected as actionUrl, and the picture path as imagePath.
        sinaWeibo.shareWebpageToSina("Title", "Text", "https://example.com/page", "/sdcard/a.png", api);
        assertEquals("https://example.com/page", sentToWeibo().getStringExtra("actionUrl"));
    }

    @Test
    public void shareMusicToSinaSendsTheMusicAndThePageLink() {
        // The test passes the page link before the mp3 address; the mp3 is expected as dataUrl and
        // the page as h5Url.
        sinaWeibo.shareMusicToSina("Title", "Text", "/sdcard/a.png", "https://example.com/page", "https://example.com/song.mp3", api);
        Intent sent = sentToWeibo();
        assertEquals("https://example.com/song.mp3", sent.getStringExtra("dataUrl"));
        assertEquals("https://example.com/page", sent.getStringExtra("h5Url"));
    }

    @Test
    public void shareVideoToSinaSendsTheVideoAndThePageLink() {
        // Video uses the same argument order and the same two extras as music.
        sinaWeibo.shareVideoToSina("Title", "Text", "/sdcard/a.png", "https://example.com/page", "https://example.com/v.mp4", api);
        Intent sent = sentToWeibo();
        assertEquals("https://example.com/v.mp4", sent.getStringExtra("dataUrl"));
        assertEquals("https://example.com/page", sent.getStringExtra("h5Url"));
    }
}
