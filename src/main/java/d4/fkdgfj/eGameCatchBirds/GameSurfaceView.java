package d4.fkdgfj.eGameCatchBirds;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One level's play field: its birds and walls, drawn by gameThread while touchTread and a
 * BirdAiThread run beside it.
 */
public class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	GameCatchBirdsActivity GCBA;
	PartInfo parinfo;
	ArrayList<Bird> Birds = new ArrayList<Bird>();
	// TouchTread adds walls while a frame draws them.
	List<Wall> Walls = new CopyOnWriteArrayList<Wall>();
	GameThread gameThread;
	TouchTread touchTread;
	BirdAiThread birdAiThread;
	int seccess = 0;// 0 进行中，1 赢，2 输
	int Canvas_width, Canvas_height;
	Paint paint = new Paint();

	public GameSurfaceView(GameCatchBirdsActivity GCBA) {
		super(GCBA);
		this.GCBA = GCBA;
		paint.setColor(Color.BLACK);
		paint.setTextSize(18);
		paint.setAntiAlias(true);
		parinfo = PartList.getPart(this).get(GCBA.PartNo);
		parinfo.init();
		parinfo.initBirds(Birds);
		newThreads();
		getHolder().addCallback(this);
	}

	// A stopped thread can't start again, so each new surface gets new ones.
	void newThreads() {
		gameThread = new GameThread(this);
		touchTread = new TouchTread(GCBA, this);
		birdAiThread = new BirdAiThread(this);
	}

	public void onDraw(Canvas c) {
		Canvas_width = c.getWidth();
		Canvas_height = c.getHeight();
		parinfo.onDraw(c);
		for (Wall w : Walls) {
			w.onDraw(c);
		}
		for (Bird b : Birds) {
			b.onDraw(c);
		}
		parinfo.onLastDraw(c);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		if (gameThread.getState() != Thread.State.NEW) {
			newThreads();
		}
		gameThread.start();
		touchTread.start();
		birdAiThread.start();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		gameThread.run = false;
		touchTread.run = false;
		birdAiThread.run = false;
	}
}
