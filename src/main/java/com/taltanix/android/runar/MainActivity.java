/*
 * Shows the launcher menu and sends each of its three buttons to its own screen. onCreate inflates
 * the layout and makes this activity the single click listener of all three buttons; onClick then
 * tells them apart by view id and starts the matching activity with an explicit intent.
 */
package com.taltanix.android.runar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Main menu, the launcher screen and the root of the widget's task. Each button opens one section.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Button futharkButton = findViewById(R.id.btnFuthark);
        Button runescriptButton = findViewById(R.id.btnRunescript);
        Button bazaButton = findViewById(R.id.btnBazaZnaniy);
        // One shared listener keeps the whole id-to-screen mapping in the switch of onClick.
        futharkButton.setOnClickListener(this);
        runescriptButton.setOnClickListener(this);
        bazaButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> screen = null;
        switch (v.getId()) {
            case R.id.btnFuthark:
                screen = futhark.class;
                break;
            case R.id.btnRunescript:
                screen = RunescriptActivity.class;
                break;
            case R.id.btnBazaZnaniy:
                screen = BazaZnaniyActivity.class;
                break;
        }
        startActivity(new Intent(this, screen));
    }
}
