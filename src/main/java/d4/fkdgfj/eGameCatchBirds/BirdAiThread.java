/*
 * Polls GSV.Birds every span (20) ms while run is true, giving each bird still in state 0 the
 * target 200, 200 and moving it to state 1.
 */
package d4.fkdgfj.eGameCatchBirds;

public class BirdAiThread extends Thread{
	boolean run=true;
	GameSurfaceView GSV;
	int span= 20; 
	public BirdAiThread(GameSurfaceView GSV) {
		this.GSV=GSV;
	}
	
	public void run(){
		while(run){
		for(Bird b: GSV.Birds){
			if(b.state == 0){
				b.End_X=200;
				b.End_Y=200;
				b.state = 1;
			}
			
		}
	    try{
	    Thread.sleep(span);
	    }
	    catch(Exception e)
	    {
	    e.printStackTrace();
	    }
		}
	}
	

}
