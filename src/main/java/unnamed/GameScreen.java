package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

// the time trial: a meter sweeps and 5/fire shoots, inside the band the shot scores
public final class GameScreen {

	// frames in a trial, a minute at ten frames a second
	public static final int TRIAL_FRAMES = 600;

	// the meter runs 0..METER_MAX and the shot scores between BAND_LOW and BAND_HIGH
	public static final int METER_MAX = 100;
	public static final int BAND_LOW = 40;
	public static final int BAND_HIGH = 60;

	// main game reference
	public BasketBall_N40 game;
	public TextRenderer textRenderer;

	// trial state: score, frames left, false while the start copy shows
	public int score;
	public int timeLeft;
	public boolean playing;

	// meter marker and its step per frame
	public int meter;
	public int meterStep = 5;

	// frames left of the ball's flight, and whether it goes in
	public int flight;
	public boolean scored;

	// Constructor
	public GameScreen( BasketBall_N40 game ) {
		this.game = game;
		textRenderer = game.textRenderer;
	}

	// a new trial, the start copy first
	public final void startNewGame() {
		score = 0;
		// 600 frames show as "Time 60" in the first place, since the display is timeLeft / 10.
		timeLeft = TRIAL_FRAMES;
		playing = false;
		flight = 0;
		game.switchScreen( 2, 3 );
	}

	public final void paint( Graphics g ) {
		// Before the first select the start copy shows and the clock does not count.
		if( !playing ) {
			game.infoScreen.paint( g );
			return;
		}
		// the clock counts frames, so it stops while another screen shows
		if( --timeLeft <= 0 ) {
			timeUp();
			return;
		}
		meter += meterStep;
		// With a step of 5 the marker lands exactly on 0 and 100, turns there and sweeps back.
		if( meter <= 0 || meter >= METER_MAX ) meterStep = -meterStep;
		if( flight > 0 ) flight--;

		// court, backboard and hoop
		g.setColor( 0xddaa61 );
		g.fillRect( 0, 0, 128, 128 );
		g.setColor( 0xffffff );
		g.fillRect( 44, 20, 40, 26 );
		g.setColor( 0xff4000 );
		g.drawLine( 54, 42, 74, 42 );

		// ball: in the hand, or on its way to the hoop or past it
		int bx = 64, by = 100;
		if( flight > 0 ) {
			by = 42 + flight * 10;
			if( !scored ) bx += (5 - flight) * 6;
		}
		g.setColor( 0xe06000 );
		g.fillArc( bx - 5, by - 10, 10, 10, 0, 360 );

		// meter with its band and marker
		g.setColor( 0x000000 );
		// The outline is 101 wide, spanning x 13..114, so the marker at 13 + meter stays inside
		// it.
		g.drawRect( 13, 108, METER_MAX + 1, 6 );
		g.setColor( 0x00a000 );
		g.fillRect( 14 + BAND_LOW, 109, BAND_HIGH - BAND_LOW, 5 );
		g.setColor( 0xff0000 );
		g.fillRect( 13 + meter, 106, 2, 10 );

		// score and time left
		textRenderer.configure( game.menuScreen.img_NormalI, 1 );
		textRenderer.drawText( g, "Score " + score, 64, 4 );
		textRenderer.drawText( g, "Time " + (timeLeft / 10), 64, 118 );
	}

	public final void handleKey( int keyCode ) {
		switch( keyCode ) {
			case 5:
			case 10:
				if( !playing ) playing = true;
				else if( flight == 0 ) {
					// the shot scores when the marker is inside the band
					scored = meter >= BAND_LOW && meter <= BAND_HIGH;
					if( scored ) score += 2;
					// A new shot is ignored until this flight ends, five frames later.
					flight = 5;
				}
				break;
			// '#' arrives as KEY_POUND (35, the character code of '#'), which the canvas passes on
			// unchanged.
			case '#':
				// pause into the in-game menu
				game.menuScreen.setMenu( 99 );
				game.menuScreen.selected = 0;
				game.switchScreen( 3, 2 );
				break;
		}
	}

	// keeps the higher top score, then offers to submit this one
	private void timeUp() {
		if( score > readTopScore() ) {
			try {
				RecordStore rs = RecordStore.openRecordStore( "TopScore", true );
				byte[] data = ("" + score).getBytes();
				// The first record added to a new store gets ID 1, which setRecord and
				// readTopScore rely on.
				if( rs.getNumRecords() == 0 ) rs.addRecord( data, 0, data.length );
				else rs.setRecord( 1, data, 0, data.length );
				rs.closeRecordStore();
			}
			catch( Exception e ) {}
		}
		game.menuScreen.setMenu( 0 );
		game.infoScreen.setTitle( "Submit" );
		game.switchScreen( 3, 5 );
	}

	// the kept top score, 0 when none is kept
	public final int readTopScore() {
		try {
			RecordStore rs = RecordStore.openRecordStore( "TopScore", true );
			// A record that will not parse also falls to the catch and reads as 0.
			int top = rs.getNumRecords() == 0 ? 0 : Integer.parseInt( new String( rs.getRecord( 1 ) ) );
			rs.closeRecordStore();
			return top;
		}
		catch( Exception e ) {
			return 0;
		}
	}
}
