/*
 * Shows an animated splash screen and, after 3200 ms, opens the login screen when no token is
 * stored or the main screen otherwise. onCreate reads the token from default preferences, starts
 * the sequential animation on the car logo and the dot, and posts the delayed switch on a handler
 * that onDestroy clears. The animation callbacks do nothing.
 */
package com.jalsarex.logistic.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalsarex.logistic.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashActivity extends AppCompatActivity implements Animation.AnimationListener
{
  ImageView aplogo;
  ImageView carLogo;
  Animation animTogether;
  Animation animSequential;
  SharedPreferences.Editor editor;
  TextView dot;
  SharedPreferences sharedPreferences;
  /**
   * An empty token means no stored login, which sends the user to LoginActivity.
   */
  String token = "";
  /**
   * Delay in milliseconds before the next screen opens.
   */
  private final int SPLASH_DISPLAY_LENGTH = 3200;
  /**
   * Holds the delayed step to the next screen, so that leaving the splash early can drop it.
   */
  private final Handler handler = new Handler();
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    FirebaseAnalytics.getInstance(this);
    // permitAll turns off the StrictMode checks for this thread, the main thread, so they stay off
    // for other screens running on it.
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    StrictMode.setThreadPolicy(policy);
    getSupportActionBar().hide();
    this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    this.editor = this.sharedPreferences.edit();
    // The token is read once here, so the delayed runnable uses the value stored at launch.
    this.token = this.sharedPreferences.getString("token", "");
    
    this.aplogo = findViewById(R.id.imgLogo);
    this.carLogo = findViewById(R.id.carlogo);
    this.dot = findViewById(R.id.dot);
    this.animTogether = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.together_anim);
    this.animSequential = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sequential);
    
    this.animTogether.setAnimationListener(this);
    this.animSequential.setAnimationListener(this);
    this.carLogo.startAnimation(this.animSequential);
    this.dot.startAnimation(this.animSequential);
    
    this.handler.postDelayed(new Runnable() {
      public void run() {
        // Both branches call finish after starting the next screen, so Back does not return to the
        // splash.
        if (token.equals("")) {
          Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
          startActivity(mainIntent);
          overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
          finish();
        } else {
          Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
          startActivity(mainIntent);
          overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
          finish();
        }
      }
    }, SPLASH_DISPLAY_LENGTH);
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    // A splash left before the delay ends opens no screen afterwards.
    this.handler.removeCallbacksAndMessages(null);
  }
  
  public void onAnimationEnd(Animation animation) {}
  
  public void onAnimationRepeat(Animation animation) {}
  
  public void onAnimationStart(Animation animation) {}
}
