package com.sina.weibo.sdk.api;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's video part (that Weibo SDK is not served by the registries here).
 */
public class VideoObject extends BaseMediaObject {
    public String dataUrl;
    public String h5Url;

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putString("dataUrl", dataUrl);
        bundle.putString("h5Url", h5Url);
    }
}
