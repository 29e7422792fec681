/*
 * Runs one Robolectric test that boots the app's real launch path against a local backend, then
 * reports and captures what shows. The backend's host is written into BaseApplication before any
 * activity exists, and the launcher class is read from the package manager rather than named in
 * code. The main looper is advanced by hand so that delayed tasks run.
 */
package com.elvarel.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.elvarel.app.R;
import com.elvarel.app.base.BaseApplication;
import com.elvarel.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as its host does: the backend stand-in runs, Robolectric creates the application
 * from the manifest and launches the manifest's launcher activity, and the app runs past the
 * splash delay. Prints the screen and dialog that show and saves target/start-screen.png.
 * Run with `mvn test -Pstart`; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        // This is set before the activity is built, so any request made during startup goes to
        // this backend's host.
        BaseApplication.APP_REQUEST_URL = backend.host();
        Context app = RuntimeEnvironment.getApplication();
        // Reading the launcher from the manifest keeps the test correct if the launcher activity
        // changes; launch is null when the package has no launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its layout
        // exists before the clock moves.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Robolectric's paused main looper runs delayed posts only as idleFor moves its clock;
        // 1500 ms runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that is already dismissed, so it also has to be
        // showing to count.
        boolean showing = dialog != null && dialog.isShowing();
        System.out.println("application: " + app.getClass().getName()
                + ", channel " + BaseApplication.APP_REQUEST_CHANNEL);
        System.out.println("screen: " + activity.getClass().getSimpleName());
        System.out.println("dialog: " + (showing ? dialogName(dialog) : "none"));

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup having laid out
        // the decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (showing) {
            View window = dialog.getWindow().getDecorView();
            // Dims the whole activity image before the dialog is drawn on top of it.
            canvas.drawColor(0x99000000);
            // Centers the dialog: a 1080 px wide screen and a 900 px wide dialog give a left
            // offset of (1080 - 900) / 2 = 90 px.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f,
                    (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        backend.stop();
    }

    /**
     * Names the dialog by a view only it contains, checking the consent layout's id first; any
     * other dialog falls back to its class name.
     */
    private static String dialogName(Dialog dialog) {
        if (dialog.findViewById(R.id.splash_policy_declare_content) != null) {
            return "ServiceDialog (consent)";
        }
        if (dialog.findViewById(R.id.iv_ing) != null) {
            return "LoadingDialog";
        }
        return dialog.getClass().getName();
    }
}
