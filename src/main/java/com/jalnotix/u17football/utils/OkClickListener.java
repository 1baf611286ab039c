/*
 * Handles the OK button of a MessageDialog. When input is enabled, empty text opens a second
 * "Please enter valid field" dialog through AppUtils.showDialog, which replaces currentDialog, and
 * the listener is not told. Otherwise the listener receives the typed text, or "" when the dialog
 * has no input field.
 */
package com.jalnotix.u17football.utils;

import android.text.TextUtils;
import android.view.View;

class OkClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    OkClickListener(final MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {


        if (dialog.inputEnabled) {
            String input = dialog.inputField.getText().toString();
            if (TextUtils.isEmpty(input)) {
                AppUtils.showDialog(dialog.context, "Please enter valid field");

            } else {
                if (dialog.listener != null) {
                    dialog.listener.onConfirm(input);
                }

            }

        } else {
            if (dialog.listener != null) {
                dialog.listener.onConfirm("");
            }

        }
    }
}
