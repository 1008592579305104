/*
 * Moves one bird inside a box of wall edges and draws it, sharing PartInfo for sizes, bitmaps,
 * sound and the caught count. Each onDraw first calls SetNextXY, which turns the bird back from
 * any edge it has reached and steps it stepLength pixels, then draws the frame facing its
 * direction. setRim narrows the box as walls arrive; once the box is small enough the bird is
 * caught (state 4) and PartInfo's count rises. The last catch sets GSV.seccess and sends message 2
 * to the activity's handler.
 */
package d4.fkdgfj.eGameCatchBirds;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Bird {
   int X;
   int Y;
   int skin=0;
   int Action=0;
   int state =0;
   int zhen =0;
   int  stepLength = 5;//步长    
   int  angle = 30; 			//当前行进的方向
   int  rim_min_x = -1;
   int  rim_max_x = -1;
   int  rim_min_y = -1;
   int  rim_max_y = -1;
   int End_X;
   int End_Y;
   boolean isleft=true;
   PartInfo PI;
   nextXY  nextXY =new nextXY();
	 
	 class  nextXY{	
		 int X;
		 int Y;		 
	 }
	 
	 public void setAngleToEndXY(int angle) {	
	 }
	 
	 public void getWallToEndXY(int wall_x,int wall_y) {
	 }
 
	 public  Bird(final int X, final int Y,PartInfo PI){
		 this.X=X;
		 this.Y=Y;
		 this.PI=PI;	
		 // angle is in degrees from 0 to 359. The step is birdPic_w times speed, truncated: 40 and
		 // 0.2 give 8.
		 angle = (int) (Math.random()*360);
		stepLength = (int)(PI.birdPic_w*PI.speed);
	}

	 public void setRim(final int way,final int xy,final int wall_pic_w){
		// With way 0, xy is compared with Y; otherwise it is compared with X. A wall beyond the
		// bird becomes the max edge, and a wall before it sets the min edge past its width
		// wall_pic_w.
		if(way==0){
			if(this.Y<xy&&xy<rim_max_y){
				rim_max_y=xy;
			}else if(this.Y>xy&&xy>rim_min_y){
				rim_min_y=xy+wall_pic_w;
			}
		}else{
			if(this.X<xy&&xy<rim_max_x){
				rim_max_x=xy;
			}else if(this.X>xy&&xy>rim_min_x){
				rim_min_x=xy+wall_pic_w;			
			}
		}
		// Capture needs both spans under two bird widths. With birdPic_w 40, a 70 by 75 box
		// catches the bird and a 70 by 90 box does not. The state check stops a bird from being
		// counted twice.
		if(rim_max_y-rim_min_y<PI.birdPic_w*2&&rim_max_x-rim_min_x<PI.birdPic_w*2&&state!=4){
			this.state =4;
			this.PI.BirdsTemNo++;
			this.PI.playSound(3,0);
			if(this.PI.BirdsTemNo==this.PI.BirdsNo){
			  this.PI.GSV.seccess=1;
			  this.PI.GSV.GCBA.myHandler.sendEmptyMessage(2);
			}			
		}
	}
	 
	 public void SetNextXY(){			 			
		if((this.X+PI.birdPic_w)>=rim_max_x){				 
			this.angle=(int)(Math.random()*180)+180;
			this.isleft=true;
		}else if(this.X<=rim_min_x){	
			this.angle=(int)(Math.random()*180);
			this.isleft=false;				
		}
		else if(this.Y<=rim_min_y){
			int d=(int)(Math.random()*180);	
			if(d>90){
				d=180+d;
				this.isleft=true;
			}
			else {
				this.isleft=false;				
			}
			this.angle=d;			
		}
		else if((this.Y+PI.birdPic_w)>=rim_max_y){
			this.angle=(int)(Math.random()*180)+90;
			if(this.angle>180){
			  this.isleft=true;
			}else{
			  this.isleft=false;
			}					
		} 
		// X moves by sin and Y by cos, so 0 degrees heads toward larger Y and 90 degrees toward
		// larger X. At the right edge, 180 to 359 gives sin of 0 or less, so the bird heads left.
		// At the top, 91 to 179 is shifted to 271 to 359, which keeps cos positive.
		Double t_x = this.stepLength * Math.sin(Math.toRadians(this.angle));
		Double t_y = this.stepLength * Math.cos(Math.toRadians(this.angle));
		this.X += t_x.intValue(); 				//获得下一次移动的X坐标
		this.Y += t_y.intValue(); 				//获得下一次移动的Y坐标
     }

	public void onDraw(Canvas c){	
		if(state!=4){						
			SetNextXY();
		}
		// zhen cycles from 0 to 4, so birdsPic and birdsRightPic need five frames.
		if(zhen>4){
			zhen=0;
			}
		if(state !=4){
		   if(isleft){
		      c.drawBitmap(PI.birdsPic[zhen], this.X, this.Y, new Paint());
		   }else{
		   c.drawBitmap(PI.birdsRightPic[zhen], this.X, this.Y, new Paint());	
		   }
		}
			zhen++;
		if( state==4){
		    // A caught bird is pinned 20% of a bird width inside the min corner, and rimwall is
		    // drawn at that corner every frame.
		    X=rim_min_x+(int)(PI.birdPic_w*0.2);
		    Y=rim_min_y+(int)(PI.birdPic_w*0.2);
		    c.drawBitmap(PI.rimwall, rim_min_x,rim_min_y, new Paint());
		}
	}
	
	public void OnLeftBeelinePlay(){}

	public void OnRightBeelinePlay(){}
    
	public void OnBumpPlay(){}
	
	public int getX() {
		return X;
	}

	public void setX(int x) {
		X = x;
	}

	public int getY() {
		return Y;
	}

	public void setY(int y) {
		Y = y;
	}

	public int getSkin() {
		return skin;
	}

	public void setSkin(int skin) {
		this.skin = skin;
	}

	public int getAction() {
		return Action;
	}

	public void setAction(int action) {
		Action = action;
	}
	
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}	

 }
