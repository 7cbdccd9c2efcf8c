package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// the MIDlet: holds the screens and runs the frame loop
public final class BasketBall_N40 extends MIDlet implements Runnable {

	// shared text renderer and the screens
	public TextRenderer textRenderer;
	public SplashScreen splashScreen;
	public MenuScreen menuScreen;
	public InfoScreen infoScreen;
	public GameScreen gameScreen;

	// current screen: 1 splash, 2 menu, 3 game, 5 info, 6 top score; 0 once ended
	public int screen;

	// full screen canvas that paints the current screen and hands on its keys
	public Canvas canvas;

	protected final void startApp() {
		// only the first start sets up the game
		if( canvas != null ) return;
		// Must come before the screens, since GameScreen copies game.textRenderer in its
		// constructor.
		textRenderer = new TextRenderer();
		splashScreen = new SplashScreen( this );
		menuScreen = new MenuScreen( this );
		infoScreen = new InfoScreen( this );
		gameScreen = new GameScreen( this );

		// load the images and hand them on
		Image font = loadImage( "/font.png" );
		splashScreen.setImages( loadImage( "/load.png" ), null );
		menuScreen.setImages( loadImage( "/cursor.png" ), font, loadImage( "/fontsel.png" ) );
		infoScreen.setImages( loadImage( "/smallfont.png" ), font );

		screen = 1;
		canvas = new Canvas() {
			protected void paint( Graphics g ) {
				// the screens draw 128x128: clear the rest of a larger display
				g.setColor( 0 );
				g.fillRect( 0, 0, getWidth(), getHeight() );
				paintScreen( g );
			}

			// maps the phone's keys to the game's codes
			protected void keyPressed( int keyCode ) {
				int action = getGameAction( keyCode );
				// Digit keys are checked before game actions, so 5 stays 5 even where it is also
				// FIRE; digits become 0..9, FIRE 10, UP 11, DOWN 12, and other keys such as # or *
				// pass on as their own codes.
				if( keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9 ) keyCode -= KEY_NUM0;
				else if( action == FIRE ) keyCode = 10;
				else if( action == UP ) keyCode = 11;
				else if( action == DOWN ) keyCode = 12;
				handleKey( keyCode );
			}
		};
		// Full screen mode gives the whole display to the canvas, so paint has to clear what lies
		// outside 128x128.
		canvas.setFullScreenMode( true );
		Display.getDisplay( this ).setCurrent( canvas );
		new Thread( this ).start();
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp( boolean unconditional ) {
		screen = 0;
	}

	// frame loop, about ten frames a second
	public final void run() {
		// Ends once destroyApp sets screen to 0.
		while( screen != 0 ) {
			canvas.repaint();
			// Waits for paint to finish, so each pass advances the game by exactly one frame.
			canvas.serviceRepaints();
			try { Thread.sleep( 100 ); }
			catch( InterruptedException e ) {}
		}
	}

	private static Image loadImage( String name ) {
		// A missing image gives null, which is handed on to the screens.
		try { return Image.createImage( name ); }
		catch( IOException e ) { return null; }
	}

	public final void paintScreen( Graphics g ) {
		switch( screen ) {
			case 1: splashScreen.paint( g ); break;
			case 2: menuScreen.paint( g ); break;
			case 3: gameScreen.paint( g ); break;
			case 5:
			case 6: infoScreen.paint( g ); break;
		}
	}

	public final void handleKey( int keyCode ) {
		switch( screen ) {
			case 1: splashScreen.handleKey( keyCode ); break;
			case 2: menuScreen.handleKey( keyCode ); break;
			case 3: gameScreen.handleKey( keyCode ); break;
			case 5:
			case 6: infoScreen.handleKey( keyCode ); break;
		}
	}

	// makes screen "to" current; the top score screen is the info screen with the kept score
	public final void switchScreen( int from, int to ) {
		if( to == 6 ) {
			infoScreen.setTitle( "Top Score" );
			// The score is read when the screen is entered, so it is current each time.
			infoScreen.lines = new String[] { "" + gameScreen.readTopScore() };
		}
		screen = to;
	}

	public final void exitGame() {
		// Setting screen to 0 first ends the frame loop before the MIDlet is gone.
		destroyApp( true );
		notifyDestroyed();
	}

	// how to play, handed to the info screen that keeps its lines for this title
	public final void showInstructions() {
		infoScreen.lines = new String[] { "Score as many baskets", "as you can before", "the time runs out.", "", "5 or fire shoots:", "the ball goes in when", "the marker is inside", "the green band.", "", "# pauses the game." };
		infoScreen.setTitle( "Instructions" );
		switchScreen( 2, 5 );
	}

	public final void showGlobalScorecard() {
		infoScreen.setTitle( "Global Scorecard" );
		switchScreen( 2, 5 );
	}

	// asks the score server off the key thread and shows its answer as the info screen's lines
	public final void requestScores( final String query ) {
		new Thread() {
			public void run() {
				String text = "";
				try {
					InputStream in = Connector.openInputStream( getAppProperty( "Score-URL" ) + query );
					int c;
					while( (c = in.read()) != -1 ) text += (char) c;
					in.close();
				}
				catch( Exception e ) {
					// Any failure replaces all text read so far.
					text = "No score server";
				}
				// A whole new array is swapped in; the array being shown is never changed in
				// place.
				infoScreen.lines = InfoScreen.split( text.trim(), "\n" );
			}
		}.start();
	}
}
