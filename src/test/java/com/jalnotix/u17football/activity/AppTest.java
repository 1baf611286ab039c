/*
 * Shared setup for the Robolectric tests, and the helpers they use to drive screens as a person
 * would. Each test gets fresh static ad settings, a new local server and inline background work
 * before any activity starts, and Glide is reset afterwards. startMain queues one version response
 * for every home screen it builds, and the helpers read results back through shadows: started
 * intents, drawable resource ids and logged analytics events.
 */
package com.jalnotix.u17football.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotix.u17football.R;
import com.jalnotix.u17football.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Runs the version check inline against a local server that publishes the installed version, so
 * that no test reaches outside this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MockWebServer server;

    @Before
    public void setUpServer() throws Exception {
        // These statics outlive a test within the process, and some tests change them, so they are
        // reset here every time.
        AppUtils.adsEnabled = true;
        // With 4, list tests expect the ad row at adapter position 4.
        AppUtils.adInterval = 4;
        // Background tasks run on the calling thread, so the version check finishes inside
        // startMain.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        server = new MockWebServer();
        server.start();
        // This must be set before any activity starts, or the check would use its usual URL.
        VersionCheckTask.versionUrl = server.url("/appversion.php").toString();
    }

    @After
    public void tearDownServer() throws Exception {
        server.shutdown();
        // Glide is one per process, but each test has a new app and cache folder
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        // tearDown is static, so it is invoked with a null receiver.
        tearDown.invoke(null);
    }

    /**
     * The test's own call: the app counts as installed from the Play Store.
     */
    protected static void installFromPlayStore() {
        Application app = RuntimeEnvironment.getApplication();
        // The installer name is set on Robolectric's package manager, where the app reads its
        // install source.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
    }

    protected MainActivity startMain(String publishedVersion) {
        // Each home screen consumes one queued response. A test that starts two home screens gets
        // one response for each.
        server.enqueue(new MockResponse().setBody(publishedVersion));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work posted during startup, such as delivering the version-check result.
        idle();
        return main;
    }

    protected MainActivity startMain() {
        return startMain("1.0");
    }

    /**
     * Picks a drawer item as a person would, and returns the intent it started, if any.
     */
    protected static Intent pick(MainActivity main, int itemId) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        idle();
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one, or null.
        return shadowOf(main).getNextStartedActivity();
    }

    protected <T extends Activity> T startFromDrawer(Class<T> screen, int itemId) {
        Intent intent = pick(startMain(), itemId);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built with the intent the drawer produced, so its extras reach the screen
        // unchanged.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Binds adapter position pos of the list into a new row, as the list does when it shows it.
     */
    protected static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        // The holder is never attached to the list. Only the adapter's create and bind code runs
        // on it.
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static int drawableRes(View row, int id) {
        // This is the resource id the drawable was created from, so tests can compare it with
        // R.drawable values.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    protected static String lastEvent() {
        List<String> events = events();
        // This throws on an empty list, so a test using it needs at least one event to have been
        // logged.
        return events.get(events.size() - 1);
    }

    protected static void idle() {
        // Runs everything queued on the main looper up to now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
