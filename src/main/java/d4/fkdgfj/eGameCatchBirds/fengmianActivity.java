/*
 * Title screen with five buttons. Three of them set the public static level and start
 * GameCatchBirdsActivity, one opens feedback, and one asks for confirmation before closing. The
 * back key shows the same confirmation dialog. The D4AD ad helper is set up in onCreate and is
 * passed the resume and destroy lifecycle calls.
 */
package d4.fkdgfj.eGameCatchBirds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

public class fengmianActivity extends Activity implements OnClickListener {
	String displayText;
	TextView pointsTextView;

	public static int point;

	public static int jifen;
	boolean update_text = false;
	/**
	 * Stays 0 until a play button sets it; the value persists across activity instances because it
	 * is static.
	 */
	public static int level = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome1);

		// Each button gets a fresh instance of the inner onclick class; the activity's own onClick
		// is empty and handles nothing.
		findViewById(R.id.play_1).setOnClickListener(new onclick());
		findViewById(R.id.play_2).setOnClickListener(new onclick());
		findViewById(R.id.play_3).setOnClickListener(new onclick());
		findViewById(R.id.play_4).setOnClickListener(new onclick());
		findViewById(R.id.play_5).setOnClickListener(new onclick());


		D4AD.initAD(this);
		D4AD.BannerView(this, (LinearLayout) findViewById(R.id.ad));

	}

	class onclick implements OnClickListener {

		@Override
		public void onClick(View v) {
			SharedPreferences preferences = getSharedPreferences("person",
					Context.MODE_PRIVATE);
			preferences.getString("moonaa1", "");
			// An ad push happens on every button press before dispatch, including the feedback and
			// exit buttons.
			D4AD.PushAd(fengmianActivity.this);
			switch (v.getId()) {
			case R.id.play_1:
				Intent gameIntent = new Intent(fengmianActivity.this,
						GameCatchBirdsActivity.class);
				level = 1;
				fengmianActivity.this.startActivity(gameIntent);
				break;
			case R.id.play_2:
				gameIntent = new Intent(fengmianActivity.this,
						GameCatchBirdsActivity.class);
				level = 2;
				fengmianActivity.this.startActivity(gameIntent);
				break;
			// Level 3 comes from play_5, not play_3; play_3 opens feedback instead.
			case R.id.play_5:
				gameIntent = new Intent(fengmianActivity.this,
						GameCatchBirdsActivity.class);
				level = 3;
				fengmianActivity.this.startActivity(gameIntent);
				break;
			case R.id.play_3:
				D4AD.showFeedback(fengmianActivity.this);
				break;
			case R.id.play_4:
				AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(
						fengmianActivity.this);
				alertbBuilder
						.setTitle("提示")
						.setMessage("真的要离开疯狂的功夫鸡吗？")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									public void onClick(
											DialogInterface dialoginterface,
											int i) {
										// Closes only this title activity.
										finish();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									public void onClick(
											DialogInterface dialoginterface,
											int i) {
										dialoginterface.cancel();
									}
								}).create();
				// 显示对话框
				alertbBuilder.show();
				break;
			}
		}

	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first key-down, so holding back does not stack
		// dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) { // 按下返回键
			AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(this);
			alertbBuilder
					.setTitle("提示")
					.setMessage("真的要离开疯狂的功夫鸡吗？")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialoginterface, int i) {
									finish();
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialoginterface, int i) {
									dialoginterface.cancel();
								}
							}).create();
			alertbBuilder.show();
		}
		// Every key, back included, is reported as not handled.
		return false;
	}
	
	@Override
	protected void onDestroy() {
		// The ad helper is released before the activity's own teardown.
		D4AD.finalize(this);
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		// The ad helper is resumed before the framework's resume.
		D4AD.onResume(this);
		super.onResume();
	}
	@Override
	public void onClick(View arg0) {

	}

}
