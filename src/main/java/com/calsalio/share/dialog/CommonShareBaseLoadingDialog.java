/*
 * Passes the given theme style to Dialog so that subclasses pick their window look.
 */
package com.calsalio.share.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the share dialogs.
 */
public class CommonShareBaseLoadingDialog extends Dialog {

    public CommonShareBaseLoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
