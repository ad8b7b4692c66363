/*
 * Shows an editable text box holding "Hello World" and ends the MIDlet when its Exit command is
 * chosen; the constructor builds the screen, startApp shows it, and commandAction routes Exit to
 * exitMIDlet.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class HelloWorldMIDlet extends MIDlet implements CommandListener {
    private Display display;
    private Command exitCommand = new Command("Exit", Command.EXIT, 1);
    private TextBox text;

    public HelloWorldMIDlet() {
        display = Display.getDisplay(this);

        text = new TextBox("HelloWorldMIDlet",
            "Hello World",
            255,
            TextField.ANY);

        text.addCommand(exitCommand);

        // Without this registration, choosing Exit would reach no handler and the MIDlet could not
        // close itself.
        text.setCommandListener(this);
    }

    protected void startApp() throws MIDletStateChangeException {
        display.setCurrent(text);
    }

    protected void pauseApp() {}

    protected void destroyApp(boolean unconditional) {}

    public void exitMIDlet() {
        // Cleanup runs before notifyDestroyed reports the MIDlet as ended, though destroyApp is
        // empty here.
        destroyApp(false);
        notifyDestroyed();
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == exitCommand) {
            exitMIDlet();
        }
    }
}
