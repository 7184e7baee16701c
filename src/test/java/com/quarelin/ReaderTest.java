/*
 * Drives the reader with keypad presses through MidletHost, then checks its public fields. One
 * MIDlet is started for the whole class and shared by every test, so each test inherits the screen
 * and state the previous one left. Before each test, presses reset the menu highlight.
 */
package com.quarelin;

import static com.quarelin.MidletHost.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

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
		// The menu items run from index 1 to 4, and the highlight stops at 1. So three UPs bring
		// it to item 1 from any item.
		press(midlet, UP, UP, UP);
	}

	@Test
	public void menuHighlightIsHeldAtBothEnds() throws Exception {
		// The highlight is already at 1, so this UP leaves it there.
		press(midlet, UP);
		assertEquals(1, reader.menuIndex);
		// KEY_NUM8 moves down. Four presses from 1 would reach 5, but the highlight stops at 4.
		press(midlet, Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM8);
		assertEquals(4, reader.menuIndex);
		press(midlet, Canvas.KEY_NUM2);
		assertEquals(3, reader.menuIndex);
	}

	@Test
	public void surahManzilTurnsPagesWithinItsNineteen() throws Exception {
		// FIRE opens item 1. LEFT on page 0 stays at 0.
		press(midlet, FIRE, LEFT);
		assertEquals(0, reader.ayatIndex);
		press(midlet, RIGHT);
		assertEquals(1, reader.ayatIndex);
		// Twenty presses from page 1 would pass the end, but the index stops at 18, the last of
		// pages 0 to 18.
		for (int i = 0; i < 20; i++)
			press(midlet, Canvas.KEY_NUM6);
		assertEquals(18, reader.ayatIndex);
		// The page image can still be null right after the turn, so the test waits for it.
		await("the last page", () -> reader.ayatImages[18] != null);
		press(midlet, Canvas.KEY_NUM4);
		assertEquals(17, reader.ayatIndex);
		press(midlet, Canvas.KEY_NUM5);
		assertNotNull(reader.splash);
	}

	@Test
	public void aboutOpensAndReturns() throws Exception {
		// From item 1, two DOWNs reach item 3. FIRE there sets the logo, and FIRE again clears it.
		press(midlet, DOWN, DOWN, FIRE);
		assertNotNull(reader.logo);
		press(midlet, FIRE);
		assertNull(reader.logo);
	}

	@Test
	public void resumeShowsThePausedScreenAgain() throws Exception {
		press(midlet, DOWN, DOWN, FIRE);
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		// The test puts up the loading screen itself. startApp must then bring back the reader,
		// restart its thread and keep the logo.
		midlet.display.setCurrent(midlet.loadingScreen);
		await("the repaint thread to stop", () -> reader.thread == null);
		MIDletBridge.getMIDletAccess(midlet).startApp();
		await("the paused screen", () -> midlet.display.getCurrent() == reader && reader.thread != null);
		assertNotNull(reader.logo);
		press(midlet, FIRE);
		assertNull(reader.logo);
	}

	@Test
	public void namesShowTheirTextAndSlideBetweenNames() throws Exception {
		press(midlet, DOWN, FIRE);
		assertName("Ar-Rahman", "ar-rahmaan", "The Most Gracious, the Entirely Merciful");
		// LEFT at the first name keeps index 0 and starts no slide.
		press(midlet, LEFT);
		assertEquals(0, reader.nameIndex);
		assertFalse(reader.sliding);
		press(midlet, RIGHT);
		assertName("Ar-Rahim", "ar-raheem", "The Most Merciful, the Especially Merciful");
		await("the slide", () -> !reader.sliding);
		press(midlet, LEFT);
		assertEquals(0, reader.nameIndex);
		assertName("Ar-Rahman", "ar-rahmaan", "The Most Gracious, the Entirely Merciful");
		press(midlet, FIRE);
	}

	@Test
	public void lastNameReadsToTheEndAndItsTextScrollsOnlyPastTheScreen() throws Exception {
		press(midlet, DOWN, FIRE);
		// Jumps straight to name 97 instead of pressing RIGHT 97 times. RIGHT then reaches 98, the
		// last name, and is held there.
		reader.nameIndex = 97;
		press(midlet, RIGHT);
		assertEquals(98, reader.nameIndex);
		assertName("As-Sabur", "as-saboor", "The Patient, Who is not moved by haste to punish those who disobey Him,"
				+ " but delays it to its appointed time, and Whose patience with His servants does not run out");
		await("the slide", () -> !reader.sliding);
		press(midlet, RIGHT);
		assertEquals(98, reader.nameIndex);

		// down scrolls while the painted text runs past the screen: this text ends 19 px below it
		int before;
		// Each pass repaints before pressing DOWN, so the scroll measures painted text. The loop
		// ends when textY stops falling, or after 100 px as a bound.
		do {
			before = reader.textY;
			reader.repaint();
			reader.serviceRepaints();
			press(midlet, DOWN);
		} while (reader.textY < before && reader.textY > reader.textTop - 100);
		assertEquals(reader.textTop - 20, reader.textY);
		// Scrolling back up stops at textTop.
		press(midlet, UP, UP, UP);
		assertEquals(reader.textTop, reader.textY);
		press(midlet, FIRE);
	}

	private static void assertName(String arabic, String translit, String meaning) {
		assertEquals(arabic, reader.nameArabic);
		assertEquals(translit, reader.nameTranslit);
		// trim keeps leading and trailing whitespace out of the comparison.
		assertEquals(meaning, reader.nameMeaning.trim());
	}
}
