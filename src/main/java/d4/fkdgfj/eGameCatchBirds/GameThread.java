package d4.fkdgfj.eGameCatchBirds;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws GSV's frame on its surface every span ms; a step where the surface gives no canvas is
 * skipped.
 */
public class GameThread extends Thread {
	boolean run = true;
	int span = 20;
	GameSurfaceView GSV;

	public GameThread(GameSurfaceView GSV) {
		this.GSV = GSV;
	}

	public void run() {
		SurfaceHolder holder = GSV.getHolder();
		while (run) {
			Canvas c = holder.lockCanvas();
			if (c != null) {
				try {
					GSV.onDraw(c);
				} finally {
					holder.unlockCanvasAndPost(c);
				}
			}
			try {
				Thread.sleep(span);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
