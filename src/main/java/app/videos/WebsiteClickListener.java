/*
 * Opens a fixed web address with an ACTION_VIEW intent, started from the ContactActivity it holds
 * when the view it is set on is clicked.
 */
package app.videos;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyrimex.shibbeeplayer.ContactActivity;

public final class WebsiteClickListener implements View.OnClickListener {

    public final ContactActivity activity;

    public WebsiteClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // If no installed app handles the intent, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.vendor.example")));
    }
}
