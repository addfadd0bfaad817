// Stand-in for the shrunk document-file helpers: closes a cursor quietly.
package p0;

import android.database.Cursor;

public final class b_2 {

    public static void a(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
