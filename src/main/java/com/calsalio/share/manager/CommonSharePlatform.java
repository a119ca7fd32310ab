/*
 * Share targets. CommonShareUtils routes the two Weixin values to WeChat and all others to QQ.
 */
package com.calsalio.share.manager;

/**
 * 分享平台
 */
public enum CommonSharePlatform {
    WeixinFriend, WeixinFriendCircle, QQ_Friend, QQ_Zone, QQ_Weibo
}
