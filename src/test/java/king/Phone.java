package king;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts king.BeKing in MicroEmulator's Headless emulator, and reads and presses the commands of
 * the screen it shows, as the phone does.
 */
public class Phone {
    public static BeKing start() {
        Headless.main(new String[]{"--appclassloader", "system", "king.BeKing"});
        return (BeKing) MIDletBridge.getCurrentMIDlet();
    }

    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** The screen the phone shows, once the screens set before it have been shown. */
    public static Displayable current() throws InterruptedException {
        final Object shown = new Object();
        synchronized (shown) {
            display().getDisplay().callSerially(new Runnable() {
                public void run() {
                    synchronized (shown) {
                        shown.notify();
                    }
                }
            });
            shown.wait(5000);
        }
        return display().getCurrent();
    }

    /** The labels of the current screen's commands. */
    public static Vector labels() {
        Vector labels = new Vector();
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            labels.addElement(((CommandUI) commands.elementAt(i)).getCommand().getLabel());
        }
        return labels;
    }

    /** Presses the current screen's command with this label. */
    public static void press(String label) {
        Vector commands = display().getCurrentUI().getCommandsUI();
        Command command = ((CommandUI) commands.elementAt(labels().indexOf(label))).getCommand();
        display().commandAction(command, display().getCurrent());
    }
}
