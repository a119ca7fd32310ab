/*
 * Builds parameter Bundles for the Tencent QQ SDK and hands them to shareToQQ or shareToQzone,
 * picking the target from a CommonSharePlatform value. Each share method fills its keys and a
 * numeric req_type that selects the kind of share. It then calls the caller-supplied Tencent
 * instance with the stored context and the caller's IUiListener. The context is cast to Activity
 * on every send, so it must be an Activity. shareToQQZone and shareToQQ send an already prepared
 * Bundle from a newly started thread.
 */
package com.calsalio.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.calsalio.share.manager.CommonSharePlatform;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QQ {
    private Context mContext;

    public QQ(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * QQ_Friend sends only the first image, QQ_Zone sends every entry as a list, and any other
     * platform sends nothing.
     */
    public void sharePicText(String title, String description, String appName, String[] imgUrl, String targetUrl, CommonSharePlatform platform, final Tencent mTencent, IUiListener iUiListener) {
        final Bundle mParams = new Bundle();
        mParams.putInt("req_type", 1);
        mParams.putString("title", title);
        mParams.putString("summary", description);
        mParams.putString("appName", appName);
        mParams.putString("targetUrl", targetUrl);
        if (platform == CommonSharePlatform.QQ_Friend) {
            // With no image, the friend share ends here before any SDK call, so the listener is
            // never invoked.
            if (imgUrl == null || imgUrl.length == 0)
                return;
            if (!imgUrl[0].startsWith("http://") && !imgUrl[0].startsWith("https://")) {
                mParams.putString("imageLocalUrl", imgUrl[0]);
            } else {
                mParams.putString("imageUrl", imgUrl[0]);
            }

            mTencent.shareToQQ((Activity) mContext, mParams, iUiListener);
            //qq空间 可以分享多张图片
        } else if (platform == CommonSharePlatform.QQ_Zone) {
            ArrayList<String> imgs = new ArrayList<String>();
            for (String picUrl : imgUrl) {
                imgs.add(picUrl);
            }
            // For Qzone the imageUrl key holds an ArrayList instead of a single string, and
            // entries are not split into local and remote.
            mParams.putStringArrayList("imageUrl", imgs);
            mTencent.shareToQzone((Activity) mContext, mParams, iUiListener);
        } else if (platform == CommonSharePlatform.QQ_Weibo) {
        }

    }

    /**
     * req_type 6 with a single imageUrl string; platforms other than QQ_Friend and QQ_Zone are
     * ignored without any callback.
     */
    public void shareApp(String title, String description, String appName, String imgUrl, String targetUrl, CommonSharePlatform platform, final Tencent mTencent, IUiListener iUiListener) {
        final Bundle mParams = new Bundle();
        mParams.putInt("req_type", 6);
        mParams.putString("title", title);
        mParams.putString("summary", description);
        mParams.putString("appName", appName);
        mParams.putString("targetUrl", targetUrl);
        mParams.putString("imageUrl", imgUrl);
        if (platform == CommonSharePlatform.QQ_Friend) {
            mTencent.shareToQQ((Activity) mContext, mParams, iUiListener);
        } else if (platform == CommonSharePlatform.QQ_Zone) {
            mTencent.shareToQzone((Activity) mContext, mParams, iUiListener);
        }
    }

    /**
     * req_type 2 adds audio_url for a music share; cflag is set to 1 here, as in sharePicJust.
     */
    public void shareMusic(String title, String description, String appName, String imgUrl, String targetUrl, String audio_url, CommonSharePlatform platform, final Tencent mTencent, IUiListener iUiListener) {
        final Bundle mParams = new Bundle();
        mParams.putInt("req_type", 2);
        mParams.putString("title", title);
        mParams.putString("summary", description);
        mParams.putString("appName", appName);
        mParams.putString("targetUrl", targetUrl);
        mParams.putString("imageUrl", imgUrl);
        mParams.putString("audio_url", audio_url);
        mParams.putInt("cflag", 1);
        if (platform == CommonSharePlatform.QQ_Friend) {
            mTencent.shareToQQ((Activity) mContext, mParams, iUiListener);
        } else if (platform == CommonSharePlatform.QQ_Zone) {
            mTencent.shareToQzone((Activity) mContext, mParams, iUiListener);
        }
    }

    /**
     * Always targets QQ friends and passes the image only as imageLocalUrl, so imgUrl must be a
     * local path; no title, summary or targetUrl is set.
     */
    public void sharePicJust( String appName, String imgUrl, final Tencent mTencent, IUiListener iUiListener) {
        final Bundle mParams = new Bundle();
        mParams.putString("appName", appName);
        mParams.putString("imageLocalUrl", imgUrl);//分享图片
        mParams.putInt("req_type", 5);
        mParams.putInt("cflag", 1);
        mTencent.shareToQQ((Activity) mContext, mParams, iUiListener);
    }

    //以下为辅助方法
    public void shareToQQWeibo(final Bundle mParams, final Tencent mTencent, IUiListener iUiListener) {

    }

    public void shareToQQZone(final Bundle mParams, final Tencent mTencent, final IUiListener iUiListener) {
        // The SDK call runs on a new thread, so this method returns at once and mParams is read
        // later; the caller should not change the Bundle after calling.
        new Thread() {
            public void run() {
                mTencent.shareToQzone((Activity) mContext, mParams, iUiListener);
            }
        }.start();

    }

    public void shareToQQ(final Bundle mParams, final Tencent mTencent, final IUiListener iUiListener) {
        // Same threaded pattern as shareToQQZone, but sends to a QQ friend.
        new Thread() {
            public void run() {
                mTencent.shareToQQ((Activity) mContext, mParams, iUiListener);
            }
        }.start();

    }
}
