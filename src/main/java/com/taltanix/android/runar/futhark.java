/*
 * Shows a grid of 24 rune image buttons, each tilted by a small random angle, and opens
 * RunaOpisanieActivity for whichever one is tapped. onCreate loads the activity_futhark layout,
 * finds the buttons, rotates each one and registers the activity as the one click listener for all
 * of them. onClick maps the tapped button's id to a lowercase name string, adds a fixed origin
 * tag, and starts the next screen. The layout must be set before the lookups, because findViewById
 * searches the current content view.
 */
package com.taltanix.android.runar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import java.util.Random;

/**
 * Implementing View.OnClickListener lets one onClick method serve all 24 buttons; it tells them
 * apart by view id instead of needing a separate listener object per button.
 */
public class futhark extends AppCompatActivity implements View.OnClickListener{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the findViewById calls below, which search this layout; if it ran
        // later they would find nothing.
        setContentView(R.layout.activity_futhark);

        // Each id must exist in activity_futhark; a missing one returns null, and the setRotation
        // call on it below would throw a NullPointerException.
        ImageButton algiz = findViewById(R.id.btn_algiz);
        ImageButton ansuz = findViewById(R.id.btn_ansuz);
        ImageButton berkana = findViewById(R.id.btn_berkana);
        ImageButton dagaz = findViewById(R.id.btn_dagaz) ;
        ImageButton ehwaz = findViewById(R.id.btn_ehwaz);
        ImageButton eihwaz = findViewById(R.id.btn_eihwaz);
        ImageButton fehu = findViewById(R.id.btn_fehu);
        ImageButton gebo = findViewById(R.id.btn_gebo);
        ImageButton hagalaz = findViewById(R.id.btn_hagalaz);
        ImageButton inguz = findViewById(R.id.btn_inguz);
        ImageButton isa = findViewById(R.id.btn_isa);
        ImageButton jera = findViewById(R.id.btn_jera);
        ImageButton kenaz = findViewById(R.id.btn_kenaz);
        ImageButton laguz = findViewById(R.id.btn_laguz);
        ImageButton mannaz = findViewById(R.id.btn_mannaz);
        ImageButton nauthiz = findViewById(R.id.btn_nauthiz);
        ImageButton othila = findViewById(R.id.btn_othila);
        ImageButton perthro = findViewById(R.id.btn_perthro);
        ImageButton raido = findViewById(R.id.btn_raido);
        ImageButton sowulo = findViewById(R.id.btn_sowulo);
        ImageButton teiwaz = findViewById(R.id.btn_teiwaz);
        ImageButton thurisaz = findViewById(R.id.btn_thurisaz);
        ImageButton uruz = findViewById(R.id.btn_uruz);
        ImageButton wunjo = findViewById(R.id.btn_wunjo);

        // One unseeded Random serves all buttons, so the tilts differ each time onCreate runs,
        // including when the activity is recreated.
        Random rand = new Random();

        // nextInt(6) returns 0 to 5, so subtracting 3 gives a whole-degree tilt from -3 to 2: a
        // draw of 0 gives -3 and a draw of 5 gives 2. Every button below uses the same formula.
        algiz.setRotation(rand.nextInt(6)-3);
        ansuz.setRotation(rand.nextInt(6)-3);
        berkana.setRotation(rand.nextInt(6)-3);
        dagaz.setRotation(rand.nextInt(6)-3);
        ehwaz.setRotation(rand.nextInt(6)-3);
        eihwaz.setRotation(rand.nextInt(6) - 3);
        fehu.setRotation(rand.nextInt(6)-3);
        gebo.setRotation(rand.nextInt(6) - 3);
        hagalaz.setRotation(rand.nextInt(6)-3);
        inguz.setRotation(rand.nextInt(6)-3);
        isa.setRotation(rand.nextInt(6)-3);
        jera.setRotation(rand.nextInt(6)-3);
        kenaz.setRotation(rand.nextInt(6) - 3);
        laguz.setRotation(rand.nextInt(6)-3);
        mannaz.setRotation(rand.nextInt(6) - 3);
        nauthiz.setRotation(rand.nextInt(6) - 3);
        othila.setRotation(rand.nextInt(6)-3);
        perthro.setRotation(rand.nextInt(6)-3);
        raido.setRotation(rand.nextInt(6) - 3);
        sowulo.setRotation(rand.nextInt(6) - 3);
        teiwaz.setRotation(rand.nextInt(6)-3);
        thurisaz.setRotation(rand.nextInt(6)-3);
        uruz.setRotation(rand.nextInt(6) - 3);
        wunjo.setRotation(rand.nextInt(6)-3);

