/*
 * Fence segment drawn as repeated wall tiles from the start point toward the end point, horizontal
 * for way 0 and vertical for way 1. bump 0 draws it normally. bump 1 plays a four-frame break
 * animation and then moves to 2, which draws nothing.
 */
package d4.fkdgfj.eGameCatchBirds;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Wall {
	int Begin_X;
	int Begin_Y;
	int End_X;
	int End_Y;
	int skin = 0;
	int way = 1;// 方向0线条为横向 ；1为竖
	int wall_pic_w = 20;
	int bump = 0;
	int d = 0;

	PartInfo PI;
	public Wall(int begin_X, int begin_Y, int way, PartInfo PI) {
		super();
		Begin_X = begin_X;
		Begin_Y = begin_Y;
		this.way = way;
		this.PI = PI;
		wall_pic_w = PI.wallPic_w;
	}

	public void onDraw(Canvas c) {
		int x = 0;
		int a = 0, b = 0;
		switch (way) {
		case 0:

			// Integer division drops the leftover length: a 95-pixel span with 20-pixel tiles
			// gives 4 tiles. The sign of a sets the drawing direction.
			x = Math.abs(Begin_X - End_X) / wall_pic_w;
			if (Begin_X - End_X < 0)
				a = wall_pic_w;
			else
				a = 0 - wall_pic_w;

			b = 0;

			break;
		case 1:
			x = Math.abs(Begin_Y - End_Y) / wall_pic_w;
			if (Begin_Y - End_Y < 0)
				b = wall_pic_w;
			else
				b = 0 - wall_pic_w;

			a = 0;

			break;
		}
		if (way != -1) {
			if (bump == 0) {

				for (int i = 0; i < x; i++)

				c.drawBitmap(PI.wallPic[d], Begin_X + a * i, Begin_Y + b * i, new Paint());

			} else if (bump == 1) {
				// The sound plays only on the first animation frame.
				if (d == 0)
					PI.playSound(1, 0);
				for (int i = 0; i < x; i++)

					c.drawBitmap(PI.wallPic[d], Begin_X + a * i, Begin_Y + b
							* i, new Paint());
				d++;
				// After frame 3, d is 4, and bump 2 stops drawing, so wallPic is read only at
				// indexes 0 to 3.
				if (d > 3)
					bump = 2;
			}

		}

	}
}
