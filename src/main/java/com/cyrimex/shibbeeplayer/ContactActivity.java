/*
 * Screen that inflates the activity_contact layout, sets the title "Contact" through the object
 * q() returns, and wires two text views after the layout is set: the email view gets a
 * ContactClickListener built with this activity and 1, and the website view gets a
 * WebsiteClickListener.
 */
package com.cyrimex.shibbeeplayer;

import android.os.Bundle;
import android.widget.TextView;

import app.videos.ContactClickListener;
import app.videos.WebsiteClickListener;

import e.h_2;
import e.u_2;

public class ContactActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // Setup ToolBar
        u_2 toolbar = q();
        toolbar.e.setTitle("Contact");

        TextView websiteTextView = findViewById(R.id.website);
        TextView emailTextView = findViewById(R.id.email);

        emailTextView.setOnClickListener(new ContactClickListener(this, 1));

        websiteTextView.setOnClickListener(new WebsiteClickListener(this));
    }

}
