/*
 * Routes share requests for text, pictures, web pages, music and video to per-platform helpers for
 * Weixin and QQ. Each public share method first asks CommonShareUtils.isSupport whether the
 * platform and the passed SDK object can be used. It then casts that object to the platform's SDK
 * type (IWXAPI or Tencent) and hands the content to the matching helper built in the constructor.
 * A failed cast inside those try blocks surfaces as IllegalArgumentException. The Tencent-only
 * method shareTextToTencent skips the support check and builds its request Bundle itself.
 */
package com.calsalio.share.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.calsalio.share.QQ;
import com.calsalio.share.R;
import com.calsalio.share.SinaWeibo;
import com.calsalio.share.WeiXin;
import com.calsalio.share.listener.ICommonShareLinstener;
import com.calsalio.share.model.CommonShareBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * 通用分享处理类
 */


public class CommonShareOperate {
    private Context mContext;

    private WeiXin mWeixin;
    private QQ mQQ;
    private SinaWeibo mSinaWeibo;

    private static final int THUMB_SIZE = 120;


    /**
     * Creates all three helpers up front from the same context, so every share method can use them
     * directly and only the SDK object varies per call.
     */
    public CommonShareOperate(Context context) {
        this.mContext = context;
        mWeixin = new WeiXin(mContext);
        mQQ = new QQ(mContext);
        mSinaWeibo = new SinaWeibo(mContext);

    }

    //***********************************************************
    //分享公共方法：
    //将指定类型的内容分享到各大平台
    //***********************************************************

    /**
     * 分享文本
     *
     * @param text     文本内容
     * @param platform 分享平台
     * @param object    api
     */
    public void shareText(String text, CommonSharePlatform platform, Object object, ICommonShareLinstener iCommonShareLinstener) {
        // Sending goes ahead only when isSupport returns true for this platform and object pair.
        boolean support = CommonShareUtils.isSupport(mContext, platform,object);

        // The listener is optional; with a null listener an unsupported platform is not reported
        // at all. Either way nothing is sent to an unsupported platform.
        if (!support) {
            if (iCommonShareLinstener!=null) {
                iCommonShareLinstener.onShareFialure(platform,mContext.getResources().getString(R.string.share_not_supported));
            }
            return;
        }

        try {
            // Weixin target flag: WeixinFriend gives 0, WeixinFriendCircle gives 1, and any other
            // platform keeps the default 1. For example, a supported QQ_Friend still reaches the
            // Weixin helper with flag 1.
            int flag = 1;
            if (platform == CommonSharePlatform.WeixinFriend) {
                flag = 0;
            } else if (platform == CommonSharePlatform.WeixinFriendCircle) {
                flag = 1;
            }
            // Every platform goes through the Weixin path here, so object must be an IWXAPI; a
            // Tencent object fails this cast.
            mWeixin.shareTextToWeixin(text, flag, (IWXAPI)object);
        }catch (ClassCastException e){
            // The try covers both the cast and the Weixin call, so a ClassCastException from
            // either is rethrown as IllegalArgumentException naming the expected object types.
            throw new IllegalArgumentException("object必须传分享目标对象，eg:微信(IWXAPI),QQ(Tencent),微博(IWeiboShareAPI)");
        }

    }

    /**
     * 分享图片
     *
     * @param imgUrl         图片URL地址
     * @param imgDescription 图片描述
     * @param platform       分享平台
     * @param object       分享目标对象
     */
    public void sharePic(String imgUrl, String imgDescription, CommonSharePlatform platform, Object object){
        // Unlike shareText there is no listener here, so an unsupported platform returns without
        // any signal to the caller.
        boolean support = CommonShareUtils.isSupport(mContext, platform,object);
        if (support) {
            try {
                // Same mapping as shareText: 0 only for WeixinFriend, 1 for everything else.
                int flag = 1;
                if (platform == CommonSharePlatform.WeixinFriend) {
                    flag = 0;
                } else if (platform == CommonSharePlatform.WeixinFriendCircle) {
                    flag = 1;
                }
                mWeixin.sharePicToWeixin(imgUrl, imgDescription, flag, (IWXAPI)object);
            }catch (ClassCastException e){
                throw new IllegalArgumentException("object必须传分享目标对象，eg:微信(IWXAPI),QQ(Tencent),微博(IWeiboShareAPI)");
            }
        }
    }

