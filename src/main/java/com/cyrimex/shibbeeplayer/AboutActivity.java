/*
 * Screen that inflates the activity_about layout and, once that view is set, shows the title
 * "About" through the object q() returns.
 */
package com.cyrimex.shibbeeplayer;

import android.os.Bundle;

import e.h_2;
import e.u_2;

public class AboutActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Setup ToolBar
        u_2 toolbar = q();
        toolbar.e.setTitle("About");
    }

}
