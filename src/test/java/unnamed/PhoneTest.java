/*
 * Starts the real MIDlet in MicroEmulator before each test and stops it after, with helpers that
 * press keys, run code on the phone's event thread and poll for a condition. Key presses and field
 * changes are waited on through the event thread, so a test can read fields right after them;
 * changes made by the frame thread are waited for with waitFor.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.After;
import org.junit.Before;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

// hosts the real MIDlet in MicroEmulator without a window, as its Headless launcher does
public abstract class PhoneTest {

	BasketBall_N40 game;

	@Before
	public final void startPhone() throws Exception {
		// The display component draws nowhere, so no window opens.
		EmulatorContext context = new EmulatorContext() {
			final DisplayComponent display = new NoUiDisplayComponent();
			final InputMethod input = new J2SEInputMethod();
			final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay( this );
			final FontManager fonts = new J2SEFontManager();
			public DisplayComponent getDisplayComponent() { return display; }
			public InputMethod getDeviceInputMethod() { return input; }
			public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
			public FontManager getDeviceFontManager() { return fonts; }
			// Resources resolve against the MIDlet's class, so its images come from the classpath.
			public InputStream getResourceAsStream( String name ) { return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream( name ); }
			public boolean platformRequest( String url ) { return false; }
		};
		Common common = new Common( context );
		// The MIDlet class comes from the test's class loader, so the cast below holds; record
		// stores stay in memory and the Score-URL property is read from the manifest.
		common.initParams( new ArrayList<>( Arrays.asList( "--usesystemclassloader", "--rms", "memory",
				"unnamed.BasketBall_N40", "--propertiesjad", "src/main/midlet/MANIFEST.MF" ) ),
				new DeviceEntry( "Default device", null, "org/microemu/device/default/device.xml", true, false ), J2SEDevice.class );
		common.initMIDlet( true );
		game = (BasketBall_N40) MIDletBridge.getCurrentMIDlet();
		// startApp sets screen 1 after building every screen, so the helpers can reach them.
		waitFor( () -> game.screen == 1 );
	}

	@After
	public final void stopPhone() {
		// Screen 0 ends the frame loop.
		game.destroyApp( true );
	}

	// presses the phone's keys and waits until the MIDlet has handled them
	final void press( int... keyCodes ) throws Exception {
		for( int keyCode : keyCodes ) {
			Display display = Display.getDisplay( game );
			MIDletBridge.getMIDletAccess( game ).getDisplayAccess().keyPressed( keyCode );
			CountDownLatch handled = new CountDownLatch( 1 );
			// A call queued behind the key only runs after it, so its latch marks the key as
			// handled, waiting five seconds at most.
			display.callSerially( handled::countDown );
			handled.await( 5, TimeUnit.SECONDS );
		}
	}

	// runs on the phone's event thread, where keys and paints run, and waits for it
	final void onPhone( Runnable action ) throws Exception {
		CountDownLatch done = new CountDownLatch( 1 );
		Display.getDisplay( game ).callSerially( () -> { action.run(); done.countDown(); } );
		done.await( 5, TimeUnit.SECONDS );
	}

	final int fire() {
		return game.canvas.getKeyCode( Canvas.FIRE );
	}

	static void waitFor( BooleanSupplier condition ) throws InterruptedException {
		// Polls every 10 ms for about five seconds and returns quietly when time runs out, so
		// callers follow with their own assertion.
		for( int i = 0; i < 500 && !condition.getAsBoolean(); i++ ) Thread.sleep( 10 );
	}

	// through the splash to the main menu
	final void toMenu() throws Exception {
		// Select is ignored until the bar reaches 20.
		waitFor( () -> game.splashScreen.progress == 20 );
		press( Canvas.KEY_NUM5 );
	}

	// from the menu through the start copy into a running trial
	final void play() throws Exception {
		press( Canvas.KEY_NUM5, Canvas.KEY_NUM5 );
	}

	// plays a trial to its end with this score
	final void playTo( int score ) throws Exception {
		play();
		// On the event thread: the next frame takes timeLeft to 0 and timeUp moves to the Submit
		// screen, 5.
		onPhone( () -> { game.gameScreen.score = score; game.gameScreen.timeLeft = 1; } );
		waitFor( () -> game.screen == 5 );
	}
}
