/*
 * Shows the last screen in the sequence: one image button with a remote picture, two native ad
 * views, and an interstitial loaded at creation. The button shows the interstitial if it is ready
 * and returns to MainActivity after the ad closes; otherwise it returns at once. This screen
 * finishes in both cases, so back navigation does not reach it.
 */
package com.jalbetia.player.bui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.jalbetia.player.R;

public class Activity6 extends AppCompatActivity {
    int showAd;
    InterstitialAd ialAd;
    private WebView mWebView;
    private ImageButton b1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_6);

        // Only button1 is bound here; it must exist in the activity_6 layout for click to attach
        // its listener.
        b1 = findViewById(R.id.button1);


        // Glide fetches the remote image asynchronously into the button, which works whether or
        // not the picture loads.
        Glide.with(this)
                .load("http://images.example/snpp/v5.png")
                .asBitmap()
                .into(b1);

        // Both native ad ids, adView and nativeExpressAdView2, must exist in activity_6; a missing
        // one makes loadAd throw before ChargeAd runs.
        NativeExpressAdView adView2 = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_ID").build();
        adView2.loadAd(adRequest2);

        NativeExpressAdView adView4 = findViewById(R.id.nativeExpressAdView2);
        AdRequest adRequest4 = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_ID").build();
        adView4.loadAd(adRequest4);
      // Must come before click, because the handler reads ialAd.isLoaded without a null check.
      ChargeAd();
        click();
    }

    /**
     * Builds a new interstitial with the unit id from ads_interstitial and starts loading it
     * asynchronously.
     */
    public void ChargeAd(){
        ialAd = new InterstitialAd(this);
        ialAd.setAdUnitId(getResources().getString(R.string.ads_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        ialAd.loadAd(adRequest);
    }

    public void click(){
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // When the ad has not loaded or failed to load, the else branch returns to
              // MainActivity without delay.
              if(ialAd.isLoaded()) {
                  ialAd.show();
                  // Navigation is deferred to onAdClosed, so MainActivity opens only once the user
                  // dismisses the ad.
                  ialAd.setAdListener(new AdListener() {
                      @Override
                      public void onAdClosed() {

                          Intent intent = new Intent(Activity6.this, MainActivity.class);
                          startActivity(intent);
                          finish();
                      }
                  });
              }else {

                  Intent intent = new Intent(Activity6.this, MainActivity.class);
                  startActivity(intent);
                  finish();
              }
            }
        });
    }


}
