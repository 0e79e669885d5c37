/*
 * Checks the settings screen: the volume bar's stored value, its effect on the music player and
 * its survival across a rebuilt activity, the size of the option icons, and the intent each entry
 * and social icon starts.
 */
package in.ralveren.quickie.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import in.ralveren.quickie.QuizTestBase;
import in.ralveren.quickie.R;
import in.ralveren.quickie.d.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends QuizTestBase {

    @Test
    public void volumeBarStoresItsValueAppliesItAndSurvivesARestart() throws Exception {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SeekBar bar = controller.get().findViewById(R.id.seekBar);
        // With nothing stored the bar sits at 50.
        assertEquals(50, bar.getProgress());
        assertTrue(musicPlaying());
        // Setting progress fires the bar's listener, which stores 90 and applies it: log(10) /
        // log(100) = 0.5, so the volume is 1 - 0.5.
        bar.setProgress(90);
        assertEquals(90f, AppSettings.getInstance(context).getVolume(), 0);
        // 1 - log(100 - 90) / log(100)
        assertEquals(0.5f, shadowOf(music()).getLeftVolume(), 0.001f);
        controller.pause();
        assertFalse(musicPlaying());
        // The settings instance is closed and the activity destroyed before a new one is built, so
        // the 90 read back must survive both.
        AppSettings.getInstance(context).close();
        controller.stop().destroy();
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(90, ((SeekBar) again.findViewById(R.id.seekBar)).getProgress());
        assertTrue(musicPlaying());
    }

    @Test
    public void entriesAndSocialIconsStartTheirIntents() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each option's icon on the left, and the chevron on the right of the three that open
        // something, drawn at half of the 48x48 pictures.
        for (int id : new int[]{R.id.textView, R.id.textView2, R.id.textView3, R.id.textView4}) {
            // Compound drawables come in the order left, top, right, bottom, so index 0 is the
            // icon and 2 the chevron.
            Drawable[] sides = ((TextView) settings.findViewById(id)).getCompoundDrawables();
            for (Drawable icon : id == R.id.textView ? new Drawable[]{sides[0]} : new Drawable[]{sides[0], sides[2]}) {
                assertEquals(new Rect(0, 0, 24, 24), icon.getBounds());
            }
        }

        // Feedback opens a SENDTO intent with a mailto address.
        settings.findViewById(R.id.textView2).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:quizy@example.com", mail.getDataString());

        settings.findViewById(R.id.textView3).performClick();
        assertEquals("market://details?id=in.ralveren.quickie", shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.textView4).performClick();
        // Sharing wraps a plain-text intent in a chooser, so the message sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Quizy market://details?id=in.ralveren.quickie", share.getStringExtra(Intent.EXTRA_TEXT));

        // The three icons open the three pages in this order.
        int[] icons = {R.id.ivSocial1, R.id.ivSocial2, R.id.ivSocial3};
        String[] pages = {"facebook", "twitter", "instagram"};
        for (int i = 0; i < icons.length; i++) {
            settings.findViewById(icons[i]).performClick();
            Intent page = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://example.com/" + pages[i], page.getDataString());
        }
    }
}
