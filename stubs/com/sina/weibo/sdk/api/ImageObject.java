package com.sina.weibo.sdk.api;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's image part (that Weibo SDK is not served by the registries here).
 */
public class ImageObject extends BaseMediaObject {
    public String imagePath;

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putString("imagePath", imagePath);
    }
}
