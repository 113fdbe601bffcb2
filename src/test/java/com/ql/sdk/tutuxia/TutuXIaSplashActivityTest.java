/*
 * Checks the splash activity in three cases: the image it shows in each orientation, starting
 * GameActivity after a delay, and finishing straight away when a launch only brings it to the
 * front. Each case builds the activity with Robolectric, then reads the image view's drawable back
 * to its resource entry name.
 */
package com.ql.sdk.tutuxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.qilin.sdk.util.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TutuXIaSplashActivityTest {

    /**
     * Finds splash_iv by name through MResource, then maps the resource id the drawable was
     * created from back to an entry name such as tutuxia_splash_port.
     */
    private static String shownImage(TutuXIaSplashActivity splash) {
        ImageView image = splash.findViewById(MResource.getIdByName(splash, "id", "splash_iv"));
        return splash.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void portraitShowsItsImageThenStartsTheGameAfterTwoSeconds() throws Exception {
        TutuXIaSplashActivity splash = Robolectric.buildActivity(TutuXIaSplashActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof TutuXiaApplication);
        assertEquals("tutuxia_splash_port", shownImage(splash));
        // Nothing has been started while the delay is still pending.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Sleeps 2.3 s of wall-clock time, longer than the two seconds in the test name. It then
        // idles the main looper so queued work runs.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.ql.sdk.example.GameActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTheLandscapeImage() {
        TutuXIaSplashActivity splash = Robolectric.buildActivity(TutuXIaSplashActivity.class).setup().get();
        assertEquals("tutuxia_splash_land", shownImage(splash));
    }

    @Test
    public void broughtToFrontFinishesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutuXIaSplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        TutuXIaSplashActivity splash = Robolectric.buildActivity(TutuXIaSplashActivity.class, intent).setup().get();
        assertTrue(splash.isFinishing());
        // There is no image view, so the splash finished without setting up its layout.
        assertNull(splash.findViewById(MResource.getIdByName(splash, "id", "splash_iv")));
    }
}
