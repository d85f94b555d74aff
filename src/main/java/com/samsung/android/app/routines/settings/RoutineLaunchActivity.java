/*
 * Two launcher-style activities, the outer class and the nested one, each start the main tabbed
 * settings screen in a fresh task and then finish themselves 500 ms later with their exit
 * animation suppressed. Apart from being separate entry points, they do the same thing.
 */
package com.samsung.android.app.routines.settings;

import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;

/**
 * Opens the main settings screen and closes itself shortly after.
 */
public class RoutineLaunchActivity extends Activity {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = new Intent(RoutineLaunchActivity.this, RoutineSettingsMainTabActivity.class);
    // NEW_TASK combined with CLEAR_TASK clears any existing task for the target before it starts,
    // so the settings screen becomes the root of a new task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);

    //@formatter:off
    new Handler().postDelayed(
        new Runnable() {
          @Override
          public void run() {
            // Runs on the looper of the thread that created the Handler, the main thread in
            // onCreate, 500 ms after the settings screen was started.
            finishWithoutDefaultAnimation();
          }
        },500);
    //@formatter:on
  }

  private void finishWithoutDefaultAnimation() {
    finish();
    // Passing 0 for both animations right after finish suppresses the default exit transition.
    overridePendingTransition(0, 0);
  }

  /**
   * A separate activity class, so it can be declared as its own entry point, with the same
   * start-then-finish flow as the outer class.
   */
  public static class DynamicSettingsMenuLaunchActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = new Intent(this, RoutineSettingsMainTabActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
          | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);

      //@formatter:off
      new Handler().postDelayed(
          new Runnable() {
            @Override
            public void run() {
              finishWithoutDefaultAnimation();
            }
          },500);
      //@formatter:on
    }

    private void finishWithoutDefaultAnimation() {
      finish();
      overridePendingTransition(0, 0);
    }
  }
}
