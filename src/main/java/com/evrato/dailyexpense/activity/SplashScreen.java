/*
 * Shows the logo with a fade animation, then opens MainActivity2 and closes itself when the
 * animation ends. The timing comes from the fade animation resource, not from the handler or delay
 * field.
 */
package com.evrato.dailyexpense.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.evrato.dailyexpense.R;

public class SplashScreen extends Activity implements Animation.AnimationListener {
	
	Animation fadeAnimation;
	Handler handler = new Handler(); 
	
	private static int SPLASH_DELAY= 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The full-screen flag is applied only on API levels above ICE_CREAM_SANDWICH_MR1; older
		// versions keep the default window.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
		     getWindow().setFlags(
		          WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		          WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}

		setContentView(R.layout.activity_splash_screen);

		ImageView animCheckMark=findViewById(R.id.imgLogo);

		fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);

		animCheckMark.startAnimation(fadeAnimation); 

		fadeAnimation.setAnimationListener(this);

	}

	/**
	 * Finishing right after starting the next screen removes the splash from the back stack, so
	 * pressing back from MainActivity2 does not return here.
	 */
	@Override
	public void onAnimationEnd(Animation arg0) {
		startActivity(new Intent(SplashScreen.this, MainActivity2.class));
		finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
