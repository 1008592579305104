/*
 * Holds the cage position and draws PartInfo's rimwall bitmap there; isCatch returns true for any
 * bird.
 */
package d4.fkdgfj.eGameCatchBirds;

import android.graphics.Canvas;
import android.graphics.Paint;

public class mapInfo {

	int birdcage_x, birdcage_y;

	public mapInfo(int birdcage_x, int birdcage_y) {
		super();
		this.birdcage_x = birdcage_x;
		this.birdcage_y = birdcage_y;
	}

	public boolean isCatch(Bird b) {
		return true;

	}

	public void onDraw(Canvas c, PartInfo pi) {
		c.drawBitmap(pi.rimwall, this.birdcage_x, this.birdcage_y, new Paint());

	}
}
