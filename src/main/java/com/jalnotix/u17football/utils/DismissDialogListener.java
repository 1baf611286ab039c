/*
 * Default listener for AppUtils.showDialog: OK closes the dialog, and cancel and scan do nothing.
 */
package com.jalnotix.u17football.utils;

final class DismissDialogListener implements DialogListener {
    @Override
    public void onConfirm(String input) {
        // Closes the dialog currently stored in AppUtils, which may be a newer dialog than the one
        // clicked.
        AppUtils.currentDialog.dismiss();
    }

    @Override
    public void onCancel(String input) {

    }

    @Override
    public void onScan() {

    }
}
