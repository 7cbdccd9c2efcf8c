/*
 * Drives trials with key presses on the emulated phone and checks the game screen's fields: the
 * start copy holding the clock, shots judged by meter position, the pause menu's entries, and the
 * top score kept at time up.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameTest extends PhoneTest {

	@Test
	public void startGameShowsTheStartCopyThenSelectStartsTheClock() throws Exception {
		toMenu();
		press( Canvas.KEY_NUM5 );
		assertEquals( 3, game.screen );
		assertEquals( "Start Copy", game.infoScreen.title );
		// While the start copy shows, paint returns before counting down, so these frames leave
		// timeLeft whole.
		Thread.sleep( 300 );
		assertEquals( GameScreen.TRIAL_FRAMES, game.gameScreen.timeLeft );
		press( fire() );
		waitFor( () -> game.gameScreen.timeLeft < GameScreen.TRIAL_FRAMES - 2 );
		assertTrue( game.gameScreen.timeLeft < GameScreen.TRIAL_FRAMES - 2 );
	}

	@Test
	public void aShotInsideTheBandScoresAndOneOutsideMisses() throws Exception {
		toMenu();
		play();
		// 50 sits inside the 40..60 band; a frame painted before the key moves it by 5 at most,
		// still inside.
		onPhone( () -> game.gameScreen.meter = 50 );
		press( Canvas.KEY_NUM5 );
		assertEquals( 2, game.gameScreen.score );
		// A shot is only taken once the five-frame flight is over.
		waitFor( () -> game.gameScreen.flight == 0 );
		// 0 stays outside the band even if a frame moves it to 5 or -5.
		onPhone( () -> game.gameScreen.meter = 0 );
		press( fire() );
		assertEquals( 2, game.gameScreen.score );
		assertFalse( game.gameScreen.scored );
	}

	@Test
	public void pauseStopsTheClockAndContinueKeepsTheTrial() throws Exception {
		toMenu();
		play();
		onPhone( () -> game.gameScreen.score = 6 );
		press( Canvas.KEY_POUND );
		assertEquals( 2, game.screen );
		assertEquals( "Continue", game.menuScreen.items[0] );
		int time = game.gameScreen.timeLeft;
		// Screen 2 paints the menu, not the game screen, so no frames are counted.
		Thread.sleep( 300 );
		assertEquals( time, game.gameScreen.timeLeft );
		press( Canvas.KEY_NUM5 );
		assertEquals( 3, game.screen );
		assertEquals( 6, game.gameScreen.score );
		waitFor( () -> game.gameScreen.timeLeft < time );
		assertTrue( game.gameScreen.timeLeft < time );
	}

	@Test
	public void newGameStartsAgainAndMainMenuLeaves() throws Exception {
		toMenu();
		play();
		onPhone( () -> game.gameScreen.score = 6 );
		// Pause, step down to the second entry and select it: the trial restarts behind the start
		// copy.
		press( Canvas.KEY_POUND, Canvas.KEY_NUM8, Canvas.KEY_NUM5 );
		assertEquals( 3, game.screen );
		assertEquals( 0, game.gameScreen.score );
		assertFalse( game.gameScreen.playing );
		// Start playing, pause and select the third entry to reach the main menu.
		press( Canvas.KEY_NUM5, Canvas.KEY_POUND, Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM5 );
		assertEquals( 2, game.screen );
		assertEquals( "Start Game", game.menuScreen.items[0] );
	}

	@Test
	public void timeUpKeepsOnlyTheHigherTopScoreThenOffersSubmit() throws Exception {
		toMenu();
		playTo( 10 );
		assertEquals( "Submit", game.infoScreen.title );
		assertEquals( 10, game.gameScreen.readTopScore() );
		press( Canvas.KEY_NUM5 );
		assertEquals( 2, game.screen );
		// 4 is not above the kept 10, so timeUp leaves the record alone.
		playTo( 4 );
		assertEquals( 10, game.gameScreen.readTopScore() );
	}

	@Test
	public void topScoreShowsTheKeptScore() throws Exception {
		toMenu();
		playTo( 8 );
		// Back to the menu, down to the fourth entry and select: switching to 6 puts the kept
		// score in the first line.
		press( Canvas.KEY_NUM5, Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM5 );
		assertEquals( 6, game.screen );
		assertEquals( "8", game.infoScreen.lines[0] );
		press( Canvas.KEY_NUM5 );
		assertEquals( 2, game.screen );
	}
}
