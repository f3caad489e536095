/*
 * Tests drive the scan screen (MainActivity) and the result screen (Mood_Select) under
 * Robolectric, faking touches and advancing the main looper's clock instead of waiting in real
 * time. Each test gets a freshly set-up MainActivity through the main field. The result helper
 * builds Mood_Select directly, so result-screen tests do not depend on a scan finishing.
 */
package alvetro.eye.check.detector.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class EyeCheckTest {
	static final String PROMPT = "Put your finger on the finger position and waiting a second...";

	MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	void touch(int action) {
		// The event is built with down and event times of 0, the given action and a point at 10,10
		// inside the icon, and is dispatched straight to the icon's touch handling.
		main.findViewById(R.id.Img_icon).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	/**
	 * Kept in a field so a test can destroy the result screen later and check what its teardown
	 * does to the media player.
	 */
	ActivityController<Mood_Select> resultScreen;

	Mood_Select result() {
		// Registers a 400 ms duration with no preparation delay for the bell resource URI, so the
		// shadow player can be prepared and started when Mood_Select plays that sound.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ main.getPackageName() + "/" + R.raw.bell), new ShadowMediaPlayer.MediaInfo(400, 0));
		resultScreen = Robolectric.buildActivity(Mood_Select.class).setup();
		return resultScreen.get();
	}

	@Test
	public void startOpensScanScreenWithBanner() {
		Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals(PROMPT, text(main, R.id.TextView1));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.ImageView1).getVisibility());
		assertEquals("Ad", text(main, R.id.adView));
	}

	@Test
	public void holdingFingerScansAndOpensResult() {
		touch(MotionEvent.ACTION_DOWN);
		assertEquals("Scanning ...", text(main, R.id.TextView1));
		// Advancing 600 ms on the looper clock runs any callbacks posted with delays up to that
		// point, which the test expects to cover the whole scan.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, main.findViewById(R.id.ImageView1).getVisibility());
		assertEquals(1500, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(Mood_Select.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void liftingEarlyResetsAndOpensNothing() {
		touch(MotionEvent.ACTION_DOWN);
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		touch(MotionEvent.ACTION_UP);
		// After lifting at 300 ms, idling a full ten seconds shows that nothing posted earlier
		// still updates the screen or starts the result.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals(PROMPT, text(main, R.id.TextView1));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.ImageView1).getVisibility());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void resultRingsAndShowsThePictureOfEachText() {
		int[] pictures = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5,
				R.drawable.p6, R.drawable.p7, R.drawable.p8};
		List<String> texts = Arrays.asList(main.getResources().getStringArray(R.array.random_array));
		Set<String> seen = new HashSet<>();
		// Keeps building result screens until all eight texts have been seen, capped at 400 rounds
		// so a text that never appears fails the final assertion instead of looping forever.
		for (int n = 0; n < 400 && seen.size() < pictures.length; n++) {
			Mood_Select mood = result();
			assertTrue(mood.myMediaPlayer.isPlaying());
			String text = text(mood, R.id.bt);
			seen.add(text);
			// A text's position in random_array picks its picture, so the text at index 2 must
			// show p3.
			assertEquals(pictures[texts.indexOf(text)], shadowOf(((ImageView) mood
					.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
		}
		assertEquals(pictures.length, seen.size());
	}

	@Test
	public void backReturnsToScanScreen() {
		Mood_Select mood = result();
		mood.findViewById(R.id.btnback).performClick();
		Intent home = shadowOf(mood).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Destroying the screen is what the test expects to release the player, which leaves it in
		// the END state.
		resultScreen.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mood.myMediaPlayer).getState());
	}

	@Test
	public void resultLoadsBannerAndShowsInterstitialOnceLoaded() {
		Mood_Select mood = result();
		// Runs the load callback that InterstitialAd.loadAd posts; the test then expects a show,
		// which logs under the InterstitialAd tag.
		ShadowLooper.idleMainLooper();
		assertEquals("Ad", text(mood, R.id.adView));
		assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
	}

}
