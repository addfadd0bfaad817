// Stand-in for the shrunk support-library activity base: hands on to android.app.Activity and
// gives the screen's action bar through q().
package e;

import android.app.Activity;

public class h_2 extends Activity {

    public u_2 q() {
        return new u_2(getActionBar());
    }
}
