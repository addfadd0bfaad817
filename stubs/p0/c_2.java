// Stand-in for the shrunk tree document file: a document of a storage tree, named by its Uri.
package p0;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class c_2 extends a_2 {
    public final Context a;
    public final Uri b;

    public c_2(a_2 parent, Context context, Uri uri) {
        super(parent);
        this.a = context;
        this.b = uri;
    }

    public static void a(Cursor cursor) {
        b_2.a(cursor);
    }
}
