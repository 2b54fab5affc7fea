/*
 * Shows the first choice screen: two image buttons whose pictures are fetched over the network,
 * two native banner ads, and one interstitial ad that starts loading in onCreate. A tap on either
 * button checks the rating flag stored by SessionManager. If the flag is not set, the tap leads to
 * Activity5; otherwise it leads to Activity3. When the interstitial has finished loading, it is
 * shown first and the next screen opens only once it is closed; if it has not loaded, navigation
 * happens at once.
 */
package com.jalbetia.player.bui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.jalbetia.player.R;

public class Activity2 extends AppCompatActivity {

    private ImageButton button_ch1, button_ch2;
    /**
     * Not assigned in this class, so as a boolean field it starts false; while it stays false, the
     * choice of route in both click handlers depends only on the stored rating flag.
     */
    public boolean ok;
    Intent intent;
    /**
     * Created by ChargeAd in onCreate before any listener is attached, so it is non-null by the
     * time a click handler reads it.
     */
    InterstitialAd ialAd;
    /**
     * Built from the application context so it reads the same preferences file that Activity5
     * writes the rating flag to.
     */
    SessionManager session;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call and
        // the flags stay above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_2);
        session = new SessionManager(getApplicationContext());


        // Started early so the interstitial has the most time to load before the user taps;
        // isLoaded stays false until that load completes.
        ChargeAd();

        button_ch1 = findViewById(R.id.buttonCh1);
        button_ch2 = findViewById(R.id.buttonCh2);


        // Glide loads the remote image asynchronously and sets it as the button's bitmap; the
        // button works before the image arrives.
        Glide.with(this)
                .load("http://images.example/snpp/f1.png")
                .asBitmap()
                .into(button_ch1);

        Glide.with(this)
                .load("http://images.example/snpp/f22.png")
                .asBitmap()
                .into(button_ch2);


        // Both native ad views must exist in the activity_2 layout, or findViewById returns null
        // and the loadAd call throws.
        NativeExpressAdView adView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_ID").build();

            adView2.loadAd(adRequest2);

        NativeExpressAdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_ID").build();

        adView.loadAd(adRequest);



        button_ch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRated returns "non" when nothing is stored, so a first-time user fails the
                // equals check and takes this branch toward the rating screen.
                if(!ok && !session.getRated().equals("oui")) {
                    if (ialAd.isLoaded()) {
                        ialAd.show();
                        // The close listener carries the navigation, so the next screen opens only
                        // after the user dismisses the interstitial.
                        ialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                intent = new Intent(Activity2.this, Activity5.class);
                                startActivity(intent);
                                // finish removes this screen, so pressing back from Activity5 does
                                // not return here.
                                finish();
                            }
                        });

                    } else {
                        intent = new Intent(Activity2.this, Activity5.class);
                        startActivity(intent);
                        finish();
                    }
                }else {
                    if (ialAd.isLoaded()) {
                        ialAd.show();
                        ialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                intent = new Intent(Activity2.this, Activity3.class);
                                startActivity(intent);
                            }
                        });
                    }else {
                        intent = new Intent(Activity2.this, Activity3.class);
                        startActivity(intent);
                    }
                }
            }
        });

        button_ch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the first button; the only difference is the else branch, which
                // finishes this screen after starting Activity3.
                if(!ok && !session.getRated().equals("oui")) {
                    if (ialAd.isLoaded()) {
                        ialAd.show();
                        ialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                intent = new Intent(Activity2.this, Activity5.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        intent = new Intent(Activity2.this, Activity5.class);
                        startActivity(intent);
                        finish();
                    }
                }else {
                    if (ialAd.isLoaded()) {
                        ialAd.show();
                        ialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                intent = new Intent(Activity2.this, Activity3.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }else {
                        intent = new Intent(Activity2.this, Activity3.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });

    }

    /**
     * Creates a fresh interstitial, sets its unit id from the string resource ads_interstitial,
     * and starts an asynchronous load with a default request.
     */
    public void ChargeAd(){
    ialAd = new InterstitialAd(this);
    ialAd.setAdUnitId(getResources().getString(R.string.ads_interstitial));
    AdRequest adRequest = new AdRequest.Builder().build();
    ialAd.loadAd(adRequest);
    }
}
