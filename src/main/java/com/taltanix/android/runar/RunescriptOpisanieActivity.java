/*
 * Displays the HTML passed in by RunescriptActivity in a WebView over a paper background, with
 * text selection disabled, and loads a banner ad each time the screen resumes.
 */
package com.taltanix.android.runar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RunescriptOpisanieActivity extends AppCompatActivity {
    WebView runescriptOpus;
    String forWeb = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runescript_opisanie);
        runescriptOpus = findViewById(R.id.runescriptOpus);

        runescriptOpus.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        Intent intent = getIntent();
        String otkuda = intent.getStringExtra("otkuda");
        // Only the "runescript" source fills forWeb. Any other value leaves it empty, so the
        // WebView shows just the style block.
        switch (otkuda) {
            case "runescript":
                forWeb = intent.getStringExtra("text");
                break;
        }
        // The drawable is the view's background, and the transparent page colour lets it show
        // through the HTML.
        runescriptOpus.setBackgroundResource(R.drawable.oldpaper2);
        runescriptOpus.setBackgroundColor(Color.TRANSPARENT);
        String mime = "text/html";
        String encoding = "UTF-8";
        runescriptOpus.loadDataWithBaseURL(null,
                "<style>body{-webkit-touch-callout:none;-webkit-user-select:none;-khtml-user-select:none;-moz-user-select:none;-ms-user-select:none;user-select:none}</style>"
                + forWeb, mime, encoding, null);
    }
    @Override
    public void onResume(){
        super.onResume();
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new request is built on every onResume, so returning to this screen loads another ad.
        mAdView.loadAd(adRequest);
    }
}
