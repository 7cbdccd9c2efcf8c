package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// calls bitmapfont, adds anchor
public final class TextRenderer {
	//font instance to be called
	public static BitmapFont font;
	
	// Sprite image for the font
	public Image img;

	// Font style
	public int style;
	
	/**
	 * The font field is static and shared, so every new renderer resets the shared glyph sizes.
	 */
	public TextRenderer() {
		font = new BitmapFont();
		// sets the default glyph sizes
		BitmapFont.setDefaults();
	}
	
	// sets the font and style
	public final void configure( Image i, int s ) {
		// The image and style stay set until the next call, so callers reconfigure before each
		// draw.
		this.img = i;
		this.style = s;
	}
	

	//Draws the text
	public final void drawText( Graphics g, String s, int x, int y ) {
		// If not on screen, return
		if( y <= -8 || y >= 128 || img == null )
			return;
		
		
		// if drawable than draw the text based on its style and properties
		switch( style ) {
			// Style 1 uses the large font and style 2 the small font, both centred on x through
			// the TOP|LEFT anchor. Any other style draws nothing.
			case 1:	BitmapFont.drawText( g, s, x, y, Graphics.TOP | Graphics.LEFT, 0, img ); break;
			case 2:	BitmapFont.drawSmallText( g, s, x, y, Graphics.TOP | Graphics.LEFT, img ); break;
		}
	}
}
