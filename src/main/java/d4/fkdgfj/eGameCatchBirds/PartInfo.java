/*
 * Holds one level's settings (bird count, wall limit, speed and image resource ids) and, after
 * init() has run, the cut-up bitmaps and loaded sounds that the level draws and plays. The
 * constructor only stores values, so init() must run before onDraw, onLastDraw or playSound, which
 * all use the bitmaps or SoundPool that init() creates. On its first call, onDraw fixes the
 * allowed flight area from the canvas size and rim width, writes it into every bird in GSV.Birds,
 * and then paints the background. onLastDraw paints the score panel on top. State is shared with
 * GSV: its bird list, canvas size and paint, and through GSV.GCBA the sound switch and the total
 * score.
 */
package d4.fkdgfj.eGameCatchBirds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

class PartInfo {
    //主界面参数
    int integral = 0;//积分
    /**
     * Number of birds that initBirds adds to the list.
     */
    int BirdsNo =1;
    int BirdsTemNo =0;
    /**
     * onLastDraw shows wallMaxNo minus wallTemNo as the count still left.
     */
    int wallMaxNo =2;
    int wallTemNo =0;

    //主界面图片
    int wallPic_w,birdPic_w,birdPic_h,cordBackPic_w,cordBackPic_h;
    Bitmap backPic,rimBackpic,rimwall, cordBackPic;
    mapInfo MapInfo;

    float speed=0.1f;//速度
    /**
     * Frame counts used to cut the sprite sheets into equal-width frames. The arrays below take
     * their size from these at construction, so changing these values later does not resize the
     * arrays.
     */
    int birdBigX = 5;//鸟图片单位大小
    int wallBigX =4;//障碍图片的单位大小

    Bitmap[] birdsPic = new Bitmap[birdBigX];//飞鸟的旋转图片
    Bitmap[] birdsRightPic = new Bitmap[birdBigX];//飞鸟的正面图片
    Bitmap[] wallPic = new Bitmap[wallBigX];//墙的图片
    //限制区域起始坐标
    int init_rim_min_x =-1,init_rim_max_x=-1,init_rim_min_y=-1,init_rim_max_y=-1;
    /**
     * While true, the next onDraw recomputes the flight bounds; that call clears it, so the bounds
     * are set once per PartInfo.
     */
    boolean init = true;//判断是否第一次进入
    /**
     * The value 80 only holds until initPic replaces it with one sixth of the rim image width; for
     * example, a 480 px rim gives 80.
     */
    int init_rim = 80;

    //位图资源
    int skin,barrier,backdrop,rimBack;
    int rightskin;

    GameSurfaceView GSV;

    /**
     * Stores ids and counts only; no bitmap or sound is loaded until init().
     */
    public PartInfo(GameSurfaceView GSV, int BirdsNo,int wallMaxNo,float speed,int skin,int rightskin,int barrier,int backdrop,int rimBack) {
        this.BirdsNo = BirdsNo;
        this.wallMaxNo = wallMaxNo;
        this.speed = speed;

        this.skin = skin;
        this.barrier = barrier;
        this.backdrop = backdrop;

        this.GSV = GSV;
        this.rimBack = rimBack;
        this.rightskin = rightskin;
    }
    public void init(){
        initPic();
        initSounds();
    }

    public void initPic(){
        //背景图片资源
        backPic = BitmapFactory.decodeResource(GSV.getResources(), backdrop);
        rimBackpic = BitmapFactory.decodeResource(GSV.getResources(), rimBack);
        init_rim = rimBackpic.getWidth()/6;
        System.out.println(init_rim+"----");

        //飞鸟图片
        Bitmap BirdMap = BitmapFactory.decodeResource(GSV.getResources(), skin);
        System.out.println(BirdMap.getWidth()+"----");
        // Integer division drops leftover pixels: a 503 px wide sheet gives five 100 px frames.
        birdPic_w = BirdMap.getWidth()/birdBigX;
        birdPic_h = BirdMap.getHeight();
        for(int a=0;a<birdBigX;a++){
            birdsPic[a] =  Bitmap.createBitmap(BirdMap, birdPic_w*a, 0, birdPic_w, birdPic_h);
        }
        BirdMap.recycle();
        // The second sheet is cut with the first sheet's frame width and height, so it must be at
        // least as large, or createBitmap throws.
        BirdMap = BitmapFactory.decodeResource(GSV.getResources(), rightskin);
        for(int a=0;a<birdBigX;a++){
            birdsRightPic[a] =  Bitmap.createBitmap(BirdMap, birdPic_w*a, 0, birdPic_w, birdPic_h);
        }
        BirdMap.recycle();

        //墙的图片
        Bitmap wallPicBig = BitmapFactory.decodeResource(GSV.getResources(), barrier);
        wallPic_w = wallPicBig.getWidth()/wallBigX;
        for(int a=0;a<wallBigX;a++){
            // Wall frames are cut square, using the frame width as the height too.
            wallPic[a] =  Bitmap.createBitmap(wallPicBig, wallPic_w*a, 0, wallPic_w, wallPic_w);
        }
        wallPicBig.recycle();
        //墙上图片
        rimwall = BitmapFactory.decodeResource(GSV.getResources(), R.drawable.rimwall);

        //成绩背景图片
        cordBackPic = BitmapFactory.decodeResource(GSV.getResources(), R.drawable.cord);
        cordBackPic_w = cordBackPic.getWidth();
        cordBackPic_h = cordBackPic.getHeight();
    }


