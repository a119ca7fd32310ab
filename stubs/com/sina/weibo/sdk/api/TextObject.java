package com.sina.weibo.sdk.api;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's text part (that Weibo SDK is not served by the registries here).
 */
public class TextObject extends BaseMediaObject {
    public String title;
    public String text;

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putString("title", title);
        bundle.putString("text", text);
    }
}
