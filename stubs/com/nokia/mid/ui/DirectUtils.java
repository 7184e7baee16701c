package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Stand-in for the Nokia UI API's DirectUtils, which no registry serves:
 * hands out a DirectGraphics that draws through MIDP 2.0's drawRegion.
 */
public final class DirectUtils {

	public static DirectGraphics getDirectGraphics(final Graphics g)
	{
		return new DirectGraphics() {
			public void drawImage(Image img, int x, int y, int anchor, int manipulation)
			{
				// counter-clockwise turns as Sprite's clockwise transforms
				int transform = Sprite.TRANS_NONE;
				// Flip values draw unturned here, unlike Nokia's API.
				if (manipulation == ROTATE_90)
					transform = Sprite.TRANS_ROT270;
				else if (manipulation == ROTATE_180)
					transform = Sprite.TRANS_ROT180;
				else if (manipulation == ROTATE_270)
					transform = Sprite.TRANS_ROT90;
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
			}
		};
	}
}
