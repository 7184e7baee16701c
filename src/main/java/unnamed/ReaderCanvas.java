/*
 * A full-screen reader that works as a state machine over four screens: main menu (1), about (6),
 * ayat pages (12) and names with text (14). keyPressed changes the state and first unloads the
 * images of the screen it leaves, then loads those of the next one, so only one screen's images
 * are held at a time. A background thread repaints about every 100 ms, and each paint advances the
 * animations by one step: the menu slides up and a name image slides sideways. Paint reads
 * positions and flags that keyPressed sets, and keyPressed reads textEndY from the last paint, so
 * scrolling depends on a paint having run.
 */
package unnamed;

import com.quarelin.MyMidlet;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ReaderCanvas extends FullCanvas implements Runnable{

	// Threading variable
	public Thread thread;

		
	public MyMidlet midlet = null;
 
	
	/**
	 * Holds one of 1, 6, 12 or 14; paint draws nothing for any other value.
	 */
	private int state = 1;
	
	//main screen
	public int menuIndex = 1;
	public Image hilightAbout = null;
	public Image hilightExit = null;
	public Image about = null;
	public Image names = null;
	public Image exit = null;
	public Image surahManzil = null;
	public Image splash = null;
	public Image hilightManzil = null;
	public Image hilightNames = null;
	/**
	 * startY - targetY is always 130, so menuY moves in steps of 10 and lands exactly on targetY
	 * after 13 paints, about 1.3 s at the thread's pace.
	 */
	public int centerX, startY, targetY, menuY, itemSpacing;
	
	
	// manzil screen member vars
	public Image borderHorizontal = null;
	public Image borderVertical = null;
	public int ayatIndex = 0;
	/**
	 * Holds 19 slots. Only the page on screen is normally loaded; drawAyatScreen fills and clears
	 * slots as ayatIndex changes.
	 */
	public Image[] ayatImages;
	public int ayatY = 12;
	public Image arrow = null;
	public DirectGraphics directGraphics= null;
	
	// names screen members
	public Image[] nameImages = null;
	public int nameIndex = 0;
	public Image nameBorder;
	/**
	 * textY starts from textTop's default of 0 here; loadNamesScreen sets both to their real
	 * values.
	 */
	public int textTop, textY = textTop;
	public int textEndY;
	/**
	 * slideX is the x of the outgoing name image and slideNextX that of the incoming one during a
	 * slide; both are centre positions.
	 */
	public int borderX, borderY, nameX, nameY, slideX, slideNextX;
	public boolean sliding = false, slideForward = true;
	public String nameArabic = "";
	public String nameTranslit = "";
	public String nameMeaning = "";
	
	// logo
	public Image logo = null;
	
	
	public ReaderCanvas(MyMidlet midlt)
	{
		super();
		midlet=midlt;
		
		// Images must be loaded before startThread, because the first paint of state 1 draws them.
		loadMainImages(); 
		state = 1;
		startThread();
	}
	
	
	public final void paint(Graphics g) {
		switch (state) {
		case 1: 
			drawMainMenu(g);
		
			break;
		case 6: 
			drawAbout(g);
			
		
			break;
		case 12:  
			drawAyatScreen(g);
			break;
		case 14:  
			drawNamesScreen(g);
			break;
			
		}
	}

	
	private void loadMainImages() {
		try {
			// main menu image intialization
			centerX = getWidth() / 2;
			// The menu starts 10 px below the bottom edge. Each return to the menu calls this
			// method again, which resets menuY so the menu slides in again.
			startY = getHeight() + 10;
			targetY = getHeight() - 120;
			menuY = startY;
			itemSpacing = 20;
			
			// Any failed load skips every later image. The catch only logs, so drawMainMenu may
			// then draw null images.
			exit = Image.createImage("/images/menu/Exit.png");
			about = Image.createImage("/images/menu/About.png");
			names = Image.createImage("/images/menu/NAmes-of-Allah.png");
			surahManzil = Image.createImage("/images/menu/Surah-Manzil.png");
			System.gc();
			Image line = Image.createImage("/images/menu/Line.png");
			splash = Image.createImage("/images/splash.png"); 
			hilightManzil = Image.createImage("/images/menu/hilight_manzil.png");
			hilightNames = Image.createImage("/images/menu/hilight_names_allah.png");
			hilightAbout = Image.createImage("/images/menu/hilight_about.png");
			hilightExit = Image.createImage("/images/menu/hilight_exit.png");
			System.out.println("Main screen load successfull");
		} catch (Exception err) {
			System.out.println("error in main screen load "+err);
		}

	}

	
	private void unloadMainImages() {
		exit = null;
		about = null;
		names = null;
		surahManzil = null;
		splash = null;
		hilightManzil = null;
		hilightNames = null;
		hilightAbout = null;
		hilightExit = null;
		
		System.out.println("Main screen unload successfull");
		System.gc(); 
	}
	 
	private void drawMainMenu(Graphics g) {
		// menuY is decreased before drawing, so the first frame is already 10 px above startY.
		g.drawImage(splash, 0, 0, Graphics.TOP | Graphics.LEFT);
		
		// menu slides up from below the screen until it reaches its target
		if (menuY > targetY)
			menuY -= 10;
		
		// Each of the four rows draws its highlight image when menuIndex matches and its plain
		// image otherwise. Rows are itemSpacing (20 px) apart.
		if (menuIndex == 1) {
			g.drawImage(hilightManzil, centerX,	menuY, Graphics.HCENTER | Graphics.TOP);
			
		} else {
			g.drawImage(surahManzil, centerX,
					menuY, Graphics.HCENTER | Graphics.TOP);
		}

		if (menuIndex == 2) {
			g.drawImage(hilightNames, centerX,
					menuY + itemSpacing, Graphics.HCENTER | Graphics.TOP);
		} else {
			g.drawImage(names, centerX, menuY + itemSpacing,
					Graphics.HCENTER | Graphics.TOP);
		}

		if (menuIndex == 3) {
			g.drawImage(hilightAbout, centerX,
					menuY + 2*itemSpacing, Graphics.HCENTER | Graphics.TOP);
		} else {
			g.drawImage(about, centerX,
					menuY + 2*itemSpacing, Graphics.HCENTER | Graphics.TOP);
		}

		if (menuIndex == 4) {
			g.drawImage(hilightExit, centerX,
					menuY + 3*itemSpacing, Graphics.HCENTER	| Graphics.TOP);
		} else {
			g.drawImage(exit, centerX, menuY + 3*itemSpacing,
					Graphics.HCENTER | Graphics.TOP);
		}
		
	}
	
	// ============================ Ayats screen =================================
	
	
	private void loadBorders()
	{
		try
		{
			borderHorizontal = Image.createImage("/images/common/Border_Horizontal.png");
			borderVertical = Image.createImage("/images/common/Border_Vertical.png");
		}
		catch (IOException ioe)
		{
			System.out.println("Error in loading background images"+ioe);
		}
	}
	
	/**
	 * Needs loadBorders to have run first, since it reads borderVertical's width; each screen that
	 * calls this loads the borders on entry.
	 */
	private void drawBackground(Graphics g)
	{
		
		// background and borders	
		g.setColor(114, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		g.setColor(244, 172, 0);
		// The inner panel leaves a 10 px dark-red margin on every side.
		g.fillRect(10, 10, getWidth()-20, getHeight()-20);
		
		// The horizontal strips start at the width of the vertical border, so the vertical strips
		// drawn after them cover the left and right edges.
		g.drawImage(borderHorizontal, borderVertical.getWidth(), 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(borderHorizontal, borderVertical.getWidth(), getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		g.drawImage(borderVertical, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(borderVertical, getWidth(), 0, Graphics.TOP | Graphics.RIGHT);
	
	}
	
	private void loadAyatScreen()
	{
		try
		{	
			
			loadBorders(); 
			
			// 19 ayat pages. Only page 0 is loaded now; later pages load lazily in drawAyatScreen.
			ayatImages = new Image[19];
			ayatY = 12;
			ayatImages[0] = Image.createImage("/images/ayats/ayat_0.png");
			arrow = Image.createImage("/images/common/arrow.png");
			ayatIndex = 0;
			
			
			System.out.println("ayats screen load successfull");
		}
		catch (Exception ieo)
		{
			System.out.println("Error in loading ayats screen images");
		}
		
	}
	
	
	private void unloadAyatScreen() {
		
		
		// Dropping all references lets System.gc reclaim the page images before the main menu
		// images are loaded again.
		for (int i = 0; i < ayatImages.length; i++)
			ayatImages[i] = null;
		
		arrow = null;
		
		System.out.println("ayats screen unload successfull");
		System.gc();
	}

	
	private void drawAyatScreen(Graphics g)
	{
		drawBackground(g);
		
		try {
			// only the current ayat image is kept; its neighbours are released
			if (ayatImages[ayatIndex] == null)
			{
				// The file name is built from the index, for example index 7 gives
				// /images/ayats/ayat_7.png.
				ayatImages[ayatIndex] = Image.createImage("/images/ayats/ayat_" + ayatIndex + ".png");
				
				try {
					// At index 0 the -1 slot, or at the last index the +1 slot, throws. The empty
					// catch absorbs this, so the ends need no separate check.
					ayatImages[ayatIndex -1] = null;
					ayatImages[ayatIndex +1] = null;
				}catch (Exception excp)	{}
			}
			
			g.drawImage(ayatImages[ayatIndex], getWidth() / 2, ayatY, Graphics.HCENTER	| Graphics.TOP);
			
			// The DirectGraphics wrapper is taken from the first Graphics seen and cached for
			// later paints.
			if (directGraphics == null)
				directGraphics = DirectUtils.getDirectGraphics(g);
			
			// navigation arrows
			
			
			if (ayatIndex > 0)
			{
				// The same arrow image, turned 180 degrees, serves as the back arrow. It is drawn
				// only when a previous page exists.
				directGraphics.drawImage(arrow, 10, getHeight()-1,
						Graphics.BOTTOM|Graphics.LEFT, DirectGraphics.ROTATE_180);
			}
			if (ayatIndex < ayatImages.length-1)
			{
				
				g.drawImage(arrow, getWidth()-10, getHeight()-1,
						Graphics.BOTTOM|Graphics.RIGHT);
			}
						

		} catch (Exception e) {
			System.out.println("exception in draw ayats screen " + e);
		}
		
	}
	
	
	// ============================ Names of Allah screen =================================
	
	
	private void loadNamesScreen()
	{
		try
		{
			loadBorders();
			
			// 99 name slots. loadName(0) fills the three text fields for the first name before
			// anything is drawn.
			nameImages = new Image[99];
			loadName(0);

			nameImages[0] = Image.createImage("/images/names/Allah_0.png");
			
			nameBorder = Image.createImage("/images/names/name_border.png");
			
			System.gc();
			arrow = Image.createImage("/images/common/arrow.png");
			nameIndex = 0;
			
			
			borderX = 50;
			borderY = 30;
			// With, say, a 140 px wide border, nameX = 50 + 70 + 4 = 124, the centre x at which a
			// name image rests.
			nameX = borderX + nameBorder.getWidth()/2 + 4;
			nameY = borderY + 20;
			// Text starts 10 px below the border image. textY is the scrolled y of the first text
			// line and textTop its unscrolled value.
			textTop =  borderY + nameBorder.getHeight() + 10;
			textY = textTop;
			
			slideX = nameX;
			sliding = false;
			
		}
		catch (Exception e)
		{
			System.out.println("Error in loading allah names screen images");
		}
	}
	
	
	
	private void loadName(int ndx)
	{
		int index = 0, index1 = 0;
		System.out.println("index>>>>>>>>>>>>>>>>>> "+ndx);
		try 
		{
			
			// The whole resource is read again on each call. Names are marked by two-digit
			// numbers, so 7 looks for "07" and its end marker "08".
			String completeText = readNames();
			
			String oneText;
			int ndx1 = ndx + 1;
			
			String ndxStr="", ndx1Str="";
			
			
			if (ndx < 10)
				ndxStr = "0"+ndx;
			else
				ndxStr = ""+ndx;
			
			
			if (ndx1 < 10)
				ndx1Str = "0"+ndx1;
			else
				ndx1Str = ""+ndx1;
			
			// indexOf returns the first match anywhere in the text, so each marker must appear
			// first as the record's own number.
			index = completeText.indexOf(ndxStr);
			index1 = completeText.indexOf(ndx1Str);

			if (index1 != -1)
			{		
				// The +1 skips one separator character after the marker. The record runs up to the
				// next marker, or to the end for the last name.
				oneText = completeText.substring(index + ndxStr.length() + 1, index1 );  
			}
			else
			{
				oneText = completeText.substring(index + ndxStr.length() + 1);  
			}
			
			
			// arabic name$transliteration$meaning
			int from = 0;
			
			// A record is three fields split by '$'. If a '$' is missing, substring throws, and
			// the catch leaves the fields not yet set with their previous name's values.
			index1 = oneText.indexOf('$', from);
			nameArabic = oneText.substring(from, index1);  
			System.out.println("0 "+nameArabic);
			
			
			from = index1;
			index1 = oneText.indexOf('$', from+1);
			nameTranslit = oneText.substring(from+1, index1);
			System.out.println("1 "+nameTranslit); 
			
			from = index1;
			
			nameMeaning = oneText.substring(from+1);
			System.out.println("2 "+nameMeaning);
		}
		catch (Exception e) 
		{
			System.out.println("error in calculating zodiac text " + e);
		}
	}


	private String readNames() throws IOException 
	{
		StringBuffer sb = new StringBuffer();
		InputStream in = null;
		
		try {
			in = this.getClass().getResourceAsStream("/textfile/names.txt");
			
			int c;
			// Each byte is cast to one char, so the text is read as one byte per character.
			while ((c = in.read()) != -1) { sb.append((char)c);}
		}
		catch (Exception ex) {ex.printStackTrace();}
		finally 
		{
			if (in != null)
			{
				in.close();
			}
		}
		return sb.toString();
	}
	
	
	
	
	
	
	private void drawNamesScreen(Graphics g)
	{
		drawBackground(g);
		
		try {
			// The current image and both neighbours are loaded, because a slide that has just
			// started draws the previous or next image next to the current one.
			if (nameImages[nameIndex] == null)
			{
				nameImages[nameIndex] = Image.createImage("/images/names/Allah_" + nameIndex + ".png");
			}
			
			try{
				if ((nameIndex-1 >= 0) && (nameImages[nameIndex-1] == null))
				{
					nameImages[nameIndex-1] = Image.createImage("/images/names/Allah_" + (nameIndex-1) + ".png");
				}
			}catch (Exception excp)	{excp.printStackTrace();}
			
			try{				
				if ((nameIndex+1 < nameImages.length) && (nameImages[nameIndex+1] == null))
				{
					nameImages[nameIndex+1] = Image.createImage("/images/names/Allah_" + (nameIndex+1) + ".png");
				}
			}catch (Exception excp)	{excp.printStackTrace();}
			
			// draw border
			g.drawImage(nameBorder, getWidth()/2, borderY, Graphics.HCENTER	| Graphics.TOP);
			
			if (sliding)
			{
				// nameIndex has already moved, so a forward slide takes the old image from
				// nameIndex-1 and a backward slide from nameIndex+1.
				if (slideForward)
					drawSlide(nameImages[nameIndex-1], nameImages[nameIndex], slideForward, g);
				else
					drawSlide(nameImages[nameIndex+1], nameImages[nameIndex], slideForward, g);
			}
			else
			{
				try{
					// Once sliding ends, the neighbours are released again. The catch absorbs the
					// out-of-range slot at either end of the array.
					nameImages[nameIndex-1] = null;
					nameImages[nameIndex+1] = null;
				}catch(Exception e){}
				
				g.drawImage(nameImages[nameIndex], nameX, nameY, Graphics.HCENTER	| Graphics.TOP);
			
				if (directGraphics == null)
					directGraphics = DirectUtils.getDirectGraphics(g);
				
				// navigation arrows			
				if (nameIndex > 0)
				{
					
					directGraphics.drawImage(arrow, 12, borderY + nameBorder.getHeight()/2 - 10,	Graphics.BOTTOM|Graphics.LEFT, DirectGraphics.ROTATE_180);
				}
				if (nameIndex < nameImages.length-1)
				{	
					g.drawImage(arrow, getWidth()-12, borderY + nameBorder.getHeight()/2 - 10,	Graphics.BOTTOM|Graphics.RIGHT);
				}
			}
			
			// Drawing text
			g.setClip(0, 0, getWidth(), getHeight());
			g.setColor(41, 116, 1);
			
			int currentY = textY;
			
			// Text is clipped between textTop and 15 px above the bottom, so scrolled lines
			// outside this band are hidden.
			g.setClip(0, textTop, getWidth(), getHeight()-15-(textTop));
			
			
			g.setFont( Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
			// Each call returns the y below its last line, so the three fields stack: Arabic, then
			// transliteration, then a 4 px gap and the meaning in black.
			currentY = drawWrappedText(nameArabic, currentY, 30, g, 20); 
			
			g.setFont( Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
			currentY = drawWrappedText(nameTranslit, currentY, 30, g, 20); 
			
			currentY += 4;
			g.setColor(0, 0, 0);
			
			g.setFont( Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
			// textEndY is the bottom of the text plus 20 px. keyPressed compares it with
			// getHeight()-15 to decide whether scrolling down is allowed.
			textEndY = currentY = drawWrappedText(nameMeaning, currentY, 30, g, 20);
			
			textEndY+=20;
			
			System.out.println("start y "+textY);
			System.out.println("end y "+textEndY);
			
			g.setClip(0, 0, getWidth(), getHeight());
			// up and down arrows
			if (directGraphics == null)
				directGraphics = DirectUtils.getDirectGraphics(g);
			
			// This rotated arrow is shown only when the text has been scrolled up past its top;
			// the second arrow shows when text still runs below the clip band.
			if (textY < textTop)
			{
				directGraphics.drawImage(arrow, 	getWidth()-1, textTop,	Graphics.BOTTOM|Graphics.RIGHT, DirectGraphics.ROTATE_90);
				System.out.println("down arrow ");
			}
			if (textEndY > getHeight()-15 )
			{	
				directGraphics.drawImage(arrow, getWidth()-1, textTop+10, Graphics.BOTTOM|Graphics.RIGHT,  DirectGraphics.ROTATE_270);
			}			
			System.out.println("index "+nameIndex);
		} 
		catch (Exception e) {
			System.out.println("exception in draw allah names  screen " + e);
		}
	}
	
	
	private void drawSlide(Image slideImage, Image backImage, boolean fwd, Graphics g)
	{
		
		// The clip is the border's inner area, 22 px in from each side, so sliding images are
		// hidden outside the frame.
		g.setClip(borderX + 22, borderY, nameBorder.getWidth()-44, nameBorder.getHeight());
		if (fwd)
		{
			g.drawImage(slideImage, slideX, nameY, Graphics.HCENTER	| Graphics.TOP);
			g.drawImage(backImage, slideNextX, nameY, Graphics.HCENTER	| Graphics.TOP);
			// Forward: both images move 10 px left per frame. With a 140 px border the incoming
			// image starts 160 px right of nameX, is drawn at nameX on the 17th frame, then passes
			// it, snaps back and ends sliding.
			slideX -= 10;
			slideNextX -= 10;
			
			if (slideNextX < nameX)
			{
				slideNextX = nameX;
				sliding = false;
			}
		}
		else if (!fwd)
		{
			g.drawImage(slideImage, slideX, nameY, Graphics.HCENTER	| Graphics.TOP);
			g.drawImage(backImage, slideNextX, nameY, Graphics.HCENTER	| Graphics.TOP);
			// Backward is the mirror: both move right until the incoming image passes nameX.
			slideX += 10;
			slideNextX += 10;
			
			if (slideNextX > nameX)
			{
				slideNextX = nameX;
				sliding = false;
			}
		}
		g.setClip(0, 0, getWidth(), getHeight());
		
	}
	
	private int drawWrappedText (String displayText,int currentY, int reqCharWrap,  Graphics gpass, int lineSpace)
	{
		
		// Lines are split by character count, not pixel width, and each line is centred and
		// advances currentY by lineSpace.
		if (displayText.length() <= reqCharWrap)
		{
			gpass.drawString(displayText, getWidth()/2, currentY, Graphics.HCENTER | Graphics.TOP);
			currentY += lineSpace;
		}
		else
		{ 
			int len = displayText.length(), startIndex = 0;
			int lastSpace;
			
			String subStr;
			while(len > reqCharWrap) 
			{
				try 													
				{
					subStr= displayText.substring(startIndex, startIndex + reqCharWrap);
					lastSpace = subStr.lastIndexOf(' ');
					
					// break at the last space of the chunk when there is one
					if ((lastSpace < subStr.length()-1) && (lastSpace > 0))
					{	
						gpass.drawString(subStr.substring(0, lastSpace), getWidth()/2, currentY, Graphics.HCENTER | Graphics.TOP);
						currentY += lineSpace;
						startIndex += lastSpace + 1;
						len -= (lastSpace + 1); 
						
					}
					else
					{
						gpass.drawString(subStr, getWidth()/2, currentY, Graphics.HCENTER | Graphics.TOP);
						currentY += lineSpace;
						startIndex += subStr.length();
						len -= subStr.length() ;						
					}
					
					
				} 
				catch(Exception exc)
				{					
				}
			}
					
			try 
			{
				// Whatever is left, at most reqCharWrap chars, goes on one last line.
				gpass.drawString(displayText.substring(startIndex), getWidth()/2, currentY, Graphics.HCENTER | Graphics.TOP);
				currentY += lineSpace;
			}catch (Exception e)
			{}
			
		}
		return currentY;
	}
	
	private void unloadNamesScreen() {
		
		
		for (int i = 0; i < nameImages.length; i++)
			nameImages[i] = null;
		
		arrow = null;
		
		System.out.println("allah names screen unload successfull");
		System.gc();
	}

	
	public final void keyPressed ( int k)
	{
		
		
		switch (state) {
		case 1: // main menu
		
			switch (k) {
			// Each case lists three codes that are handled alike: a negative key code, a small
			// positive one and a keypad digit.
			case -1:
			case 1:
			case KEY_NUM2: 
				// key UP
				if (menuIndex > 1)
					menuIndex--;
				break;
			case -2:
			case 2:
			case KEY_NUM8: 
				// key DOWN
				if (menuIndex < 4)
					menuIndex++;
				break;
			case -5:
			case 5:
			case KEY_NUM5: 
				// The menu and ayat entries free the main images before loading their own screen.
				// About only loads the logo and borders, and the menu images are loaded again on
				// return.
				switch (menuIndex) {
				case 1:
				    unloadMainImages();
					loadAyatScreen();
					state = 12;
					break;
				case 2:
					// divine names
					unloadMainImages();
					loadNamesScreen();
					state = 14;
					break;
				case 3:
					
					loadLogo();
					state = 6;	
					break;
				case 4: 
					
					// Hands exit to the midlet, which stops this canvas's thread first.
					midlet.exitWithAd();					
					break;
				} // switch menuIndex
				break;
		}
		break;
		case 6: // main about
		
			switch (k) {
			case -5:
			case 5:
			case KEY_NUM5: 
				//main menu
				unloadLogo();
				loadMainImages();
				state = 1;
				break;
			}
			break;
		case 12: // mmanzil ayats screen	
			switch (k)
			{
				case -5:
				case 5:
				case KEY_NUM5:
					unloadAyatScreen();
					loadMainImages();
					state = 1;
					break;
				case -4:
				case 4:
				case KEY_NUM6:
					
					// ayatIndex only changes here; the page itself is loaded on the next paint.
					if (ayatIndex < ayatImages.length - 1)
						ayatIndex++;
					
					break;
				case -3:
				case 3:
				case KEY_NUM4:
					
				
					if (ayatIndex > 0)
						ayatIndex--;
						
					
					break;
			}
			
			break; //case 12 manzil screen
			
		case 14: // allah names screen	
			switch (k)
			{
				case -5:
				case 5:
				case KEY_NUM5:
					unloadNamesScreen();
					loadMainImages();
					state = 1;
					break;
				case -4:
				case 4:
				case KEY_NUM6:
					
					// The !sliding test ignores presses during an animation, so the index and
					// slide positions stay in step.
					if (!sliding && nameIndex < nameImages.length - 1)
					{
						nameIndex++;
						// The scroll offset is reset, so each new name's text starts unscrolled.
						textY = textTop;
						loadName(nameIndex);
						
						// slide forward				
						slideX = nameX;
						// The incoming image starts one border width plus 20 px to the right and
						// slides in over the outgoing one.
						slideNextX = nameX + nameBorder.getWidth() + 20;
				
						sliding = true;
						slideForward = true;
					}
					
					break;
				case -3:
				case 3:
				case KEY_NUM4:
					
					if (!sliding && nameIndex > 0)
					{
						nameIndex--;
						textY = textTop;
						loadName(nameIndex);
						
						slideX = nameX;
						slideNextX = nameX - 20 - nameBorder.getWidth();
				
						sliding = true;
						slideForward = false;
					}					
					
					break;
				//up down
					
				case -2:
				case 2:
				case KEY_NUM8: 
					// key DOWN
					System.out.println("in down ");
					// Relies on textEndY from the last paint, so text scrolls up 10 px per press
					// only while its bottom is still below the clip band.
					if (textEndY > getHeight()-15)
					{
						textY -= 10;
						System.out.println("dec current Y");
					}
					
					break;
				case -1:
				case 1:
				case KEY_NUM2: 
					// key UP
					System.out.println("in up ");
					// Scrolling back is capped at the unscrolled position textTop.
					if (textY < textTop)
					{
						textY += 10;
						System.out.println("inc current Y"); 
					}
					
					break;
			}
			
			break; //case 14 names screen
			
		}
			
		
			
	}	 
	
	
	private void loadLogo()
	{
		// drawAbout calls drawBackground, which needs the border images. If the logo fails to
		// load, logo stays null.
		loadBorders();
		try
		{
			logo = Image.createImage("/images/common/logo.png"); 
		}
		catch (Exception e)
		{
			
		}
	}
	
	private void unloadLogo()
	{
		logo = null;
		System.gc();
	}
	
	private void drawAbout(Graphics gw)
	{
		drawBackground(gw);
		// The logo's bottom edge sits at the vertical centre; the three text lines are placed from
		// the bottom, 150, 130 and 110 px up.
		gw.drawImage(logo, getWidth()/2, getHeight()/2, Graphics.BOTTOM|Graphics.HCENTER);
		
		gw.setColor(41, 116, 1);
		gw.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
		gw.drawString("manzil mutarjim", getWidth()/2, getHeight()-150, Graphics.HCENTER

				| Graphics.TOP);
		gw.drawString("Copyright 2006", getWidth()/2, getHeight()-130, Graphics.HCENTER

				| Graphics.TOP);
		gw.drawString("appmaker.example", getWidth()/2, getHeight()-110, Graphics.HCENTER

				| Graphics.TOP);

	
	}
	
	/**
	 * Restarts the repaint thread when the canvas becomes visible.
	 */
	
	public final void showNotify() {
		startThread();
	}

	
	/**
	 * Perform actions while Canvas is hidden. This includes cancelling the
	 * thread.
	 */
	public final void hideNotify() {
		stopThread();
	}

	private void startThread() {
		// Does nothing while a thread is set, so showNotify after the constructor does not start a
		// second thread.
		if (thread == null) {
			thread = new Thread(this);
			running = true;
			thread.start();
		}

	}

	public boolean running =false;
	public final void stopThread() {
		if (thread != null) {
			// run checks this flag once per loop, so the thread ends after its current sleep;
			// nulling thread lets startThread create a new one.
			running=false;
			thread = null;
		}
	}


	private void refresh() 
	{
		repaint();
		// serviceRepaints blocks until paint has finished, so each loop pass moves the animations
		// exactly one step.
		serviceRepaints();
	}
	
	
	
	
	public final void run()
	{
		
		
		while(running) 
		{
			refresh();
			try {
				// Sets the pace of about 10 frames per second, which fixes the slide and menu
				// animation speeds of 10 px per frame.
				Thread.sleep(100);
			} catch (Exception ex) {
			}
		}

	}
	
	
	
}
