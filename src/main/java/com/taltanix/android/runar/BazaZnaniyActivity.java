/*
 * Shows a knowledge-base screen with two buttons that share one click handler. Each click opens
 * RunaOpisanieActivity with a "stattya" key naming the article, and that activity's "baza" branch
 * turns the key into HTML.
 */
package com.taltanix.android.runar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class BazaZnaniyActivity extends AppCompatActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baza_znaniy);
        Button runescriptIsp = findViewById(R.id.btnRunescriptIspolovanie);
        Button amuletButton= findViewById(R.id.btnAmulet);
        runescriptIsp.setOnClickListener(this);
        amuletButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intentOpisanie = new Intent(this, RunaOpisanieActivity.class);
        switch (v.getId()) {
            case R.id.btnRunescriptIspolovanie:
                intentOpisanie.putExtra("stattya","RunescriptIspolovanie");
                break;
            case R.id.btnAmulet:
                intentOpisanie.putExtra("stattya","Amulet");
                break;
        }
        // "otkuda" must be "baza" so that the description screen reads the "stattya" extra rather
        // than a rune or layout name.
        intentOpisanie.putExtra("otkuda", "baza");
        startActivity(intentOpisanie);
    }
}
