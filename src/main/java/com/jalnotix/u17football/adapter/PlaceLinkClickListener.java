/*
 * Starts the maps app on a place's link when the navigation icon of a PlaceAdapter row is tapped,
 * parsing the url into an ACTION_VIEW intent limited to that app's package.
 */
package com.jalnotix.u17football.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PlaceLinkClickListener implements View.OnClickListener {

    final PlaceAdapter adapter;
    final String url;

    PlaceLinkClickListener(PlaceAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri gmmIntentUri = Uri.parse(url);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            adapter.context.startActivity(mapIntent);
        } catch (final ActivityNotFoundException anfe) {
            Toast.makeText(adapter.context, "Map application not found.", Toast.LENGTH_SHORT).show();
            anfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
