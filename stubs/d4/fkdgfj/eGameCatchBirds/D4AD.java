package d4.fkdgfj.eGameCatchBirds;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Stand-in for the app's ad, push, feedback and credit service, which can't be had here and is
 * not rebuilt. Each call only logs its name under the tag D4AD; no ad, push or feedback is shown.
 * ISCredit is a pay gate and stays in force: the balance starts at 0 and nothing in the app or
 * here raises it, so a player is refused.
 */
public class D4AD {
	static int credit = 0;

	public static void initAD(Activity activity) {
		Log.i("D4AD", "initAD");
	}

	public static void BannerView(Activity activity, LinearLayout ad) {
		Log.i("D4AD", "BannerView");
	}

	public static void PushAd(Activity activity) {
		Log.i("D4AD", "PushAd");
	}

	public static void showFeedback(Activity activity) {
		Log.i("D4AD", "showFeedback");
	}

	public static void onResume(Activity activity) {
		Log.i("D4AD", "onResume");
	}

	public static void finalize(Activity activity) {
		Log.i("D4AD", "finalize");
	}

	/** Whether the credit balance reaches n. */
	public static boolean ISCredit(int n, Activity activity) {
		Log.i("D4AD", "ISCredit");
		return credit >= n;
	}
}
