// Stand-in for the shrunk HTTP request library's cache folder, inside the app's cache directory.
package c1;

import android.content.Context;

import java.io.File;

public final class j_2 {
    public final File a;

    public j_2(Context context) {
        this.a = new File(context.getCacheDir(), "requests");
    }
}
