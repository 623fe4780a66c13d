/*
 * Ties GameCanvas to the MIDlet lifecycle through static fields: construction starts the canvas
 * thread, startApp displays the canvas and unpauses, pauseApp pauses, and destroyApp calls the
 * static shutdown before clearing canvas and display.
 */
package app.main;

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
      if (canvas != null) {
         canvas.hideNotify();
      }
      // The paused flag is set only after notifyPaused, and startApp clears it again on resume.
      notifyPaused();
      GameCanvas.paused = true;
   }

   public final void destroyApp(boolean unconditional) {
      if (canvas != null) {
         GameCanvas.shutdown();
      }
      canvas = null;

      if (display != null) {
         display.setCurrent(null);
      }
      display = null;

      notifyDestroyed();
   }

   public final void exit() {
      destroyApp(false);
   }

   public MainMidlet() {
      display = Display.getDisplay(this);
      try {
         canvas = new GameCanvas(this);
         GameCanvas.thread.start();
      } 
      catch (Exception e) {
         e.printStackTrace();
      }
   }
}
