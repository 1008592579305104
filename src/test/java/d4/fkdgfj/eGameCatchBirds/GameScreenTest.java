/*
 * Drives GameCatchBirdsActivity under Robolectric through its level list, help dialog, sound
 * setting, levels, result screen and ad dialog, checking views, drawn pixels, stored preferences
 * and played sounds. The helpers build on each other: startLevel raises the credit gate, clicks a
 * level button and runs what the click posted to the main looper; play starts the level's threads
 * and draws a first frame; stroke feeds touches to the activity and waits for TouchTread to take
 * each one up. stopLevel undoes both kinds of shared state after every test, the static credit and
 * the running threads.
 */
package d4.fkdgfj.eGameCatchBirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** The game screen, its levels and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameScreenTest {
	/**
	 * Level i's button has the id LEVEL_BUTTON + i, with i from 0 to 35 across the three tables.
	 */
	static final int LEVEL_BUTTON = 2131038208;
	GameCatchBirdsActivity a;

	@Before
	public void open() {
		// setup() runs create, start and resume, so onCreate has already set the level list and,
		// while "help" is unset, shown the help dialog.
		a = Robolectric.buildActivity(GameCatchBirdsActivity.class).setup().get();
	}

	@After
	public void stopLevel() {
		// credit is static, so a gate raised in one test would otherwise still be open in the
		// next.
		D4AD.credit = 0;
		if (a.GSV != null) {
			// surfaceDestroyed only clears the run flags, and each thread ends at its next loop
			// check.
			a.GSV.surfaceDestroyed(a.GSV.getHolder());
		}
	}

	void idle() {
		// Runs only what is already queued; messages posted later by another thread need
		// idleUntil.
		shadowOf(Looper.getMainLooper()).idle();
	}

	SharedPreferences prefs() {
		return a.getPreferences(Context.MODE_PRIVATE);
	}

	boolean open(int level) {
		// A level counts as open when its button has a click listener, since a locked button gets
		// none.
		return a.findViewById(LEVEL_BUTTON + level).hasOnClickListeners();
	}

	static int image(View v) {
		// The resource id the background drawable was loaded from, as Robolectric's shadow records
		// it.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Starts a level from the list, with the credit gate raised by test code. */
	void startLevel(int level) {
		// ISCredit returns credit >= n, so 100 passes any n up to 100.
		D4AD.credit = 100;
		a.findViewById(LEVEL_BUTTON + level).performClick();
		idle();
	}

	/** What the device does once the level's surface is there, and one frame on a 320x470 field. */
	void play() {
		// The test calls surfaceCreated itself to start the three threads as the device would once
		// the surface exists.
		a.GSV.surfaceCreated(a.GSV.getHolder());
		frame(320, 470);
	}

	Bitmap frame(int w, int h) {
		Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// Draws on the test thread, so the test can read pixels and field sizes right after.
		a.GSV.onDraw(new Canvas(bm));
		return bm;
	}

	ShadowSoundPool sounds() {
		return shadowOf(a.GSV.parinfo.soundPool);
	}

	static void waitFor(BooleanSupplier done) {
		// Polls up to 1000 times at 5 ms, about five seconds, before failing.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		if (!done.getAsBoolean()) {
			fail("timed out");
		}
	}

	/** Waits for what another thread posts to the main looper. */
	void idleUntil(BooleanSupplier done) {
		waitFor(() -> {
			// Idling inside the poll lets messages posted while waiting run before each check.
			idle();
			return done.getAsBoolean();
		});
	}

	void touch(int action, float x, float y) {
		// The arguments are down time, event time, action, x, y and meta state.
		a.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Press, four move points and lift, each step taken up by TouchTread before the next. */
	void stroke(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Waits until Down_X is back at -1, which the test takes as TouchTread having picked up
		// the press.
		waitFor(() -> a.Down_X == -1);
		for (int i = 1; i <= 4; i++) {
			// Moves at each quarter of the way, so Move_XY[0] to [3] fill and [4] ends on (x2,
			// y2); from 10 to 310 the x values are 85, 160, 235 and 310.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		TouchTread t = a.GSV.touchTread;
		// Waits until the level has ended, or TouchTread has set the wall's direction and cleared
		// the latest move point.
		waitFor(() -> !t.isPlay || t.wall.way != -1 && a.Move_XY[4][0] == -1);
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitFor(() -> !t.isPlay);
		// Runs what finishing the wall posted, such as a result screen.
		idle();
	}

	Bird birdAt(int x, int y) {
		Bird b = a.GSV.Birds.get(0);
		// Only the first bird is placed; tests put it where their strokes can be worked out by
		// hand.
		b.X = x;
		b.Y = y;
		return b;
	}

	@Test
	public void levelListShowsThreeTablesWithTheFirstLevelOfEachOpen() {
		for (int table : new int[] { R.id.tableLayout1, R.id.tableLayout2, R.id.tableLayout3 }) {
			TableLayout t = (TableLayout) a.findViewById(table);
			assertEquals(2, t.getChildCount());
			assertEquals(6, ((TableRow) t.getChildAt(1)).getChildCount());
		}
		// Only levels 1, 13 and 25 start open, the first of each table of 12.
		for (int i = 0; i < 36; i++) {
			assertEquals("level " + (i + 1), i % 12 == 0, open(i));
			assertEquals(String.valueOf(i + 1), ((Button) a.findViewById(LEVEL_BUTTON + i)).getText());
		}
		assertEquals(R.drawable.tab_lock, image(a.findViewById(LEVEL_BUTTON + 1)));
		View first = a.findViewById(LEVEL_BUTTON);
		// Pressing a level button swaps its background to tab_2_2 and lifting swaps it back to
		// tab_2_1.
		first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(R.drawable.tab_2_2, image(first));
		first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(R.drawable.tab_2_1, image(first));
		assertEquals(View.GONE, a.findViewById(R.id.button5).getVisibility());
	}

	@Test
	public void storedScoresOpenTheirLevelsAndTheOneAfterTheLastInEachTable() {
		// Scores are stored under the level index as a string.
		prefs().edit().putInt("0", 100).putInt("1", 100).putInt("2", 100).putInt("12", 100).commit();
		a.myHandler.sendEmptyMessage(3);
		idle();
		for (int i = 0; i < 36; i++) {
			// Scores for levels 1 to 3 open level 4 as well; the score for level 13 opens level
			// 14; level 25 stays open as the first of its table.
			boolean expected = i <= 3 || i == 12 || i == 13 || i == 24;
			assertEquals("level " + (i + 1), expected, open(i));
		}
	}

	@Test
	public void helpShowsOnOpenUntilItsBoxIsUnticked() {
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		CheckBox box = (CheckBox) help.findViewById(R.id.checkBox1);
		assertTrue(box.isChecked());
		// Unticking writes "help" as true, which is what onCreate reads to skip the dialog on the
		// next open.
		box.setChecked(false);
		assertTrue(prefs().getBoolean("help", false));
		help.findViewById(R.id.button1).performClick();
		idle();
		assertFalse(help.isShowing());

		int shown = ShadowDialog.getShownDialogs().size();
		a = Robolectric.buildActivity(GameCatchBirdsActivity.class).setup().get();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		a.findViewById(R.id.button6).performClick();
		help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		assertFalse(((CheckBox) help.findViewById(R.id.checkBox1)).isChecked());
	}

	@Test
	public void soundButtonFlipsTheSettingAndTheNextLevelFollowsIt() {
		View sound = a.findViewById(R.id.button4);
		assertEquals(R.drawable.speed_on, image(sound));
		sound.performClick();
		assertFalse(prefs().getBoolean("OpenSound", true));
		assertEquals(R.drawable.speed_off, image(sound));

		startLevel(0);
		assertFalse(a.isOpenSound);
		a.GSV.parinfo.playSound(2, 0);
		assertFalse(sounds().wasResourcePlayed(R.raw.b_dong));

		// Message 3 puts up a new level list, so button4 is looked up again.
		a.myHandler.sendEmptyMessage(3);
		idle();
		a.findViewById(R.id.button4).performClick();
		assertTrue(prefs().getBoolean("OpenSound", false));
		startLevel(0);
		assertTrue(a.isOpenSound);
	}

	@Test
	public void effectsPlayAtTheMusicVolume() {
		AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
		shadowOf(audio).setStreamMaxVolume(15);
		// Music at 6 of a maximum of 15 gives 6 / 15 = 0.4 on both channels.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
		startLevel(0);
		a.GSV.parinfo.playSound(3, 0);
		ShadowSoundPool.Playback p = sounds().getResourcePlaybacks(R.raw.b_guang).get(0);
		assertEquals(0.4f, p.leftVolume, 0.001f);
		assertEquals(0.4f, p.rightVolume, 0.001f);
	}

	@Test
	public void aLevelStartsOnlyBehindTheCreditGate() {
		// With credit still 0, clicking level 13 builds no GSV and the list stays.
		a.findViewById(LEVEL_BUTTON + 12).performClick();
		idle();
		assertNull(a.GSV);
		assertTrue(a.findViewById(R.id.tableLayout1) != null);

		// Message 4 reads integralAll from these preferences into the activity.
		prefs().edit().putInt("integralAll", 700).commit();
		startLevel(12);
		assertEquals(12, a.PartNo);
		assertTrue(a.GSV.isAttachedToWindow());
		assertEquals(4, a.GSV.parinfo.wallMaxNo);
		assertEquals(1, a.GSV.Birds.size());
		assertEquals(700, a.integralAll);
	}

	@Test
	public void aFrameDrawsTheBackgroundTheBirdsAndTheScoreBox() {
		// Scores for levels 1 and 2 open level 3, which has three birds.
		prefs().edit().putInt("0", 100).putInt("1", 100).commit();
		a.myHandler.sendEmptyMessage(3);
		idle();
		startLevel(2);
		assertEquals(3, a.GSV.Birds.size());
		Bitmap bm = frame(320, 470);
		assertEquals(0xFFBFE6FF, bm.getPixel(5, 5));
		for (Bird b : a.GSV.Birds) {
			// Each bird's centre, 12 px into its image, has one of the two bird colours.
			int c = bm.getPixel(b.X + 12, b.Y + 12);
			assertTrue(Integer.toHexString(c), c == 0xFFFF8C00 || c == 0xFFD84315);
		}
		assertEquals(0xFFFFF5C0, bm.getPixel(120, 430));

		// Over 300 more frames each bird keeps within 24 px of the border, which runs from 30 to
		// 290 across and 30 to 440 down.
		for (int i = 0; i < 300; i++) {
			frame(320, 470);
			for (Bird b : a.GSV.Birds) {
				assertTrue(b.X >= 30 - 24 && b.X + 24 <= 290 + 24);
				assertTrue(b.Y >= 30 - 24 && b.Y + 24 <= 440 + 24);
			}
		}
	}

	@Test
	public void aLevelWhoseSurfaceIsMadeAgainGoesOn() {
		startLevel(0);
		play();
		TouchTread before = a.GSV.touchTread;
		// The old thread objects are kept, so surfaceCreated finds gameThread no longer NEW and
		// makes new ones, since a Thread can't be started twice.
		a.GSV.surfaceDestroyed(a.GSV.getHolder());
		assertFalse(before.run);
		a.GSV.surfaceCreated(a.GSV.getHolder());
		assertTrue(a.GSV.touchTread.isAlive() && a.GSV.gameThread.isAlive());
	}

	@Test
	public void theBorderIsTakenFromTheFirstFrame() {
		// The first frame, 320x470, fixes the border at 320 - 30 = 290 and 470 - 30 = 440; the
		// larger second frame leaves it as it is.
		startLevel(24);
		frame(320, 470);
		frame(480, 800);
		assertEquals(290, a.GSV.parinfo.init_rim_max_x);
		assertEquals(440, a.GSV.parinfo.init_rim_max_y);
		for (Bird b : a.GSV.Birds) {
			assertEquals(30, b.rim_min_x);
			assertEquals(290, b.rim_max_x);
			assertEquals(440, b.rim_max_y);
		}
	}

	@Test
	public void aWallAcrossTheFieldFencesTheBirdWhileOneCutShortDoesNotCount() {
		startLevel(0);
		play();
		Bird b = birdAt(150, 200);

		// The line at x = 160 runs through the bird at 150..174, so the wall is vertical (way 1),
		// hits the bird (bump 1), vanishes and is not counted.
		stroke(160, 10, 160, 460);// across the bird
		Wall bumped = a.GSV.Walls.get(0);
		assertEquals(1, bumped.way);
		assertEquals(1, bumped.bump);
		frame(320, 470);
		assertTrue(sounds().wasResourcePlayed(R.raw.vanish));
		assertEquals(0, a.GSV.parinfo.wallTemNo);

		// A horizontal wall (way 0) across the whole field counts and closes the bird's lower side
		// at 300.
		stroke(10, 300, 310, 300);
		assertEquals(0, a.GSV.Walls.get(1).way);
		assertEquals(1, a.GSV.parinfo.wallTemNo);
		assertEquals(300, b.rim_max_y);
		assertTrue(sounds().wasResourcePlayed(R.raw.b_dong));

		// Running from 100 to 200, the stroke reaches neither border, so it gets bump 2 and is not
		// counted.
		stroke(100, 350, 200, 350);// short of the border
		assertEquals(2, a.GSV.Walls.get(2).bump);
		assertEquals(1, a.GSV.parinfo.wallTemNo);

		birdAt(150, 200);// on each wall's line, behind where it starts
		// Each stroke lies on a line through the bird but starts past it, and both get bump 2 like
		// a cut-short wall.
		stroke(200, 210, 280, 210);
		stroke(160, 250, 160, 290);
		assertEquals(2, a.GSV.Walls.get(3).bump);
		assertEquals(2, a.GSV.Walls.get(4).bump);
	}

	@Test
	public void fencingTheLastBirdInWinsAndStoresTheScore() {
		startLevel(0);
		play();
		Bird b = birdAt(150, 200);
		// Walls at y = 180 and 230 and x = 130 leave the bird, spanning 150..174 by 200..224,
		// fenced on three sides only.
		stroke(10, 180, 310, 180);
		stroke(10, 230, 310, 230);
		stroke(130, 10, 130, 460);
		assertTrue(b.state != 4);
		// The fourth wall at x = 180 closes the box, which catches the last bird and wins.
		stroke(180, 10, 180, 460);
		assertEquals(4, b.state);
		assertTrue(sounds().wasResourcePlayed(R.raw.b_guang));
		assertEquals(1, a.GSV.seccess);

		assertEquals("休闲模式", text(R.id.textView1));
		assertEquals("第 1 关      你赢了", text(R.id.textView2));
		assertEquals("200", text(R.id.textView3));
		assertEquals("2", text(R.id.textView4));
		assertEquals(200, prefs().getInt("0", -1));
		assertEquals(200, prefs().getInt("integralAll", -1));
	}

	@Test
	public void theLastWallWithoutEveryBirdCaughtLosesAndStoresNothing() {
		startLevel(12);
		play();
		birdAt(150, 200);
		// With three walls already counted, this stroke uses the last of level 13's four while the
		// bird is still free.
		a.GSV.parinfo.wallTemNo = 3;
		stroke(10, 300, 310, 300);
		assertEquals(2, a.GSV.seccess);
		assertFalse(a.GSV.touchTread.run);
		assertEquals("第 13 关     你输了", text(R.id.textView2));
		assertFalse(prefs().contains("12"));
		assertFalse(prefs().contains("integralAll"));
	}

	@Test
	public void replayingAWonLevelReplacesItsScoreInTheTotal() {
		// The total 500 already holds 200 from level 1.
		prefs().edit().putInt("0", 200).putInt("5", 300).putInt("integralAll", 500).commit();
		startLevel(0);
		a.GSV.seccess = 1;
		a.GSV.parinfo.wallTemNo = 2;
		a.myHandler.sendEmptyMessage(2);
		idle();
		assertEquals(400, prefs().getInt("0", -1));
		// The new score of 400 replaces the old 200 in the total: 500 - 200 + 400 = 700.
		assertEquals(700, prefs().getInt("integralAll", -1));
	}

	@Test
	public void theResultScreenNamesEachTablesMode() {
		String[] modes = { "休闲模式", "挑战模式", "极限模式" };
		for (int table = 0; table < 3; table++) {
			a.myHandler.sendEmptyMessage(3);
			idle();
			// Levels 1, 13 and 25 stand for tables 0, 1 and 2.
			startLevel(table * 12);
			a.myHandler.sendEmptyMessage(2);
			idle();
			assertEquals(modes[table], text(R.id.textView1));
		}
	}

	@Test
	public void theAdCountsDownThenItsCloseButtonShows() {
		startLevel(0);
		a.myHandler.sendEmptyMessage(2);
		idle();
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		TextView count = (TextView) ad.findViewById(R.id.textView1);
		View close = ad.findViewById(R.id.button1);
		for (int s = 5; s > 0; s--) {
			String left = "剩余 " + s + "秒";
			// The countdown reaches the dialog through the main looper, so each second is waited
			// for with idleUntil.
			idleUntil(() -> count.getText().toString().endsWith(left));
			assertEquals(View.GONE, close.getVisibility());
		}
		idleUntil(() -> close.getVisibility() == View.VISIBLE);
		close.performClick();
		idle();
		assertFalse(ad.isShowing());
	}

	@Test
	public void theButtonsOverALevelAndTheResultGoBackOrReplay() {
		startLevel(12);
		GameSurfaceView first = a.GSV;
		// The level's FrameLayout holds GSV first and the button bar from getGameAction second.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) first.getParent()).getChildAt(1);
		// The bar's second button replays: the old threads stop and a new GSV is built for the
		// same PartNo.
		buttons.getChildAt(1).performClick();
		idle();
		assertFalse(first.gameThread.run || first.touchTread.run);
		assertNotSame(first, a.GSV);
		assertEquals(12, a.PartNo);

		buttons = (ViewGroup) ((ViewGroup) a.GSV.getParent()).getChildAt(1);
		buttons.getChildAt(0).performClick();
		idle();
		assertTrue(a.findViewById(R.id.tableLayout1) != null);

		startLevel(12);
		a.myHandler.sendEmptyMessage(2);
		idle();
		GameSurfaceView ended = a.GSV;
		LinearLayout result = (LinearLayout) a.findViewById(R.id.linearLayout1);
		// The result layout's last child holds its buttons, and the second one replays the level.
		buttons = (ViewGroup) result.getChildAt(result.getChildCount() - 1);
		buttons.getChildAt(1).performClick();
		idle();
		assertNotSame(ended, a.GSV);
		assertTrue(a.GSV.isAttachedToWindow());
	}
}
