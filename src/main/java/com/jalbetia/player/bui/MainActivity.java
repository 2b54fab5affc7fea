/*
 * Forwards each launch to Activity2 and then finishes.
 */
package com.jalbetia.player.bui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher: opens the channel screen and closes itself.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(MainActivity.this, Activity2.class));
        // Finishing keeps this screen off the back stack, so Back from Activity2 does not land
        // here.
        finish();
    }
}
