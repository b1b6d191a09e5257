/*
 * Starts the program once through its main method, finds the window by its title, takes the applet
 * as that window's first component and then drives it by setting fields, clicking buttons and
 * dispatching events. Helpers read private fields of the applet by reflection and run each change
 * on the Swing event thread, waiting until it finishes. The frame and applet are static and shared
 * by every test, so the per-test reset is what keeps the tests independent of their order. It
 * closes warning windows, restores inputs and plot types, and clears both plots.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the program's window as a user would, one test per job. */
public class SequentialDecayAppletTest {

   static Frame frame;
   static SequentialDecayApplet applet;

   /**
    * Runnable cannot throw checked exceptions, so this interface lets test lambdas call methods
    * that declare them.
    */
   interface Action { void run() throws Exception; }

   /**
    * invokeAndWait blocks until the action has run. A checked exception is wrapped in a
    * RuntimeException, which invokeAndWait rethrows as an InvocationTargetException, so the test
    * fails instead of losing the error.
    */
   static void edt(Action a) throws Exception {
      SwingUtilities.invokeAndWait(() -> {
         try { a.run(); } catch (Exception e) { throw new RuntimeException(e); }
      });
   }

   /**
    * getDeclaredField looks only at the owner's runtime class, not its superclasses. The cast is
    * unchecked, so a wrong T fails only where the result is assigned.
    */
   @SuppressWarnings("unchecked")
   static <T> T field(Object owner, String name) throws Exception {
      Field f = owner.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return (T) f.get(owner);
   }

   static <T> T get(String name) throws Exception { return field(applet, name); }

   /**
    * doClick runs the button's listeners on the event thread, and edt waits for them, so the
    * results can be asserted right after this returns.
    */
   static void click(String button) throws Exception {
      JButton b = get(button);
      edt(b::doClick);
   }

   static void setText(String textField, String text) throws Exception {
      JTextField f = get(textField);
      edt(() -> f.setText(text));
   }

