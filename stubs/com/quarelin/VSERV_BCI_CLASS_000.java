package com.quarelin;

import java.util.Hashtable;

/**
 * Stand-in for the Vserv ad SDK, an ad service: it shows no ad and hands
 * control back to the MIDlet as the SDK does, at start and at end.
 */
public class VSERV_BCI_CLASS_000 {

	private MyMidlet midlet;

	public VSERV_BCI_CLASS_000(MyMidlet midlet, Hashtable config)
	{
		this.midlet = midlet;
	}

	public void showAtStart()
	{
		midlet.constructorMainApp();
		midlet.startMainApp();
	}

	public void showAtEnd()
	{
		midlet.notifyDestroyed();
	}
}
