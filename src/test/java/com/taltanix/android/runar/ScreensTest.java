/*
 * Opens each content screen under Robolectric and checks the HTML its WebView loads. RUNES lists
 * the 24 rune names, which also build resource names such as btn_, txt_ and txtrunaName_ entries
 * and drawables; id looks those up by name. opisanie builds a description intent from key/value
 * pairs, shown starts the description screen from an intent, and page returns the last HTML loaded
 * into a WebView, so most checks compare a page's tail against a string resource.
 */
package com.taltanix.android.runar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Shared with the widget test, which checks that every pick is one of these names.
     */
    static final String[] RUNES = ("algiz ansuz berkana dagaz ehwaz eihwaz fehu gebo hagalaz inguz isa jera"
            + " kenaz laguz mannaz nauthiz othila perthro raido sowulo teiwaz thurisaz uruz wunjo").split(" ");
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * getIdentifier returns 0 when no resource has that name, so a missing resource shows up as a
     * mismatch against 0 or a failing getString.
     */
    static int id(String name, String type) {
        Context context = RuntimeEnvironment.getApplication();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Arguments alternate key and value: ("otkuda", "futark", "runsName", "odin") adds two extras.
     * An odd count reads past the end of the array and throws.
     */
    Intent opisanie(String... extras) {
        Intent intent = new Intent(context, RunaOpisanieActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    static String page(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    static String shown(Intent intent) {
        return page(Robolectric.buildActivity(RunaOpisanieActivity.class, intent).setup().get(), R.id.runaopus);
    }

    @Test
    public void futharkTapOpensThatRunesTextOverThePaper() {
        futhark screen = Robolectric.buildActivity(futhark.class).setup().get();
        for (String rune : RUNES) {
            android.view.View button = screen.findViewById(id("btn_" + rune, "id"));
            // Each button's rotation must lie between -3 and 2 degrees.
            assertTrue(button.getRotation() >= -3 && button.getRotation() <= 2);
            button.performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The click passes its source and the rune name as extras.
            assertEquals("futark", next.getStringExtra("otkuda"));
            assertEquals(rune, next.getStringExtra("runsName"));
            RunaOpisanieActivity opisanie = Robolectric.buildActivity(RunaOpisanieActivity.class, next).setup().get();
            assertTrue(page(opisanie, R.id.runaopus).endsWith(context.getString(id("txt_" + rune, "string"))));
            WebView web = opisanie.findViewById(R.id.runaopus);
            // The description page is drawn over the oldpaper2 drawable.
            assertEquals(R.drawable.oldpaper2, shadowOf(web.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void otherCallersShowTheSameRuneText() {
        // The same rune extra gives the same text whichever of these sources is named.
        for (String otkuda : new String[] {"TriNornu", "GolovaMimira", "RunaOdina"}) {
            assertTrue(shown(opisanie("otkuda", otkuda, "runsName", "wunjo")).endsWith(context.getString(R.string.txt_wunjo)));
        }
    }

    @Test
    public void spreadsShowTheirDescriptions() {
        // The spread key here is RunaOdin; RunaOdina under OpisanieRasklada appears among the
        // failing intents below.
        String[] spreads = {"TriNornu", "GolovaMimira", "RunaOdin"};
        int[] texts = {R.string.txtTriNornuOpisanie, R.string.txtGolovaMimiraOpisanie, R.string.txtRunaOdina};
        for (int i = 0; i < spreads.length; i++) {
            assertTrue(shown(opisanie("otkuda", "OpisanieRasklada", "RaskladName", spreads[i])).endsWith(context.getString(texts[i])));
        }
    }

    @Test
    public void knowledgeBaseButtonsOpenTheirArticles() {
        BazaZnaniyActivity baza = Robolectric.buildActivity(BazaZnaniyActivity.class).setup().get();
        baza.findViewById(R.id.btnRunescriptIspolovanie).performClick();
        String article = shown(shadowOf(baza).getNextStartedActivity());
        // The article follows directly after the page's style block, so nothing sits between them.
        assertTrue(article.endsWith("6em;float:left;} div {overflow:hidden;text-align: justify;}</style>"
                + context.getString(R.string.baza_RunescriptIspolovanie)));
        baza.findViewById(R.id.btnAmulet).performClick();
        String amulet = shown(shadowOf(baza).getNextStartedActivity());
        assertTrue(amulet.endsWith("<style>img {width: 4em;float:left;} div {overflow:hidden;text-align: justify;}</style>"
                + context.getString(R.string.baza_amulet)));
    }

    @Test
    public void runescriptButtonsShowTheirEntriesInOrderInOneDiv() {
        RunescriptActivity menu = Robolectric.buildActivity(RunescriptActivity.class).setup().get();
        int[] buttons = {R.id.btnRunescriptZasita, R.id.btnRunescriptFinansu, R.id.btnRunescriptove, R.id.btnRunescriptZdorovie};
        int[][] firstAndLast = {
                {R.string.zasita_thurisaz_teiwaz_thurisaz, R.string.zasita_fehu_berkana_othila_sowulo},
                {R.string.finansu_dagaz_othila_uruz_fehu_othila, R.string.finansu_teiwaz_fehu_laguz},
                {R.string.love_hagalaz_nauthiz_isa, R.string.love_nauthiz_gebo_nauthiz},
                {R.string.zdorovie_kenaz_perthro_inguz, R.string.zdorovie_teiwaz_mannaz_nauthiz}};
        // Number of <p> entries each button's list holds, in button order.
        int[] counts = {14, 13, 13, 22};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            String text = next.getStringExtra("text");
            String first = context.getString(firstAndLast[i][0]);
            String last = context.getString(firstAndLast[i][1]);
            assertTrue(text.contains("<div style=\"text-align: justify;\">" + first));
            assertTrue(text.endsWith(last + "</div>"));
            // split drops trailing empty pieces, but the text ends in </div>, so pieces minus one
            // counts the <p> marks: "a<p>b<p>c</div>" gives 3 pieces, so 2 entries.
            assertEquals(counts[i], text.split("<p>").length - 1);
            RunescriptOpisanieActivity page = Robolectric.buildActivity(RunescriptOpisanieActivity.class, next).setup().get();
            // The page is the style block followed by the text extra unchanged.
            assertTrue(page(page, R.id.runescriptOpus).endsWith("</style>" + text));
        }
    }

    @Test
    public void unknownNamesAndSourcesEndAsWritten() {
        // With futark as the source, the text extra is not shown and the page ends at its style
        // block.
        Intent notRunescript = new Intent(context, RunescriptOpisanieActivity.class).putExtra("otkuda", "futark").putExtra("text", "x");
        assertTrue(page(Robolectric.buildActivity(RunescriptOpisanieActivity.class, notRunescript).setup().get(), R.id.runescriptOpus)
                .endsWith("user-select:none}</style>"));
        // Each of these must fail in setup with Resources.NotFoundException: a rune name not in
        // RUNES, RunaOdina as a spread name, the article amulet under the source baza, and the
        // widget source with no rune.
        Intent[] unknown = {
                opisanie("otkuda", "futark", "runsName", "odin"),
                opisanie("otkuda", "OpisanieRasklada", "RaskladName", "RunaOdina"),
                opisanie("otkuda", "baza", "stattya", "amulet"),
                opisanie("otkuda", "widget")};
        for (Intent intent : unknown) {
            assertThrows(Resources.NotFoundException.class, () -> Robolectric.buildActivity(RunaOpisanieActivity.class, intent).setup());
        }
    }
}
