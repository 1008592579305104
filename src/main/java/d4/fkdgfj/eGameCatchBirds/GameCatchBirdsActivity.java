package d4.fkdgfj.eGameCatchBirds;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Game screen: the level list, a level's play field and the result screen. The touch fields are
 * polled by TouchTread, where -1 means nothing pending.
 */
public class GameCatchBirdsActivity extends Activity {
	int PartNo = 0;
	GameSurfaceView GSV;
	boolean isOpenAD = true;
	boolean isOpenSound = true;
	int integralAll = 0;

	volatile float Down_X = -1, Down_Y = -1, Up_X = -1;
	// [0] to [3] hold the stroke's first four move points, [4] the latest one.
	float[][] Move_XY = { { -1, -1 }, { -1, -1 }, { -1, -1 }, { -1, -1 }, { -1, -1 } };
	int moveNo = 0;

	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 4:// 开始第 PartNo 关
				SharedPreferences s = getPreferences(MODE_PRIVATE);
				isOpenSound = s.getBoolean("OpenSound", true);
				integralAll = s.getInt("integralAll", 0);
				GSV = new GameSurfaceView(GameCatchBirdsActivity.this);
				FrameLayout fl = new FrameLayout(GameCatchBirdsActivity.this);
				fl.addView(GSV);
				fl.addView(Activitylist.getGameAction(GameCatchBirdsActivity.this, 2131050496));
				setContentView(fl);
				break;
			case 3:// 返回关卡列表
				setContentView(Activitylist.WelcomeView(GameCatchBirdsActivity.this));
				break;
			case 2:// 本关结束
				setContentView(Activitylist.winView(GameCatchBirdsActivity.this));
				Activitylist.adView(GameCatchBirdsActivity.this);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Activitylist.WelcomeView(this));
		if (!getPreferences(MODE_PRIVATE).getBoolean("help", false)) {
			Activitylist.helpView(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Cleared before Down_X is set, so TouchTread never pairs a new stroke with an old one.
			Up_X = -1;
			for (float[] xy : Move_XY) {
				xy[0] = -1;
				xy[1] = -1;
			}
			moveNo = 0;
			Down_Y = event.getY();
			Down_X = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (moveNo < 4) {
				Move_XY[moveNo][1] = event.getY();
				Move_XY[moveNo][0] = event.getX();
				moveNo++;
			}
			Move_XY[4][1] = event.getY();
			Move_XY[4][0] = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			Up_X = event.getX();
			break;
		}
		return true;
	}
}
