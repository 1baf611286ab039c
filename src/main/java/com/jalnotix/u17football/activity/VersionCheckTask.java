/*
 * Compares the installed version name with a version string downloaded off the main thread. It
 * asks MainActivity to show its update dialog when the download is newer, or when either version
 * cannot be read as numbers. doInBackground stores the response body in a field that onPostExecute
 * reads on the main thread through compareVersion. A failed download leaves the field null, which
 * skips the check.
 */
package com.jalnotix.u17football.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalnotix.u17football.utils.AppUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

// Fetches the published app version and offers an update when it is newer than the installed one
class VersionCheckTask extends AsyncTask<Void, Void, Void> {
    /**
     * Where the published version is read from; a test or a run may point it elsewhere.
     */
    static String versionUrl = "https://app-updates.example/u17football/appversion.php";
    final MainActivity activity;
    /**
     * Raw response body. Surrounding whitespace is trimmed only for the comparison, so the dialog
     * receives the untrimmed text.
     */
    private String playstoreVersion;

    public VersionCheckTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            OkHttpClient client = new OkHttpClient();

            // The blocking execute call runs on the background thread; a network error or a
            // missing body ends in the catch and leaves the version null.
            playstoreVersion = client.newCall(new Request.Builder().url(versionUrl).build())
                    .execute().body().string();
            AppUtils.logEvent("API", playstoreVersion);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        compareVersion(result);
    }

    protected void compareVersion(Void result) {

        super.onPostExecute(result);
        try {
            if (!TextUtils.isEmpty(playstoreVersion)) {
                // If the package lookup throws, the outer catch logs it and no dialog is shown.
                String currentVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;

                try {
                    AppUtils.logEvent("Version ", "currentVersion : " + currentVersion + " playstoreVersion :   " + playstoreVersion);
                    // Versions are compared number by number, so "1.10" is newer than "1.9"; a
                    // missing part counts as 0.
                    String[] current = currentVersion.split("\\."), latest = playstoreVersion.trim().split("\\.");
                    int order = 0;
                    // The loop stops at the first unequal part. Installed "1.2" against published
                    // "1.2.1" compares 1 with 1 and 2 with 2, then the missing part as 0 with 1,
                    // so order becomes -1.
                    for (int i = 0; order == 0 && i < Math.max(current.length, latest.length); i++) {
                        order = Integer.compare(i < current.length ? Integer.parseInt(current[i]) : 0,
                                i < latest.length ? Integer.parseInt(latest[i]) : 0);
                    }
                    // Equal versions, or an installed version that is newer, leave order at 0 or
                    // above, so no dialog is shown.
                    if (order < 0) {
                        activity.showUpdateDialog(playstoreVersion);

                    }
                } catch (NumberFormatException ex) {
                    // A part that is not a plain integer on either side, such as "2-beta" from
                    // "1.2-beta", still leads to the update dialog.
                    AppUtils.logException(ex);
                    activity.showUpdateDialog(playstoreVersion);

                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

    }

}
