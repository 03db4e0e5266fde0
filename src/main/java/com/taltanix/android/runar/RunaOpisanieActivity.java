/*
 * Renders one HTML article in a WebView, picking the text from string resources according to the
 * extras the caller sent. onCreate reads "otkuda" to decide which second extra matters: a rune key
 * for the four rune sources, "RaskladName" for layout descriptions, or "stattya" for
 * knowledge-base articles. Rune keys go through ShowOpisanieIzFutarka, which writes the chosen
 * text into the shared forWebView field. onCreate then prefixes that text with two style blocks
 * and loads it. A banner ad is requested after the page is loaded.
 */
package com.taltanix.android.runar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RunaOpisanieActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    private AdView mAdView;
    WebView runaopus;
    /**
     * Holds the article HTML, filled either in onCreate or by ShowOpisanieIzFutarka, then replaced
     * by the styled page just before loading.
     */
    String forWebView ="";
    /**
     * Rune key such as "algiz", set from the "runsName" extra before ShowOpisanieIzFutarka reads
     * it.
     */
    String runsName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runa_opisanie);
        runaopus = findViewById(R.id.runaopus);
        runaopus.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Intent intentOpisanie= getIntent();
        String otkuda; //ili iz futarka, ili iz rasklada, ili iz bazy znaniy
        // Default style: images are 6em wide and floated left so the text wraps beside them, and
        // the text is justified; only the "Amulet" article swaps in a 4em width.
        String backStyle ="<style>img {width: 6em;float:left;} div {overflow:hidden;text-align: justify;}</style>";
        otkuda = intentOpisanie.getStringExtra("otkuda");
        // The four rune sources (the rune table, the two layouts and the widget's "RunaOdina") all
        // run the same lookup; only the origin tag differs.
        switch (otkuda) {
            case "futark":
                runsName = intentOpisanie.getStringExtra("runsName"); //algiz, ansuz..
                ShowOpisanieIzFutarka();
                break;
            case "TriNornu":
                runsName = intentOpisanie.getStringExtra("runsName"); //algiz, ansuz..
                ShowOpisanieIzFutarka();
                break;
            case "GolovaMimira":
                runsName = intentOpisanie.getStringExtra("runsName"); //algiz, ansuz..
                ShowOpisanieIzFutarka();
                break;
            case "RunaOdina":
                runsName = intentOpisanie.getStringExtra("runsName"); //algiz, ansuz..
                ShowOpisanieIzFutarka();
                break;
            // Layout descriptions are keyed by the "RaskladName" extra instead of a rune key.
            case "OpisanieRasklada":
                String RaskladName;
                RaskladName = intentOpisanie.getStringExtra("RaskladName");
                switch (RaskladName) {
                    case "TriNornu":
                        forWebView = getString(R.string.txtTriNornuOpisanie);
                        break;
                    case "GolovaMimira":
                        forWebView = getString(R.string.txtGolovaMimiraOpisanie);
                        break;
                    case "RunaOdin":
                        forWebView = getString(R.string.txtRunaOdina);
                        break;
                    default:
                        forWebView = getString(-1);
                        break;
                }
                break;
            case "baza":
                String stattya;
                stattya = intentOpisanie.getStringExtra("stattya");
                switch (stattya) {
                    case "RunescriptIspolovanie":
                        forWebView = getString(R.string.baza_RunescriptIspolovanie);
                        break;
                    case "Amulet":
                        // This article uses smaller 4em images; backStyle is only combined with
                        // the text further down, so changing it here is enough.
                        backStyle ="<style>img {width: 4em;float:left;} div {overflow:hidden;text-align: justify;}</style>";
                        forWebView = getString(R.string.baza_amulet);
                        break;
                    default:
                        forWebView = getString(-1);
                        break;
                }
                break;
            default:
                forWebView = getString(-1);
                break;
        }
        runaopus.setBackgroundResource(R.drawable.oldpaper2);
        runaopus.setBackgroundColor(Color.TRANSPARENT);
        // This block turns off text selection and the long-press callout under every engine
        // prefix, so the article text cannot be copied.
        String head = "<style>body{-webkit-touch-callout:none;-webkit-user-select:none;-khtml-user-select:none;-moz-user-select:none;-ms-user-select:none;user-select:none}</style>"; //запрет копирования
        // The styles come first so they apply to the whole article; for "Amulet" the page is the
        // no-select block, then the 4em image rule, then the baza_amulet text.
        forWebView =head + backStyle+ forWebView;
        // loadDataWithBaseURL takes the HTML text as is, without the percent-encoding that
        // loadData would need for characters such as # and %.
        runaopus.loadDataWithBaseURL(null, forWebView, "text/html", "UTF-8", null);


        //Google adMob
        mAdView = findViewById(R.id.adView);
        // Builds a default ad request with no targeting and loads it into the banner from the
        // layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Maps the rune key in runsName to its description resource and leaves the result in
     * forWebView for onCreate to wrap. Its 24 keys are the same names that RunaWidget stores as
     * "runaName", so a rune chosen by the widget matches a case here.
     */
    protected void ShowOpisanieIzFutarka()
    {
        switch(runsName)
        {
            case "algiz":
                forWebView = getString(R.string.txt_algiz);
                break;
            case "ansuz":
                forWebView = getString(R.string.txt_ansuz);
                break;
            case "berkana":
                forWebView = getString(R.string.txt_berkana);
                break;
            case "dagaz":
                forWebView = getString(R.string.txt_dagaz);
                break;
            case "ehwaz":
                forWebView = getString(R.string.txt_ehwaz);
                break;
            case "eihwaz":
                forWebView = getString(R.string.txt_eihwaz);
                break;
            case "fehu":
                forWebView = getString(R.string.txt_fehu);
                break;
            case "gebo":
                forWebView = getString(R.string.txt_gebo);
                break;
            case "hagalaz":
                forWebView = getString(R.string.txt_hagalaz);
                break;
            case "inguz":
                forWebView = getString(R.string.txt_inguz);
                break;
            case "isa":
                forWebView = getString(R.string.txt_isa);
                break;
            case "jera":
                forWebView = getString(R.string.txt_jera);
                break;
            case "kenaz":
                forWebView = getString(R.string.txt_kenaz);
                break;
            case "laguz":
                forWebView = getString(R.string.txt_laguz);
                break;
            case "mannaz":
                forWebView = getString(R.string.txt_mannaz);
                break;
            case "nauthiz":
                forWebView = getString(R.string.txt_nauthiz);
                break;
            case "othila":
                forWebView = getString(R.string.txt_othila);
                break;
            case "perthro":
                forWebView = getString(R.string.txt_perthro);
                break;
            case "raido":
                forWebView = getString(R.string.txt_raido);
                break;
            case "sowulo":
                forWebView = getString(R.string.txt_sowulo);
                break;
            case "teiwaz":
                forWebView = getString(R.string.txt_teiwaz);
                break;
            case "thurisaz":
                forWebView = getString(R.string.txt_thurisaz);
                break;
            case "uruz":
                forWebView = getString(R.string.txt_uruz);
                break;
            case "wunjo":
                forWebView = getString(R.string.txt_wunjo);
                break;
            default:
                forWebView = getString(-1);
                break;
        }
    }

}
