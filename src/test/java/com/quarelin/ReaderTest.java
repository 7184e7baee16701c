package com.quarelin;

import static com.quarelin.MidletHost.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.ReaderCanvas;

public class ReaderTest {

	static MyMidlet midlet;
	static ReaderCanvas reader;

	@BeforeClass
	public static void startOnce() throws Exception {
		midlet = startReader();
		reader = midlet.readerCanvas;
	}

	@Before
	public void highlightTheFirstItem() throws Exception {
		press(midlet, UP, UP, UP);
		await("the first item", () -> reader.menuIndex == 1);
	}

	@Test
	public void menuHighlightIsHeldAtBothEnds() throws Exception {
		// each key is handled in order, so a key that moved past an end shows in the next wait
		press(midlet, UP, DOWN);
		await("item 2", () -> reader.menuIndex == 2);
		press(midlet, 56, 56, 56, 50);
		await("item 3", () -> reader.menuIndex == 3);
	}

	@Test
	public void surahManzilTurnsPagesWithinItsNineteen() throws Exception {
		press(midlet, FIRE);
		await("the first page", () -> reader.ayatImages != null && reader.ayatImages[0] != null);
		press(midlet, LEFT, RIGHT);
		await("page 1", () -> reader.ayatIndex == 1);
		for (int i = 0; i < 20; i++)
			press(midlet, 54);
		await("the last page", () -> reader.ayatIndex == 18 && reader.ayatImages[18] != null);
		press(midlet, 52);
		await("page 17", () -> reader.ayatIndex == 17);
		press(midlet, 53);
		await("the menu", () -> reader.splash != null);
	}

	@Test
	public void aboutOpensAndReturns() throws Exception {
		press(midlet, DOWN, DOWN, FIRE);
		await("the logo", () -> reader.logo != null);
		press(midlet, FIRE);
		await("the menu", () -> reader.logo == null && reader.splash != null);
	}

	@Test
	public void resumeShowsThePausedScreenAgain() throws Exception {
		press(midlet, DOWN, DOWN, FIRE);
		await("the about screen", () -> reader.logo != null);
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		midlet.display.setCurrent(midlet.loadingScreen);
		await("the repaint thread to stop", () -> reader.thread == null);
		MIDletBridge.getMIDletAccess(midlet).startApp();
		await("the paused screen", () -> midlet.display.getCurrent() == reader && reader.thread != null);
		press(midlet, FIRE);
		await("the menu", () -> reader.logo == null);
	}
}
