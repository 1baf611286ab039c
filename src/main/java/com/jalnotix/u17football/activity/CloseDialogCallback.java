/*
 * Handles the answer to the close prompt: confirm dismisses the dialog AppUtils tracks as current,
 * then calls exitApp on the MainActivity reached through the click listener that created this
 * callback. Cancel and scan do nothing.
 */
package com.jalnotix.u17football.activity;

import com.jalnotix.u17football.utils.AppUtils;
import com.jalnotix.u17football.utils.DialogListener;

class CloseDialogCallback implements DialogListener {
    final CloseDialogClickListener closeDialogListener;

    CloseDialogCallback(CloseDialogClickListener closeDialogListener) {
        this.closeDialogListener = closeDialogListener;
    }

    @Override
    public void onConfirm(String input) {
        try {
            // If dismissing throws, exitApp is skipped and the exception is only logged.
            AppUtils.currentDialog.dismiss();
            closeDialogListener.activity.exitApp();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public void onCancel(String input) {

    }

    @Override
    public void onScan() {

    }
}
