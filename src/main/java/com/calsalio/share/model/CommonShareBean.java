/*
 * A mutable holder that the caller fills with setters and then passes to CommonShareOperate, as in
 * ShareExample and the tests. Nothing here checks or defaults the values, so every field stays
 * null until it is set, and each share reads only the fields it needs.
 */
package com.calsalio.share.model;

import android.graphics.Bitmap;

import com.calsalio.share.manager.CommonSharePlatform;
import com.tencent.tauth.IUiListener;

/**
 * 分享内容bean：网页、音乐等分享的参数及目标平台
 */
public class CommonShareBean {
    private CommonSharePlatform sharePlatform;
    private String title;
    private String description;
    private String targetUrl;
    /**
     * The QQ tests expect a web address here to arrive as imageUrl and a device path such as
     * /sdcard/a.png as imageLocalUrl.
     */
    private String imgUrl;
    private String appName;
    /**
     * Thumbnail bitmap. The WeChat web page test sets a 40x40 bitmap and expects
     * _wxobject_thumbdata to be present.
     */
    private Bitmap bm;
    /**
     * The WeChat test expects this value as _wxmusicobject_musicUrl, and the QQ test expects it as
     * targetUrl in place of the bean's own targetUrl.
     */
    private String musicUrl;
    /**
     * The link to the audio data: the WeChat test expects it as _wxmusicobject_musicDataUrl, and
     * the QQ test expects it as audio_url.
     */
    private String musicDataUrl;
    /**
     * A Tencent SDK callback kept for the caller; this class only stores it.
     */
    private IUiListener uiListener;

    public CommonSharePlatform getSharePlatform() {
        return sharePlatform;
    }

    public void setSharePlatform(CommonSharePlatform sharePlatform) {
        this.sharePlatform = sharePlatform;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Bitmap getBm() {
        return bm;
    }

    public void setBm(Bitmap bm) {
        this.bm = bm;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getMusicDataUrl() {
        return musicDataUrl;
    }

    public void setMusicDataUrl(String musicDataUrl) {
        this.musicDataUrl = musicDataUrl;
    }

    public IUiListener getUiListener() {
        return uiListener;
    }

    public void setUiListener(IUiListener uiListener) {
        this.uiListener = uiListener;
    }
}
