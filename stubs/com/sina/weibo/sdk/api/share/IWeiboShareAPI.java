package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Weibo SDK's share API (that Weibo SDK is not served by the registries here):
 * create(appKey) gives one that hands a request to the Weibo client as an activity Intent for
 * com.sina.weibo, with the app key, the transaction and the message's fields as extras.
 */
public interface IWeiboShareAPI {
    String WEIBO_PACKAGE = "com.sina.weibo";

    void sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);

    static IWeiboShareAPI create(final String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public void sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(WEIBO_PACKAGE);
                intent.putExtras(request.multiMessage.toBundle());
                intent.putExtra("appKey", appKey);
                intent.putExtra("transaction", request.transaction);
                activity.startActivity(intent);
            }
        };
    }
}