    SoundPool soundPool;
    HashMap<Integer,Integer> soundPoolMap;
    public void initSounds(){
        // With a limit of one stream, at most one of these sounds plays at a time.
        soundPool =new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        soundPoolMap  = new HashMap<Integer,Integer>();
        // Keys 1 to 4 are what playSound takes. A key with no entry makes get return null, which
        // fails when unboxed for play.
        soundPoolMap.put(1, soundPool.load(GSV.getContext(), R.raw.vanish, 0));
        soundPoolMap.put(2, soundPool.load(GSV.getContext(), R.raw.b_dong, 0));
        soundPoolMap.put(3, soundPool.load(GSV.getContext(), R.raw.b_guang, 0));
        soundPoolMap.put(4, soundPool.load(GSV.getContext(), R.raw.sess, 0));
        System.out.println("初始化声音");
    }
    public void playSound(int sound, int loop) {
        if(GSV.GCBA.isOpenSound){
            AudioManager mgr = (AudioManager)GSV.getContext().getSystemService(Context.AUDIO_SERVICE);
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The volume follows the current music volume as a fraction of its maximum: 6 of 15
            // gives 0.4 on both channels.
            float volume = streamVolumeCurrent/streamVolumeMax;
            soundPool.play(soundPoolMap.get(sound), volume, volume, 1, loop, 1f);
        }
    }
    public void initBirds(ArrayList<Bird> Birds){
        for(int i=0;i<BirdsNo;i++){
            // Every bird starts at (200, 200).
            Bird b = new Bird(200,200,this);
            Birds.add(b);
        }
    }

    public void onDraw(Canvas c){
        if(init){
            for(Bird b:GSV.Birds){
                b.rim_min_x = init_rim + 0;
                b.rim_max_x = c.getWidth()-init_rim;
                b.rim_min_y = init_rim + 0;
                // On a canvas taller than 800, the bird bounds stop at 800; with init_rim 80 the
                // bottom bound is 720. The stored init_rim_max_y below uses the full height
                // instead.
                if(GSV.Canvas_height>800){
                    b.rim_max_y = 800 -init_rim;
                }else{
                    b.rim_max_y = c.getHeight()-init_rim;
                }
            }
            init_rim_min_x =init_rim + 0;
            init_rim_max_x = c.getWidth()-init_rim;
            init_rim_min_y = init_rim + 0;
            init_rim_max_y = c.getHeight()-init_rim;
            init = false;
        }
        // The background is drawn unscaled at the top-left corner and covers whatever the last
        // frame left there.
        c.drawBitmap(backPic, 0, 0, new Paint());
    }

    /**
     * The panel sits 10 px from the bottom-right corner, and its contents are placed at fractions
     * of its size. For a 200 x 100 panel, the score goes 60 px in and 60 px down, the wall icon
     * 140 px in and 20 px down, and the remaining-wall text 160 px in.
     */
    public void onLastDraw(Canvas c){
        //成绩背景
        c.drawBitmap(
                cordBackPic,
                GSV.Canvas_width-cordBackPic_w-10,
                GSV.Canvas_height-cordBackPic_h-10,
                new Paint());
        c.drawText(String.valueOf(GSV.GCBA.integralAll),
                GSV.Canvas_width-cordBackPic_w-10+(int)(cordBackPic_w*0.3),
                GSV.Canvas_height-cordBackPic_h-10+(int)(cordBackPic_h*0.6),
                GSV.paint);
        c.drawBitmap(
                wallPic[0],
                GSV.Canvas_width-cordBackPic_w-10+(int)(cordBackPic_w*0.7),
                GSV.Canvas_height-cordBackPic_h-10+(int)(cordBackPic_h*0.2),
                new Paint());
        c.drawText("X "+String.valueOf(wallMaxNo-wallTemNo),
                GSV.Canvas_width-cordBackPic_w-10+(int)(cordBackPic_w*0.8),
                GSV.Canvas_height-cordBackPic_h-10+(int)(cordBackPic_h*0.6),
                GSV.paint);
    }
    public void Destroyed(){

    }
    public int getBarrier(){
        return barrier;
    }
    public Bitmap getBackdrop(){
        return  backPic;
    }
}
