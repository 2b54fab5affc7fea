/*
 * Shows the rating screen reached from Activity2 while the rating flag is unset. One image, loaded
 * remotely, acts as the button. Tapping it stores "oui" through SessionManager, so later taps in
 * Activity2 route to Activity3. It then opens Activity3 and, on top of it, the app's store
 * listing.
 */
package com.jalbetia.player.bui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jalbetia.player.R;

public class Activity5 extends AppCompatActivity{

    InterstitialAd ialAd;
    /**
     * Shares the preferences file that Activity2 reads, which is how a tap here changes
     * Activity2's routing.
     */
    SessionManager session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before findViewById can find the image view below.
        setContentView(R.layout.activity_5);

        ImageView imgFavorite = findViewById(R.id.imageButton);
        session = new SessionManager(getApplicationContext());

        Glide.with(this)
                .load("http://images.example/snpp/rateapp.png")
                .asBitmap()
                .into(imgFavorite);

        imgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written with a synchronous commit before navigating, so it is stored
                // before any later screen reads it.
                session.setRated("oui");
                tostore();
            }
        });
    }

    /**
     * Starts Activity3 first and the store intent second, so the store appears on top and
     * Activity3 is waiting when the user comes back; this screen is not finished.
     */
    public void tostore(){
        Intent intent = new Intent(Activity5.this, Activity3.class);
        startActivity(intent);
        rate();
    }


    /**
     * Opens the store listing for this app's own package name.
     */
    public void rate(){
        String pn = getApplicationContext().getPackageName();
        try {
            // The market scheme needs an installed store app; without one, startActivity throws
            // ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pn)));
        } catch (ActivityNotFoundException anfe) {
            // The fallback opens the same listing as a web page, which any installed browser can
            // handle.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pn)));
        }
    }


    /**
     * Creates an interstitial with the shared unit id and starts loading it; it stores the result
     * in ialAd.
     */
    public void ChargeAd(){
        ialAd = new InterstitialAd(this);
        ialAd.setAdUnitId(getResources().getString(R.string.ads_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        ialAd.loadAd(adRequest);
    }
}
