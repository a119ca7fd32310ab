package com.sina.weibo.sdk.api;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's web page part (that Weibo SDK is not served by the registries
 * here).
 */
public class WebpageObject extends BaseMediaObject {
    public String actionUrl;

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putString("actionUrl", actionUrl);
    }
}
