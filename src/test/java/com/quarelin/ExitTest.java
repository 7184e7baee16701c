package com.quarelin;

import static com.quarelin.MidletHost.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitStopsTheRepaintThreadAndEndsTheMidlet() throws Exception {
		MyMidlet midlet = startReader();
		press(midlet, DOWN, DOWN, DOWN);
		// the MIDlet ends while it handles this key, so nothing after it is handled
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(FIRE);
		// Polls instead of calling press, whose serial call would never run once the MIDlet has
		// ended.
		await("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
		assertNull(midlet.readerCanvas.thread);
		assertFalse(midlet.readerCanvas.running);
	}
}
