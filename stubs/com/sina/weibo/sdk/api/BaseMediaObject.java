package com.sina.weibo.sdk.api;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's base of the message parts (that Weibo SDK is not served by the
 * registries here): each part writes its fields into the extras handed to the Weibo client.
 */
public abstract class BaseMediaObject {
    public abstract void toBundle(Bundle bundle);
}
