/*
 * Starts MainMidlet in MicroEmulator's headless host, then checks the running, paused and exited
 * states through the statics MainMidlet.canvas, MainMidlet.display and GameCanvas.thread and the
 * canvas's tick counter. Each test gets a fresh launch from start and, unless it already exited,
 * an exit from stop.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Runs MainMidlet in MicroEmulator's headless host, in this JVM, so the statics are the game's.
 */
public class MainMidletTest {
   private MainMidlet midlet;
   private MIDletAccess host;

   @Before
   public void start() throws InterruptedException {
      System.setProperty("java.awt.headless", "true");
      Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "app.main.MainMidlet"});
      midlet = (MainMidlet) MIDletBridge.getCurrentMIDlet();
      host = MIDletBridge.getMIDletAccess(midlet);
      // Waits at most 40 × 50 ms = 2 s for the display to hold a current UI, so the tests do not
      // query the canvas or its commands before they exist.
      for (int i = 0; i < 40 && host.getDisplayAccess().getCurrentUI() == null; i++) {
         Thread.sleep(50);
      }
   }

   @After
   public void stop() {
      // The exit test leaves canvas null, so only runs still live are exited here.
      if (MainMidlet.canvas != null) {
         midlet.exit();
      }
   }

   /**
    * The first sleep lets a just-issued pause or resume take hold; the 300 ms window spans about
    * six 50 ms loop steps.
    */
   private boolean advances() throws InterruptedException {
      Thread.sleep(150);
      int before = MainMidlet.canvas.ticks;
      Thread.sleep(300);
      return MainMidlet.canvas.ticks != before;
   }

   private Command exitCommand() {
      // Index 0 works because the canvas adds exactly one command, Exit.
      Object ui = host.getDisplayAccess().getCurrentUI().getCommandsUI().get(0);
      return ((CommandUI) ui).getCommand();
   }

   @Test
   public void startShowsTheRunningCanvasWithExit() throws Exception {
      assertSame(MainMidlet.canvas, host.getDisplayAccess().getCurrent());
      assertTrue(advances());
      assertEquals(Command.EXIT, exitCommand().getCommandType());
   }

   @Test
   public void pauseStopsTheGameAndResumeGoesOn() throws Exception {
      // A second round checks that pausing and resuming still work after one full cycle.
      for (int round = 0; round < 2; round++) {
         host.pauseApp();
         assertFalse(advances());
         host.startApp();
         assertTrue(advances());
      }
   }

   @Test
   public void exitEndsTheThreadClearsTheStaticsAndGoesBackToTheLauncher() throws Exception {
      // Kept in a local so the test can still join it after exit.
      Thread thread = GameCanvas.thread;
      host.getDisplayAccess().commandAction(exitCommand(), MainMidlet.canvas);
      thread.join(1000);
      assertFalse(thread.isAlive());
      assertNull(MainMidlet.canvas);
      assertNull(MainMidlet.display);
      assertTrue(MIDletBridge.getMIDletContext().isLauncher());
      host.destroyApp(true);
   }
}
