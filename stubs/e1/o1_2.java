// Stand-in for the shrunk player library's stream volume manager: registers a volume receiver.
package e1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class o1_2 {
    public final Context a;
    public c_2 e = new c_2();

    public o1_2(Context context) {
        a = context;
        a.registerReceiver(e, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    public static final class c_2 extends BroadcastReceiver {
        /**
         * Ignores volume changes; the library's receiver rereads the volume and tells listeners.
         */
        public void onReceive(Context context, Intent intent) {
        }
    }
}
