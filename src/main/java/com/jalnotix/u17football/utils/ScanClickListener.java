/*
 * Forwards a click on the scan button to the dialog's listener; it does not close the dialog.
 */
package com.jalnotix.u17football.utils;

import android.view.View;

class ScanClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    ScanClickListener(final MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog.listener != null) {
            dialog.listener.onScan();
        }
    }
}
