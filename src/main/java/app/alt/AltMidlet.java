/*
 * Hosts the game canvas as a MIDlet: the constructor builds it and starts its thread, startApp
 * shows it and clears the shared paused flag, pauseApp sets that flag, and destroyApp shuts it
 * down and clears the static fields.
 */
package app.alt;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class AltMidlet extends MIDlet {
   public static AltGameCanvas canvas;
   public static Display display;

   public final void startApp() {
      display.setCurrent(canvas);
      AltGameCanvas.paused = false;
   }

   public final void pauseApp() {
      if (canvas != null)
         canvas.hideNotify();
      notifyPaused();
      AltGameCanvas.paused = true;
   }

   public final void destroyApp(boolean unconditional) {
      if (canvas != null)
         AltGameCanvas.shutdown();
      canvas = null;
      if (display != null)
         display.setCurrent(null);
      display = null;
      notifyDestroyed();
   }

   public final void exit() {
      destroyApp(false);
   }

   public AltMidlet() {
      display = Display.getDisplay(this);
      try {
         canvas = new AltGameCanvas(this);
         AltGameCanvas.thread.start();
      }
      catch (Exception e) {
         // A failure leaves canvas null, which pauseApp and destroyApp check before use.
         e.printStackTrace();
      }
   }
}
