/*
 * Shows a screen of four buttons. When one is tapped, it builds an HTML page from the string
 * resources tied to that button and opens RunescriptOpisanieActivity to show it. The activity is
 * the click listener for every button, so onClick tells them apart by view id. The page goes to
 * the next screen as the "text" extra, together with an "otkuda" extra set to "runescript", which
 * the receiving activity checks before it reads the text.
 */
package com.taltanix.android.runar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class RunescriptActivity extends AppCompatActivity implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_runescript);

        // Each button comes from activity_runescript and gets this activity as its listener. A
        // button id absent from that layout would make findViewById return null, and the
        // setOnClickListener call would then throw.
        Button runescriptZasita = findViewById(R.id.btnRunescriptZasita);
        runescriptZasita.setOnClickListener(this);

        Button runescriptFinansu = findViewById(R.id.btnRunescriptFinansu);
        runescriptFinansu.setOnClickListener(this);

        Button runescriptOve = findViewById(R.id.btnRunescriptove);
        runescriptOve.setOnClickListener(this);

        Button runescriptZdorovie = findViewById(R.id.btnRunescriptZdorovie);
        runescriptZdorovie.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The target screen is the same for every button; only the HTML body built below differs.
        Intent intent = new Intent(this, RunescriptOpisanieActivity.class);
        // The page head is shared by all four branches. Images are sized to 3em and floated left
        // so text wraps beside them, and overflow:hidden makes each div grow to enclose its
        // floated images instead of letting them extend past its bottom. The outer div opened here
        // is closed after the switch.
        String text = "<style> img {width: 3em;float:left;}" +
                "div {overflow:hidden;" +
                "text-align: justify;}" +
                "</style>" +
                "<div style=\"text-align: justify;\">";
        // Each case appends a fixed sequence of string resources, and the page shows them in the
        // order of these lines. toString() turns the CharSequence from getText into plain text,
        // dropping any styling spans. An id that matches no case leaves the page as just the style
        // block and an empty div.
        switch (v.getId()) {
            case R.id.btnRunescriptZasita:
                text += getText(R.string.zasita_thurisaz_teiwaz_thurisaz).toString();
                text += getText(R.string.zasita_isa_kenaz_hagalaz_kenaz_isa).toString();
                text += getText(R.string.zasita_uruz_nauthiz_berkana).toString();
                text += getText(R.string.zasita_algiz_raido_algiz).toString();
                text += getText(R.string.zasita_algiz_othila_algiz).toString();
                text += getText(R.string.zasita_algiz_berkana_algiz).toString();
                text += getText(R.string.zasita_ehwaz_algiz_isa).toString();
                text += getText(R.string.zasita_ehwaz_algiz_othila).toString();
                text += getText(R.string.zasita_algiz_fehu_algiz).toString();
                text += getText(R.string.zasita_kenaz_algiz_laguz).toString();
                text += getText(R.string.zasita_teiwaz_eihwaz_laguz).toString();
                text += getText(R.string.zasita_raido_eihwaz_laguz).toString();
                text += getText(R.string.zasita_sowulo_algiz_sowulo).toString();
                text += getText(R.string.zasita_fehu_berkana_othila_sowulo).toString();
                break;
            case R.id.btnRunescriptFinansu:
                text += getText(R.string.finansu_dagaz_othila_uruz_fehu_othila).toString();
                text += getText(R.string.finansu_dagaz_raido_uruz_fehu_othila).toString();
                text += getText(R.string.finansu_teiwaz_algiz_fehu_othila_algiz_teiwaz).toString();
                text += getText(R.string.finansu_fehu_othila_berkana_sowulo).toString();
                text += getText(R.string.finansu_fehu_inguz_othila_dagaz).toString();
                text += getText(R.string.finansu_ehwaz_fehu_sowulo).toString();
                text += getText(R.string.finansu_gebo_algiz_othila).toString();
                text += getText(R.string.finansu_teiwaz_raido_sowulo).toString();
                text += getText(R.string.finansu_teiwaz_uruz_othila_sowulo).toString();
                text += getText(R.string.finansu_uruz_nauthiz_berkana).toString();
                text += getText(R.string.finansu_fehu_uruz_othila_sowulo).toString();
                text += getText(R.string.finansu_fehu_kenaz_gebo_sowulo).toString();
                text += getText(R.string.finansu_teiwaz_fehu_laguz).toString();
                break;
            case R.id.btnRunescriptove:
                text += getText(R.string.love_hagalaz_nauthiz_isa).toString();
                text += getText(R.string.love_ehwaz_perthro_ehwaz).toString();
                text += getText(R.string.love_teiwaz_gebo_inguz_sowulo).toString();
                text += getText(R.string.love_gebo_algiz_othila).toString();
                text += getText(R.string.love_teiwaz_uruz_gebo_dagaz).toString();
                text += getText(R.string.love_kenaz_gebo_laguz_sowulo).toString();
                text += getText(R.string.love_laguz_gebo_berkana_sowulo).toString();
                text += getText(R.string.love_ansuz_gebo_othila).toString();
                text += getText(R.string.love_gebo_thurisaz_othila).toString();
                text += getText(R.string.love_gebo_thurisaz_isa).toString();
                text += getText(R.string.love_gebo_algiz_isa).toString();
                text += getText(R.string.love_kenaz_gebo_nauthiz).toString();
                text += getText(R.string.love_nauthiz_gebo_nauthiz).toString();
                break;
            // This branch is the longest, at twenty-two resources. A new resource appears on the
            // page only once its getText line is added here, in the position it should take.
            case R.id.btnRunescriptZdorovie:
                text += getText(R.string.zdorovie_kenaz_perthro_inguz).toString();
                text += getText(R.string.zdorovie_kenaz_uruz_inguz).toString();
                text += getText(R.string.zdorovie_algiz_laguz_perthro_inguz).toString();
                text += getText(R.string.zdorovie_isa_perthro_uruz).toString();
                text += getText(R.string.zdorovie_uruz_inguz_berkana).toString();
                text += getText(R.string.zdorovie_dagaz_inguz).toString();
                text += getText(R.string.zdorovie_eihwaz_othila_algiz).toString();
                text += getText(R.string.zdorovie_wunjo_sowulo_dagaz).toString();
                text += getText(R.string.zdorovie_sowulo_laguz_mannaz_laguz_sowulo).toString();
                text += getText(R.string.zdorovie_wunjo_uruz_teiwaz_uruz_wunjo).toString();
                text += getText(R.string.zdorovie_wunjo_sowulo_teiwaz_sowulo_wunjo).toString();
                text += getText(R.string.zdorovie_berkana_perthro_inguz).toString();
                text += getText(R.string.zdorovie_teiwaz_perthro_inguz).toString();
                text += getText(R.string.zdorovie_uruz_perthro_inguz).toString();
                text += getText(R.string.zdorovie_dagaz_berkana_raido_othila).toString();
                text += getText(R.string.zdorovie_perthro_laguz).toString();
                text += getText(R.string.zdorovie_jera_perthro_laguz).toString();
                text += getText(R.string.zdorovie_jera_berkana).toString();
                text += getText(R.string.zdorovie_nauthiz_ansuz_nauthiz).toString();
                text += getText(R.string.zdorovie_ansuz_mannaz_dagaz).toString();
                text += getText(R.string.zdorovie_nauthiz_thurisaz_nauthiz).toString();
                text += getText(R.string.zdorovie_teiwaz_mannaz_nauthiz).toString();
                break;
        }
        // Closes the div opened in the head; it is added on every path, including an id that
        // matched no case.
        text += "</div>";
        intent.putExtra("text", text);
        // RunescriptOpisanieActivity reads "text" only when "otkuda" equals "runescript", so both
        // extras must be set together.
        intent.putExtra("otkuda", "runescript");
        startActivity(intent);
    }
}
