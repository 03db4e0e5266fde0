/*
 * A home-screen widget that shows a "rune of the day": generateRuna picks one of 24 runes at
 * random once per day of the year, stores the choice in the SharedPreferences file "sett", and
 * draws its image and name on the widget. updateAppWidget builds the RemoteViews, wires the image
 * button and the text to broadcasts back to this class, and calls generateRuna before pushing the
 * views. onReceive answers those broadcasts by reading the same preferences and opening the rune's
 * description on top of MainActivity. The stored day, name and position keep the widget and the
 * description consistent through the day.
 */
package com.taltanix.android.runar;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.TaskStackBuilder;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.Random;

//Виджет "руна дня"
public class RunaWidget extends AppWidgetProvider {
    /**
     * Custom action strings let onReceive tell the widget's own clicks apart from the standard
     * widget broadcasts. The button and the text get separate actions, but both lead to the same
     * screen.
     */
    public static String ACTION_WIDGET_RECEIVER_BTN = "ActionReceiverWidgetBtn";
    public static String ACTION_WIDGET_RECEIVER_TV = "ActionReceiverWidgetTv";
    /**
     * Whether the rune has a distinct reversed reading; generateRuna copies the flag into
     * canRotate. Eight of the 24 are false (dagaz, eihwaz, gebo, hagalaz, inguz, isa, jera,
     * sowulo), and these are always generated upright.
     */
    Boolean algiz_rotateExist = true; //можно ли перевернуть данную руну
    Boolean ansuz_rotateExist = true;
    Boolean berkana_rotateExist = true;
    Boolean dagaz_rotateExist = false;
    Boolean ehwaz_rotateExist = true;
    Boolean eihwaz_rotateExist = false;
    Boolean fehu_rotateExist = true;
    Boolean gebo_rotateExist = false;
    Boolean hagalaz_rotateExist = false;
    Boolean inguz_rotateExist = false;
    Boolean isa_rotateExist = false;
    Boolean jera_rotateExist = false;
    Boolean kenaz_rotateExist = true;
    Boolean laguz_rotateExist = true;
    Boolean mannaz_rotateExist = true;
    Boolean nauthiz_rotateExist = true;
    Boolean othila_rotateExist = true;
    Boolean perthro_rotateExist = true;
    Boolean raido_rotateExist = true;
    Boolean sowulo_rotateExist = false;
    Boolean teiwaz_rotateExist = true;
    Boolean thurisaz_rotateExist = true;
    Boolean uruz_rotateExist = true;
    Boolean wunjo_rotateExist = true;


