/*
 * Click handler for a MainActivity dialog: when AppUtils.isInstalledFromPlayStore returns true it
 * just dismisses the dialog, otherwise it shows the close message with a CloseDialogCallback,
 * whose confirm path exits the app.
 */
package com.jalnotix.u17football.activity;

import android.app.Dialog;
import android.view.View;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.utils.AppUtils;

class CloseDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    CloseDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isInstalledFromPlayStore(activity)) {
            dialog.dismiss();
        } else {
            AppUtils.showDialogWithListener(activity, activity.getResources().getString(R.string.str_closemsg), new CloseDialogCallback(this));
        }
    }
}
