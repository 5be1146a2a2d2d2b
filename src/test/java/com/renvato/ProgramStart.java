/*
 * Runs the app from its launcher entry inside Robolectric against the local test server, waits two
 * seconds, then prints the visible view tree of the activity and of any dialog on top, names the
 * activity it started next, and saves a picture of the screen. The server is stopped in finally,
 * so a failure while launching or drawing still frees it.
 */
package com.renvato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.stub.StubServer;
import com.renvato.testing.Ui;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start: starts the stand-in server, launches the manifest's launcher activity the
 * way the device launcher would, lets the first answers of the server come in and prints what is
 * on screen (view tree with ids and texts) and writes target/program-start.png.
 * Not matched by surefire's default includes, so a plain `mvn test` skips it. Run it with
 *   mvn -q test -Dtest=ProgramStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStart {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The activity comes from the manifest's launcher entry; the class named in the intent is
        // loaded by reflection and must be an Activity, or asSubclass throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume; try-with-resources closes
        // the controller before the server stops.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launch).setup()) {
            // The app's requests come back after a short delay; give them two seconds.
            long until = System.currentTimeMillis() + 2_000;
            // The condition ignores the screen and only becomes true after the deadline.
            Ui.waitFor(() -> System.currentTimeMillis() > until);
            Activity activity = controller.get();
            System.out.println("=== " + activity.getClass().getName() + " on screen ===");
            View root = activity.getWindow().getDecorView();
            dump(root, 0);
            // Only the most recent dialog is dumped, and only while it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("=== dialog on top ===");
                dump(dialog.getWindow().getDecorView(), 0);
            }
            // getNextStartedActivity takes the intent off Robolectric's queue; null means the
            // screen started nothing during the wait.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("=== started next: " + next.getComponent().getClassName() + " ===");
            }
            writePng(root, new File("target/program-start.png"));
        } finally {
            StubServer.stop();
        }
    }

    private static void dump(View v, int depth) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry name throws here and is left unnamed in the line.
            try { line.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    /**
     * The picture has the root's laid-out size; at w360dp-h640dp-xhdpi, two pixels per dp, a
     * full-screen root is 720 by 1280 pixels, and a root of zero width or height makes
     * createBitmap throw.
     */
    private static void writePng(View root, File out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target under the working directory when it does not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("=== picture: " + out.getPath() + " ===");
    }
}
