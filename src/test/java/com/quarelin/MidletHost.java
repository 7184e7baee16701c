package com.quarelin;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts MyMidlet in MicroEmulator as a phone does, and presses its keys. */
final class MidletHost {

	/**
	 * Negative game-key codes, kept apart from the positive KEY_NUM codes the tests also press.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

	static MyMidlet start() throws Exception {
		Headless.main(new String[] {"--usesystemclassloader",
				"--device", "org/microemu/device/large/device.xml", "com.quarelin.MyMidlet"});
		return (MyMidlet) MIDletBridge.getCurrentMIDlet();
	}

	/** Starts the MIDlet and waits for the reader's main menu. */
	static MyMidlet startReader() throws Exception {
		final MyMidlet midlet = start();
		// start returns while the loading screen still shows, so wait until the reader exists and
		// is current.
		await("the main menu", () -> midlet.readerCanvas != null && midlet.display.getCurrent() == midlet.readerCanvas);
		return midlet;
	}

	/** Presses keys on the phone's keypad and returns once the MIDlet has handled them. */
	static void press(MyMidlet midlet, int... keys) throws Exception {
		for (int key : keys)
			MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
		// the host hands key events and serial calls on in order, on one thread
		CountDownLatch handled = new CountDownLatch(1);
		// Counts down only after every key above, so the latch marks them all handled.
		midlet.display.callSerially(handled::countDown);
		assertTrue("keys handled", handled.await(10, TimeUnit.SECONDS));
	}

	static void await(String what, Callable<Boolean> condition) throws Exception {
		// Checks every 20 ms for 10 s, then fails; a condition that throws ends the wait with its
		// exception.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20))
			if (condition.call())
				return;
		fail("timed out waiting for " + what);
	}
}