    /**
     * 分享链接
     *
     * @param webPageBean    分享网页链接bean
     * @param object       分享的目标对象(微信api\微博api\Tencent对象)
     */
    public void shareWebPage(CommonShareBean webPageBean, Object object) {
        // The platform comes from the bean, so webPageBean must be non-null and must already carry
        // its platform.
        CommonSharePlatform platform = webPageBean.getSharePlatform();

        boolean isSupport = CommonShareUtils.isSupport(mContext,platform,object);

        if(isSupport) {
            // 微信分享
            try {
                // Supported platforms outside the Weixin and QQ groups fall through, and nothing
                // is sent.
                if (platform == CommonSharePlatform.WeixinFriend ||
                        platform == CommonSharePlatform.WeixinFriendCircle) {
                    // The Weixin helper receives the platform enum itself here, not a 0/1 flag.
                    mWeixin.shareWebPageToWeixin(webPageBean.getTargetUrl(), webPageBean.getTitle(),
                            webPageBean.getDescription(), webPageBean.getBm(), platform,(IWXAPI)object);
                } else if (platform == CommonSharePlatform.QQ_Friend ||
                        platform == CommonSharePlatform.QQ_Zone ||
                        platform == CommonSharePlatform.QQ_Weibo) { // QQ分享
                    // QQ targets get a one-element image URL array built from the bean's single
                    // image URL, plus the bean's own IUiListener for the result.
                    mQQ.sharePicText(webPageBean.getTitle(), webPageBean.getDescription(), webPageBean.getAppName(),
                            new String[]{webPageBean.getImgUrl()}, webPageBean.getTargetUrl(), platform,(Tencent)object,webPageBean.getUiListener());
                }
            }catch (ClassCastException e){
                throw new IllegalArgumentException("object必须传分享目标对象，eg:微信(IWXAPI),QQ(Tencent),微博(IWeiboShareAPI)");
            }
        }
    }

    /**
     * 分享音乐
     *
     * @param shareBean    分享音乐bean
     * @param object       分享的目标对象(微信api\微博api\Tencent对象)
     */
    public void shareMusic(CommonShareBean shareBean, Object object) {
        CommonSharePlatform platform = shareBean.getSharePlatform();
        // Dispatch mirrors shareWebPage, but the QQ calls pass a null listener, so the outcome of
        // a QQ music share is not reported back.
        boolean isSupport = CommonShareUtils.isSupport(mContext,platform,object);


        if(isSupport) {
            try {
                // 微信分享
                if (platform == CommonSharePlatform.WeixinFriend ||
                        platform == CommonSharePlatform.WeixinFriendCircle) {
                    // Weixin receives both the music URL and the music data URL, together with the
                    // bean's thumbnail bitmap.
                    mWeixin.shareMusicToWeixin(shareBean.getMusicUrl(), shareBean.getMusicDataUrl(),
                            shareBean.getTitle(), shareBean.getDescription(), shareBean.getBm(), platform,(IWXAPI)object);
                } else if (platform == CommonSharePlatform.QQ_Friend ||
                        platform == CommonSharePlatform.QQ_Weibo ||
                        platform == CommonSharePlatform.QQ_Zone) {// QQ分享
                    mQQ.shareMusic(shareBean.getTitle(), shareBean.getDescription(), shareBean.getAppName(),
                            shareBean.getImgUrl(), shareBean.getMusicUrl(), shareBean.getMusicDataUrl(), platform,(Tencent)object,null);
                }
            }catch (ClassCastException e){
                throw new IllegalArgumentException("object必须传分享目标对象，eg:微信(IWXAPI),QQ(Tencent),微博(IWeiboShareAPI)");
            }
        } else if (platform == CommonSharePlatform.QQ_Friend ||
                platform == CommonSharePlatform.QQ_Zone ||
                platform == CommonSharePlatform.QQ_Weibo) {// QQ分享
            // When isSupport returns false, the three QQ platforms still get the music share with
            // the same arguments as the supported branch. This cast is outside the try, so a
            // non-Tencent object throws ClassCastException rather than IllegalArgumentException.
            mQQ.shareMusic(shareBean.getTitle(), shareBean.getDescription(), shareBean.getAppName(),
                    shareBean.getImgUrl(), shareBean.getMusicUrl(), shareBean.getMusicDataUrl(), platform,(Tencent)object,null);
        }
    }

