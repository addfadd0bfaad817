// Stand-in for the shrunk player library's default data source factory.
package r2;

import android.content.Context;

public final class q_2 {
    public q_2(Context context, String userAgent) {
    }
}
