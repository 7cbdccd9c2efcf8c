/*
 * Checks the scorecard against a score server run in its own process, and the info screen's lines
 * when no server answers.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ScorecardTest extends PhoneTest {

	@Test
	public void submitThenGlobalScorecardFromTheScoreServer() throws Exception {
		int port = new URL( game.getAppProperty( "Score-URL" ) ).getPort();
		Process server = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java", "stubs/ScoreServer.java", "" + port ).start();
		try {
			// Reading the server's first line waits until it has bound its port.
			new BufferedReader( new InputStreamReader( server.getInputStream() ) ).readLine();
			toMenu();
			playTo( 12 );
			press( Canvas.KEY_STAR );
			// requestScores answers on its own thread, so the lines are polled for.
			waitFor( () -> game.infoScreen.lines[0].equals( "1. 12" ) );
			assertEquals( "1. 12", game.infoScreen.lines[0] );
			press( Canvas.KEY_POUND, Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM5 );
			assertEquals( "Global Scorecard", game.infoScreen.title );
			press( Canvas.KEY_STAR );
			// The server only keeps scores sent with score=, so a plain request lists 12 only if
			// Submit sent it.
			waitFor( () -> game.infoScreen.lines[0].equals( "1. 12" ) );
			assertEquals( "1. 12", game.infoScreen.lines[0] );
			press( Canvas.KEY_POUND );
			assertEquals( 2, game.screen );
		}
		finally {
			server.destroy();
		}
	}

	@Test
	public void withoutTheServerTheLinesSaySo() throws Exception {
		toMenu();
		// Up three times from the first entry lands on index 4, the global scorecard.
		press( Canvas.KEY_NUM2, Canvas.KEY_NUM2, Canvas.KEY_NUM2, Canvas.KEY_NUM5, Canvas.KEY_STAR );
		waitFor( () -> game.infoScreen.lines[0].equals( "No score server" ) );
		assertEquals( "No score server", game.infoScreen.lines[0] );
	}
}
