package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Menu screen
public final class MenuScreen {

	// main game reference
	public BasketBall_N40 game;
	
	//Text renderer object, used to draw menu items and selections
	public TextRenderer textRenderer;

	//Items on the menu and which item is current selected
	public int selected;
	public String items[];

	// Cursor image and the font images for normal and selected items
	public Image img_Cursor;
	public Image img_NormalI;
	public Image img_SelectedI;

	// Constructor
	public MenuScreen( BasketBall_N40 game ) {
		// Fetch the reference to the main game class, needed to store it
		this.game = game;

		// Use the game's shared text renderer
		textRenderer = game.textRenderer;

		// Set up the main menu items
		setMenu( 0 );
	}
	
	// Choose which images are to be activated
	public final void setImages( Image i1, Image i2, Image i3 )
	{
		img_Cursor = i1;
		img_NormalI = i2;
		img_SelectedI = i3;
	}

	// Fill the items varibles with appropriate menu names
	public final void setMenu( int value ) {
		// Any other value leaves items unchanged.
		switch( value ) {
			case 0:
				//Default menu
				items = new String[7];
				items[0] = "Start Game";
				items[1] = "Instructions";
				items[2] = "Sound Off";
				items[3] = "Top Score";
				items[4] = "Global Scorecard";
				items[5] = "About Fugumobile";
				items[6] = "Exit";
				break;

			case 99:
				//In game menu
				items = new String[4];
				items[0] = "Continue";
				items[1] = "New Game";
				items[2] = "Main Menu";
				items[3] = "Exit";
				break;
		}
	}

	public final void paint( Graphics g ) {
		// Draw the background
		drawBackground( g );
		
		// Draw the cursor and the menu items
		drawItems( g );
	}

	public final static void drawBackground( Graphics g ) {
		// Draw background color
		g.setColor( 0xddaa61 );
		g.fillRect( 0, 0, 128, 128 );
		// Draw color of backing
		g.setColor( 0xe7c79a );
		g.fillRoundRect(4,7,120,116,20,20);
	}

	// Draw all items
	private void drawItems( Graphics g ) {
		// Draw the system's items to screen
		for( int i = 0; i < items.length; i++ ) {
			if( i == selected ) {
				if( img_Cursor != null )
					g.drawImage( img_Cursor, 64, 20+i*14, Graphics.HCENTER|Graphics.TOP );
				textRenderer.configure( img_SelectedI, 1 );
			}
			else {
				textRenderer.configure( img_NormalI, 1 );
			}
			textRenderer.drawText( g, items[i], 64, 18+i*14 );
		}
	}

	// Handle key presses
	public final void handleKey( int keyCode ) {
		
		switch( keyCode ) {
			case 5:
			case 10:
				activateSelected();
				break;
			case 8:
			case 12:
				// Move down, wrapping to the first item
				selected = selected >= items.length - 1 ? 0 : selected + 1;
				break;
	
			case 2:
			case 11:
				// Move up, wrapping to the last item
				selected = (selected <= 0 ? items.length : selected) - 1;
				break;
		}
	}

	// The method to activate all the options on the menu screen
	private void activateSelected() {
		// Actions are chosen by the label text, so labels set in setMenu must match these strings
		// exactly.
		if( items[selected].equals( "Continue" ) ) {
			// Return to the game screen
			game.switchScreen( 2, 3 );
		}
		else if( items[selected].equals( "Start Game" ) ) 
		{
			// Start game
			game.infoScreen.setTitle( "Start Copy" );
			game.gameScreen.startNewGame();
		}
		else if( items[selected].equals( "New Game" ) ) 
		{
			// Start new game
			game.infoScreen.setTitle( "Start Copy" );
			game.gameScreen.startNewGame();
		}
		else if( items[selected].equals( "Exit" ) ) 
		{
			// Exit game
			game.exitGame();
		}
		else if( items[selected].equals( "Main Menu" ) )
		{
			//go to main menu
			setMenu( 0 );
		}
		else if( items[selected].equals( "Sound On" ) )
		{
			// The sound items only swap their own label here.
			items[selected] = "Sound Off";
		}
		else if( items[selected].equals( "Sound Off" ) )
		{
			items[selected] = "Sound On";
		}
		else if( items[selected].equals( "Instructions" ) )
		{
			// Show the instructions
			game.showInstructions();
		}
		else if( items[selected].equals( "Top Score" ) )
		{
			game.switchScreen( 2, 6 );
		}
		else if( items[selected].equals( "Global Scorecard" ) ) {
			game.showGlobalScorecard();
		
		}
		else if( items[selected].equals( "About Fugumobile" ) )
		{
			
			game.infoScreen.setTitle( "About Fugumobile" );
			// setTitle runs first so the info screen's lines are wrapped before it is shown.
			game.switchScreen( 2, 5 );
			
		}
		else if( items[selected].equals( "" ) )
		{
		}
	}
}