    /**
     * Builds the complete widget view for one id: background, the two click intents and the
     * current rune, then hands it to the manager. Every setting has to be made on widgetView
     * before the final updateAppWidget call.
     */
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.runa_widget);
        // RemoteViews calls setters by name inside the widget host, so setInt here runs
        // setBackgroundResource on runa_vid with the paper drawable.
        widgetView.setInt(R.id.runa_vid,"setBackgroundResource",R.drawable.oldpaper2); //фон

        //ClickListener кнопки
        Intent intent = new Intent(context, RunaWidget.class);
        intent.setAction(ACTION_WIDGET_RECEIVER_BTN);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, 0); //pIntent создаем broadcast с нужными данными
        widgetView.setOnClickPendingIntent(R.id.WidgetRunaButton, pIntent); //назначаем pendingIntent на нужную кнопку

        //ClickListener TextView
        Intent intentTv = new Intent(context, RunaWidget.class);
        intentTv.setAction(ACTION_WIDGET_RECEIVER_TV);
        // PendingIntent matching ignores extras but includes the action, so this intent stays
        // separate from the button's even though both use request code 0 and the same class.
        PendingIntent pIntentTv = PendingIntent.getBroadcast(context, 0, intentTv, 0); //pIntent создаем broadcast с нужными данными
        widgetView.setOnClickPendingIntent(R.id.WidgetTv, pIntentTv); //назначаем pendingIntent на нужный TextView


        // generateRuna must run before updateAppWidget because it writes the rune image and text
        // into widgetView. On a day that already has a rune it only reads the stored values, so
        // repeated updates keep the same rune.
        generateRuna(context,widgetView); //функция генерации руны
        appWidgetManager.updateAppWidget(appWidgetId, widgetView); //После всех назначений вывести значения на плитку
    }

    /**
     * Each id gets its own view, but all show the same rune because generateRuna reads one shared
     * preferences file.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // цикл по всем виджетам, используя appWidgetIds
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget broadcasts, such as the update that reaches
        // onUpdate; the custom click actions fall through to the check below.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (ACTION_WIDGET_RECEIVER_BTN.equals(action) || ACTION_WIDGET_RECEIVER_TV.equals(action)) { //по нажатию на кнопку или на TextView отправляем пользователя в активность
            //данные для дальнейшей обработки
            SharedPreferences sPref = context.getSharedPreferences("sett", Context.MODE_PRIVATE);
            // Reads back what generateRuna stored. If nothing was stored yet, runaName is empty
            // and both booleans are false.
            String runaName= sPref.getString("runaName", ""); //получаем название руны
            Boolean canRotate = sPref.getBoolean("canRotate", false);
            Boolean runaPolozenie = sPref.getBoolean("runaPolozenie", false);

            //Запускаем RunaOpisanie Activity
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
// Добавляет Main Activity в корень задачи
            Intent mainIntent = new Intent(context, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK starts a fresh task with MainActivity at its root,
            // so Back from the description returns to the main screen.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Intent opisanieIntent = new Intent(context, RunaOpisanieActivity.class);
            opisanieIntent.putExtra("runsName", runaName);
            // "RunaOdina" sends RunaOpisanieActivity down its rune-key branch, which reads
            // "runsName".
            opisanieIntent.putExtra("otkuda", "RunaOdina");
            // runaPolozenie true means upright and false means reversed, and a rune that cannot
            // rotate is reported as upright whatever is stored. Example: canRotate true with
            // runaPolozenie false gives "perevernutoe".
            if (canRotate) {
                if (!runaPolozenie) {
                    opisanieIntent.putExtra("PolozenieRuni","perevernutoe");
                }
                else{
                    opisanieIntent.putExtra("PolozenieRuni","pryamoe");}
            }
            else{
                opisanieIntent.putExtra("PolozenieRuni","pryamoe");}
            // The order of addNextIntent sets the back stack: MainActivity below, and the
            // description on top and shown.
            stackBuilder.addNextIntent(mainIntent);
            stackBuilder.addNextIntent(opisanieIntent);
            stackBuilder.startActivities();
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }


    /**
     * Keeps one rune per day. If the stored day of year differs from today, it draws a new rune
     * and position and saves them; otherwise it reuses the stored values. In both cases it puts
     * the image on the button and the name in the text, prefixed with the reversed label when the
     * rune is reversed.
     */
    void generateRuna(Context context,RemoteViews widgetView)  {

        //данные для дальнейшей обработки
        SharedPreferences sPref = context.getSharedPreferences("sett", Context.MODE_PRIVATE);
        // The -1 default matches no day of year (1 to 366), so the first call with empty
        // preferences always generates a rune.
        int curDay = sPref.getInt("Day", -1); //получаем сохраненный день в году
        String runaName= sPref.getString("runaName", ""); //получаем название руны
        String runaNameRus = sPref.getString("runaNameRus", ""); //получаем руску версию руны
        Boolean canRotate = sPref.getBoolean("canRotate", false);
        Boolean runaPolozenie = sPref.getBoolean("runaPolozenie", false);
        // curImg is a drawable resource id kept as an int.
        int curImg = sPref.getInt("curImg",-1); //получима картинку



        // Only the day-of-year number is stored, so the comparison uses that number alone, without
        // the year.
        int currentDay= Calendar. getInstance(). get(Calendar. DAY_OF_YEAR); //получаем текущий день в году
        if (curDay != currentDay) //новое утро - новая руна
        {
            //при новом дне делаем новые расчеты
            Random random = new Random();
            // nextInt(24) returns 0 to 23, one value per case below, so every draw sets the name,
            // the Russian name, the image and canRotate.
            int curRuna = random.nextInt(24); //от нуля до 23 - всего 24 руны.
            // The position is drawn on each new day even for runes that cannot rotate; it is used
            // only when canRotate is true.
            boolean polozenie = random.nextBoolean(); //перевернутое/прямое положение генерируем отдельно
            //присвоение значений
            switch (curRuna){
                case 0:
                    runaName = "algiz";
                    runaNameRus= context.getString(R.string.txtrunaName_algiz);
                    if(algiz_rotateExist){
                        curImg = R.drawable.algiz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.algiz;
                        canRotate=false;}
                    break;
                case 1:
                    runaName = "ansuz";
                    runaNameRus = context.getString(R.string.txtrunaName_ansuz);
                    if(ansuz_rotateExist){
                        curImg = R.drawable.ansuz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.ansuz;
                        canRotate=false;}
                    break;
                case 2:
                    runaName = "berkana";
                    runaNameRus = context.getString(R.string.txtrunaName_berkana);
                    if(berkana_rotateExist){
                        curImg = R.drawable.berkana;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.berkana;
                        canRotate=false;}
                    break;
                case 3:
                    runaName = "dagaz";
                    runaNameRus = context.getString(R.string.txtrunaName_dagaz);
                    // dagaz_rotateExist is false, so the else branch runs: canRotate becomes false
                    // and the rune is forced upright below.
                    if(dagaz_rotateExist){
                        curImg = R.drawable.dagaz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.dagaz;
                        canRotate=false;}
                    break;
                case 4:
                    runaName = "ehwaz";
                    runaNameRus = context.getString(R.string.txtrunaName_ehwaz);
                    if(ehwaz_rotateExist){
                        curImg = R.drawable.ehwaz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.ehwaz;
                        canRotate=false;}
                    break;
                case 5:
                    runaName = "eihwaz";
                    runaNameRus = context.getString(R.string.txtrunaName_eihwaz);
                    if(eihwaz_rotateExist){
                        curImg = R.drawable.eihwaz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.eihwaz;
                        canRotate=false;}
                    break;
                case 6:
                    runaName = "fehu";
                    runaNameRus = context.getString(R.string.txtrunaName_fehu);
                    if(fehu_rotateExist){
                        curImg = R.drawable.fehu;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.fehu;
                        canRotate=false;}
                    break;
                case 7:
                    runaName = "gebo";
                    runaNameRus = context.getString(R.string.txtrunaName_gebo);
                    if(gebo_rotateExist){
                        curImg = R.drawable.gebo;
                        canRotate=true;}
                    else {
                        curImg = R.drawable.gebo;
                        canRotate=false;}
                    break;
                case 8:
                    runaName = "hagalaz";
                    runaNameRus = context.getString(R.string.txtrunaName_hagalaz);
                    if(hagalaz_rotateExist){
                        curImg = R.drawable.hagalaz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.hagalaz;
                        canRotate=false;}
                    break;
                case 9:
                    runaName = "inguz";
                    runaNameRus = context.getString(R.string.txtrunaName_inguz);
                    if(inguz_rotateExist){
                        curImg = R.drawable.inguz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.inguz;
                        canRotate=false;}
                    break;
                case 10:
                    runaName = "isa";
                    runaNameRus = context.getString(R.string.txtrunaName_isa);
                    if(isa_rotateExist){
                        curImg = R.drawable.isa;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.isa;
                        canRotate=false;}
                    break;
                case 11:
                    runaName = "jera";
                    runaNameRus = context.getString(R.string.txtrunaName_jera);
                    if(jera_rotateExist){
                        curImg = R.drawable.jera;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.jera;
                        canRotate=false;}
                    break;
                case 12:
                    runaName = "kenaz";
                    runaNameRus = context.getString(R.string.txtrunaName_kenaz);
                    if(kenaz_rotateExist){
                        curImg = R.drawable.kenaz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.kenaz;
                        canRotate=false;}
                    break;
                case 13:
                    runaName = "laguz";
                    runaNameRus = context.getString(R.string.txtrunaName_laguz);
                    if(laguz_rotateExist){
                        curImg = R.drawable.laguz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.laguz;
                        canRotate=false;}
                    break;
                case 14:
                    runaName = "mannaz";
                    runaNameRus = context.getString(R.string.txtrunaName_mannaz);
                    if(mannaz_rotateExist){
                        curImg = R.drawable.mannaz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.mannaz;
                        canRotate=false;}
                    break;
                case 15:
                    runaName = "nauthiz";
                    runaNameRus = context.getString(R.string.txtrunaName_nauthiz);
                    if(nauthiz_rotateExist){
                        curImg = R.drawable.nauthiz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.nauthiz;
                        canRotate=false;}
                    break;
                case 16:
                    runaName = "othila";
                    runaNameRus = context.getString(R.string.txtrunaName_othila);
                    if(othila_rotateExist){
                        curImg = R.drawable.othila;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.othila;
                        canRotate=false;}
                    break;
                case 17:
                    runaName = "perthro";
                    runaNameRus = context.getString(R.string.txtrunaName_perthro);
                    if(perthro_rotateExist){
                        curImg = R.drawable.perthro;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.perthro;
                        canRotate=false;}
                    break;
                case 18:
                    runaName = "raido";
                    runaNameRus = context.getString(R.string.txtrunaName_raido);
                    if(raido_rotateExist){
                        curImg = R.drawable.raido;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.raido;
                        canRotate=false;}
                    break;
                case 19:
                    runaName = "sowulo";
                    runaNameRus = context.getString(R.string.txtrunaName_sowulo);
                    if(sowulo_rotateExist){
                        curImg = R.drawable.sowulo;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.sowulo;
                        canRotate=false;}
                    break;
                case 20:
                    runaName = "teiwaz";
                    runaNameRus = context.getString(R.string.txtrunaName_teiwaz);
                    if(teiwaz_rotateExist){
                        curImg = R.drawable.teiwaz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.teiwaz;
                        canRotate=false;}
                    break;
                case 21:
                    runaName = "thurisaz";
                    runaNameRus = context.getString(R.string.txtrunaName_thurisaz);
                    if(thurisaz_rotateExist){
                        curImg = R.drawable.thurisaz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.thurisaz;
                        canRotate=false;}
                    break;
                case 22:
                    runaName = "uruz";
                    runaNameRus = context.getString(R.string.txtrunaName_uruz);
                    if(uruz_rotateExist){
                        curImg = R.drawable.uruz;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.uruz;
                        canRotate=false;}
                    break;
                case 23:
                    runaName = "wunjo";
                    runaNameRus = context.getString(R.string.txtrunaName_wunjo);
                    if(wunjo_rotateExist){
                        curImg = R.drawable.wunjo;
                        canRotate=true;}
                    else{
                        curImg = R.drawable.wunjo;
                        canRotate=false;}
                    break;
            }
            // Example: curRuna 19 gives sowulo with canRotate false, so runaPolozenie is set to
            // true and the widget text is the name alone. For curRuna 0 (algiz), a drawn false
            // makes the rune reversed.
            if (!canRotate){
                runaPolozenie=true;
            }//если нельзя - принудительно руна будет находиться в прямом положении
            else{
                runaPolozenie = polozenie; //если можно - используем наш генератор, то есть наш рандом
            }
            //после обработки отправляем данные в память телефона
            SharedPreferences sPrefer = context.getSharedPreferences("sett", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sPrefer.edit();
            // Saving today's day number makes later calls skip generation and reuse these values
            // until the day changes.
            ed.putInt("Day", currentDay);
            ed.putString("runaName", runaName);
            ed.putString("runaNameRus", runaNameRus);
            ed.putBoolean("canRotate", canRotate);
            ed.putBoolean("runaPolozenie", runaPolozenie);
            ed.putInt("curImg", curImg);
            // apply writes in the background; the code below uses the local variables, so the
            // widget shows the new rune without waiting for the write.
            ed.apply();

        }
        // The button's background becomes the rune image, whether it was just drawn or read back
        // from preferences.
        widgetView.setInt(R.id.WidgetRunaButton,"setBackgroundResource",curImg);//заменяем картинку на полученную или только что сгенерированную
        // Reversed runes get the R.string.txtRunaPerevernutaya label placed before the name;
        // upright runes show the name alone.
        if(!runaPolozenie){
            widgetView.setTextViewText(R.id.WidgetTv, context.getText(R.string.txtRunaPerevernutaya)+runaNameRus);
        }
        else{
            widgetView.setTextViewText(R.id.WidgetTv, runaNameRus); //заменяем текст на полученный или сгенерированный.
        }
    }

}
