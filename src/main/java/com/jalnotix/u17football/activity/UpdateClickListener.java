/*
 * Click handler for the update dialog. It holds the activity and the dialog that was shown, so one
 * tap closes the dialog, sends the user to the store listing and records the tap through the
 * activity.
 */
package com.jalnotix.u17football.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpdateClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    UpdateClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog and opens the app's store page, the same link rateApp opens.
     */
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The link ends in the running package's id, so a changed application id changes the link
        // without any edit here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        activity.logUpdateApp();
    }
}
