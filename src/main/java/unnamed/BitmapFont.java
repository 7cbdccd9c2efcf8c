/*
 * Draws text from font sprite images. For each character it sets a clip window the size of one
 * glyph at the pen position, draws the whole image shifted left by that glyph's offset so only
 * that glyph shows, and then advances the pen. The large font looks up widths and offsets in the
 * two tables, indexed with letters at 0 to 25, digits at 26 to 35, then symbols; the small font
 * uses fixed 6 by 5 cells. The large font reads the static size fields, which setDefaults must
 * fill before any drawing. With a TOP|LEFT anchor both methods centre the text on x, and both end
 * by resetting the clip.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// fonts 6 wide by 7 high
public final class BitmapFont {
    // glyph width
    public static int charWidth;
    
    // glyph height
    public static int charHeight;
    
    // spacing between chars
    public static int charSpacing;
    
	// lengths for glyphs
    public static final int[] glyphWidths = {6,6,6,6,6,6,6,6,5,3,5,5,7,5,6,6,6,6,6,5,6,6,7,7,7,7,5,1,5,5,5,5,5,5,5,5,5,5,6,6,6,6,6};
    
    //offsets glyphs (depends on order and width)
    public static final int[] glyphOffsets = {0,6,12,18,24,30,36,42,48,53,56,61,66,73,78,84,90,96,102,108,113,119,125,132,139,146,0,5,6,11,16,21,26,31,36,41,84,78,46,52,58,64,70};
    
    // sets char height, width, and spacing
    public static void setDefaults() {
    	// The large font reads these statics. Until this runs they are zero, so its clip
    	// rectangles have no height and no glyph appears.
    	charWidth = 6;
    	charHeight = 7;
    	charSpacing = 1;
    }

    // draws text to screen
    public static void drawText(Graphics g, String s, int x, int y, int anchor, int baseYOffset, Image img) {
        // The text is centred by hand: x moves left by half the measured width, and each glyph
        // is then drawn top-left anchored.
        if(anchor == (Graphics.TOP | Graphics.LEFT))
            x -= measureWidth(s) / 2;
        // Uppercasing lets one letter row serve both cases, and measureWidth does the same, so the
        // measured and drawn widths agree.
        s = s.toUpperCase();
        int len = s.length();
        // Drawing the image at y - yOffset puts the image row at yOffset on the pen line, so
        // baseYOffset picks the row that letters and symbols come from.
        int yOffset = baseYOffset;
        for(int i = 0; i < len; i++) {
        	char c;
        	int index;
        	// Each branch clips a window one glyph wide and charHeight tall at the pen. It then
        	// shifts the image left by the glyph's offset so only that glyph falls inside. For 'C'
        	// (index 2, offset 12, width 6) the image is drawn at x-12, the clip covers x to x+5,
        	// and the pen moves 7.
        	if((c = s.charAt(i)) >= 'A' && c <= 'Z'){
        		index =  c - 'A';
        		g.setClip(x, y, glyphWidths[index], charHeight);
        		g.drawImage(img, x-glyphOffsets[index], y-yOffset, anchor);
            	x += glyphWidths[index] + charSpacing;
        	}
        	else if(c >= '0' && c <= '9'){
        		// Digits follow the 26 letters in both tables and always come from image row 8,
        		// whatever baseYOffset is. For '1' (index 27, width 1, offset 5) the image is
        		// drawn at x-5 through a 1-pixel clip, and the pen moves 2.
        		index = c - '0' + 26;
        		g.setClip(x, y, glyphWidths[index], charHeight);
        		g.drawImage(img, x-glyphOffsets[index], y-8, anchor);
            	x += glyphWidths[index] + charSpacing;
            	// after a digit the remaining glyphs are drawn without the vertical offset
            	yOffset=0;
        	}
        	else if(c == '%'){
        		// The symbols take fixed slots after the digits in the same tables and use the
        		// current yOffset row.
        		index = 36;
        		g.setClip(x, y, glyphWidths[index], charHeight);
        		g.drawImage(img, x-glyphOffsets[index], y-yOffset, anchor);
            	x += glyphWidths[index] + charSpacing;
        	}
        	else if(c == '.'){
        		index = 38;
        		g.setClip(x, y, glyphWidths[index], charHeight);
        		g.drawImage(img, x-glyphOffsets[index], y-yOffset, anchor);
            	x += glyphWidths[index] + charSpacing;
        	}
        	else if(c == '+'){
        		index = 39;
        		g.setClip(x, y, glyphWidths[index], charHeight);
        		g.drawImage(img, x - glyphOffsets[index], y-yOffset, anchor);
            	x += glyphWidths[index] + charSpacing;
        	}
        	else if(c == '-'){
        		index = 40;
        		g.setClip(x, y, glyphWidths[index], charHeight);
        		g.drawImage(img, x - glyphOffsets[index], y-yOffset, anchor);
            	x += glyphWidths[index] + charSpacing;
        	}
        	else if(c == '?'){
        		index = 41;
        		g.setClip(x, y, glyphWidths[index], charHeight);
        		g.drawImage(img, x - glyphOffsets[index], y-yOffset, anchor);
            	x += glyphWidths[index] + charSpacing;
        	}
        	else if(c == '!'){
        		index = 42;
        		g.setClip(x, y, glyphWidths[index], charHeight);
        		g.drawImage(img, x - glyphOffsets[index], y-yOffset, anchor);
            	x += glyphWidths[index] + charSpacing;
        	}
        	else{
        		// Spaces and unlisted characters leave a blank gap of charWidth plus spacing, 7
        		// pixels, which matches the charWidth that measureWidth counts for them.
        		x += charWidth+charSpacing;
        	}
        }
        // Without this reset the clip would stay on the last glyph. Setting it to 176 by 208 from
        // the origin keeps later drawing from being cut off.
        g.setClip(0,0,176,208);
    }

    // width of a string in the large font, spacing included
    private static int measureWidth(String s) {
        // Letters, digits and '%' count their table width and everything else counts charWidth
        // (the width of the punctuation glyphs). For example, "AB"
        // gives 6+6 plus one gap of 1, which is 13.
        int w = 0;
        s = s.toUpperCase();
        int l = s.length();
        for(int i = 0; i < l; i++)
        {
        	int index;
        	char c;
        	if((c = s.charAt(i)) >= 'A' && c <= 'Z')
        	{
        		index =  c - 'A';
        		w += glyphWidths[index];
        	}
        	else if(c >= '0' && c <= '9')
        		w += glyphWidths[c - '0' + 26];
        	else if(c == '%')
        		w += glyphWidths[36];
        	else 
        		w += charWidth;      		
        }
        // Gaps fall only between characters, so n characters add n-1 spacings. An empty string
        // gives -1, which drawText halves to 0 by integer division, so x is unchanged.
        w += (l - 1) * charSpacing;
        return w;
    }
    
    
    //Used to draw smaller text
    public static void drawSmallText(Graphics g, String s, int x, int y, int anchor, Image img){
       
        s = s.toUpperCase();
        // Centring here counts 6 pixels per character, so "AB" moves x left by 6, even though some
        // characters below advance by 2 or 5.
        if(anchor == (Graphics.TOP | Graphics.LEFT))
            x -= (s.length() * 6) >> 1;
        int len = s.length();
        for(int i = 0; i < len; i++)
        {
        	char c;
        	int indexX;
        	// The small font uses 6 by 5 cells with columns 6 pixels apart. Letters come from the
        	// image's first row, digits from the row 5 pixels down, and symbols from the row 10
        	// down. For '3' the image is drawn at x-18, y-5.
        	if((c = s.charAt(i)) >= '0' && c <= '9')
        	{
        		indexX =  c - '0';
        		g.setClip(x, y, 6, 5);
        		// MIDP treats a drawImage anchor of 0 as TOP|LEFT, so the image corner and the
        		// clip corner line up.
        		g.drawImage(img, x - indexX*6, y-5, 0);
            	x += 6;
        	}
        	else if(c >= 'A' && c <= 'Z')
        	{
        		indexX =  c - 'A';
        		g.setClip(x, y, 6, 5);
        		g.drawImage(img, x - indexX*6, y, 0);
            	x += 6;
        	}
        	else{
        		
        		// Symbols in the third row have hand-placed x offsets rather than multiples of 6,
        		// so each case gives its own shift.
        		switch(c){
        		case '.':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x, y - 10,0);
        			// The period and the apostrophe advance only 2 pixels, so the next glyph
        			// starts inside their 6-pixel cell.
        			x += 2;
        			break;
        		case ',':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 6, y - 10,0);
        			x += 6;
        			break;
        		case '@':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 24, y - 10,0);
        			x += 6;
        			break;
        		case '?':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 12, y - 10,0);
        			x += 6;
        			break;
        		case '+':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 102, y - 10,0);
        			x += 6;
        			break;
        		case '-':
        		case '_':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 42, y - 10,0);
        			x += 6;
        			break;
        		case '=':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 114, y - 10,0);
        			x += 6;
        			break;
        		case '%':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 84, y - 10,0);
        			x += 6;
        			break;
        		case '#':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 96, y - 10,0);
        			x += 6;
        			break;
        		case '$':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 132, y - 10,0);
        			x += 6;
        			break;
        		case '&':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 138, y - 10,0);
        			x += 6;
        			break;
        		case '/':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 78, y - 10,0);
        			x += 6;
        			break;
        		case '(':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 53, y - 10,0);
        			x += 6;
        			break;
        		case ')':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 58, y - 10,0);
        			x += 6;
        			break;
        		case ';':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 72, y - 10,0);
        			x += 6;
        			break;
        		case ':':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 66, y - 10,0);
        			x += 6;
        			break;
        		case '\'':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 36, y - 10,0);
        			x += 2;
        			break;
        		case '*':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 90, y - 10,0);
        			x += 6;
        			break;
        		case '!':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 18, y - 10,0);
        			x += 6;
        			break;
        		case '{':
        			// Both braces use an 8-wide clip at the same column: '{' takes the third row
        			// and '}' the second.
        			g.setClip(x, y, 8, 5);
        			g.drawImage(img, x - 149, y - 10,0);
        			x += 6;
        			break;
        		case '}':
        			g.setClip(x, y, 8, 5);
        			g.drawImage(img, x - 149, y - 5,0);
        			x += 6;
        			break;
        		case '|':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 144, y - 10,0);
        			x += 6;
        			break;
        		case '<':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 108, y - 10,0);
        			x += 6;
        			break;
        		case '>':
        			g.setClip(x, y, 6, 5);
        			g.drawImage(img, x - 120, y - 10,0);
        			x += 6;
        			break;
        			
        		default:
        			// Unlisted characters, including space, draw nothing and advance 5.
        			x += 5;
        		}
        	}
        }
        // This restores the same full clip as drawText, so later drawing is not confined to the
        // last glyph cell.
        g.setClip(0,0,176,208);
    }

}