    /**
     * 分享视频
     *
     * @param videoUrl    视频链接
     * @param title       标题
     * @param description 描述
     * @param bm          图片
     * @param platform    分享平台
     * @param object       分享的目标对象(微信api\微博api\Tencent对象)
     */
    public void shareVideo(String videoUrl, String title, String description,
                           Bitmap bm, CommonSharePlatform platform, Object object) {

        // Video always goes to Weixin, like text and pictures; there is no QQ branch, so object
        // must be an IWXAPI.
        boolean isSupport = CommonShareUtils.isSupport(mContext,platform,object);

        if(isSupport) {
            try {
                // 0 for WeixinFriend, 1 for WeixinFriendCircle and for any other platform.
                int flag = 1;
                if (platform == CommonSharePlatform.WeixinFriend) {
                    flag = 0;
                } else if (platform == CommonSharePlatform.WeixinFriendCircle) {
                    flag = 1;
                }
                // The helper takes the bitmap before the title and description, which differs from
                // this method's own parameter order.
                mWeixin.shareVideoToWeixin(videoUrl, bm, title, description, flag,(IWXAPI)object);
            }catch (ClassCastException e){
                throw new IllegalArgumentException("object必须传分享目标对象，eg:微信(IWXAPI),QQ(Tencent),微博(IWeiboShareAPI)");
            }
        }
    }

    //***********************************************************
    //分享到腾讯平台的方法
    //***********************************************************

    public void shareTextToTencent(String text, CommonSharePlatform platform, Tencent tencent, IUiListener uiListener) {
        // No support check runs here. The Bundle holds only the text under the summary key, and
        // the chosen QQ helper method sends it with the caller's listener.
        Bundle mParams = new Bundle();
        mParams.putString("summary", text);
        // A platform other than QQ_Friend, QQ_Zone or QQ_Weibo builds the Bundle but sends
        // nothing.
        if (platform == CommonSharePlatform.QQ_Friend) {
            mQQ.shareToQQ(mParams, tencent,uiListener);
        } else if (platform == CommonSharePlatform.QQ_Zone) {
            mQQ.shareToQQZone(mParams, tencent,uiListener);
        } else if (platform == CommonSharePlatform.QQ_Weibo) {
            mQQ.shareToQQWeibo(mParams, tencent,uiListener);
        }
    }

    //分享图文到腾讯
    private void sharePicTextToTencent(String title, String description, String appName, String[] imgUrl, String targetUrl, CommonSharePlatform platform, Tencent tencent, IUiListener uiListener) {
        // Forwards straight to the QQ helper with no support check and no cast; the caller must
        // already hold a Tencent instance.
        mQQ.sharePicText(title, description, appName, imgUrl, targetUrl, platform, tencent, uiListener);
    }

    //分享应用到QQ
    private void shareAppToQQ(String title, String description, String appName, String imgUrl, String targetUrl, CommonSharePlatform platform, Tencent tencent, IUiListener uiListener) {
        // Same direct forwarding, here for an app share.
        mQQ.shareApp(title, description, appName, imgUrl, targetUrl, platform, tencent, uiListener);
    }

    private void shareMusicToQQ(String title, String description, String appName, String imgUrl, String targetUrl, String musicUrl, CommonSharePlatform platform, Tencent tencent, IUiListener uiListener) {
        // Arguments pass through unchanged and in the same order to the QQ helper's music share.
        mQQ.shareMusic(title, description, appName, imgUrl, targetUrl, musicUrl, platform, tencent, uiListener);
    }

}
