/*
 * Callback contract for one share attempt on a given platform: start, success or failure with a
 * message, and cancel.
 */
package com.calsalio.share.listener;

import com.calsalio.share.manager.CommonSharePlatform;

public interface ICommonShareLinstener {
    void onStartShare(CommonSharePlatform platform);

    void onShareSuccess(CommonSharePlatform platform, String message);

    void onShareFialure(CommonSharePlatform platform, String message);

    void onShareCancel(CommonSharePlatform platform);
}
