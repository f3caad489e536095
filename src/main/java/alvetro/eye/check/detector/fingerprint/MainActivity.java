/*
 * Runs a hold-to-scan screen. Pressing the thumb image starts a delayed bar animation with
 * vibration, and if the finger is still down when the animation ends, Mood_Select opens. A
 * `scanning` flag is shared by the touch handler, the delayed runnable and the animation listener,
 * and it decides both whether the bar appears and whether navigation happens. A banner ad and an
 * interstitial ad are also requested when the screen is created.
 */
package alvetro.eye.check.detector.fingerprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	InterstitialAd interstitial;
	AdRequest adRequest;
	ImageView Thumb;
	TextView tx;
	ImageView image_slider;
	Animation animation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		image_slider = findViewById(R.id.ImageView1);
		Thumb = findViewById(R.id.Img_icon);
		tx = findViewById(R.id.TextView1);
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		adView.loadAd(adRequest_banner);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.adUnitId_intersitial));
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		image_slider.bringToFront();
		Thumb.setOnTouchListener(new View.OnTouchListener() {
			// Set true on ACTION_DOWN and false on ACTION_UP. Lifting the finger within 600 ms
			// stops the bar from ever appearing, and lifting it during the animation stops the
			// screen change.
			Boolean scanning = false;

			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					scanning = false;
					tx.setText("Put your finger on the finger position and waiting a second...");
					image_slider.setVisibility(View.INVISIBLE);
					image_slider.clearAnimation();
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					tx.setText("Scanning ...");
					scanning = true;
					// This 600 ms delay means a quick tap only changes the text; the bar is never
					// shown.
					image_slider.postDelayed(new Runnable() {
						public void run() {
							if (scanning) {
								image_slider.setVisibility(View.VISIBLE);
								// The bar moves vertically only, by an offset running from the
								// thumb's y to that y plus the slider height plus 120 px. For
								// example, a thumb at y=300 and a 50 px slider give an offset of
								// 300 to 470.
								animation = new TranslateAnimation(0, 0, Thumb
										.getY(), Thumb.getY()
										+ image_slider.getHeight() + 120);
								animation.setDuration(2000);
								animation.setFillAfter(true);
								// A repeat count of 2 gives three passes of 2000 ms, about 6 s in
								// all. The start and each of the two repeats trigger a 1500 ms
								// vibration.
								animation.setRepeatCount(2);
								image_slider.startAnimation(animation);
								animation.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationStart(
											Animation animation) {
										Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
										vibe.vibrate(1500);
									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {
										Vibrator vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
										vibe.vibrate(1500);
									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										if (scanning) {
											Intent intent = new Intent(
													MainActivity.this,
													Mood_Select.class);
											startActivity(intent);
										}
									}
								});
							}
						}
					}, 600);
				}
				// Returning true consumes the event, so this view keeps getting the ACTION_UP that
				// follows ACTION_DOWN and can reset the flag.
				return true;
			}
		});
	}

}
