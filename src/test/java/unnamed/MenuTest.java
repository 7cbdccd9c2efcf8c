/*
 * Walks the splash and main menu on the emulated phone: select ignored while the bar fills,
 * wrapping movement, the instructions, about and sound entries, and exit ending the MIDlet.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest extends PhoneTest {

	@Test
	public void splashFillsItsBarThenShowsIntroAndOpensTheMenu() throws Exception {
		press( Canvas.KEY_NUM5 );
		assertEquals( "select is ignored while the bar fills", 1, game.screen );
		waitFor( () -> game.splashScreen.img_Intro != null );
		assertEquals( 20, game.splashScreen.progress );
		assertNull( game.splashScreen.img_Load );
		press( fire() );
		assertEquals( 2, game.screen );
		assertEquals( 7, game.menuScreen.items.length );
	}

	@Test
	public void menuMovesAndWraps() throws Exception {
		toMenu();
		// The device's code for the UP action, mapped to 11 by keyPressed, wraps the first of the
		// seven entries to the last, index 6.
		press( game.canvas.getKeyCode( Canvas.UP ) );
		assertEquals( 6, game.menuScreen.selected );
		press( Canvas.KEY_NUM8 );
		assertEquals( 0, game.menuScreen.selected );
		// DOWN and 8 step down to 2, then 2 steps back up to 1.
		press( game.canvas.getKeyCode( Canvas.DOWN ), Canvas.KEY_NUM8, Canvas.KEY_NUM2 );
		assertEquals( 1, game.menuScreen.selected );
	}

	@Test
	public void instructionsShowHowToPlay() throws Exception {
		toMenu();
		press( Canvas.KEY_NUM8, Canvas.KEY_NUM5 );
		assertEquals( 5, game.screen );
		assertEquals( "Instructions", game.infoScreen.title );
		assertEquals( "5 or fire shoots:", game.infoScreen.lines[4] );
		// No assertion follows: painting into an off-screen 128x128 image passes as long as
		// nothing throws.
		Graphics g = Image.createImage( 128, 128 ).getGraphics();
		game.paintScreen( g );
		// the large font draws its punctuation too
		game.textRenderer.configure( game.menuScreen.img_NormalI, 1 );
		game.textRenderer.drawText( g, "Go. + - ? !", 64, 0 );
	}

	@Test
	public void aboutShowsWrappedTextAndSelectGoesBack() throws Exception {
		toMenu();
		// Up twice from the first entry wraps to index 6, then 5.
		press( Canvas.KEY_NUM2, Canvas.KEY_NUM2, Canvas.KEY_NUM5 );
		assertEquals( 5, game.screen );
		assertEquals( " Did you know that", game.infoScreen.lines[0] );
		assertEquals( "Fugu is a fatal", game.infoScreen.lines[1] );
		press( fire() );
		assertEquals( 2, game.screen );
	}

	@Test
	public void soundSwapsItsOwnLabel() throws Exception {
		toMenu();
		press( Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM5 );
		assertEquals( "Sound On", game.menuScreen.items[2] );
		// A second select flips the label in place.
		press( Canvas.KEY_NUM5 );
		assertEquals( "Sound Off", game.menuScreen.items[2] );
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		toMenu();
		press( Canvas.KEY_NUM2, Canvas.KEY_NUM5 );
		// exitGame sets screen 0, which also ends the frame loop, and notifyDestroyed makes the
		// bridge let go of this MIDlet.
		assertEquals( 0, game.screen );
		assertNotSame( game, MIDletBridge.getCurrentMIDlet() );
	}
}
