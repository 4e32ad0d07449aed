package org.braviren.xuepu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.braviren.xuepu.utils.ShareUtil;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Shared by the job tests: one API server stand-in in-process for the whole run, and the looper helpers. */
final class Jobs {

    static ApiServer server;

    private Jobs() {
    }

    /** Starts the server once; HttpUrlConstant reads the base once, before any screen loads it. */
    static synchronized ApiServer server() throws Exception {
        if (server == null) {
            server = new ApiServer(0, new File("stubs/server")).start();
            System.setProperty("xuepu.api", server.base() + "api/");
        }
        return server;
    }

    /** The server's handler for a path (looked up as the server keys it), to put back after a test has swapped it. */
    static ApiServer.Handler handler(String path) {
        Map<String, ApiServer.Handler> routes = ReflectionHelpers.getField(server, "routes");
        return routes.get(path.toLowerCase());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's HTTP calls reach the server and their answers reach the screens. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static ShareUtil user() {
        return new ShareUtil(new org.selreza.com.cn.utils.SharedPreferencesUtil(RuntimeEnvironment.getApplication()));
    }

    /** Stores a user of the server's sample data as a login stores it. */
    static ShareUtil loggedIn(int userId) {
        ShareUtil user = user();
        user.saveUserId(userId);
        user.saveIdLogin(true);
        return user;
    }

    /** Settles until the condition holds (a cold first request may take a while), a second at most. */
    static void until(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 50 && !shown.getAsBoolean(); i++) {
            settle();
        }
    }

    /** The screen that the activity started last, which must be the expected one. */
    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that the activity started last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = started(from, expected);
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return screen;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
