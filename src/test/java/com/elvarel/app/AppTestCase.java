package com.elvarel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvarel.app.activity.LoginActivity;
import com.elvarel.app.base.BaseApplication;
import com.elvarel.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the backend stand-in, which BaseApplication's request
 * url points at once the application is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * A new server per test; stopped in stopBackend.
     */
    protected BackendServer backend;
    /**
     * Every controller made by start, so teardown can destroy what a test left open.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // Set after the server starts, so each test's requests reach its own server.
        BaseApplication.APP_REQUEST_URL = backend.host();
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        for (ActivityController<?> controller : started) {
            // Activities that leave already took out of this list are not destroyed a second time.
            controller.pause().stop().destroy();
        }
        // a new start of the app begins with Glide's caches empty
        Glide.tearDown();
    }

    /** Starts the activity that an intent names, as the framework would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; getComponent() is null otherwise and this throws.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create and resume and makes it
        // visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T start(Class<T> type) throws ClassNotFoundException {
        return start(new Intent(BaseApplication.mContext, type));
    }

    /** Takes a started activity through pause and back to resume, as on a return to it. */
    protected void pauseAndResume(Activity activity) {
        controllerOf(activity).pause().resume();
    }

    /** Hands a new intent to a started activity, as the framework does for a singleTop one on top. */
    protected void newIntent(Activity activity, Intent intent) {
        controllerOf(activity).newIntent(intent);
    }

    /** Makes a started activity again from its saved state, as after a rotation; returns the new one. */
    protected <T extends Activity> T recreate(T activity) {
        @SuppressWarnings("unchecked")
        ActivityController<T> controller = (ActivityController<T>) controllerOf(activity);
        return controller.recreate().get();
    }

    /** Takes a started activity through to destroy, as when the user leaves it. */
    protected void leave(Activity activity) {
        ActivityController<?> controller = controllerOf(activity);
        started.remove(controller);
        controller.pause().stop().destroy();
    }

    private ActivityController<?> controllerOf(Activity activity) {
        // Throws NoSuchElementException for an activity not made by start, or one already taken
        // through leave.
        return started.stream().filter(controller -> controller.get() == activity).findFirst().get();
    }

    /** The next activity that the given one started, or null. */
    protected Intent next(Activity activity) {
        // Consumes the intent, so a second call gives the one after it or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String className(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the main looper until the condition holds, while requests run on their own threads. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A 10-second wall-clock limit. The condition is checked once more after the limit before
        // failing.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Ten ms of looper time runs what request threads have posted. The sleep below gives
            // those threads real time.
            idleFor(10);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void idleFor(long millis) {
        // Advances the paused main looper's clock and runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the item at a position of a list once the list shows it. */
    protected static void clickItem(RecyclerView list, int position) throws InterruptedException {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Fills in and sends the login form; the agreement is ticked when asked. */
    protected LoginActivity submitLogin(String phone, String password, boolean agree) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone_view, phone);
        type(login, R.id.et_password_view, password);
        if (agree) {
            click(login, R.id.layout_check);
        }
        click(login, R.id.tv_login_button);
        return login;
    }

    /** Logs in through the login screen and returns the screen it opens. */
    protected Intent logIn(String phone, String password) throws Exception {
        LoginActivity login = submitLogin(phone, password, true);
        // peek leaves the intent in place, so next() below still returns it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }
}
