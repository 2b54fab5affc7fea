/*
 * Shows the second screen: two image buttons with remote pictures, a native ad, and an
 * interstitial that is loaded once in onCreate. Each button shows the interstitial if it has
 * loaded and opens Activity4 when the ad is closed; otherwise it opens Activity4 at once. In both
 * cases this screen finishes, so back navigation skips it. ChargeAd runs before either click
 * method, so ialAd is set before any listener can run.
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

public class Activity3 extends AppCompatActivity{

    InterstitialAd ialAd;
    private ImageButton b1, b2, b3, b4, b5, b6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs window features requested before setContentView, so this call stays above
        // the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_3);
        b1 = findViewById(R.id.button1);
        // The second button is bound to the layout id button3, not button2, so the activity_3
        // layout must define that id.
        b2 = findViewById(R.id.button3);


        // Glide fetches each image asynchronously into its button, so taps work before the
        // pictures appear.
        Glide.with(this)
                .load("http://images.example/snpp/v1.png")
                .asBitmap()
                .into(b1);

        Glide.with(this)
                .load("http://images.example/snpp/v2.png")
                .asBitmap()
                .into(b2);

        // Must run before click2 and click, because both handlers dereference ialAd without a null
        // check.
        ChargeAd();
        click2();

        NativeExpressAdView adView3 = findViewById(R.id.nativeExpressAdView);
            AdRequest adRequest3 = new AdRequest.Builder().addTestDevice("YOUR_DEVICE_ID").build();
            // The view with id nativeExpressAdView must exist in activity_3, or this call throws
            // before the first button gets its listener.
            adView3.loadAd(adRequest3);
    click();
    }

    /**
     * Binds the first button; its flow matches click2, so both buttons lead to Activity4 in the
     * same way.
     */
    public void click(){
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoaded is false while the request is in flight or after it has failed, and in
                // that case the user moves on without seeing an ad.
                if(ialAd.isLoaded()) {
                    ialAd.show();
                    // The listener is attached after show, and only its onAdClosed callback
                    // performs navigation, so the screen changes once the ad is dismissed.
                    ialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Activity3.this, Activity4.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }else {
                    Intent intent = new Intent(Activity3.this, Activity4.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Binds the second button with the same ad-then-navigate rule as click: the interstitial if
     * loaded, then Activity4, and this screen finishes.
     */
    public void click2(){
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ialAd.isLoaded()) {
                    ialAd.show();
                    ialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Activity3.this, Activity4.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }else {
                    Intent intent = new Intent(Activity3.this, Activity4.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }


    /**
     * Replaces any previous interstitial with a new one, sets its unit id from the shared string
     * resource, and begins loading it.
     */
    public void ChargeAd(){
        ialAd = new InterstitialAd(this);
        ialAd.setAdUnitId(getResources().getString(R.string.ads_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        ialAd.loadAd(adRequest);
    }
}
