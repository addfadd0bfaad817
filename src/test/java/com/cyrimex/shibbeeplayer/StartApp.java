/*
 * Launches the app the way a launcher would and reports the first screen: it resolves the
 * manifest's launch intent, builds that activity, and prints its title and any dialog's text and
 * buttons. It then draws the screen and the dialog into one bitmap and writes it out as a PNG.
 * NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.cyrimex.shibbeeplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as the host would: the manifest's launcher activity, then prints what its screen
 * and dialog show and saves a screenshot to target/start.png. Run it with the README's start
 * command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the manifest decides which activity
        // is started.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen: " + launcher.getSimpleName() + ", title \"" + activity.getActionBar().getTitle() + "\"");

        // A dialog is printed and drawn only when one was shown during setup; otherwise this is
        // null.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            ShadowAlertDialog shadow = shadowOf(dialog);
            System.out.println("Dialog: " + shadow.getTitle() + " - " + shadow.getMessage());
            System.out.println("Buttons: [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
                    + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the dialog is drawn within the screen's
        // bounds.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog is centred by offsetting half the size difference on each axis; for
            // example, a 320-pixel screen and a 280-pixel dialog give a 20-pixel shift.
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
