// Stand-in for the shrunk support-library action bar holder: field e is the framework ActionBar.
package e;

import android.app.ActionBar;

public class u_2 {
    public final ActionBar e;

    public u_2(ActionBar actionBar) {
        this.e = actionBar;
    }
}
