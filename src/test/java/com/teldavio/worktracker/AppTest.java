package com.teldavio.worktracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.vicpin.krealmextensions.RealmExtensionsKt;

import io.realm.RealmModel;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app under Robolectric with the hotel server's stand-in, a MockWebServer on this
 * machine that the app's server setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MockWebServer server;

    @Before
    public void startServer() throws IOException {
        server = new MockWebServer();
        server.start();
        PrefsHolder.getPrefs().setServerAddress(server.url("/").toString());
        PrefsHolder.getPrefs().setLanguage("");
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /** Stores a record as the app gets it from the server: read from JSON, then saved. */
    protected static <T extends RealmModel> T store(Class<T> type, String json) {
        T model = new Gson().fromJson(json, type);
        RealmExtensionsKt.save(model);
        return model;
    }

    /** Runs the main looper until the condition holds, since replies come on another thread. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    protected static boolean nextStartedPeek(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity() != null;
    }

    protected static Class<?> nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
