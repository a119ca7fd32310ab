package com.sina.weibo.sdk.api;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's message (that Weibo SDK is not served by the registries here):
 * the parts that are set write their fields into one Bundle.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (BaseMediaObject part : new BaseMediaObject[]{textObject, imageObject, mediaObject}) {
            if (part != null) {
                part.toBundle(bundle);
            }
        }
        return bundle;
    }
}
