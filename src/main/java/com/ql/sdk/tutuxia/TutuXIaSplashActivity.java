/*
 * Shows a full-screen splash image that matches the current orientation, then after two seconds
 * starts the game's main Activity and finishes. The game Activity's class name comes from this
 * Activity's manifest metadata and is loaded by reflection. If the Activity is launched with
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT, it finishes at once, so no splash or second game launch happens.
 */
package com.ql.sdk.tutuxia;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.qilin.sdk.util.MResource;

import java.util.Timer;
import java.util.TimerTask;

public class TutuXIaSplashActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFullScreenWindowLayout(this.getWindow());
    // Returns before the timer is scheduled, so a relaunch that brings the task forward never
    // starts the game again.
    if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      this.finish();
      return;
    }
    setContentView(
        MResource.getIdByName(this, "layout", "qilin_tutuxia_splash_acitivty_layout"));
    ImageView splash = findViewById(MResource.getIdByName(this, "id", "splash_iv"));
    int orientation = this.getResources().getConfiguration().orientation;
    // Any orientation other than portrait or landscape leaves the image view without a picture.
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      splash.setImageResource(MResource.getIdByName(this, "drawable", "tutuxia_splash_port"));
    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      splash.setImageResource(MResource.getIdByName(this, "drawable", "tutuxia_splash_land"));
    }
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        // TimerTask runs on the Timer's own thread, so finishing and starting the Activity are
        // posted to the UI thread.
        TutuXIaSplashActivity.this.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            TutuXIaSplashActivity.this.finish();
            TutuXIaSplashActivity.this.goGameActivity();
          }
        });
        this.cancel();
      }
    };
    timer.schedule(task, 2000);
  }

  public void setFullScreenWindowLayout(Window window) {
    View decorView = window.getDecorView();
    // Lets the layout extend under the status bar while keeping insets stable, and the transparent
    // bar colour shows the splash behind it.
    int systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    decorView.setSystemUiVisibility(systemUiVisibility);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
    WindowManager.LayoutParams attributes = window.getAttributes();
    // Display cutout modes exist from API 28; below that the attributes are left unchanged.
    if (Build.VERSION.SDK_INT >= 28) {
      attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
      window.setAttributes(attributes);
    }
  }

  private void goGameActivity() {
    try {
      ComponentName componentName = this.getComponentName();
      PackageManager pm = this.getPackageManager();
      ActivityInfo activityInfo = pm.getActivityInfo(componentName, PackageManager.GET_META_DATA);
      // The metadata must name a fully qualified Activity class; a missing entry leaves null, and
      // Class.forName throws on it.
      String gameMainActivity = activityInfo.metaData.getString("OLD_GAME_MAIN_ACTIVITY");
      Class<?> gameMainClz = Class.forName(gameMainActivity);
      Intent intent = new Intent(this, gameMainClz);
      this.startActivity(intent);
      this.finish();
    } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
      // Lookup failures are rethrown unchecked on the UI thread, so a wrong manifest entry crashes
      // the app instead of showing a blank screen.
      throw new RuntimeException(e);
    }
  }
}
