/*
 * Opens fengmianActivity through the app's own launch intent and checks its five buttons, the
 * level each play button sets, the activities started, the exit dialog and the D4AD calls. The
 * D4AD calls are read back from the log, where D4AD writes each method's name under its tag.
 * launch runs the activity to resume, and the destroy test takes it further.
 */
package d4.fkdgfj.eGameCatchBirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The start screen, opened as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	ActivityController<fengmianActivity> launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("d4.fkdgfj.eGameCatchBirds");
		// Fails if the launch intent names any activity other than fengmianActivity.
		assertEquals(fengmianActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(fengmianActivity.class, intent).setup();
	}

	static List<String> d4adCalls() {
		List<String> calls = new ArrayList<String>();
		// Entries come back in logging order, one per call.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("D4AD")) {
			calls.add(item.msg);
		}
		return calls;
	}

	@Test
	public void opensWelcomeWithFiveButtonsAndTheAdSpot() throws Exception {
		fengmianActivity a = launch().get();
		for (int id : new int[] { R.id.play_1, R.id.play_2, R.id.play_3, R.id.play_4, R.id.play_5 }) {
			assertTrue(a.findViewById(id) instanceof Button);
		}
		assertTrue(a.findViewById(R.id.ad) instanceof LinearLayout);
		assertTrue(d4adCalls().containsAll(List.of("initAD", "BannerView")));
	}

	@Test
	public void playButtonsSetTheLevelAndOpenTheGameScreen() throws Exception {
		fengmianActivity a = launch().get();
		// play_5 sets level 3, alongside play_1 and play_2 setting 1 and 2.
		int[][] buttons = { { R.id.play_1, 1 }, { R.id.play_2, 2 }, { R.id.play_5, 3 } };
		for (int[] b : buttons) {
			a.findViewById(b[0]).performClick();
			assertEquals(b[1], fengmianActivity.level);
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(GameCatchBirdsActivity.class.getName(), started.getComponent().getClassName());
		}
		// Each of the three play clicks calls PushAd once.
		assertEquals(3, d4adCalls().stream().filter("PushAd"::equals).count());
	}

	@Test
	public void feedbackButtonShowsFeedbackOnly() throws Exception {
		fengmianActivity a = launch().get();
		a.findViewById(R.id.play_3).performClick();
		assertTrue(d4adCalls().contains("showFeedback"));
		// No activity is started by the feedback button.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void exitButtonAndBackKeyAskBeforeClosing() throws Exception {
		fengmianActivity a = launch().get();
		a.findViewById(R.id.play_4).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The negative button closes the dialog and leaves the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(a.isFinishing());

		// The back key asks through a dialog of its own, and its positive button finishes the
		// activity.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void resumeAndDestroyReachTheAdService() throws Exception {
		ActivityController<fengmianActivity> c = launch();
		assertTrue(d4adCalls().contains("onResume"));
		// finalize is reached only once the activity is destroyed.
		assertFalse(d4adCalls().contains("finalize"));
		c.pause().stop().destroy();
		assertTrue(d4adCalls().contains("finalize"));
	}
}
