/*
 * Bottom-anchored dialog that shows, inside a common container, either a built-in set of four
 * share targets with a cancel button or a view supplied by the caller. Each constructor stores the
 * listener and then calls initUI to build the content. Taps on the built-in targets are mapped to
 * a CommonSharePlatform and passed to ICommonShareLinstener.onStartShare. Cancel, and touches that
 * reach the dialog itself, dismiss it. When a custom view is given, no click handling is wired
 * here, so that view must route its own clicks.
 */
package com.calsalio.share.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calsalio.share.R;
import com.calsalio.share.listener.ICommonShareLinstener;
import com.calsalio.share.manager.CommonSharePlatform;

public class CommonShareDialog extends CommonShareBaseLoadingDialog implements
        View.OnClickListener {

    private ICommonShareLinstener listener;

    public static final String TAG = "SelectPhotoDialog";

    /**
     * Constructors without a theme use MyDialogStyleBottom; constructors without a view get the
     * built-in share layout.
     */
    public CommonShareDialog(Context context, ICommonShareLinstener sharePlatformListener) {
        super(context, R.style.MyDialogStyleBottom);
        listener=sharePlatformListener;
        initUI(context, null);
    }

    public CommonShareDialog(Context context, int theme, ICommonShareLinstener sharePlatformListener) {
        super(context, theme);
        listener=sharePlatformListener;
        initUI(context, null);
    }

    public CommonShareDialog(Context context, View sharePlatformView, ICommonShareLinstener sharePlatformListener) {
        super(context, R.style.MyDialogStyleBottom);
        listener=sharePlatformListener;
        initUI(context, sharePlatformView);
    }

    public CommonShareDialog(Context context, int theme, View sharePlatformView, ICommonShareLinstener sharePlatformListener) {
        super(context, theme);
        listener=sharePlatformListener;
        initUI(context, sharePlatformView);
    }

    /**
     * Inflates the outer frame, sets it as content, and then finds the container that receives
     * either view.
     */
    private void initUI(Context mContext, View view) {
        View dlgView = LayoutInflater.from(mContext).inflate(
                R.layout.common_vertical_dialog_layout, null);
        LinearLayout mContainer = dlgView
                .findViewById(R.id.common_dialog_content_container);
        setContentView(dlgView);
        // Touches outside the dialog cancel it, in addition to the dismiss in onTouchEvent.
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // These window settings make the dialog slide in at the bottom edge, span the full screen
        // width and take its height from its content.
        window.setWindowAnimations(R.style.AnimBottom);

        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A null view selects the built-in share_dialog layout, whose four rows and cancel button
        // all report to onClick.
        if (view == null) {
            View v = LayoutInflater.from(mContext).inflate(
                    R.layout.share_dialog, null);
            RelativeLayout wechatmomentsRe = v.findViewById(R.id.wechatmomentsRe);
            RelativeLayout wechatRe = v.findViewById(R.id.wechatRe);
            RelativeLayout qqRe = v.findViewById(R.id.qqRe);
            RelativeLayout qqzoneRe = v.findViewById(R.id.qqzoneRe);

            Button mBtnCancelShare = v.findViewById(R.id.cancel_share);

            wechatmomentsRe.setOnClickListener(this);
            wechatRe.setOnClickListener(this);
            qqRe.setOnClickListener(this);
            qqzoneRe.setOnClickListener(this);

            mBtnCancelShare.setOnClickListener(this);
            mContainer.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            // The custom view is added as it is; its clicks reach onClick only if the caller
            // registers this dialog as their listener.
            mContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dismiss();
                break;
        }
        return super.onTouchEvent(event);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wechatmomentsRe) {
            listener.onStartShare(CommonSharePlatform.WeixinFriendCircle);
        } else if (v.getId() == R.id.wechatRe) {
            listener.onStartShare(CommonSharePlatform.WeixinFriend);

        } else if (v.getId() == R.id.qqRe) {
            listener.onStartShare(CommonSharePlatform.QQ_Friend);

        } else if (v.getId() == R.id.qqzoneRe) {
            listener.onStartShare(CommonSharePlatform.QQ_Zone);

        } else if (v.getId() == R.id.cancel_share) {
            dismiss();
        }
    }
}
