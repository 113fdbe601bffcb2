/*
 * Runs the app's launch path under Robolectric and prints each step. It signs in the account named
 * by the player system property, then builds the manifest's launcher activity and reports the
 * splash image it shows. It then waits for the activity the splash starts and builds that one as
 * well. Nothing is asserted; the output is the result.
 */
package com.ql.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.mchsdk.open.MCApiFactory;
import com.qilin.sdk.util.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone would: mvn -B test -Dtest=RunGame -Dplayer=ACCOUNT signs ACCOUNT in.
 */
@RunWith(RobolectricTestRunner.class)
public class RunGame {
    @Test
    public void run() throws Exception {
        // Without -Dplayer the account is null, so MCApi's sign-in reports error -1. Age status 2
        // makes a named account a verified adult.
        MCApiFactory.getMCApi().setPlayer(System.getProperty("player"), "2000-01-01", 2);
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // This is the manifest's launcher intent; the activity class is loaded by name from its
        // component.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ImageView image = splash.findViewById(MResource.getIdByName(app, "id", "splash_iv"));
        int shown = shadowOf(image.getDrawable()).getCreatedFromResId();
        System.out.println("splash shows: " + app.getResources().getResourceEntryName(shown));
        // A 2.5 s wall-clock sleep and then a looper idle let the splash's delayed start happen
        // before the next started activity is read.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("started: " + next.getComponent().getClassName() + ", splash finishing: " + splash.isFinishing());
        // Building the started activity runs its onCreate. The final idle then runs work posted to
        // the main looper, such as MCApi's init result.
        Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
