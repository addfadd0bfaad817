/*
 * Dismisses whichever dialog reports the button click. It keeps no state, so the single shared
 * INSTANCE serves every dialog.
 */
package app.videos;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(
            DialogInterface dialogInterface,
            int i) {
        dialogInterface.dismiss();
    }
}
