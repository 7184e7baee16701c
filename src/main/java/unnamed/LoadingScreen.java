/*
 * Fills the whole screen dark red and draws Loading... in small bold amber type. The text is
 * centred across the screen, and its top edge sits at mid height.
 */
package unnamed;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class LoadingScreen extends FullCanvas {

	public final void paint(Graphics g) {
		g.setColor(114, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		g.setColor(244, 172, 0);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.drawString("Loading...", getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.TOP);
	}
}
