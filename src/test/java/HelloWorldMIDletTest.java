/*
 * Tests a MIDlet under a headless emulator: before each test it is booted and its access object is
 * taken from the bridge. Each test reads the current display only after queued display work has
 * run. The tests check the first text box, that pausing then starting keeps the same box and its
 * text, and that firing the box's first command makes the bridge's current MIDlet change.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.*;
import javax.microedition.lcdui.*;
import org.junit.*;
import org.microemu.*;
import org.microemu.app.Headless;

public class HelloWorldMIDletTest {
    private MIDletAccess access;

    @Before
    public void start() {
        Headless.main(new String[] {"HelloWorldMIDlet"});
        access = MIDletBridge.getMIDletAccess();
    }

    /**
     * Queues a no-op through callSerially and waits up to two seconds for it, so display work
     * queued earlier has run; a timeout is not reported.
     */
    private TextBox shown() throws InterruptedException {
        CountDownLatch served = new CountDownLatch(1);
        access.getDisplayAccess().getDisplay().callSerially(served::countDown);
        served.await(2, TimeUnit.SECONDS);
        return (TextBox) access.getDisplayAccess().getCurrent();
    }

    @Test
    public void startShowsHelloWorldBox() throws Exception {
        TextBox box = shown();
        assertEquals("HelloWorldMIDlet", box.getTitle());
        assertEquals("Hello World", box.getString());
        assertEquals(255, box.getMaxSize());
    }

    @Test
    public void resumeShowsSameBoxWithTextKept() throws Exception {
        TextBox box = shown();
        box.setString("typed");
        access.pauseApp();
        access.startApp();
        assertSame(box, shown());
        assertEquals("typed", box.getString());
    }

    @Test
    public void exitCommandEndsMIDlet() throws Exception {
        TextBox box = shown();
        // getCommands is not public, so reflection reads it, and the first registered command is
        // taken as exit.
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Command exit = (Command) ((Vector) getCommands.invoke(box)).elementAt(0);
        access.getDisplayAccess().commandAction(exit, box);
        // Polls up to 100 times at 20 ms each, about two seconds, until the bridge no longer
        // reports this MIDlet.
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == access.midlet; i++) {
            Thread.sleep(20);
        }
        assertNotSame(access.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
