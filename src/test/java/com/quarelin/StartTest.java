/*
 * Starts the MIDlet and checks the screens appear in order. The loading screen shows first, then
 * the reader once its menu has slid to targetY.
 */
package com.quarelin;

import static com.quarelin.MidletHost.await;

import org.junit.Test;

import unnamed.LoadingScreen;

public class StartTest {

	@Test
	public void showsTheLoadingScreenThenSlidesUpTheMenu() throws Exception {
		MyMidlet midlet = MidletHost.start();
		await("the loading screen", () -> midlet.display.getCurrent() instanceof LoadingScreen);
		await("the reader with its menu at its place", () -> midlet.display.getCurrent() == midlet.readerCanvas
				&& midlet.readerCanvas.menuY == midlet.readerCanvas.targetY);
	}
}
