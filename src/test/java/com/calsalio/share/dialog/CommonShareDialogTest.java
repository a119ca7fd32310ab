/*
 * Exercises CommonShareDialog in its two forms. With the built-in layout, each tile reports its
 * platform to the listener's onStartShare and only the cancel tile closes the dialog. With a
 * caller's view, that view fills the content container and the tiles are absent.
 */
package com.calsalio.share.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsalio.share.R;
import com.calsalio.share.listener.ICommonShareLinstener;
import com.calsalio.share.manager.CommonSharePlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonShareDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Records every platform passed to onStartShare, in click order.
     */
    private final List<CommonSharePlatform> started = new ArrayList<>();
    private final ICommonShareLinstener listener = new ICommonShareLinstener() {
        public void onStartShare(CommonSharePlatform platform) {
            started.add(platform);
        }

        public void onShareSuccess(CommonSharePlatform platform, String message) {
        }

        public void onShareFialure(CommonSharePlatform platform, String message) {
        }

        public void onShareCancel(CommonSharePlatform platform) {
        }
    };

    @Test
    public void tilesReportTheirPlatformAndCancelDismisses() {
        CommonShareDialog dialog = new CommonShareDialog(activity, listener);
        dialog.show();
        // The shown window sits at the bottom of the screen and spans its full width.
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);

        // Click order maps to the expected list: wechatmomentsRe gives WeixinFriendCircle,
        // wechatRe gives WeixinFriend, qqRe gives QQ_Friend and qqzoneRe gives QQ_Zone.
        for (int id : new int[]{R.id.wechatmomentsRe, R.id.wechatRe, R.id.qqRe, R.id.qqzoneRe}) {
            dialog.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList(CommonSharePlatform.WeixinFriendCircle, CommonSharePlatform.WeixinFriend,
                CommonSharePlatform.QQ_Friend, CommonSharePlatform.QQ_Zone), started);
        // Tapping a platform tile leaves the dialog open.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancel_share).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void callersViewTakesThePlaceOfTheTiles() {
        TextView own = new TextView(activity);
        // This constructor also takes a theme and the view to show.
        CommonShareDialog dialog = new CommonShareDialog(activity, R.style.MyDialogStyleBottom, own, listener);
        dialog.show();
        LinearLayout container = dialog.findViewById(R.id.common_dialog_content_container);
        assertSame(own, container.getChildAt(0));
        // The built-in tiles are not inflated, so their ids resolve to null.
        assertNull(dialog.findViewById(R.id.wechatRe));
    }
}
