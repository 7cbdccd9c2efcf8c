package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//creates the splash screen
public final class SplashScreen {

	//Splashscreen images
	public Image img_Load;
	public Image img_Intro;

	// main game reference
	public BasketBall_N40 game;

	// loading bar progress
	public int progress = 0;

	// Constructor
	public SplashScreen( BasketBall_N40 game ) {
		this.game = game;
	}

	// Function to set the intro images
	public final void setImages( Image i1, Image i2 ) {
		img_Load = i1;
		img_Intro = i2;
	}

	//function to draw the splashscreen
	public final void paint( Graphics g ) {
		// set the screen to white
		g.setColor( 0xFFFFFF );
		// This clears the 128x128 screen every frame before drawing.
		g.fillRect( 0, 0, 128, 128 );

		// images not loaded (ie splash screen with loading bar)
		if( progress < 20 ) {
			// Progress grows by one per paint, so the bar fills over 20 frames. At 5*progress it
			// reaches 100 pixels, inside the 101-wide outline.
			progress++;
			if( img_Load != null ) g.drawImage( img_Load, 64, 64, Graphics.HCENTER|Graphics.VCENTER );
			// loading bar
			g.setColor( 0x000000 );
			g.drawRect( 13, 117, 101, 9 );
			g.setColor( 0xFF0000 );
			g.fillRect( 14, 118, 5*progress, 8 );
			
			//goes to intro screen
			if( progress == 20 ) 
				img_Load = null;
		}
		else {
			if( img_Intro == null ) {
				try { //creates intro store image from resources
					// If loading fails the image stays null, so loading is tried again on each
					// later frame.
					img_Intro = Image.createImage( "/intro.png" );
				}
				catch(IOException ioe){}
				// the intro image is drawn from the next frame on
				return;
			}
			
			// draw the intro screen image
			g.drawImage( img_Intro, 64, 64, Graphics.HCENTER|Graphics.VCENTER );
		}
	}

	//method for keypresses
	public final void handleKey( int keyCode ) {
		switch( keyCode ) {
			case 5:	
			case 10:
				// Select keys are ignored until the loading bar has finished.
				if( progress >= 20 ) game.switchScreen( 1, 2 );
				break;
		}
	}
}
