/*
 * Click handler on the tickets screen that opens the address in the url string resource with an
 * ACTION_VIEW intent, leaving the choice of app to the system.
 */
package com.jalnotix.u17football.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalnotix.u17football.R;

class OpenUrlClickListener implements View.OnClickListener {
    final TicketsActivity activity;

    OpenUrlClickListener(TicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.url))));
    }
}
