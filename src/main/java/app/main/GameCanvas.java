package app.main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas: its loop counts a tick a frame while the game is not paused, and its Exit
 * command leaves through MainMidlet.exit().
 */
public final class GameCanvas extends Canvas implements Runnable, CommandListener {
   public static volatile boolean paused;
   public static Thread thread;
   private static volatile boolean running;

   private final MainMidlet midlet;
   volatile int ticks;

   public GameCanvas(MainMidlet midlet) {
      this.midlet = midlet;
      running = true;
      thread = new Thread(this);
      addCommand(new Command("Exit", Command.EXIT, 1));
      setCommandListener(this);
   }

   public static void shutdown() {
      running = false;
   }

   public void run() {
      while (running) {
         if (!paused) {
            ticks++;
            repaint();
         }
         try {
            Thread.sleep(50);
         }
         catch (InterruptedException e) {
            return;
         }
      }
   }

   /**
    * Public so that MainMidlet.pauseApp can call it; MainMidlet alone sets and clears paused.
    */
   public void hideNotify() {
      super.hideNotify();
   }

   protected void paint(Graphics g) {
      g.setColor(0xFFFFFF);
      g.fillRect(0, 0, getWidth(), getHeight());
      g.setColor(0x000000);
      g.drawString(Integer.toString(ticks), getWidth() / 2, getHeight() / 2,
            Graphics.HCENTER | Graphics.BASELINE);
   }

   public void commandAction(Command c, Displayable d) {
      midlet.exit();
   }
}
