/*
 * Turns share content into WeChat OpenSDK requests. Each public method wraps its content in the
 * matching WX*Object and puts it into a WXMediaMessage. The web page, music and video methods
 * build that message through message(), which adds the title, description and thumbnail. sendReq
 * then tags the message with a transaction id and a scene and passes it to the caller's IWXAPI.
 * Text, picture and video take the int flag directly, while web page and music derive it from a
 * CommonSharePlatform through flag().
 */
package com.calsalio.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.calsalio.share.manager.CommonSharePlatform;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Builds WeChat messages; flag 0 (WeixinFriend) sends to a chat, flag 1 (WeixinFriendCircle) to
 * Moments.
 */
public class WeiXin {
    private Context mContext;

    public WeiXin(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 分享文本到微信。
     */
    public void shareTextToWeixin(String text, int flag, IWXAPI api) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        WXMediaMessage msg = new WXMediaMessage(textObject);
        // The text is carried twice, as the object's text and as the message description.
        msg.description = text;
        sendReq("text", msg, flag, api);
    }

    /**
     * 分享本地图片到微信。
     */
    public void sharePicToWeixin(String imgUrl, String imgDescription, int flag, IWXAPI api) {
        WXImageObject imageObject = new WXImageObject();
        // Stored as imagePath, a file on the device such as /sdcard/pic.png in the tests, rather
        // than a web address.
        imageObject.imagePath = imgUrl;

        WXMediaMessage msg = new WXMediaMessage(imageObject);
        msg.description = imgDescription;
        sendReq("img", msg, flag, api);
    }

    /**
     * 分享网页到微信。
     */
    public void shareWebPageToWeixin(String targetUrl, String title, String description, Bitmap bm, CommonSharePlatform platform, IWXAPI api) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = targetUrl;
        sendReq("webpage", message(webpageObject, title, description, bm), flag(platform), api);
    }

    /**
     * 分享音乐到微信。
     */
    public void shareMusicToWeixin(String musicUrl, String musicDataUrl, String title, String description, Bitmap bm, CommonSharePlatform platform, IWXAPI api) {
        WXMusicObject musicObject = new WXMusicObject();
        musicObject.musicUrl = musicUrl;
        musicObject.musicDataUrl = musicDataUrl;
        sendReq("music", message(musicObject, title, description, bm), flag(platform), api);
    }

    /**
     * 分享视频到微信。
     */
    public void shareVideoToWeixin(String videoUrl, Bitmap bm, String title, String description, int flag, IWXAPI api) {
        WXVideoObject videoObject = new WXVideoObject();
        videoObject.videoUrl = videoUrl;
        sendReq("video", message(videoObject, title, description, bm), flag, api);
    }

    /**
     * Title and description are copied even when null. A null bm leaves the message without
     * thumbnail data, which is why shareVideo can be called with no bitmap.
     */
    private WXMediaMessage message(WXMediaMessage.IMediaObject mediaObject, String title, String description, Bitmap bm) {
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = title;
        msg.description = description;
        if (bm != null) {
            msg.setThumbImage(bm);
        }
        return msg;
    }

    /**
     * Example: WeixinFriend gives 0, while WeixinFriendCircle, and any other value such as
     * QQ_Friend, gives 1.
     */
    private int flag(CommonSharePlatform platform) {
        return platform == CommonSharePlatform.WeixinFriend ? 0 : 1;
    }

    /**
     * 发送请求消息到微信，唤起微信分享界面。
     */
    private void sendReq(String type, WXMediaMessage msg, int flag, IWXAPI api) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Example: type "img" at clock value 1234 gives transaction "img1234".
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only 0 selects the chat; 1, or any other int, selects Moments. The tests read these back
        // as scene 0 and 1.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
