/*
 * Starts the app in two phases. The first startApp call sets a flag, fills a config table with
 * start keys and calls showAtStart on a VSERV_BCI_CLASS_000 built with this midlet. Every later
 * startApp call goes to startMainApp instead. startMainApp shows the loading screen and, 3000 ms
 * later on a Timer thread, builds the ReaderCanvas, stops and closes the start sound and shows the
 * canvas. constructorMainApp prepares the display, sound and loading screen that startMainApp
 * uses. pauseApp saves the current screen so that a resume returns to it.
 */
package com.quarelin;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import unnamed.LoadingScreen;
import unnamed.ReaderCanvas;

public class MyMidlet extends MIDlet {  	

	public Display display;
	public LoadingScreen loadingScreen;
	public ReaderCanvas readerCanvas;
	public Displayable pausedScreen;
	public Player startSound;
	static Hashtable vservConfigHashTable;
	/**
	 * Static, so it tells the first startApp call apart from every later one.
	 */
	static boolean isStartInstanceRunning;
	
	public void startMainApp()
	{
		try 
		{
		if (pausedScreen == null)
		{
			display.setCurrent(loadingScreen);
			Timer t = new Timer();
			// The 3000 ms delay keeps the loading screen and start sound up while the canvas is
			// built on the timer thread.
			t.schedule(new TimerTask() {
				public MyMidlet owner = null;
				public final void run(){
					owner.readerCanvas = new ReaderCanvas(owner);
					
					try {
						// If the player was never created, startSound is null; the exception is
						// swallowed and the canvas is still shown.
						owner.startSound.stop();
						owner.startSound.close();
						owner.startSound=null;
					}
					catch (Exception e) {
						
					}
					owner.display.setCurrent(owner.readerCanvas);
				}
				// Chained onto the constructor so the anonymous task gets a reference to this
				// midlet before it is scheduled.
				private TimerTask setOwner(MyMidlet x){owner = x; return this;}
			}.setOwner(this), 3000);
		}
		else
			display.setCurrent(pausedScreen);
		}catch (Exception e){}
	}
	public void pauseApp()
	{
		// A non-null pausedScreen makes the next startMainApp show this screen instead of
		// reloading.
		pausedScreen = display.getCurrent();
	}
	public void destroyApp(boolean unconditional) {
	}
	
	public final void exitWithAd()
	{
		try {readerCanvas.stopThread();destroyApp(false);}catch (Exception e){}
		vservConfigHashTable = new Hashtable();
		vservConfigHashTable.put("showAt", "both");
		vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
		vservConfigHashTable.put("viewMandatory_end", "false");
		new VSERV_BCI_CLASS_000(this, vservConfigHashTable).showAtEnd();		
	
	}


	public void constructorMainApp()
	{
		display=null;
		loadingScreen=null;
		readerCanvas = null;
		pausedScreen = null;
		display= Display.getDisplay(this);
		try
		{
			startSound = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/startsound.mid"),"audio/midi");
			// A loop count of -1 repeats the MIDI without end until startMainApp's timer task
			// stops it.
			startSound.setLoopCount(-1);
			startSound.realize();
			startSound.prefetch();
			startSound.start();
			
		}
		catch (Exception e)
		{
			System.out.println("MediaException in sound ==>"+ e);
		}
		loadingScreen=new LoadingScreen();
	}

	protected void startApp() {
		
		if(isStartInstanceRunning)
		{
			startMainApp();
		}
		else
		{
			isStartInstanceRunning= true;
			vservConfigHashTable = new Hashtable();
			vservConfigHashTable.put("showAt", "both");
			vservConfigHashTable.put("appId_start", "YOUR_APP_ID");
			vservConfigHashTable.put("viewMandatory_start", "false");
			new VSERV_BCI_CLASS_000(this, vservConfigHashTable).showAtStart();			
		}
	}
}
