/*
 * Runs a single-activity wallpaper viewer with background music, swapping among five layouts (main
 * page, two galleries and two full-screen previews) with setContentView and recording the one
 * showing in contentview. Each swap replaces the whole view tree, so mainpage_button,
 * open_big_gallery, open_big_gallery2, open_picpreview and open_picpreview2 look up their views
 * again and reattach listeners, and each must run after its matching setContentView. current_girl
 * and current_girl2 carry the selected image between a gallery and its preview, and the Back key
 * reads contentview to step one page up. A looping MediaPlayer plays while the activity is
 * started, and a seek bar on the main page sets the music stream volume.
 */
package com.nornedor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.IOException;

public class GintamaWallpapers extends Activity {
 
	 //Prepare image ID
	 Integer[] Girls_ID={R.drawable.aa,R.drawable.ab,R.drawable.ac,R.drawable.ad,R.drawable.ae,R.drawable.af,R.drawable.ag,R.drawable.ah,R.drawable.ai,R.drawable.aj,
			 	    	 R.drawable.ba,R.drawable.bb,R.drawable.bc,R.drawable.bd,R.drawable.be,R.drawable.bf,R.drawable.bg,R.drawable.bh,R.drawable.bi,R.drawable.bj,
			 	    	 R.drawable.ca,R.drawable.cb};
	 /**
	  * Girls_ID holds 22 resources (indices 0..21) and Girls_ID2 holds 25 (indices 0..24); the
	  * wrap limits 21 and 24 in the arrow handlers are tied to these lengths, so adding or
	  * removing an entry means changing those constants too.
	  */
	 Integer[] Girls_ID2={R.drawable.aal,R.drawable.abl,R.drawable.acl,R.drawable.adl,R.drawable.ael,R.drawable.afl,R.drawable.agl,R.drawable.ahl,R.drawable.ail,R.drawable.ajl,
		 	    	      R.drawable.bal,R.drawable.bbl,R.drawable.bcl,R.drawable.bdl,R.drawable.bel,R.drawable.bfl,R.drawable.bgl,R.drawable.bhl,R.drawable.bil,R.drawable.bjl,
		 	    	      R.drawable.cal,R.drawable.cbl,R.drawable.ccl,R.drawable.cdl,R.drawable.cel};
	 //Music Controller
	 MediaPlayer music;
	 //Use for volume/sound control
	 private AudioManager audioManager;
	 /**
	  * Reassigned each time mainpage_button runs, because a new main page layout brings a new
	  * SeekBar instance.
	  */
	 private SeekBar volControl;
	 /**
	  * maxVolume sets the seek bar range; curVolume is reread from the music stream in
	  * mainpage_button and onKeyUp.
	  */
	 int maxVolume, curVolume;
	 //Prepare the golden egg
	 View gallerybutton;   //Normal wallpaper
	 View gallerybutton2;   //Landscape wallpaper
	 View ratebutton;
	 View hotappsbutton;
	 
	 //For big gallery
	 ImageView bigpicture;   // Display wallpaper
	 ImageView bigpicture2;   // Display wallpaper 2
	 
	 //For preview page
	 ImageView fullscreen;
	 ImageView fullscreen2;
	 
	 //Golden egg for wallpaper
	 View setwallpaper;    //Normal wallpaper
	 View setwallpaper2;   //Landscape wallpaper
	 
	 //Get current girl while prev and next button click
	 int current_girl=0;
	 /**
	  * current_girl indexes Girls_ID and current_girl2 indexes Girls_ID2; both survive layout
	  * swaps, so a preview and the gallery it returns to show the same image.
	  */
	 int current_girl2=0;
	 View characterbutton;
	 View topappbutton;
	 /**
	  * Built once in onCreate and shown only when Back is pressed on the main page.
	  */
	 AlertDialog closingmenu;

	 //Get current content view 
	 String contentview;
	 
	 String orientation;
	 
	 View nenaura;
	 View nenprinciple;
	 
