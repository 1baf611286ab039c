/*
 * Provides static helpers shared across the app: a network check, logging, message dialogs, a Play
 * Store installer check, dp-to-pixel conversion and date reformatting. The dialog helpers record
 * the dialog they open in currentDialog. DismissDialogListener closes whatever dialog that field
 * holds, so each new dialog replaces the one tracked before it. dpToPx and a null context passed
 * to the dialog helpers rely on MyApplication.appContext being set.
 */
package com.jalnotix.u17football.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import com.jalnotix.u17football.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {

    public static boolean adsEnabled = true;
    public static int adInterval = 4;
    /**
     * Holds only the most recently shown dialog, written by both show methods and read by
     * DismissDialogListener.
     */
    public static MessageDialog currentDialog;
    /**
     * Returns true only when the active network exists, is available and is connected. Any
     * exception, such as a null context, is logged and gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo()
                    .isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
                available = true;
            }
        } catch(Exception e) {
            logException(e);
        }
        return available;
    }

    public static void logEvent(String event, String params) {
        Log.d(event, String.valueOf(params));
    }

    public static void logException(Exception e) {
        Log.e("AppUtils", String.valueOf(e.getMessage()), e);
    }


    /**
     * A null context falls back to the application context. The dialog uses DismissDialogListener,
     * so pressing OK closes currentDialog.
     */
    public static void showDialog(Context context, String msg) {
        if (context == null) {
            context = MyApplication.appContext;
        }

        currentDialog = new MessageDialog(context, new DismissDialogListener());
        currentDialog.setMessageText(msg);
        currentDialog.setOkText("OK");
        currentDialog.show();
    }

    /**
     * Works like showDialog, but button presses go to the caller's listener, which must close the
     * dialog itself.
     */
    public static void showDialogWithListener(Context context, String msg, DialogListener listener) {
        if (context == null) {
            context = MyApplication.appContext;
        }

        currentDialog = new MessageDialog(context, listener);
        currentDialog.setMessageText(msg);
        currentDialog.setOkText("OK");
        currentDialog.show();
    }


    /**
     * Checks whether the recorded installer package name contains the Play Store package. A null
     * or empty installer name gives false, and any Throwable also returns false.
     */
    public static boolean isInstalledFromPlayStore(Context ctx) {
        boolean appInstalledFromPlayStore = false;
        try {
            String installerPackage = ctx.getPackageManager().getInstallerPackageName(ctx.getPackageName());
            if (!TextUtils.isEmpty(installerPackage) && installerPackage.contains("com.android.vending")) {
                appInstalledFromPlayStore = true;
            }
        } catch (Throwable t) {
            return false;
        }
        return appInstalledFromPlayStore;
    }

    /**
     * Both formats are built with the default locale, so month names in the output follow the
     * device language.
     */
    public static final SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public static final SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd MMM yyyy");


    /**
     * Rounds the scaled value to the nearest pixel; for example, 8 dp at density 2.0 gives 16 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MyApplication.appContext.getResources().getDisplayMetrics()));
    }

    /**
     * Parses dd/MM/yyyy strictly and rewrites it as dd MMM yyyy, so "05/03/2017" becomes "05 Mar"
     * plus the year in an English locale. Null or empty input returns "", and so does a date that
     * does not exist, such as "31/02/2017", because the strict parse throws and the exception is
     * only logged.
     */
    public static String formatDate(String dateStr)
    {
        String formattedDate="";

        try {
            if(!TextUtils.isEmpty(dateStr))
            {
                inputDateFormat.setLenient(false);
                outputDateFormat.setLenient(false);
                Date date=inputDateFormat.parse(dateStr);
                formattedDate= outputDateFormat.format(date);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }

        return formattedDate;
    }
}
