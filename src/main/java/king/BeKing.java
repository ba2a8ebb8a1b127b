/*
 * Starts the game by showing a new GameCanvas from the constructor, and its lifecycle callbacks do
 * nothing. Exiting goes through exitApp, which hands off to KUtils60.gotoURL, so the MIDlet is
 * only destroyed later by that prompt's command handler.
 */
package king;

import com.vellavik.utils.KUtils60;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class BeKing extends MIDlet {

    /**
     * The game canvas.
     */
   public GameCanvas canvas = null;

    public BeKing() {
		canvas = new GameCanvas(this);
		Display.getDisplay(this).setCurrent(canvas);        
    }

    /* (non-Javadoc)
     * @see javax.microedition.midlet.MIDlet#startApp()
     */
    public void startApp() throws MIDletStateChangeException {
    }

    /* (non-Javadoc)
     * @see javax.microedition.midlet.MIDlet#pauseApp()
     */
    public void pauseApp() {
    }

    /* (non-Javadoc)
     * @see javax.microedition.midlet.MIDlet#destroyApp(boolean)
     */
    public void destroyApp(boolean b) throws MIDletStateChangeException {
    }
    
    public void exitApp(){
	    try{
		this.destroyApp(false);
		quitApp();
	    }catch(Exception e){
		e.printStackTrace();	    
	    }
    }
    
    /**
     * Does not end the MIDlet itself; it only shows the prompt form.
     */
    public void quitApp() {
		KUtils60.gotoURL(this);

    }
}
