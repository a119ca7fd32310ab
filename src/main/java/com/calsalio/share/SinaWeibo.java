/*
 * Assembles Weibo SDK WeiboMultiMessage objects and sends them through a caller-supplied
 * IWeiboShareAPI to open Weibo's share screen. Every method follows one path: a TextObject with
 * title and text, then optionally an ImageObject and a media object for a webpage, music or video.
 * These are wrapped in a SendMultiMessageToWeiboRequest whose transaction id is the current time
 * in milliseconds. The stored context is cast to Activity at send time, so it must be an Activity.
 * The private variants send plain text or text plus image, while the public ones add the webpage,
 * music or video object.
 */
package com.calsalio.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;

public class SinaWeibo {
    private Context mContext;

    public SinaWeibo(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 分享纯文本。
     */
    private void shareTextToSina(String appName, String text, IWeiboShareAPI mWeiboShareAPI) {
        // appName becomes the text title; an empty WebpageObject with no actionUrl is still
        // attached as the media part.
        TextObject textObject = new TextObject();
        textObject.title = appName;
        textObject.text = text;

        WebpageObject mediaObject = new WebpageObject();
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        weiboMultiMessage.textObject = textObject;
        weiboMultiMessage.mediaObject = mediaObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The transaction string lets the SDK's response be matched to this request; two sends
        // within the same millisecond would get the same id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMultiMessage;

        mWeiboShareAPI.sendRequest((Activity) mContext, request);
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     */
    private void sendMultiMessage(String title, String description, String picurl, IWeiboShareAPI mWeiboShareAPI) {

        // Text plus image only, with no media object attached.
        TextObject textObject = new TextObject();
        textObject.title = title;
        textObject.text = description;
        ImageObject imageObject = new ImageObject();
        // imagePath is a file path field, so picurl here must point to a local image, not a web
        // address.
        imageObject.imagePath = picurl;

        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();//初始化微博的分享消息
        weiboMultiMessage.textObject = textObject;
        weiboMultiMessage.imageObject = imageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMultiMessage;
        // 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest((Activity) mContext, request);
    }

    /**
     * 分享网页到微博。
     * @param targetUrl   网页URL
     */
    public void shareWebpageToSina(String title, String description, String targetUrl, String picurl, IWeiboShareAPI mWeiboShareAPI) {
        // Unlike sendMultiMessage, this adds a WebpageObject whose actionUrl is the link the
        // shared card opens.
        TextObject textObject = new TextObject();
        textObject.title = title;
        textObject.text = description;
        ImageObject imageObject = new ImageObject();
        imageObject.imagePath = picurl;

        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        weiboMultiMessage.textObject = textObject;

        WebpageObject mediaObject = new WebpageObject();
        // targetUrl is the only field set on the webpage object; picurl supplies the image
        // separately through imageObject.
        mediaObject.actionUrl = targetUrl;
        weiboMultiMessage.imageObject = imageObject;
        weiboMultiMessage.mediaObject = mediaObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMultiMessage;

        mWeiboShareAPI.sendRequest((Activity) mContext, request);
    }

    /**
     * 分享音乐到微博。
     * @param targetUrl   网页URL
     */
    public void shareMusicToSina(String title, String description, String picurl, String targetUrl, String musicUrl, IWeiboShareAPI mWeiboShareAPI) {
        // Parameter order differs from shareWebpageToSina: picurl comes before targetUrl, so
        // callers must not swap them.
        TextObject textObject = new TextObject();
        textObject.title = title;
        textObject.text = description;
        ImageObject imageObject = new ImageObject();
        imageObject.imagePath = picurl;

        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        weiboMultiMessage.textObject = textObject;

        MusicObject mediaObject = new MusicObject();

        // dataUrl carries the audio itself and h5Url the page link, e.g. a stream URL plus the
        // song's web page.
        mediaObject.dataUrl = musicUrl;
        mediaObject.h5Url = targetUrl;

        // The image and media objects are attached after the media object is filled, so both reach
        // the request together.
        weiboMultiMessage.imageObject = imageObject;
        weiboMultiMessage.mediaObject = mediaObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMultiMessage;

        mWeiboShareAPI.sendRequest((Activity) mContext, request);
    }

    /**
     * 分享视频到微博。
     * @param targetUrl   网页URL
     */
    public void shareVideoToSina(String title, String description, String picurl, String targetUrl, String videoUrl, IWeiboShareAPI mWeiboShareAPI) {

        // Same structure as shareMusicToSina, with a VideoObject in place of the MusicObject.
        TextObject textObject = new TextObject();
        textObject.title = title;
        textObject.text = description;
        ImageObject imageObject = new ImageObject();
        imageObject.imagePath = picurl;

        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        weiboMultiMessage.textObject = textObject;

        VideoObject mediaObject = new VideoObject();

        // dataUrl holds the video source and h5Url the page opened from the shared card.
        mediaObject.dataUrl = videoUrl;
        mediaObject.h5Url = targetUrl;

        weiboMultiMessage.imageObject = imageObject;
        weiboMultiMessage.mediaObject = mediaObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMultiMessage;

        mWeiboShareAPI.sendRequest((Activity) mContext, request);
    }
}
