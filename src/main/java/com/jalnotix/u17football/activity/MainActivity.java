/*
 * Hosts the home screen inside a navigation drawer and routes drawer choices to the other screens,
 * to rating, or to sharing. onCreate finds the banner view, requests interstitial and banner ads,
 * wires the drawer toggle, shows the home fragment and starts a version check task. Drawer choices
 * go through openWithAd, which shows a loaded interstitial first or else calls launchIntent;
 * launchIntent starts the screen and requests the next interstitial. The activity also builds the
 * update dialog, can close the app, and pauses, resumes and destroys the banner along with its own
 * lifecycle.
 */
package com.jalnotix.u17football.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotix.u17football.R;
import com.jalnotix.u17football.fragments.HomeFragment;
import com.jalnotix.u17football.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AnalyticsBaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    public HomeFragment mainFragment;
    public Fragment currentFragment;
    /**
     * Optional arguments applied to the fragment being shown; a "reopen" value of "yes" also
     * clears the back stack after the transaction.
     */
    Bundle fragmentArgs;
    private AdView bannerAd;              // banner ad loaded at startup
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;

    /* Life cycle callbacks */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The banner view must be found before loadBannerAd, which calls methods on it without a
        // null check.
        if (bannerAd == null)
            bannerAd = (AdView) this.findViewById(R.id.adView);

        loadInterstitialAd();
        loadBannerAd();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle follows drawer slides, and syncState matches the toolbar icon to the drawer's
        // current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Id 0 puts the home fragment in place with a replace, so it gets no back-stack entry.
        showFragment(0);
        //Check for update
        new VersionCheckTask(this).execute();
    }

    /**
     * Only id 0 builds a fragment; for any other id currentFragment keeps whatever it held before,
     * and that fragment is added on top and pushed on the back stack. Any exception is logged
     * rather than thrown.
     */
    public void showFragment(int id) {
        try {
            switch (id) {
                case 0:
                    mainFragment = new HomeFragment();
                    mainFragment.setListener(new MainNavigator(this));
                    currentFragment = mainFragment;
                    break;
                default:
                    break;
            }
            if (fragmentArgs != null)
                currentFragment.setArguments(fragmentArgs);

            if (currentFragment != null) {
                // Replace for the home fragment drops whatever was in content_frame without a
                // back-stack entry; other ids add over it under the class name, so back removes
                // them.
                if (id == 0)
                {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, currentFragment, currentFragment.getClass().getName())
                            .commit();
                    AppUtils.logEvent("Football", "Added fragment name replace >>> " + currentFragment.getClass().getName());
                } else {
                    getSupportFragmentManager().beginTransaction()
                            .addToBackStack(currentFragment.getClass().getName())
                            .add(R.id.content_frame, currentFragment)
                            .commit();
                    AppUtils.logEvent("Football", "Added fragment name Addd  >>> " + currentFragment.getClass().getName());
                }
                // Runs the commit at once, so the back-stack pop below sees this transaction
                // already applied.
                getSupportFragmentManager().executePendingTransactions();

                try {
                    // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only
                    // what was added without addToBackStack.
                    if (fragmentArgs != null)
                        if (fragmentArgs.containsKey("reopen"))
                            if (fragmentArgs.get("reopen").equals("yes"))
                                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only a second press leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Stays null for rate, share and unknown ids, so openWithAd starts no screen for them,
        // though a loaded interstitial is still shown.
        Intent intent = null;

        if (id == R.id.nav_rate) {
            rateApp();
        } else if (id == R.id.nav_share) {
            shareApp();
            // Logged as soon as the chooser is started, not when the user picks a target.
            logShare();
        } else if (id == R.id.nav_explore) {
            intent = new Intent(MainActivity.this, ExploreActivity.class);
            logExploreScreen();
        } else if (id == R.id.nav_matches) {
            intent = new Intent(MainActivity.this, MatchesActivity.class);
            logMatchesScreen();
        } else if (id == R.id.nav_teams) {
            intent = new Intent(MainActivity.this, TeamsActivity.class);
            logTeamScreen();
        } else if (id == R.id.nav_tickets) {
            intent = new Intent(MainActivity.this, TicketsActivity.class);
            logTicketsScreen();
        }

        openWithAd(intent);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // Returning true marks the item as handled in every case.
        return true;
    }

    private void rateApp() {
        String appName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
            // Logged only when the startActivity above returns without throwing.
            logRateApp();
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://play.google.com/store/apps/details?id="
                            + appName)));
        }
    }

    private void shareApp() {
        // Builds, for example, "<shareapptext> '-<app_name>'" followed by a newline and the store
        // URL for this package.
        String msg = getString(R.string.shareapptext) + " '-" + getString(R.string.app_name)
                + "'";
        String pkg = getApplicationContext().getPackageName();
        String url = "https://play.google.com/store/apps/details?id=" + pkg;

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        msg += "\n" + url;
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg);
        // The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /* Ad methods */
    void launchIntent(Intent intent) {
        // A null intent starts nothing, yet a fresh interstitial is still requested so the next
        // openWithAd has one to show.
        if (intent != null)
            startActivity(intent);

        loadInterstitialAd();
    }

    /**
     * A new interstitial is created only when the adsEnabled flag is on, the network is up,
     * the app came from the Play Store and the unit id is non-empty. Otherwise interstitialAd
     * keeps its previous value, which is null at startup.
     */
    public void loadInterstitialAd() {
        if (AppUtils.adsEnabled) {
            if (AppUtils.isNetworkAvailable(this) && AppUtils.isInstalledFromPlayStore(this)) {
                if (getResources().getString(R.string.admob_publisher_interstitial_id).length() > 0) {
                    // Each successful pass replaces the previous ad object, so isLoaded reflects
                    // only the latest request.
                    interstitialAd = new InterstitialAd(MainActivity.this);
                    interstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));

                    adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            }
        }
    }

    public void openWithAd(Intent intent) {
        // Each fallback (not from the Play Store, no ad object yet, ad not loaded yet) launches at
        // once. When the ad is shown, the intent goes to the InterstitialAdListener and this
        // method starts nothing itself.
        if (AppUtils.isInstalledFromPlayStore(this)) {
            if (interstitialAd != null) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                    interstitialAd.setAdListener(new InterstitialAdListener(this, intent));
                } else {
                    launchIntent(intent);
                }
            } else {
                launchIntent(intent);
            }
        } else {
            launchIntent(intent);
        }
    }

    public void loadBannerAd() {
        // The banner is hidden when ads are off, offline or not from the Play Store; with an empty
        // publisher id it stays visible but no request is made.
        if (AppUtils.adsEnabled) {
            if (AppUtils.isNetworkAvailable(this) && AppUtils.isInstalledFromPlayStore(this)) {
                if (getResources().getString(R.string.admob_publisher_id).length() > 0) {
                    adRequest = new AdRequest.Builder().build();
                    bannerAd.loadAd(adRequest);
                }
            } else {
                bannerAd.setVisibility(View.GONE);
            }
        } else {
            bannerAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses, resumed after it resumes and destroyed
        // before it is destroyed.
        if (bannerAd != null)
            bannerAd.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (bannerAd != null)
            bannerAd.resume();

        // Only an existing ad that has not loaded is retried; a null one stays null here.
        if (interstitialAd != null) {
            if (!interstitialAd.isLoaded())
                loadInterstitialAd();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null)
            bannerAd.destroy();

        super.onDestroy();
    }

    /* Version check methods */
    // User can choose to update now, later or close the dialog
    final void showUpdateDialog(String message) {
        try {
            // Each of the three clickable views gets its own listener holding the dialog, so each
            // can act on it. A missing view or a failed show is logged and no dialog appears.
            final Dialog dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.app_version_update);

            TextView laterView = (TextView) dialog.findViewById(R.id.txt_later);
            laterView.setOnClickListener(new CloseDialogClickListener(this, dialog));

            TextView updateView = (TextView) dialog.findViewById(R.id.txt_update);
            updateView.setOnClickListener(new UpdateClickListener(this, dialog));

            ImageView exitView = (ImageView) dialog.findViewById(R.id.img_close);
            exitView.setOnClickListener(new ExitDialogClickListener(this, dialog));

            dialog.show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * On API 16 and later finishAffinity finishes this activity and those below it in the task
     * with the same affinity; older versions finish only this one.
     */
    public void exitApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            finishAffinity();
        else
            finish();
    }
}
