/*
 * Drives the home-screen widget under Robolectric, checking what it stores in the sett
 * preferences, what its picture and caption show and what a tap starts. JUnit builds a fresh
 * instance per test, so the fields create a new widget each time, and that creation already runs
 * its first update: tests read the day's pick straight from sett.
 */
package com.taltanix.android.runar;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RunaWidgetTest {
    final Context context = RuntimeEnvironment.getApplication();
    final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    final ShadowAppWidgetManager widgets = shadowOf(manager);
    final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
    final SharedPreferences sett = context.getSharedPreferences("sett", Context.MODE_PRIVATE);
    /**
     * Day of the year, 1 to 366, the value the widget is expected to store under Day.
     */
    final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    final int widgetId = widgets.createWidget(RunaWidget.class, R.layout.runa_widget);

    String caption() {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.WidgetTv)).getText().toString();
    }

    int picture() {
        View button = widgets.getViewFor(widgetId).findViewById(R.id.WidgetRunaButton);
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    /** The home screen's periodic update, sent as the system sends it. */
    void homeScreenUpdate() {
        // Naming the class makes the broadcast explicit, so it reaches this provider.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, RunaWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId}));
        // Delivery is queued on the main looper; idling it runs onUpdate before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newWidgetShowsTheDaysRuneAndKeepsItThatDay() {
        String rune = sett.getString("runaName", "");
        assertEquals(today, sett.getInt("Day", -1));
        assertTrue(Arrays.asList(ScreensTest.RUNES).contains(rune));
        assertEquals(ScreensTest.id(rune, "drawable"), picture());
        String name = context.getString(ScreensTest.id("txtrunaName_" + rune, "string"));
        // An upright pick shows the bare name; otherwise the reversed prefix string comes first.
        String prefix = sett.getBoolean("runaPolozenie", false) ? "" : context.getString(R.string.txtRunaPerevernutaya);
        assertEquals(prefix + name, caption());

        // Overwrites the pick but leaves Day at today, so the next update must redraw from these
        // stored values rather than pick again; the caption then comes from runaNameRus.
        sett.edit().putString("runaName", "wunjo").putString("runaNameRus", "Вуньо")
                .putInt("curImg", R.drawable.wunjo).putBoolean("runaPolozenie", true).commit();
        homeScreenUpdate();
        assertEquals("Вуньо", caption());
        assertEquals(R.drawable.wunjo, picture());
        assertEquals("wunjo", sett.getString("runaName", ""));
    }

    @Test
    public void newDayBringsANewPick() {
        // Any day but today: today 45 stores 44, and today 1 stores 2 instead of 0.
        sett.edit().putInt("Day", today == 1 ? 2 : today - 1).putString("runaName", "old").commit();
        homeScreenUpdate();
        assertEquals(today, sett.getInt("Day", -1));
        assertTrue(Arrays.asList(ScreensTest.RUNES).contains(sett.getString("runaName", "")));
    }

    @Test
    public void picksShowTheirOwnPictureAndTurnOnlyWhenTheRuneCan() {
        String reversed = context.getString(R.string.txtRunaPerevernutaya);
        boolean sawWunjo = false, sawFixed = false, sawReversed = false;
        // Picks are random, so the loop repeats until wunjo, a rune that cannot turn and a
        // reversed pick have all appeared, giving up after 2000 tries.
        for (int i = 0; i < 2000 && !(sawWunjo && sawFixed && sawReversed); i++) {
            // -1 is never a day of the year, so every onUpdate call makes a fresh pick.
            sett.edit().putInt("Day", -1).commit();
            new RunaWidget().onUpdate(context, manager, new int[] {widgetId});
            String rune = sett.getString("runaName", "");
            boolean canRotate = sett.getBoolean("canRotate", true);
            boolean upright = sett.getBoolean("runaPolozenie", false);
            assertEquals(rune, ScreensTest.id(rune, "drawable"), picture());
            assertTrue(rune, canRotate || upright);
            assertEquals(!upright, caption().startsWith(reversed));
            sawWunjo |= rune.equals("wunjo");
            sawFixed |= !canRotate;
            sawReversed |= !upright;
        }
        assertTrue(sawWunjo && sawFixed && sawReversed);
    }

    @Test
    public void tapOnPictureOrCaptionOpensTheStoredRuneAboveTheMenu() {
        String rune = sett.getString("runaName", "");
        // The expected extra is perevernutoe only for a rune that can turn and is not upright;
        // here a missing canRotate counts as false, unlike the default of true in the loop above.
        String polozenie = sett.getBoolean("canRotate", false) && !sett.getBoolean("runaPolozenie", false)
                ? "perevernutoe" : "pryamoe";
        for (int view : new int[] {R.id.WidgetRunaButton, R.id.WidgetTv}) {
            widgets.getViewFor(widgetId).findViewById(view).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // One tap starts two activities; they are taken in turn, the description screen first
            // and then the menu that sits below it.
            Intent top = application.getNextStartedActivity();
            Intent root = application.getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), root.getComponent().getClassName());
            // Only the two task flags are compared, and both must be set, so the menu starts as
            // the root of a fresh task.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    root.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            assertEquals(RunaOpisanieActivity.class.getName(), top.getComponent().getClassName());
            assertEquals("RunaOdina", top.getStringExtra("otkuda"));
            assertEquals(polozenie, top.getStringExtra("PolozenieRuni"));
            assertTrue(ScreensTest.shown(top).endsWith(context.getString(ScreensTest.id("txt_" + rune, "string"))));
        }
    }

    @Test
    public void otherActionsDoNothing() {
        // A bare intent with this action and no widget ids must start no activity.
        new RunaWidget().onReceive(context, new Intent("ActionReceiverWidget"));
        assertNull(application.getNextStartedActivity());
    }
}
