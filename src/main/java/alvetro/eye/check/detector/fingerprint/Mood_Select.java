/*
 * Shows a result screen. It plays a bell sound, picks a random string from random_array, displays
 * it with a matching drawable, and offers a button back to MainActivity. A banner ad is requested,
 * and the interstitial is shown as soon as its asynchronous load reports success. The media player
 * created in onCreate is released in onDestroy.
 */
package alvetro.eye.check.detector.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Mood_Select extends Activity {
	String[] array;
	String[] arrayImg;
	MediaPlayer myMediaPlayer = null;
	InterstitialAd interstitial;
	AdRequest adRequest;
	TextView bt;
	String randomStr;
	String randomStrImg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mood);
		// MediaPlayer.create returns a player that is already prepared, so start can follow
		// directly.
		myMediaPlayer = MediaPlayer.create(this, R.raw.bell);
		myMediaPlayer.start();
		Button button = findViewById(R.id.btnback);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent homeIntent = new Intent(Mood_Select.this,
						MainActivity.class);
				// With CLEAR_TOP, activities above an existing MainActivity in the task, this one
				// included, are removed instead of a new copy being stacked on top.
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(homeIntent);
			}
		});
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		adView.loadAd(adRequest_banner);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// onAdLoaded fires only after the load finishes, so the ad is ready when
		// displayInterstitial runs.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		// This local variable, not the field of the same name, receives the view and gets the text
		// at the end.
		TextView bt = findViewById(R.id.bt);
		ImageView imageView1 = findViewById(R.id.imageView1);
		array = getApplicationContext().getResources().getStringArray(
				R.array.random_array);
		Random random = new Random();
		// nextInt(length) gives an index from 0 to length-1. An empty array would make nextInt
		// throw.
		randomStr = array[random.nextInt(array.length)];
		// Matching is on exact text, and the eight strings map in ascending percentage to p1
		// through p8, so "Your Eyesight is 50%" shows p4. A string that matches none leaves the
		// image as the layout set it.
		if (randomStr.contentEquals("Your Eyesight is 0%")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p1));
		} else if (randomStr.contentEquals("Your Eyesight is 20%")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p2));
		} else if (randomStr.contentEquals("Your Eyesight is 40%")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p3));
		} else if (randomStr.contentEquals("Your Eyesight is 50%")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p4));
		} else if (randomStr.contentEquals("Your Eyesight is 60%")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p5));
		} else if (randomStr.contentEquals("Your Eyesight is 70%")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p6));
		}else if (randomStr.contentEquals("Your Eyesight is 80%")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p7));
		}else if (randomStr.contentEquals("Your Eyesight is 100%")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p8));
		}
		bt.setText(randomStr);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		myMediaPlayer.release();
	}

	/**
	 * The isLoaded check keeps show from being called before an ad is available.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