   /**
    * Choice.select does not notify item listeners, so the ItemEvent is dispatched by hand. The
    * index is zero-based: 0 gives one species and 2 gives three, as the tests below show.
    */
   static void selectSpecies(int index) throws Exception {
      Choice c = get("numTracersChoice");
      edt(() -> {
         c.select(index);
         c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(index), ItemEvent.SELECTED));
      });
   }

   /**
    * Frame.getFrames also returns frames that are hidden or disposed, so isShowing keeps only
    * windows still on screen.
    */
   static <T extends Frame> List<T> openWindows(Class<T> type) {
      List<T> found = new ArrayList<>();
      for (Frame f : Frame.getFrames())
         if (type.isInstance(f) && f.isShowing()) found.add(type.cast(f));
      return found;
   }

   /**
    * If no frame has this title, frame stays null and getComponent throws. Waiting for a non-zero
    * plot width makes sure transformX and painting see the real size.
    */
   @BeforeClass
   public static void start() throws Exception {
      SequentialDecayApplet.main(new String[0]);
      for (Frame f : Frame.getFrames())
         if ("Sequential Decay GUI".equals(f.getTitle())) frame = f;
      applet = (SequentialDecayApplet) frame.getComponent(0);
      while (applet.plotTop.getWidth() == 0) Thread.sleep(50);   // painted once, so its size is known
   }

   /**
    * Warning windows left by an earlier test are disposed first, so the later openWindows counts
    * start from zero. Three species, fixed time on top and fixed distance below are the state
    * every test assumes.
    */
   @Before
   public void reset() throws Exception {
      for (Frame f : openWindows(PopupWarning.class)) f.dispose();
      setText("vField", "1.000");
      setText("tracer2AqDecayField", "0.050");
      selectSpecies(2);
      JRadioButton topTime = get("topFixedTimeCheckbox"), botDist = get("botFixedDistCheckbox");
      edt(() -> { topTime.setSelected(true); botDist.setSelected(true); });
      click("topClear");
      click("botClear");
   }

   /**
    * These are the solver test's reference values at x = 25 and t = 200 with three species, so the
    * fourth entry is 0.
    */
   static void assertReferenceAt(SequentialDataSet set, double position) {
      double[] c = set.findOrdinateValues(position);
      assertArrayEquals(new double[]{0.085730, 0.407917, 0.453187, 0}, c, 1e-5);
   }

   /**
    * The logo must load without error and be 49 pixels wide.
    */
   @Test
   public void startOpensTheWindowWithLogoAndTutorialLinks() throws Exception {
      assertTrue(frame.isShowing());
      ImagePanel credits = get("creditsCanvas");
      assertFalse(credits.error);
      assertEquals(49, credits.image.getWidth(null));
      assertTrue(applet.uiTutorialLink.getURL().toString().endsWith("tutorial/interface.html"));
   }

   /**
    * 201 points and plot type 0 mark a fixed-time curve, and a second compute adds a second set
    * instead of replacing the first. The paint draws into an off-screen image with a 30-pixel
    * margin. The margin is reset in finally, so later tests paint with 10.
    */
   @Test
   public void fixedTimeComputeAddsDistanceCurves() throws Exception {
      click("topCompute");
      SequentialDataSet set = applet.plotTop.getDataSet(1);
      assertEquals(201, set.getNumDataPoints());
      assertEquals(0, set.plotType);
      assertEquals(3, set.getNumSpecies());
      assertReferenceAt(set, 25);
      assertEquals("Distance (x)", applet.plotTop.getXAxisLabel());
      click("topCompute");
      assertNotNull(applet.plotTop.getDataSet(2));

      SequentialPlotCanvas canvas = applet.plotTop;
      BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
      edt(() -> {
         canvas.setHorzAxisMarginWidth(30);
         try { canvas.paint(image.getGraphics()); } finally { canvas.setHorzAxisMarginWidth(10); }
      });
      // the y axis stands where transformX puts the range's start
      assertEquals(Color.black.getRGB(), image.getRGB(30, canvas.getHeight() / 2));
   }

   /**
    * Both computes add time curves. After switching the bottom plot to fixed time, one compute
    * leaves a single set of type 0, so a change of plot type drops the older curves.
    */
   @Test
   public void fixedDistanceComputeAddsTimeCurvesAndTypeChangeClears() throws Exception {
      click("botCompute");
      click("botCompute");
      SequentialDataSet set = applet.plotBot.getDataSet(1);
      assertEquals(1, set.plotType);
      assertReferenceAt(set, 200);
      assertEquals("Time (t)", applet.plotBot.getXAxisLabel());

      JRadioButton botTime = get("botFixedTimeCheckbox");
      edt(botTime::doClick);
      click("botCompute");
      assertEquals(0, applet.plotBot.getDataSet(1).plotType);
      assertNull(applet.plotBot.getDataSet(2));
   }

   /**
    * A decay of 0.100 raises the warning, so clearing must also blank the warning label. The
    * heading is set by hand first to prove that clear resets it.
    */
   @Test
   public void clearRemovesCurvesSliderDataAndWarning() throws Exception {
      setText("tracer2AqDecayField", "0.100");
      click("topCompute");
      JLabel heading = get("topSliderDataLabel"), cell = get("top11Label"), warning = get("warning1Label");
      edt(() -> heading.setText("Slider Data (x=1)"));
      click("topClear");
      assertFalse(applet.plotTop.getDataSetEnumeration().hasMoreElements());
      assertEquals("Slider Data", heading.getText());
      assertEquals(" ", cell.getText());
      assertEquals(" ", warning.getText());
   }

   /**
    * With one species, only the first tracer's fields stay enabled, and compute builds one-species
    * sets.
    */
   @Test
   public void numberOfSpeciesEnablesFieldsAndLimitsCompute() throws Exception {
      selectSpecies(0);
      assertTrue(((JTextField) get("tracer1ConcField")).isEnabled());
      assertFalse(((JTextField) get("tracer2ConcField")).isEnabled());
      assertFalse(((JTextField) get("tracer4RetardationField")).isEnabled());
      click("topCompute");
      assertEquals(1, applet.plotTop.getDataSet(1).getNumSpecies());
   }

   @Test
   public void plotTypeRadioEnablesItsField() throws Exception {
      JRadioButton topDist = get("topFixedDistCheckbox");
      edt(topDist::doClick);
      assertTrue(((JTextField) get("topFixedDistField")).isEnabled());
      assertFalse(((JTextField) get("topFixedTimeField")).isEnabled());
   }

   /**
    * The expected values come from getXValue of the same pixel, so rounding between x = 40 and the
    * pixel cannot make the test fail. The drag fills top21Label with expected[1] and leaves
    * top12Label blank.
    */
   @Test
   public void draggingTheSliderShowsValuesAtThatPosition() throws Exception {
      click("topCompute");
      SequentialPlotCanvas canvas = applet.plotTop;
      int x = canvas.transformX(40);
      edt(() -> canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED,
            System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, 100, 0, false)));
      double[] expected = canvas.getDataSet(1).findOrdinateValues(canvas.getXValue(x));
      assertTrue(((JLabel) get("topSliderDataLabel")).getText().startsWith("Slider Data (x="));
      assertEquals(applet.nf.format(expected[1]), ((JLabel) get("top21Label")).getText());
      assertEquals(" ", ((JLabel) get("top12Label")).getText());
   }

   /**
    * The table has two heading lines plus one line per point. Calling setData again must give the
    * same text. Plot 2 has no set after one compute, so its button opens no window.
    */
   @Test
   public void viewDataOpensTheCurvesTable() throws Exception {
      click("topCompute");
      click("topPlot1Button");
      List<DataFrame> windows = openWindows(DataFrame.class);
      assertEquals(1, windows.size());
      DataFrame window = windows.get(0);
      assertEquals("T = 200.00000 - Top Plot - Plot 1", window.getTitle());
      String table = ((TextArea) field(window, "dataTextArea")).getText();
      assertEquals(2 + 201, table.split("\n").length);
      edt(() -> window.setData(applet.plotTop.getDataSet(1)));
      assertEquals(table, ((TextArea) field(window, "dataTextArea")).getText());
      edt(window::dispose);
      click("topPlot2Button");
      assertTrue(openWindows(DataFrame.class).isEmpty());
   }

   /**
    * An AWT Button has no doClick, so an ActionEvent is dispatched to every Button in the warning
    * window.
    */
   @Test
   public void singularityShowsWarningWindow() throws Exception {
      setText("tracer2AqDecayField", "0.100");
      click("topCompute");
      assertEquals("Singularity Detected!", ((JLabel) get("warning1Label")).getText());
      List<PopupWarning> warnings = openWindows(PopupWarning.class);
      assertEquals(1, warnings.size());
      PopupWarning warn = warnings.get(0);
      assertEquals("Singularity Warning", warn.getTitle());
      assertTrue(warn.errors.getText().contains("D12"));
      for (Component c : warn.getComponents())
         if (c instanceof Button) {
            Button ok = (Button) c;
            edt(() -> ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, ok.getActionCommand())));
         }
      assertFalse(warn.isShowing());
   }

   /**
    * Text that is not a number adds no set and keeps the existing one.
    */
   @Test
   public void badInputLeavesTheOldCurves() throws Exception {
      click("topCompute");
      setText("vField", "abc");
      click("topCompute");
      assertNull(applet.plotTop.getDataSet(2));
      assertNotNull(applet.plotTop.getDataSet(1));
   }

   /**
    * The cursor is read from the applet, not from the link, on enter and again on exit.
    */
   @Test
   public void hoveringATutorialLinkShowsTheHandCursor() throws Exception {
      HyperlinkLabel link = applet.modelTutorialLink;
      edt(() -> link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_ENTERED,
            System.currentTimeMillis(), 0, 1, 1, 0, false)));
      assertEquals(Cursor.HAND_CURSOR, applet.getCursor().getType());
      edt(() -> link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_EXITED,
            System.currentTimeMillis(), 0, 1, 1, 0, false)));
      assertEquals(Cursor.DEFAULT_CURSOR, applet.getCursor().getType());
   }
}
