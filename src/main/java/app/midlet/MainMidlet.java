/*
 * Ties the MIDlet lifecycle to one game canvas kept in static fields: the constructor builds it
 * and starts its thread, startApp shows it and clears the paused flag, pauseApp sets that flag,
 * and destroyApp shuts the game down and clears both fields.
 */
package app.midlet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class MainMidlet extends MIDlet {

    public static GameCanvas canvas;

    public static Display display;

    public final void startApp() {
        display.setCurrent(canvas);
        GameCanvas.paused = false;
    }

    public final void pauseApp() {
        if (canvas != null) canvas.hideNotify();
        notifyPaused();
        GameCanvas.paused = true;
    }

    public final void destroyApp(boolean force) {
        if (canvas != null) GameCanvas.shutdown();

         // Reseting objects
        canvas = null;

        if (display != null) display.setCurrent(null);
        display = null;

        notifyDestroyed();
    }

    public final void quit() {
        destroyApp(false);
    }

    public MainMidlet() {
        display = Display.getDisplay(this);
        try {
            canvas = new GameCanvas(this);
            GameCanvas.thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
