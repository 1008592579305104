package d4.fkdgfj.eGameCatchBirds;

/**
 * Polls GMA's touch fields every span ms and builds one Wall per stroke; -1 means no pending
 * event.
 */
public class TouchTread extends Thread {
	Wall wall;
	boolean run = true;
	int span = 20;
	boolean isPlay = false;
	GameCatchBirdsActivity GMA;
	GameSurfaceView MSV;

	public TouchTread(GameCatchBirdsActivity gMA, GameSurfaceView mSV) {
		super();
		GMA = gMA;
		MSV = mSV;
	}

	@Override
	public void run() {

		while (run) {
			if (GMA.Down_X != -1) {
				wall = new Wall((int) GMA.Down_X, (int) GMA.Down_Y, -1,
						MSV.parinfo);
				wall.wall_pic_w = MSV.parinfo.wallPic_w;

				// Consumed, so one touch-down makes only one wall.
				GMA.Down_X = -1;
				isPlay = true;
				MSV.Walls.add(wall);
			}

			if (isPlay) {
				if (GMA.Move_XY[3][0] != -1 && wall.way == -1) {
					// Telescopes to sample 3 minus sample 0: x 10,14,20,30 and y 5,6,6,7 give tx
					// 20, ty 2, so way 0 (horizontal).
					float tx = GMA.Move_XY[3][0] - GMA.Move_XY[2][0]
							+ (GMA.Move_XY[2][0] - GMA.Move_XY[1][0])
							+ (GMA.Move_XY[1][0] - GMA.Move_XY[0][0]);
					float ty = GMA.Move_XY[3][1] - GMA.Move_XY[2][1]
							+ (GMA.Move_XY[2][1] - GMA.Move_XY[1][1])
							+ (GMA.Move_XY[1][1] - GMA.Move_XY[0][1]);
					if (Math.abs(tx) > Math.abs(ty))
						wall.way = 0;
					else
						wall.way = 1;

				}

				if (GMA.Move_XY[4][0] != -1) {
					wall.End_X = (int) GMA.Move_XY[4][0];
					wall.End_Y = (int) GMA.Move_XY[4][1];
					GMA.Move_XY[4][0] = -1;
				}

			}
			if (wall!=null&&wall.way != -1 && isPlay) {

				for (Bird b : MSV.Birds) {
					if (wall.way == 0) {
						if (((b.Y > wall.Begin_Y && b.Y + MSV.parinfo.birdPic_w < wall.Begin_Y) || (b.Y < wall.Begin_Y && b.Y
								+ MSV.parinfo.birdPic_w > wall.Begin_Y))
								&& ((wall.Begin_X < wall.End_X && b.X < wall.End_X && b.X + MSV.parinfo.birdPic_w > wall.Begin_X) || (wall.Begin_X > wall.End_X && b.X > wall.End_X && b.X < wall.Begin_X))) {
							// A bird across the growing wall stops it and starts the bump
							// animation.
							wall.bump = 1;
							System.out.println("碰上 横栅栏 wall.Begin_Y： "
									+ wall.Begin_Y + "wall.Begin_Y:"
									+ wall.Begin_Y);
							isPlay = false;
						}
					} else {
						if (((b.X > wall.Begin_X && b.X + MSV.parinfo.birdPic_w < wall.Begin_X) ||(b.X < wall.Begin_X && b.X
								+ MSV.parinfo.birdPic_w > wall.Begin_X))
								&& ((wall.Begin_Y < wall.End_Y && b.Y < wall.End_Y && b.Y + MSV.parinfo.birdPic_w > wall.Begin_Y) || (wall.Begin_Y > wall.End_Y && b.Y > wall.End_Y && b.Y < wall.Begin_Y))) {
							wall.bump = 1;
							System.out.println("碰上竖栅栏 ");
							isPlay = false;
						}
					}
				}
			}
			// Finger lifted: the wall counts only if it spans the whole rim range in its
			// direction.
			if (GMA.Up_X != -1 && isPlay) {// 画成功了
				if ((wall.way == 0 && ((wall.Begin_X < MSV.parinfo.init_rim_min_x && wall.End_X > MSV.parinfo.init_rim_max_x) || (wall.End_X < MSV.parinfo.init_rim_min_x && wall.Begin_X > MSV.parinfo.init_rim_max_x)))
						|| (wall.way == 1 && ((wall.Begin_Y < MSV.parinfo.init_rim_min_y && wall.End_Y > MSV.parinfo.init_rim_max_y) || (wall.End_Y < MSV.parinfo.init_rim_min_y && wall.Begin_Y > MSV.parinfo.init_rim_max_y)))) {// 成功收一条边界
					if (wall.way == 0) {
						for (Bird b : MSV.Birds) {
							System.out.println("安全线 " + wall.wall_pic_w);
							b.setRim(0, wall.Begin_Y, wall.wall_pic_w);

						}

					} else {
						for (Bird b : MSV.Birds) {
							System.out.println("安全线 " + wall.wall_pic_w);
							b.setRim(1, wall.Begin_X, wall.wall_pic_w);
						}
					}
					MSV.parinfo.wallTemNo++;
					// Last allowed wall without all birds caught fails the level and ends this
					// loop.
					if (MSV.parinfo.wallTemNo == MSV.parinfo.wallMaxNo&&MSV.parinfo.BirdsTemNo != MSV.parinfo.BirdsNo) {
						System.out.println("捉鸟失败");
						MSV.seccess = 2;
						MSV.GCBA.myHandler.sendEmptyMessage(2);

						run = false;
					}
					MSV.parinfo.playSound(2, 0);
					
				} else {//未画成功 碰触
					
					wall.bump = 2;
				}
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
