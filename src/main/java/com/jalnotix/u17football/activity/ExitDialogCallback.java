/*
 * Handles the answer to the exit prompt: confirm dismisses AppUtils' current dialog and then calls
 * exitApp on the activity held by the ExitDialogClickListener. A throw in either step is logged
 * and stops the rest. Cancel and scan do nothing.
 */
package com.jalnotix.u17football.activity;

import com.jalnotix.u17football.utils.AppUtils;
import com.jalnotix.u17football.utils.DialogListener;

class ExitDialogCallback implements DialogListener {
    final ExitDialogClickListener exitDialogListener;

    ExitDialogCallback(ExitDialogClickListener exitDialogListener) {
        this.exitDialogListener = exitDialogListener;
    }

    @Override
    public void onConfirm(String input) {
        try {
            AppUtils.currentDialog.dismiss();
            exitDialogListener.activity.exitApp();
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
