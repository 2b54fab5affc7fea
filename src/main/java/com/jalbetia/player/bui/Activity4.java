/*
 * Shows the third screen: two image buttons with remote pictures, two native ad views, and an
 * interstitial that starts loading at creation. Both buttons behave the same way: they show the
 * interstitial when it is ready and move to Activity6 after it closes, or move there at once if no
 * ad has loaded. This screen finishes in every path, so back navigation does not return here.
 * Setup order matters: ChargeAd runs before click so the handlers find ialAd already created.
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

public class Activity4 extends AppCompatActivity{

    InterstitialAd ialAd;
    private ImageButton b1, b2, b3, b4, b5, b6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call precedes the
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_4);
        // The two buttons map to layout ids button1 and button2, and both must be present in
        // activity_4 or setOnClickListener fails.
        b1 = findViewById(R.id.button1);
        b2 = findViewById(R.id.button2);
        // Called before click at the end of onCreate, so ialAd is non-null when either handler
        // reads isLoaded.
        ChargeAd();

        // Glide loads each remote image asynchronously into its button; a failed load leaves the
        // button without a picture but still clickable.
        Glide.with(this)
                .load("http://images.example/snpp/v3.png")
                .asBitmap()
                .into(b1);

        Glide.with(this)
                .load("http://images.example/snpp/v4.png")
                .asBitmap()
                .into(b2);

        // Both native ad views must exist in the activity_4 layout; a missing id returns null and
        // loadAd throws before the listeners are set.
        NativeExpressAdView adView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_ID").build();
        adView2.loadAd(adRequest2);

        NativeExpressAdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_ID").build();
        adView.loadAd(adRequest);

        click();
    }

    /**
     * Installs the same handler logic on both buttons, so either one leads to Activity6.
     */
    public void click(){
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is shown only when fully loaded; otherwise navigation goes ahead without
                // waiting for it.
                if(ialAd.isLoaded()) {
                    ialAd.show();
                    // Navigation happens inside onAdClosed, so Activity6 opens only after the user
                    // dismisses the interstitial.
                    ialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Activity4.this, Activity6.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }else {
                    Intent intent = new Intent(Activity4.this, Activity6.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Same flow as the first button: ad if ready, then Activity6, then this screen finishes.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ialAd.isLoaded()) {
                    ialAd.show();
                    ialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Activity4.this, Activity6.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }else {
                    Intent intent = new Intent(Activity4.this, Activity6.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Creates a new interstitial with the unit id from ads_interstitial and starts an asynchronous
     * load with a default request.
     */
    public void ChargeAd(){
        ialAd = new InterstitialAd(this);
        ialAd.setAdUnitId(getResources().getString(R.string.ads_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        ialAd.loadAd(adRequest);
    }

}
