/*
 * Builds the game's screens and dialogs as static helpers around a GameCatchBirdsActivity, using
 * its private SharedPreferences as the store for progress and settings. WelcomeView lays out 36
 * level buttons in three tables and unlocks each level whose index key is stored, plus the next
 * one; picking a level sets activity.PartNo and sends message 4 to myHandler. winView reads the
 * finished round from activity.GSV and shows the result; on a win it writes the level's score and
 * the running total, and that stored score is what unlocks buttons on the welcome screen. helpView
 * and adView open dialogs with custom layouts, and adView runs its countdown on a background
 * thread through a Handler.
 */
package d4.fkdgfj.eGameCatchBirds;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class Activitylist {

	public static View WelcomeView(final GameCatchBirdsActivity context){
		final GameCatchBirdsActivity activity=context;
		// Captured by the listeners below; the keys read here are level indexes as strings, which
		// winView writes with the score, and OpenSound.
		final SharedPreferences  sharedpreferences=activity.getPreferences(context.MODE_PRIVATE);	 
		// level buttons use ids starting at 2131038208, offset by the level index
		class onCilcklistener implements View.OnClickListener{	
			public void onClick(View v) {
	        // Acts only when D4AD.ISCredit(100, activity) returns true. The level index is
	        // recovered from the id: a button with id base+13 gives PartNo 13, which is shown as
	        // level 14.
	        if(D4AD.ISCredit(100,activity)){        
			int s=v.getId();
			activity.PartNo=s-2131038208;
			System.out.println(activity.PartNo);
			activity.myHandler.sendEmptyMessage(4);
	        }
		   }	
		}
		class onTouchListener implements View.OnTouchListener{
			/**
			 * Swaps the pressed and normal backgrounds. Returning false leaves the event
			 * unconsumed, so the click listener still fires on release.
			 */
			public boolean onTouch(View v,MotionEvent event){
		    if(event.getAction() == MotionEvent.ACTION_DOWN){
			  v.setBackgroundResource(R.drawable.tab_2_2);
		    }
		    else if(event.getAction() == MotionEvent.ACTION_UP){
			  v.setBackgroundResource(R.drawable.tab_2_1);
		   }
		  return false;  
		  }
		}
		View v =LayoutInflater.from(context).inflate(R.layout.welcome, null);	
		TableRow r=null;
        TableLayout t=(TableLayout) v.findViewById(R.id.tableLayout1);
        Button b;
        int h =-1;
        // Each table holds 12 levels, and i%6==0 opens a new centered row, so every table gets two
        // rows of six; r is always set before its first addView.
        for(int i=0;i<12;i++){	
        	if(i%6==0){
        	   r=new TableRow(context);
        	 r.setGravity(Gravity.CENTER);
        	   t.addView(r);
        	}
            b=new Button(context);
            b.setId(2131038208+i);
            b.setText(String.valueOf(i+1));
            // A stored key for index i marks that level as cleared. It gets the active listeners,
            // and h records the highest such index in this table.
            if(sharedpreferences.contains(String.valueOf(i))){
            	b.setOnClickListener(new onCilcklistener());
            	b.setBackgroundResource(R.drawable.tab_2_1);
            	b.setOnTouchListener(new onTouchListener());
            	h=i;
            }else{
                b.setBackgroundResource(R.drawable.tab_lock);	
            }       
            r.addView(b);            
        }     
        // unlock the level following the last cleared one
        {
        // findViewById only finds buttons already added. With nothing cleared, h is -1, so id
        // base+0 is found and level 1 is always playable. With levels 1 to 3 cleared, h is 2 and
        // level 4 opens. If h is 11, id base+12 belongs to the next table, which is not built yet,
        // so tb is null.
        Button tb=(Button) v.findViewById(2131038208+h+1);
        if(tb!=null){
    		tb.setOnClickListener(new onCilcklistener());
    		tb.setBackgroundResource(R.drawable.tab_2_1);
    		tb.setOnTouchListener(new onTouchListener());
        }
        // h is reset to the last index of this table, so the next block opens level 13 whenever no
        // key from 12 to 23 is stored.
        h=11;
        }
        t=(TableLayout) v.findViewById(R.id.tableLayout2);
        for(int i=12;i<24;i++){	
        	if(i%6==0){
        	   r=new TableRow(context);
        	 r.setGravity(Gravity.CENTER);
        	   t.addView(r);
        	}
            b=new Button(context);
            b.setId(2131038208+i);
            b.setText(String.valueOf(i+1));
            if(sharedpreferences.contains(String.valueOf(i))){
            	b.setOnClickListener(new onCilcklistener());
            	b.setBackgroundResource(R.drawable.tab_2_1);
            	b.setOnTouchListener(new onTouchListener());
            	h=i;
            }else{
                b.setBackgroundResource(R.drawable.tab_lock);	
            }       
            r.addView(b);            
        }     
        {
        // Same rule for the second table. If h ends at 23, id base+24 is not built yet and tb is
        // null; the third block then opens that level through the reset below.
        Button tb=(Button) v.findViewById(2131038208+h+1);
        if(tb!=null){
    		tb.setOnClickListener(new onCilcklistener());
    		tb.setBackgroundResource(R.drawable.tab_2_1);
    		tb.setOnTouchListener(new onTouchListener());
        }
        h=23;
        }
        t=(TableLayout) v.findViewById(R.id.tableLayout3);
        for(int i=24;i<36;i++){	
        	if(i%6==0){
        	   r=new TableRow(context);
        	 r.setGravity(Gravity.CENTER);
        	   t.addView(r);
        	}
            b=new Button(context);
            b.setId(2131038208+i);
            b.setText(String.valueOf(i+1));
            if(sharedpreferences.contains(String.valueOf(i))){
            	b.setOnClickListener(new onCilcklistener());
            	b.setBackgroundResource(R.drawable.tab_2_1);
            	b.setOnTouchListener(new onTouchListener());
            	h=i;
            }else{
                b.setBackgroundResource(R.drawable.tab_lock);	
            }       
            r.addView(b);            
        }
        {
        // h is 23 here, or the highest stored index from 24 to 35. At 35 the id base+36 matches no
        // button, so tb stays null.
        Button tb=(Button) v.findViewById(2131038208+h+1);
        if(tb!=null){
    		tb.setOnClickListener(new onCilcklistener());
    		tb.setBackgroundResource(R.drawable.tab_2_1);
    		tb.setOnTouchListener(new onTouchListener());
        }
        }
          Button tb=(Button) v.findViewById(R.id.button4);
  		  // This reads the same file as sharedpreferences. A missing key means sound is on.
  		  if(context.getPreferences(context.MODE_PRIVATE).getBoolean("OpenSound", true)){
  			  tb.setBackgroundResource(R.drawable.speed_on);
  		  }else{
  			  tb.setBackgroundResource(R.drawable.speed_off);  
  		  }  
  		  tb.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
			  // Flips OpenSound with the same missing-means-on default as the initial icon, and
			  // commits at once so the new value is written before the click returns.
			  SharedPreferences.Editor se= sharedpreferences.edit();			
			  System.out.println("改变声音");
			  if(sharedpreferences.getBoolean("OpenSound", true)){
				  se.putBoolean("OpenSound", false);
				  v.setBackgroundResource(R.drawable.speed_off);
			  }else{
				  se.putBoolean("OpenSound", true);
				  v.setBackgroundResource(R.drawable.speed_on);
			  }			
			  se.commit();					
		  }  		
        });		
		tb= (Button) v.findViewById(R.id.button5);	
		tb.setVisibility(tb.GONE);
		tb.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					AlertDialog.Builder alertbBuilder;
					alertbBuilder= new AlertDialog.Builder(activity);
					alertbBuilder.setTitle("提示").setMessage("真的要离开疯狂小鸟捉鸟记吗？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener(){
					   public void onClick(DialogInterface d, int i){					   
					// Confirming ends the activity; the negative button only dismisses the dialog.
					activity.finish();
					}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener(){
					    public void onClick(DialogInterface d, int i){
						d.cancel();
							}
							}).create(); 
					alertbBuilder.show();
			  }
				});	
		
		 tb = (Button) v.findViewById(R.id.button6);
		tb.setOnClickListener(new View.OnClickListener(){
		  public void onClick(View v) {
		  Activitylist.helpView(activity);			  
		  }  		
		 });					
		 D4AD.BannerView(context, (LinearLayout) v.findViewById(R.id.ad));
		  return v;	
	}
	
	public static View getGameAction(final GameCatchBirdsActivity context,int id){
	    final GameCatchBirdsActivity activity=context;	
		RelativeLayout rl =new RelativeLayout(context);
		rl.setId(id);
		Button b1= new Button(context);
		b1.setOnClickListener(new View.OnClickListener(){	
		public void onClick(View v) {
		// Both buttons clear the run flags of the game and touch threads before messaging
		// myHandler, so those loops stop at their next check. This one sends 3.
		activity.GSV.gameThread.run=false;
		activity.GSV.touchTread.run=false;
		activity.myHandler.sendEmptyMessage(3);	
		}
		});
		b1.setBackgroundResource(R.drawable.main_1);
		
		Button b2= new Button(context);
		b2.setOnClickListener(new View.OnClickListener(){	
		    public void onClick(View v) {
		    activity.GSV.gameThread.run=false;
		    activity.GSV.touchTread.run=false;	
		    // Message 4 is the same one a level button sends, and PartNo is left unchanged, so the
		    // handler gets the current level index again.
		    activity.myHandler.sendEmptyMessage(4);
			}
		});
		b2.setBackgroundResource(R.drawable.restrat);	
		RelativeLayout.LayoutParams rllp1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rllp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		RelativeLayout.LayoutParams rllp2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rllp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rl.addView(b1,rllp1);
		rl.addView(b2,rllp2);
		return rl;	
	}
	
	public static View winView(final GameCatchBirdsActivity context) {	
        TextView textview;
		View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
		R.layout.finishview, null); 	
		LinearLayout ll=(LinearLayout) view.findViewById(R.id.linearLayout1);			
		ll.addView(getGameAction(context,2131050497));
		textview =(TextView) view.findViewById(R.id.textView1);		
		// The PartNo ranges 0 to 11, 12 to 23 and 24 to 35 match the three welcome tables, and the
		// label follows the same split.
		if(context.PartNo < 12)
			textview.setText("休闲模式");
		else {
		if(context.PartNo < 24) 
			textview.setText("挑战模式");
		else 
			textview.setText("极限模式");}
		textview =(TextView) view.findViewById(R.id.textView2);
		// Bird.setRim sets seccess to 1 once BirdsTemNo reaches BirdsNo.
		if(context.GSV.seccess ==1){
		textview.setText("第 "+String.valueOf(context.PartNo+1) +" 关"+"      "+"你赢了"); 
            TextView t=(TextView) view.findViewById(R.id.textView3);
		// The score is (wallMaxNo - wallTemNo) * 100. For example, wallMaxNo 20 and wallTemNo 14
		// show 600 here and 6 in textView4.
		t.setText(String.valueOf((context.GSV.parinfo.wallMaxNo-context.GSV.parinfo.wallTemNo)*100));
            t=(TextView) view.findViewById(R.id.textView4);
		t.setText(String.valueOf(context.GSV.parinfo.wallMaxNo-context.GSV.parinfo.wallTemNo));
	    }else{
		textview.setText("第 "+String.valueOf(context.PartNo+1) +" 关"+"     "+"你输了");}
		if(context.GSV.seccess ==1){
		// The total covers all 36 level keys, with missing keys counting 0 and the current level's
		// stored value replaced by the new score. For example, 500 stored for PartNo 0 plus a new
		// 600 for PartNo 1 gives integralAll 1100.
		int u=0;
		SharedPreferences s=context.getPreferences(context.MODE_PRIVATE);
	    for(int i=0;i<36;i++){
	    if(context.PartNo==i)
	    	u+=(context.GSV.parinfo.wallMaxNo-context.GSV.parinfo.wallTemNo)*100;
	    else	
		u+=s.getInt(String.valueOf(i), 0);
	    }
	    SharedPreferences.Editor se= s.edit();
	    // The new score overwrites any earlier score for this level. Storing the key is also what
	    // marks the level as cleared for WelcomeView.
	    se.putInt(String.valueOf(context.PartNo),(context.GSV.parinfo.wallMaxNo-context.GSV.parinfo.wallTemNo)*100);
	    se.putInt("integralAll",u);
	    se.commit();
		}
		return view;
	   }
	
	 public static void helpView(final GameCatchBirdsActivity context) {
		 final GameCatchBirdsActivity activity=context;	
	     final AlertDialog alertbBuilder =new AlertDialog.Builder(activity).create();
	     // show() runs before setContentView, so the dialog's window already has its default
	     // content in place to be replaced. The findViewById calls below depend on the help layout
	     // being set.
	     alertbBuilder.show();	     
		 alertbBuilder.getWindow().setContentView(R.layout.help);
	 	 CheckBox c=(CheckBox) alertbBuilder.findViewById(R.id.checkBox1);
		 final SharedPreferences  s=activity.getPreferences(context.MODE_PRIVATE);
		 // The box is the inverse of the help flag. A missing flag reads false, so the box starts
		 // checked, and checking it stores false.
		 if(s.getBoolean("help", false)){	
		 c.setChecked(false);		 		 
		 }else{		 
		 c.setChecked(true);
		 }
		 c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){		
		 public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
		 SharedPreferences.Editor se= s.edit();
		 if(isChecked){
		 se.putBoolean("help", false);
		 }else{
		 se.putBoolean("help", true);		 
		 }
		 se.commit();
		 }		
		});
		 Button b=(Button) alertbBuilder.findViewById(R.id.button1);
		 b.setOnClickListener(new View.OnClickListener(){		
		 public void onClick(View v) {
		 alertbBuilder.cancel();	
		 }		
		 });		
	}
	 
	 public static void adView(final GameCatchBirdsActivity context) {
		 // Nothing is shown when isOpenAD is false.
		 if(context.isOpenAD){
	     final GameCatchBirdsActivity activity=context;	
	     final AlertDialog alertbBuilder =new AlertDialog.Builder(activity).create();
	     alertbBuilder.show();	     
		 alertbBuilder.getWindow().setContentView(R.layout.ad);
		 final TextView tv=(TextView) alertbBuilder.findViewById(R.id.textView1);
		 final Button b=(Button) alertbBuilder.findViewById(R.id.button1);
		 // The close button starts hidden and appears when the countdown sends 0.
		 b.setVisibility(b.GONE);
		 b.setOnClickListener(new View.OnClickListener(){		
		 public void onClick(View v) {
		 alertbBuilder.cancel();
		 }		
		 });	 
		 
		// Created on the calling thread, so the countdown messages from mThread change the views
		// on that thread. msg.what carries the seconds left.
		final Handler mHandler = new Handler() { 
			public void handleMessage(Message msg) { 
			if(msg.what==0){
			tv.setText("您的支持是我最大的动力");
			b.setVisibility(b.VISIBLE);
			}
			else{
			tv.setText("您的支持是我最大的动力。剩余 "+String.valueOf(msg.what)+"秒");
			}
			} 
			}; 

			
			// counts down from 5 seconds, then shows the close button
			Runnable runnable= new Runnable(){  
			@Override  
			public void run(){  
			int i;
			// Sends 5 down to 0, six messages one second apart. The thread sleeps once more after
			// sending 0 and then ends.
			for(i=5;i>=0;i--){
			mHandler.sendEmptyMessage(i); 
		    try { 
		    Thread.sleep(1000); 
		    } catch (Exception e) { 
		    e.printStackTrace(); 
		    } 
			}
			}  
			};
			Thread mThread = new Thread(runnable); 	
			mThread.start(); 
     } 
	  }
}
