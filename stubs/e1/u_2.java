// Stand-in for the shrunk player library's player builder: keeps the app context and a used flag.
package e1;

import android.content.Context;

public final class u_2 {
    public final Context a;
    public boolean r;

    public u_2(Context context) {
        a = context.getApplicationContext();
    }
}
