/*
 * Drives the app's screens under Robolectric: the first-start folder prompt, the menu entries that
 * open titled screens, and the contact screen's texts that start outside intents. Each test builds
 * the activity, clicks views or menu items, and reads the started intents from the activity's
 * shadow. The main looper is idled after a click so that posted work has run before anything is
 * read.
 */
package com.cyrimex.shibbeeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    @Test
    public void firstStartAsksForAFolder() {
        // With no saved folder, setting up the activity shows the permission dialog at once.
        Activity_Videos activity = Robolectric.buildActivity(Activity_Videos.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission required", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.ask_permission_msg), shadowOf(dialog).getMessage().toString());
        Button choose = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Choose folder", choose.getText().toString());

        // The positive button starts a document-tree picker for a result with request code 100.
        choose.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        assertEquals(100, request.requestCode);

        // The negative button finishes the activity, so the app cannot go on without a folder.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensTitledScreens() {
        Activity_Videos activity = Robolectric.buildActivity(Activity_Videos.class).setup().get();
        // These three arrays are read in parallel; index i pairs a menu id with the screen it
        // opens and that screen's title.
        int[] items = {R.id.about_us, R.id.contact, R.id.help};
        Class<?>[] screens = {AboutActivity.class, ContactActivity.class, HelpActivity.class};
        String[] titles = {"About", "Contact", "Help"};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem returns true only when the activity handled the item.
            assertTrue(shadowOf(activity).clickMenuItem(items[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
            assertEquals(titles[i], screen.getActionBar().getTitle().toString());
        }
    }

    @Test
    public void contactTextsSendTheirIntents() {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // The email text starts an ACTION_SENDTO intent with a mailto address, and the website
        // text an ACTION_VIEW intent with the site's URL.
        activity.findViewById(R.id.email).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@vendor.example", mail.getDataString());

        activity.findViewById(R.id.website).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.vendor.example", web.getDataString());
    }
}
