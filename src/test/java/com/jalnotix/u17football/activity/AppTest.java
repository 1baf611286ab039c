package com.jalnotix.u17football.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnotix.u17football.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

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
        AppUtils.loggingEnabled = true;
        AppUtils.maxRetries = 4;
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        server = new MockWebServer();
        server.start();
        VersionCheckTask.versionUrl = server.url("/appversion.php").toString();
    }

    @After
    public void tearDownServer() throws Exception {
        server.shutdown();
    }

    protected MainActivity startMain(String publishedVersion) {
        server.enqueue(new MockResponse().setBody(publishedVersion));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    protected MainActivity startMain() {
        return startMain("1.0");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
