package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class InfoScreen {
	
	// Class variables
	public BasketBall_N40 game;
	public Image img_SmallFont;
	public Image img_LargeFont;
	public TextRenderer textRenderer;
	public String title;
	public String[] lines;

	// Constructor
	public InfoScreen( BasketBall_N40 game ) {
		// Fetch main game class
		this.game = game;
		
		// Use the game's shared text renderer
		textRenderer = game.textRenderer;
	}
	
	// Draw the back, back button panel, and textlines
	public final void paint(Graphics g)
	{
		MenuScreen.drawBackground( g );
		
		// Draw the title text
		textRenderer.configure( img_LargeFont, 1 );
		// The title uses the large font.
		textRenderer.drawText( g, title, 64, 15 );
		
		// Draw the wrapped text lines
		drawLines( g, 25, 8 );
		
		// Switch to the small font for the soft key labels
		textRenderer.configure( img_SmallFont, 2 );
		// Soft key labels are drawn only for these two titles; other titles show none.
		if(title.equals("Submit"))
		{
			// Draw soft key labels to screen
			textRenderer.drawText( g, "No(#)", 108, 113 );
			textRenderer.drawText( g, "Yes(*)", 25, 113 );
		}
		else if (title.equals("Global Scorecard"))
		{
			textRenderer.drawText( g, "Back(#)", 103, 113 );
			textRenderer.drawText( g, "Continue(*)", 40, 113 );
		}
	}
	
	// Handle key presses 
	public final void handleKey( int keyCode ) {
		switch( keyCode ) {
			case 5:
			case 10:
				// Back Menu
				game.switchScreen( 5, 2 );
				break;
			
			case 8:
			case 12:
				break;
	
			case 2:
			case 11:
				break;

			case '*':
				// Yes sends the score, Continue fetches the scorecard
				if( title.equals( "Submit" ) ) game.requestScores( "?score=" + game.gameScreen.score );
				else if( title.equals( "Global Scorecard" ) ) game.requestScores( "" );
				break;

			case '#':
				// No or Back
				game.switchScreen( 5, 2 );
				break;
		}
	}

	//Set the images for the infoscreen
	public final void setImages( Image i, Image i2 ) {
		img_SmallFont = i;
		img_LargeFont = i2;
	}
	
	// draws the lines of text to the infoscreen
	public final void drawLines( Graphics g, int y, int gap ) {
		// Lines use the small font. Null entries are skipped, which covers the empty last slot
		// wrapWords leaves.
		textRenderer.configure( img_SmallFont, 2 );
		for( int i = 0; i < lines.length; i++ ) {
			if( lines[i] == null ) continue;
			textRenderer.drawText( g, lines[i], 64, y+i*gap );
		}
	}

	//seperates text string in to array
	static String[] split( String s, String separator){
	
		Vector sArray = new Vector();
		
		int start = 0;
		// This collects the text between separator matches.
		int nextIndex = s.indexOf(separator);
		
		while((nextIndex!=-1) && nextIndex < s.length())
		{
			sArray.addElement(s.substring(start, nextIndex));
			start = nextIndex + separator.length();
			nextIndex = s.indexOf(separator,start);
		}
		
		sArray.addElement(s.substring(start+1-separator.length()));
		
		String array[] = new String[sArray.size()];
		for(int i = 0; i < sArray.size(); i++)
		{
			array[i] = (String)sArray.elementAt(i);
		}	
		return array;	
	}
	
	private void wrapText( String s, int maxChars ) {
		String words[] = split( s, " " );
		lines = wrapWords(words ,maxChars );
	}
	
	private static String[] wrapWords( String words[], int maxChars ){
		String s="";
		String f="";
			
		Vector sArray = new Vector();
		
		
		for(int i = 0; i < words.length; i++){
			
			// Wrapping is greedy: the next word is appended with a space, and if the limit is
			// passed the previous line is saved and a new line starts with that word. The first
			// line keeps a leading space. For example, "ab cd" with a limit of 5 gives " ab" and
			// "cd".
			f = s + " " + words[i];
			
			if(f.length()>maxChars){
				
				sArray.addElement(s);
				f=words[i];
				
			}
			s=f;
		}
		
		s=f;
		sArray.addElement(s);
		
		// The array has one extra slot that stays null.
		String array[] = new String[sArray.size()+1];
		for(int i = 0; i < sArray.size(); i++){
			
			array[i] = (String)sArray.elementAt(i);
			
			
		}	
		
		return array;
	}

	//Set title of the info screen and then wrap the text
	public final void setTitle( String title_ ) {
		this.title = title_;
		// "Instructions" returns before wrapping, so lines keeps whatever it held before.
		if( title.equals( "Instructions" ) ) return;
		if( title.equals( "About Fugumobile" ) ) wrapText( "Did you know that Fugu is a fatal delicacy? Now experience the same heart pounding but yet deliciously prepared menu of games  @www.gamestudio.example. What r u waiting for? Get Hooked!", 20 );
		else if( title.equals( "Start Copy" ) ) wrapText( "Selection trials for the Most Valuable Hoopstar (MVH) are on and you are up, one on one with the basket in a time trial to score as many points to be the next \'Most Valuable Hoopstar\'. Good luck and dunk your way to fame and fortune.", 18 );
		else if( title.equals( "Submit" ) ) wrapText( "Submit your score to compete with gamers all around the globe. (This feature will depend on carrier networks and handset compatibility)", 20 );
		else if( title.equals( "Global Scorecard" ) ) wrapText( "Retrieval of Global Scorecard depends on carrier network and handset compatibility", 20 );
	}
	
}
