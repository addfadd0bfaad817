/*
 * Runs one of two click actions chosen by action: 0 dismisses the AlertDialog held in target, and
 * any other value starts an ACTION_SENDTO mail intent from the ContactActivity held in target.
 */
package app.videos;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrimex.shibbeeplayer.ContactActivity;

public final class ContactClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Its type must match action, an AlertDialog for 0 and a ContactActivity otherwise, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object target;

    public ContactClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((AlertDialog) this.target).dismiss();
                return;
            default:
                ((ContactActivity) this.target).startActivity(new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:contact@vendor.example")));
                return;
        }
    }
}
