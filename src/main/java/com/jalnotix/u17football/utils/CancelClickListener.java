/*
 * Forwards a cancel-button click to the dialog's listener with an empty string. It does not close
 * the dialog itself.
 */
package com.jalnotix.u17football.utils;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    CancelClickListener(final MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog.listener != null) {
            dialog.listener.onCancel("");
        }
    }
}