     /**
      * Sets up the main page, starts the music and builds the exit dialog; the dialog is created
      * here but not shown.
      */
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.mainpage);
         
         // Starts playback and then sets looping; onStart also calls start right after this on
         // launch.
         music=MediaPlayer.create(GintamaWallpapers.this, R.raw.music); 
         music.start();
         music.setLooping(true);
         // Must match the layout just set, because onKeyDown picks its Back behaviour from this
         // string.
         contentview="mainpage";
         mainpage_button();
         
         // The click handler compares the chosen label text against these literals, so renaming an
         // item means changing the matching comparison as well.
         final CharSequence[] closing = {"Rate This App", "Other Apps", "Close"};
         AlertDialog.Builder closer = new AlertDialog.Builder(GintamaWallpapers.this);
         // Not cancelable, so Back does not dismiss it; picking any item closes it, and only the
         // third item ends the activity.
         closer.setCancelable(false)
                      .setTitle("Please support us by rating this app ~")
                      .setItems(closing, new DialogInterface.OnClickListener() {
                    	  public void onClick(DialogInterface dialog, int which) 
                    	  {
                    		  // matches treats its argument as a regular expression; these labels
                    		  // contain no special characters, so it behaves as a whole-string
                    		  // equality test.
                    		  if (closing[which].toString().matches("Rate This App"))
         					 {
         						 // Opens this app's store listing through whatever handles a view
         						 // intent for the link.
         						 Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.nornedor"); 
         					     startActivity(new Intent(Intent.ACTION_VIEW, uri));
         					 }
         					 else if (closing[which].toString().matches("Other Apps"))
         					 {
         						 Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"); 
      					         startActivity(new Intent(Intent.ACTION_VIEW, uri));
         					 }
         					 else
         					 {
         						// Stops the music before finish so playback ends even though
         						// onStop only pauses.
         						music.stop();
         						finish();
         					 }
                    		  
                    	    
                    	  }
                    	  });
         closingmenu = closer.create();
         
  }
  //Use from golden egg to open big gallery
  public void open_big_gallery(int position)
  {
             // Precondition: the biggallery layout is already set and position lies in 0..21;
             // otherwise the lookup or the array access fails.
             bigpicture=(ImageView)findViewById(R.id.bigpicture);
             
             bigpicture.setImageResource(Girls_ID[position]);
             
             current_girl=position;
             
             // Called after bigpicture is assigned, because the arrow listeners it installs draw
             // into that field.
             big_gallery_button();
             bigpicture.setClickable(true);
             // Tapping the picture opens the full-screen preview; open_picpreview reads
             // current_girl, which was set above.
             bigpicture.setOnClickListener(new View.OnClickListener()
             	{
    		          public void onClick(View v) 
    		          {
    		        	setContentView(R.layout.preview);
    		        	contentview="preview";
    		            open_picpreview();
                      }
                 });
   }
  
   //Use from other golden egg to open big gallery 2
   public void open_big_gallery2(int position)
   {
           
           // Same flow as open_big_gallery, but uses the landscape set and the biggallerytwo
           // layout; position must lie in 0..24.
           bigpicture2=(ImageView)findViewById(R.id.bigpicture2);
           
           bigpicture2.setImageResource(Girls_ID2[position]);
           
           current_girl2=position;
           
           big_gallery_button2();
           
           bigpicture2.setClickable(true);
           bigpicture2.setOnClickListener(new View.OnClickListener()
           	{
  		          public void onClick(View v) 
  		          {
  		        	//open pic preview
  		        	setContentView(R.layout.previewtwo);
  		        	// Landscape is requested for the preview; open_picpreview2 and the Back key
  		        	// both request portrait again before returning to the gallery.
  		        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  		        	contentview="preview2";
  		            open_picpreview2();
  		          }
               });
   }
  //Setup picture preview
  public void open_picpreview()
  {
                // Precondition: the preview layout is set. Shows Girls_ID[current_girl], and a tap
                // returns to the gallery at the same index.
                fullscreen = (ImageView)findViewById(R.id.fullscreen);
        		fullscreen.setImageResource(Girls_ID[current_girl]);
        		
        		fullscreen.setClickable(true);
       		    fullscreen.setOnClickListener(new View.OnClickListener()
                	{
       		          public void onClick(View v) 
       		          {
       		        	//open big gallery
       		        	setContentView(R.layout.biggallery);
       		        	contentview="biggallery";
       		        	open_big_gallery(current_girl);
       		          }
                   });
 }
  //Setup picture preview 2
  public void open_picpreview2()
  {
	            // Precondition: the previewtwo layout is set; shows the image at current_girl2
	            // from the landscape set.
	            fullscreen2 = (ImageView)findViewById(R.id.fullscreen2);
      		    fullscreen2.setImageResource(Girls_ID2[current_girl2]);
      		
      		    fullscreen2.setClickable(true);
      		    fullscreen2.setOnClickListener(new View.OnClickListener()
              	{
      		         public void onClick(View v) 
      		         {
      		        	//open big gallery
      		        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      		        	setContentView(R.layout.biggallerytwo);
      		        	contentview="biggallery2";
      		        	open_big_gallery2(current_girl2);
      		         }
                });
}

   //For setting wallpaper for gallery 1
   public void setwallpaper()
   {
	   // Decodes the current image, centres it on a black canvas 1.6 times the screen size and
	   // installs that as the wallpaper, so a small image is surrounded by black rather than
	   // stretched.
	   WallpaperManager wallpaper=WallpaperManager.getInstance(getBaseContext());
	   Bitmap bmp2=BitmapFactory.decodeResource(getResources(), Girls_ID[current_girl]);
	   try {
		   DisplayMetrics screen = new DisplayMetrics();
		   getWindowManager().getDefaultDisplay().getMetrics(screen);
		   int heightE = screen.heightPixels;
		   int widthE = screen.widthPixels;
		   
		   Log.v("MATRIX", "Width = " + widthE + " Height = " + heightE);
		   Log.v("BIT", "Width = " + bmp2.getWidth() + " Height = " + bmp2.getHeight());
		   
		   // If the display reports a zero size, the decoded image is installed unchanged and no
		   // toast is shown.
		   if (heightE>0&&widthE>0)
		   {
			 Log.v("TEST", "2");
			 // For a 720x1280 screen the canvas is (int)(720*1.6)=1152 by (int)(1280*1.6)=2048
			 // pixels.
			 Bitmap bmOverlay = Bitmap.createBitmap((int)(widthE*1.6), (int)(heightE*1.6), Bitmap.Config.ARGB_8888); 
			 Log.v("TEST", "3");
			 Canvas canvas = new Canvas(bmOverlay);
			 canvas.drawColor(Color.BLACK); 
			 Log.v("TEST", "4");
			 // Centring, for that canvas and a 720x1280 image: left = 1152/2 - 720/2 = 216, top =
			 // 2048/2 - 1280/2 = 384. An image larger than the canvas gets negative offsets and
			 // its edges are cut off.
			 canvas.drawBitmap(bmp2, (int)(widthE*1.6)/2-bmp2.getWidth()/2,  (int)(heightE*1.6)/2-bmp2.getHeight()/2,null);
			 Log.v("OVER", "Width = " + bmOverlay.getWidth() + " Height = " + bmOverlay.getHeight());
			    
			 wallpaper.setBitmap(bmOverlay);
			 Toast.makeText(getApplicationContext(), "Wallpaper changed.", Toast.LENGTH_SHORT).show();
		   } 
		   else
		   {
			 wallpaper.setBitmap(bmp2);
		   }
	   } 
	   catch (IOException e) 
	   {
		 // A failure from setBitmap is only printed; the user gets no message in that case.
		 e.printStackTrace();
	   }
   }
      
   //For setting wallpaper for gallery 2
   public void setwallpaper2()
   {
	   // Same steps and 1.6 scaling as setwallpaper, but the source is Girls_ID2[current_girl2].
	   WallpaperManager wallpaper=WallpaperManager.getInstance(getBaseContext());
	   Bitmap bmp2=BitmapFactory.decodeResource(getResources(), Girls_ID2[current_girl2]);
	   try {
		   DisplayMetrics screen = new DisplayMetrics();
		   getWindowManager().getDefaultDisplay().getMetrics(screen);
		   int heightE = screen.heightPixels;
		   int widthE = screen.widthPixels;
		   
		   Log.v("MATRIX", "Width = " + widthE + " Height = " + heightE);
		   Log.v("BIT", "Width = " + bmp2.getWidth() + " Height = " + bmp2.getHeight());
		   
		   if (heightE>0&&widthE>0)
		   {
			 Log.v("TEST", "2");
			 Bitmap bmOverlay = Bitmap.createBitmap((int)(widthE*1.6), (int)(heightE*1.6), Bitmap.Config.ARGB_8888); 
			 Log.v("TEST", "3");
			 Canvas canvas = new Canvas(bmOverlay);
			 canvas.drawColor(Color.BLACK); 
			 Log.v("TEST", "4");
			 canvas.drawBitmap(bmp2, (int)(widthE*1.6)/2-bmp2.getWidth()/2,  (int)(heightE*1.6)/2-bmp2.getHeight()/2,null);
			 Log.v("OVER", "Width = " + bmOverlay.getWidth() + " Height = " + bmOverlay.getHeight());
			    
			 wallpaper.setBitmap(bmOverlay);
			 Toast.makeText(getApplicationContext(), "Wallpaper changed.", Toast.LENGTH_SHORT).show();
		   } 
		   else
		   {
			 wallpaper.setBitmap(bmp2);
		   }
	   } 
	   catch (IOException e) 
	   {
		 e.printStackTrace();
	   }
   }
   /**
    * Wires the main page's buttons and volume bar; must follow setContentView(R.layout.mainpage)
    * and runs again on every return to the main page.
    */
   public void mainpage_button()
   {
	   //For call next page
	   gallerybutton=this.findViewById(R.id.gallerybutton);
	 
	   gallerybutton.setOnClickListener(new View.OnClickListener()
       {
           public void onClick(View v)
           {
        	   setContentView(R.layout.biggallery);
        	   contentview="biggallery";
               // Entering a gallery from the main page always starts at index 0, since
               // open_big_gallery resets current_girl to its argument.
               open_big_gallery(0);
          } 
       });
	   
	   gallerybutton2=this.findViewById(R.id.gallerybutton2);
		 
	   gallerybutton2.setOnClickListener(new View.OnClickListener()
       {
           public void onClick(View v)
           {
        	   setContentView(R.layout.biggallerytwo);
        	   contentview="biggallery2";
               open_big_gallery2(0);
          } 
       });
	   
	   //For rate us
	   ratebutton=this.findViewById(R.id.ratebutton);
	   ratebutton.setOnClickListener(new View.OnClickListener()
       {
 		  
	       public void onClick(View v) 
	       {
	    	   Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.nornedor"); 
	    	   startActivity(new Intent(Intent.ACTION_VIEW, uri));
           }
       });
	   
	   //For other apps
	   hotappsbutton=this.findViewById(R.id.hotappsbutton);
	       hotappsbutton.setOnClickListener(new View.OnClickListener()
	       {
	    	  
		          public void onClick(View v) 
		          {
		        	  Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"); 
			          startActivity(new Intent(Intent.ACTION_VIEW, uri));
		          }
	          });
	     //For setting volume sound
	     audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
   	     // Both values come from the music stream, the same stream setStreamVolume writes, so the
   	     // bar's range 0..maxVolume maps directly to volume steps.
   	     maxVolume= audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
   	     curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
   	     volControl=(SeekBar)findViewById(R.id.seekBar1);
   	     volControl.setMax(maxVolume);
   	     volControl.setProgress(curVolume);
   	     volControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

   			public void onStopTrackingTouch(SeekBar seekBar) {
   				
   			}

   			public void onStartTrackingTouch(SeekBar seekBar) {
   				
   			}

   			// Also runs when progress is set from code, as onKeyUp does, which writes back the
   			// volume just read; flag 0 shows no system volume panel.
   			public void onProgressChanged(SeekBar seekBar, int progress,
   					boolean fromUser) {
   				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
   				
   			}
   		});
         
   }
   
   /**
    * Wires the first gallery's controls; must run after the biggallery layout is set and after
    * bigpicture is assigned.
    */
   public void big_gallery_button()
   {
	   //Element in big gallery page 1
	      setwallpaper=this.findViewById(R.id.setwallpaper);
          ImageView leftbiggallery=(ImageView)this.findViewById(R.id.leftbiggallery);
          ImageView backbiggallery=(ImageView)this.findViewById(R.id.backbiggallery);
          ImageView rightbiggallery=(ImageView)this.findViewById(R.id.rightbiggallery);
            
          setwallpaper.setOnClickListener(new View.OnClickListener()
              {
	              public void onClick(View v) 
	              {
	            	  setwallpaper();
	              }
              });
            
          leftbiggallery.setOnClickListener(new View.OnClickListener()
              {
	               public void onClick(View v) 
	               {
	            	   // Left arrow steps back one image; from index 0 it wraps to the last entry,
	            	   // 21.
	            	   if (current_girl!=0)
	            	   {
	                       bigpicture.setImageResource(Girls_ID[current_girl-1]);
	                       current_girl--;
	            	   }
	            	   else
	            	   {
	            		   bigpicture.setImageResource(Girls_ID[21]);
		            	   current_girl=21;
	            	   }
	            		   
	                }
              });
            
          backbiggallery.setOnClickListener(new View.OnClickListener()
               {
                  public void onClick(View v) 
                  {
                	// Same result as pressing Back on this page: returns to the main page and
                	// rewires its buttons.
                	setContentView(R.layout.mainpage);
                	contentview="mainpage";
                    mainpage_button();
                  }
                });
            
          rightbiggallery.setOnClickListener(new View.OnClickListener()
               {
                  public void onClick(View v) 
                  {
                	// Right arrow steps forward; from 21 it wraps to 0, so the index stays in
                	// 0..21.
                	if(current_girl!=21)
                	{
                		bigpicture.setImageResource(Girls_ID[current_girl+1]);
                		current_girl++;
                	}
                	else
                	{
                		bigpicture.setImageResource(Girls_ID[0]);
                		current_girl=0;
                	}
                  }
                });
   	      
   }
   /**
    * Same controls as big_gallery_button, looked up by the same view ids inside the biggallerytwo
    * layout, with wrap limits 0 and 24 for the landscape set.
    */
   public void big_gallery_button2()
   {
		   //Element in big gallery page 2
		   setwallpaper2=this.findViewById(R.id.setwallpaper2);
	       ImageView leftbiggallery=(ImageView)this.findViewById(R.id.leftbiggallery);
	       ImageView backbiggallery=(ImageView)this.findViewById(R.id.backbiggallery);
	       ImageView rightbiggallery=(ImageView)this.findViewById(R.id.rightbiggallery);
	            
           setwallpaper2.setOnClickListener(new View.OnClickListener()
               {
	              public void onClick(View v) 
	              {
	            	  setwallpaper2();
	              }
               });
	            
           leftbiggallery.setOnClickListener(new View.OnClickListener()
               {
	               public void onClick(View v) 
	               {
	                  // From 0 the left arrow wraps to 24; otherwise it decrements.
	                  if (current_girl2!=0)
	                  {
			                bigpicture2.setImageResource(Girls_ID2[current_girl2-1]);
			                current_girl2--;
	                  }
	                  else
	                  {
	            		   bigpicture2.setImageResource(Girls_ID2[24]);
		            	   current_girl2=24;
	                  }
		            		   
				      }
               });
	            
           backbiggallery.setOnClickListener(new View.OnClickListener()
               {
	               public void onClick(View v) 
	               {
	                	 setContentView(R.layout.mainpage);
	                	 contentview="mainpage";
	                     mainpage_button();
	               }
                });
	            
            rightbiggallery.setOnClickListener(new View.OnClickListener()
               {
                  public void onClick(View v) 
                  {
                	// From 24 the right arrow wraps to 0; otherwise it increments.
                	if(current_girl2!=24)
                	{
                		bigpicture2.setImageResource(Girls_ID2[current_girl2+1]);
                		current_girl2++;
                	}
                	else
                	{
                		bigpicture2.setImageResource(Girls_ID2[0]);
                		current_girl2=0;
                	}
                  }
               });
   }
   
   /**
    * Keeps the seek bar in step after the volume keys change the music volume outside it.
    */
   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event) {
           boolean consume=false;
           switch(keyCode){
           case KeyEvent.KEYCODE_VOLUME_UP:
           case KeyEvent.KEYCODE_VOLUME_DOWN:
                   //the volume change was handled by the system - update the SeekBar to reflect the correct current volume
                   curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                   // Looked up again because the main page may have been loaded again since
                   // volControl was last stored. Other pages have no SeekBar.
                   volControl=(SeekBar)findViewById(R.id.seekBar1);
                   if (volControl!=null)
       	     	   volControl.setProgress(curVolume);
                   // Volume key releases are reported as handled; other keys go to the default
                   // handling.
                   consume = true;
                   break;
           default:
                   consume = super.onKeyUp(keyCode, event);
                   break;
           }
           return consume;
   }
   
   /**
    * Turns Back into navigation within the activity, using contentview to choose the previous
    * page.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
           boolean consume=true;
           switch(keyCode)
           {
           case KeyEvent.KEYCODE_BACK:
                   // Only the first Back event acts; repeats from a held key go to the default
                   // handling.
                   if (event.getRepeatCount() == 0) 
                   {
                	   if (contentview.matches("mainpage"))
                	   {
                		   // On the main page Back shows the exit dialog instead of closing the
                		   // activity.
                		   closingmenu.show();
                	   }
                	   else if (contentview.matches("biggallery"))
                   	   {
                		   	setContentView(R.layout.mainpage);
                        	contentview="mainpage";
                            mainpage_button();
                   	   }
                	   else if (contentview.matches("biggallery2"))
                 	   {
                		    setContentView(R.layout.mainpage);
                     	    contentview="mainpage";
                            mainpage_button();
                 	   }
                	   else if (contentview.matches("preview"))
                     	   {
                    		    setContentView(R.layout.biggallery);
                              	contentview="biggallery";
                              	open_big_gallery(current_girl);
                     	   }
                	   else if (contentview.matches("preview2"))
                     	   {
                		   		// Portrait is requested again before the gallery layout, as the
                		   		// tap path in open_picpreview2 does.
                		   		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    		    setContentView(R.layout.biggallerytwo);
                              	contentview="biggallery2";
                              	open_big_gallery2(current_girl2);
                     	   }
                   }
                   else
                   {
                	   consume=super.onKeyDown(keyCode, event);
                   }
                   break;
                   
           default:
                   // Every other key, volume keys included, goes to the default handling, and
                   // onKeyUp then updates the seek bar.
                   consume=super.onKeyDown(keyCode, event);
           }
           return consume;
  }

   /**
    * Inflates the options menu; returning true makes it displayable.
    */
   public boolean onCreateOptionsMenu(Menu menu)
   {
		MenuInflater inflater= getMenuInflater();
		inflater.inflate(R.menu.mainpage, menu);
		return true;
   }
   
   /**
    * The rate and topapps items open store pages, close stops the music and finishes, and any
    * other id goes to the default handler.
    */
   public boolean onOptionsItemSelected(MenuItem item)
   {
    boolean consume=true;
    switch(item.getItemId())
    {
    case R.id.rate:
    	Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.nornedor"); 
    	startActivity(new Intent(Intent.ACTION_VIEW, uri));
      break;
    
    case R.id.topapps:
    	Uri uri2 = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"); 
    	startActivity(new Intent(Intent.ACTION_VIEW, uri2));
      break;

    case R.id.close:
    	music.stop();
     	finish();
      break;
    default:
      consume=super.onOptionsItemSelected(item);  
    }
    return consume;
   }
   
   /**
    * Pausing here and starting in onStart keeps the music playing only while the activity is
    * started.
    */
   @Override
   protected void onStop() {
           super.onStop();
           Log.v("MUSIC", "Music stop...");

           music.pause();
   }
   
   @Override
   protected void onStart() {
           // Also runs right after onCreate, so on launch start is called on a player that is
           // already playing.
           super.onStart();
           Log.v("MUSIC", "Music start!");

           music.start();
           music.setLooping(true);
   }
   
   @Override
   protected void onDestroy() {
           // Release frees the player, after which music must not be used again.
           super.onDestroy();
           music.release();
   }
   /**
    * Grid adapter that shows thumbnails for the same 22 resources as Girls_ID. getItem returns
    * null and getItemId returns 0, so a caller has to work from the position.
    */
   public class ImageAdapter extends BaseAdapter 
   {
 		 private Context mContext;

 		 public ImageAdapter(Context c) 
 		 {
 			 mContext = c;
 		 }

 		 public int getCount() 
 		 {
 			 return mThumbIds.length;
 		 }

 		 public Object getItem(int position) 
 		 {
 			 return null;
 		 }

 		 public long getItemId(int position) 
 		 {
 			 return 0;
 		 }

 		 // Returns the view

 		 public View getView(int position, View convertView, ViewGroup parent) 
 		 {

 			 ImageView imageView;

 			 // A recycled view keeps its earlier layout params; only a new view gets the 85x85
 			 // pixel size, centre crop and 8 pixel padding.
 			 if (convertView == null) 
 			 {
 				 imageView = new ImageView(mContext);
 				 imageView.setLayoutParams(new AbsListView.LayoutParams(85, 85));
 				 imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
 				 imageView.setPadding(8, 8, 8, 8);
 			 } 
 			 else 
 			 {
 				 imageView = (ImageView) convertView;
 			 }

 			 imageView.setImageResource(mThumbIds[position]);
 			 return imageView;
 		  }
 		  
 		 private Integer[] mThumbIds = {
 				R.drawable.aa,R.drawable.ab,R.drawable.ac,R.drawable.ad,R.drawable.ae,R.drawable.af,R.drawable.ag,R.drawable.ah,R.drawable.ai,R.drawable.aj,
 				R.drawable.ba,R.drawable.bb,R.drawable.bc,R.drawable.bd,R.drawable.be,R.drawable.bf,R.drawable.bg,R.drawable.bh,R.drawable.bi,R.drawable.bj,
				R.drawable.ca,R.drawable.cb
 		 };
   }
   
   /**
    * Same as ImageAdapter but for the 25 landscape resources in Girls_ID2 order.
    */
   public class ImageAdapter2 extends BaseAdapter 
   {
 		 private Context mContext;

 		 public ImageAdapter2(Context c) 
 		 {
 			 mContext = c;
 		 }

 		 public int getCount() 
 		 {
 			 return mThumbIds2.length;
 		 }

 		 public Object getItem(int position) 
 		 {
 			 return null;
 		 }

 		 public long getItemId(int position) 
 		 {
 			 return 0;
 		 }

 		 // Returns the view

 		 public View getView(int position, View convertView, ViewGroup parent) 
 		 {

 			 ImageView imageView;

 			 // A recycled view is reused as it stands; only a new ImageView gets the 85x85 size,
 			 // centre crop and padding.
 			 if (convertView == null) 
 			 {
 				 imageView = new ImageView(mContext);
 				 imageView.setLayoutParams(new AbsListView.LayoutParams(85, 85));
 				 imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
 				 imageView.setPadding(8, 8, 8, 8);
 			 } 
 			 else 
 			 {
 				 imageView = (ImageView) convertView;
 			 }

 			 imageView.setImageResource(mThumbIds2[position]);
 			 return imageView;
 		  }
 		  
 		 /**
 		  * Listed in the same order as Girls_ID2, so an adapter position equals the matching
 		  * gallery index.
 		  */
 		 private Integer[] mThumbIds2 = {
 				R.drawable.aal,R.drawable.abl,R.drawable.acl,R.drawable.adl,R.drawable.ael,R.drawable.afl,R.drawable.agl,R.drawable.ahl,R.drawable.ail,R.drawable.ajl,
 				R.drawable.bal,R.drawable.bbl,R.drawable.bcl,R.drawable.bdl,R.drawable.bel,R.drawable.bfl,R.drawable.bgl,R.drawable.bhl,R.drawable.bil,R.drawable.bjl,
				R.drawable.cal,R.drawable.cbl,R.drawable.ccl,R.drawable.cdl,R.drawable.cel
 		 };
   }
}
