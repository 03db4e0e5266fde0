/*
 * Checks that the launcher intent points at MainActivity and that each of its three buttons starts
 * the expected screen, which must then start up from that intent. Buttons and screens are paired
 * by index in two parallel arrays.
 */
package com.taltanix.android.runar;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMenuWhoseButtonsOpenTheScreens() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        int[] buttons = {R.id.btnFuthark, R.id.btnRunescript, R.id.btnBazaZnaniy};
        Class<?>[] screens = {futhark.class, RunescriptActivity.class, BazaZnaniyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Each call takes the recorded intent off the queue, so every pass reads only the
            // intent its own click produced.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // No assertion follows: the pass fails only if the screen throws while starting from
            // that intent.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), next).setup();
        }
    }
}
