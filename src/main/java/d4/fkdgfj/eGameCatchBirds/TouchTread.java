/*
 * Runs a background loop that turns the activity's touch coordinates into a wall being drawn. A
 * press creates a Wall and adds it to the view's list, and the first four move samples pick its
 * orientation. Later moves set its end point, and a release decides whether it spans the playfield
 * boundary. While a stroke is live, every bird is tested against the wall, and a hit ends the
 * stroke. A finished wall sets a rim on each bird and counts toward wallMaxNo, and reaching that
 * limit with birds still free reports failure and stops the loop.
 */
package d4.fkdgfj.eGameCatchBirds;

/**
 * Polls GCBA's touch fields every span ms and builds one Wall per stroke; -1 means no pending
 * event.
 */
public class TouchTread extends Thread {
	Wall wall;
	boolean run = true;
	int span = 20;
	boolean isPlay = false;
	GameCatchBirdsActivity GCBA;
	GameSurfaceView GSV;

	public TouchTread(GameCatchBirdsActivity gCBA, GameSurfaceView gSV) {
		super();
		GCBA = gCBA;
		GSV = gSV;
	}

	@Override
	public void run() {

		while (run) {
			// Down_X is set back to -1 once read, so each press creates exactly one wall.
			if (GCBA.Down_X != -1) {
				// Orientation -1 means undecided, so Wall.onDraw draws nothing until the move
				// samples choose a direction.
				wall = new Wall((int) GCBA.Down_X, (int) GCBA.Down_Y, -1,
						GSV.parinfo);
				wall.wall_pic_w = GSV.parinfo.wallPic_w;

				GCBA.Down_X = -1;
				isPlay = true;
				GSV.Walls.add(wall);
			}

			if (isPlay) {
				// The sum telescopes to the last sample minus the first: moving from (10,10) to
				// (40,20) gives tx 30 and ty 10, so the wall is horizontal (way 0). This runs only
				// while way is -1, so the direction is fixed once.
				if (GCBA.Move_XY[3][0] != -1 && wall.way == -1) {
					float tx = GCBA.Move_XY[3][0] - GCBA.Move_XY[2][0]
							+ (GCBA.Move_XY[2][0] - GCBA.Move_XY[1][0])
							+ (GCBA.Move_XY[1][0] - GCBA.Move_XY[0][0]);
					float ty = GCBA.Move_XY[3][1] - GCBA.Move_XY[2][1]
							+ (GCBA.Move_XY[2][1] - GCBA.Move_XY[1][1])
							+ (GCBA.Move_XY[1][1] - GCBA.Move_XY[0][1]);
					if (Math.abs(tx) > Math.abs(ty))
						wall.way = 0;
					else
						wall.way = 1;

				}

				// Slot 4 holds the newest move sample; it is cleared after use so the same end
				// point is not applied twice.
				if (GCBA.Move_XY[4][0] != -1) {
					wall.End_X = (int) GCBA.Move_XY[4][0];
					wall.End_Y = (int) GCBA.Move_XY[4][1];
					GCBA.Move_XY[4][0] = -1;
				}

			}
			if (wall!=null&&wall.way != -1 && isPlay) {

				for (Bird b : GSV.Birds) {
					if (wall.way == 0) {
						// A horizontal wall hits a bird when the bird's square (birdPic_w on both
						// axes) straddles Begin_Y and overlaps the x range between the two ends,
						// in either drawing direction.
						if (((b.Y > wall.Begin_Y && b.Y + GSV.parinfo.birdPic_w < wall.Begin_Y) || (b.Y < wall.Begin_Y && b.Y
								+ GSV.parinfo.birdPic_w > wall.Begin_Y))
								&& ((wall.Begin_X < wall.End_X && b.X < wall.End_X && b.X + GSV.parinfo.birdPic_w > wall.Begin_X) || (wall.Begin_X > wall.End_X && b.X > wall.End_X && b.X < wall.Begin_X))) {
							// bump 1 starts the wall's break animation in Wall.onDraw, and
							// clearing isPlay makes the later release ignored.
							wall.bump = 1;
							System.out.println("碰上 横栅栏 wall.Begin_Y： "
									+ wall.Begin_Y + "wall.Begin_Y:"
									+ wall.Begin_Y);
							isPlay = false;
						}
					} else {
						if (((b.X > wall.Begin_X && b.X + GSV.parinfo.birdPic_w < wall.Begin_X) ||(b.X < wall.Begin_X && b.X
								+ GSV.parinfo.birdPic_w > wall.Begin_X))
								&& ((wall.Begin_Y < wall.End_Y && b.Y < wall.End_Y && b.Y + GSV.parinfo.birdPic_w > wall.Begin_Y) || (wall.Begin_Y > wall.End_Y && b.Y > wall.End_Y && b.Y < wall.Begin_Y))) {
							wall.bump = 1;
							System.out.println("碰上竖栅栏 ");
							isPlay = false;
						}
					}
				}
			}
			if (GCBA.Up_X != -1 && isPlay) {// 画成功了
				// The wall must reach past both init_rim bounds on its own axis, drawn either way,
				// to count as a closed boundary.
				if ((wall.way == 0 && ((wall.Begin_X < GSV.parinfo.init_rim_min_x && wall.End_X > GSV.parinfo.init_rim_max_x) || (wall.End_X < GSV.parinfo.init_rim_min_x && wall.Begin_X > GSV.parinfo.init_rim_max_x)))
						|| (wall.way == 1 && ((wall.Begin_Y < GSV.parinfo.init_rim_min_y && wall.End_Y > GSV.parinfo.init_rim_max_y) || (wall.End_Y < GSV.parinfo.init_rim_min_y && wall.Begin_Y > GSV.parinfo.init_rim_max_y)))) {// 成功收一条边界
					if (wall.way == 0) {
						for (Bird b : GSV.Birds) {
							System.out.println("安全线 " + wall.wall_pic_w);
							// A horizontal wall hands its y position to every bird as a rim of
							// orientation 0.
							b.setRim(0, wall.Begin_Y, wall.wall_pic_w);

						}

					} else {
						for (Bird b : GSV.Birds) {
							System.out.println("安全线 " + wall.wall_pic_w);
							b.setRim(1, wall.Begin_X, wall.wall_pic_w);
						}
					}
					GSV.parinfo.wallTemNo++;
					// Failure is only reported when the wall count exactly equals the maximum
					// while the caught count differs from the bird total.
					if (GSV.parinfo.wallTemNo == GSV.parinfo.wallMaxNo&&GSV.parinfo.BirdsTemNo != GSV.parinfo.BirdsNo) {
						System.out.println("捉鸟失败");
						GSV.seccess = 2;
						GSV.GCBA.myHandler.sendEmptyMessage(2);

						run = false;
					}
					GSV.parinfo.playSound(2, 0);
					
				} else {//未画成功 碰触
					
					// bump 2 makes Wall.onDraw skip drawing, so a wall too short to close a
					// boundary disappears.
					wall.bump = 2;
				}
				// Up_X is not reset here; clearing isPlay is what stops this release being handled
				// again before the next press.
				isPlay = false;
			}
			try {
				Thread.sleep(span);

			} catch (Exception e) {
				e.printStackTrace();
			}
		
		}

	}

}