        // Passing this sends every tap to onClick below; all 24 buttons registered here have a
        // matching case there.
        algiz.setOnClickListener(this);
        ansuz.setOnClickListener(this);
        berkana.setOnClickListener(this);
        dagaz.setOnClickListener(this);
        ehwaz.setOnClickListener(this);
        eihwaz.setOnClickListener(this);
        fehu.setOnClickListener(this);
        gebo.setOnClickListener(this);
        hagalaz.setOnClickListener(this);
        inguz.setOnClickListener(this);
        isa.setOnClickListener(this);
        jera.setOnClickListener(this);
        kenaz.setOnClickListener(this);
        laguz.setOnClickListener(this);
        mannaz.setOnClickListener(this);
        nauthiz.setOnClickListener(this);
        othila.setOnClickListener(this);
        perthro.setOnClickListener(this);
        raido.setOnClickListener(this);
        sowulo.setOnClickListener(this);
        teiwaz.setOnClickListener(this);
        thurisaz.setOnClickListener(this);
        uruz.setOnClickListener(this);
        wunjo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The intent is built before the switch so that each case only has to add its own extra.
        Intent intent =new Intent(this,RunaOpisanieActivity.class);
        // Each case stores the button's rune name under the key "runsName". Because the cases
        // cover the same 24 ids that were registered in onCreate, every tap sets this extra.
        switch(v.getId())
        {
            // Every case ends with break; without it the next case would overwrite "runsName" with
            // a different name.
            case R.id.btn_algiz:
                intent.putExtra("runsName","algiz");
                break;
            case R.id.btn_ansuz:
                intent.putExtra("runsName","ansuz");
                break;
            case R.id.btn_berkana:
                intent.putExtra("runsName","berkana");
                break;
            case R.id.btn_dagaz:
                intent.putExtra("runsName","dagaz");
                break;
            case R.id.btn_ehwaz:
                intent.putExtra("runsName","ehwaz");
                break;
            case R.id.btn_eihwaz:
                intent.putExtra("runsName","eihwaz");
                break;
            case R.id.btn_fehu:
                intent.putExtra("runsName","fehu");
                break;
            case R.id.btn_gebo:
                intent.putExtra("runsName","gebo");
                break;
            case R.id.btn_hagalaz:
                intent.putExtra("runsName","hagalaz");
                break;
            case R.id.btn_inguz:
                intent.putExtra("runsName","inguz");
                break;
            case R.id.btn_isa:
                intent.putExtra("runsName","isa");
                break;
            case R.id.btn_jera:
                intent.putExtra("runsName","jera");
                break;
            case R.id.btn_kenaz:
                intent.putExtra("runsName","kenaz");
                break;
            case R.id.btn_laguz:
                intent.putExtra("runsName","laguz");
                break;
            case R.id.btn_mannaz:
                intent.putExtra("runsName","mannaz");
                break;
            case R.id.btn_nauthiz:
                intent.putExtra("runsName","nauthiz");
                break;
            case R.id.btn_othila:
                intent.putExtra("runsName","othila");
                break;
            case R.id.btn_perthro:
                intent.putExtra("runsName","perthro");
                break;
            case R.id.btn_raido:
                intent.putExtra("runsName","raido");
                break;
            case R.id.btn_sowulo:
                intent.putExtra("runsName","sowulo");
                break;
            case R.id.btn_teiwaz:
                intent.putExtra("runsName","teiwaz");
                break;
            case R.id.btn_thurisaz:
                intent.putExtra("runsName","thurisaz");
                break;
            case R.id.btn_uruz:
                intent.putExtra("runsName","uruz");
                break;
            case R.id.btn_wunjo:
                intent.putExtra("runsName","wunjo");
                break;
        }
        // This is added after the switch, so "otkuda" is set to "futark" for every button; it
        // tells the opened screen which screen started it.
        intent.putExtra("otkuda","futark");
        // The new screen opens on top of this one, which stays on the back stack, so pressing Back
        // returns to the same tilted buttons unless this activity is recreated.
        startActivity(intent);
    }
}
