package com.quarelin;

import static org.junit.Assert.fail;

import java.util.concurrent.Callable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts MyMidlet in MicroEmulator as a phone does, and presses its keys. */
final class MidletHost {

	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

	static MyMidlet start() throws Exception {
		Headless.main(new String[] {"--usesystemclassloader",
				"--device", "org/microemu/device/large/device.xml", "com.quarelin.MyMidlet"});
		return (MyMidlet) MIDletBridge.getCurrentMIDlet();
	}

	/** Starts the MIDlet and waits for the reader's main menu. */
	static MyMidlet startReader() throws Exception {
		final MyMidlet midlet = start();
		await("the main menu", () -> midlet.readerCanvas != null && midlet.display.getCurrent() == midlet.readerCanvas);
		return midlet;
	}

	/** Presses keys on the phone's keypad; the host hands them on in order. */
	static void press(MyMidlet midlet, int... keys) {
		for (int key : keys)
			MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
	}

	static void await(String what, Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20))
			if (condition.call())
				return;
		fail("timed out waiting for " + what);
	}
}
