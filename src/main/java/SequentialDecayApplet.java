/*
 * Builds and runs a two-plot GUI for a sequential decay model of up to four species. The left
 * column holds the environmental and per-species inputs, the centre holds two plot canvases, and
 * the right column holds each plot's controls. Each Compute button reads the shared inputs plus
 * its own plot's range and mode, loads them into the static SequentialDecaySolver, has its
 * SequentialPlotCanvas compute a data set and adds that set to the canvas; only Clear or a change
 * of plot mode empties the canvas. Dragging on a canvas moves its slider and fills that plot's
 * grid of concentration readouts. The two plots share the solver, the species inputs, the number
 * formatter and the warning panel, but each keeps its own mode state. init must finish, in its
 * fixed order, before any listener fires, and main runs the same setup inside a standalone frame.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Extends JApplet but mixes AWT Panels, Canvases and a Choice with Swing labels, fields and
 * buttons. Every component is created and placed in initComponents, and code reaches it only
 * through the private fields declared at the end of the class.
 */
public class SequentialDecayApplet extends JApplet{

   /**
    * Values stored in topPlotType and botPlotType. Fixed time puts distance on the horizontal axis
    * and fixed distance puts time there, as the axis labels set in the compute methods show.
    */
   public static final int fixedTimePlot = 0;
   public static final int fixedDistPlot = 1;
   /**
    * Starting mode of both plots. It matches neither real mode, so the first compute on each plot
    * always takes the clearing branch.
    */
   public static final int unknownPlot = -1;

   /**
    * Typed views of uiTutorialLabel and modelTutorialLabel. initTutorialHyperlinks fills them by
    * casting, and they are null until it runs.
    */
   public HyperlinkLabel uiTutorialLink, modelTutorialLink;

   /**
    * The two canvases under their concrete type. initPlottingAreas assigns them by casting
    * plotCanvasTop and plotCanvasBottom, so any code that uses them must run after it.
    */
   public SequentialPlotCanvas plotTop;
   public SequentialPlotCanvas plotBot;
   /**
    * Each group makes the two radio buttons of one plot mutually exclusive. init creates the
    * groups before initComponents, because initComponents adds the buttons to them as it builds
    * them.
    */
   public ButtonGroup topPlotGroup;
   public ButtonGroup botPlotGroup;

   /**
    * Shared formatter for every slider readout and slider heading. init sets it to exactly five
    * fraction digits, and it follows the default locale, so under an English locale 0.5 shows as
    * 0.50000 and 1234.5 as 1,234.50000 with grouping.
    */
   public NumberFormat nf = NumberFormat.getInstance();

   /**
    * Mode in which each plot's current data sets were computed. Each compute compares it with the
    * selected radio button, so a mode change clears the old curves before the new one is added.
    */
   public int topPlotType = unknownPlot;
   public int botPlotType = unknownPlot;


   /**
    * Runs the setup steps in an order that later steps depend on. The button groups come before
    * initComponents adds radio buttons to them, and the components exist before the Choice is
    * filled and the casts are taken. The canvases are cast before initPlotTypeCheckboxes labels
    * their axes, which in turn comes before any user event can reach a handler.
    */
   public void init(){
      topPlotGroup = new ButtonGroup();
      botPlotGroup = new ButtonGroup();
      initComponents();
      initNumTracersChoice();
      initTutorialHyperlinks();
      initPlottingAreas();
      initPlotTypeCheckboxes();
      // Gives the credits panel in the south region a 600 by 100 size when it is first laid out.
      creditsCanvas.setSize(600, 100);
      // Setting both limits to 5 makes every formatted value show exactly five decimals, padded
      // with zeros when needed, so 2 prints as 2.00000.
      nf.setMinimumFractionDigits(5);
      nf.setMaximumFractionDigits(5);
   }

   /**
    * Runs the applet outside a browser. It wraps the applet in a 1600 by 900 frame, supplies an
    * applet stub, and then calls init and start itself, the two calls a browser would otherwise
    * make.
    */
   public static void main(String[] args){
       Frame appletFrame = new Frame("Sequential Decay GUI");
       appletFrame.setLayout(new GridLayout(1, 0));
       appletFrame.setSize(1600, 900);
       Applet myApplet = new SequentialDecayApplet();

       // Closing the frame ends the JVM with status 0 instead of just disposing the window.
       appletFrame.addWindowListener(new WindowAdapter(){
          public void windowClosing(WindowEvent we){
            System.exit(0);
          }
       });
       appletFrame.add(myApplet);

       // The stub is attached before init so that any applet call that goes through the stub
       // during init has an answer. The arguments are passed as written.
       RunAppletStub stub = new RunAppletStub(appletFrame, myApplet, "standalone-applet", "");
       myApplet.setStub(stub);
       myApplet.init();
       myApplet.start();

       // The frame is shown only after init and start have built the component tree, so the first
       // paint already sees the finished layout.
       appletFrame.setVisible(true);
   }

   /**
    * Brings the axis labels and the enabled fixed-value fields into line with the radio buttons'
    * starting states. initComponents selects those buttons before attaching any listener, so the
    * starting selection fires no change event of its own.
    */
   public void initPlotTypeCheckboxes(){
      // Fixed distance means time runs along the axis, and fixed time means distance does. With
      // the defaults, the top plot reads Distance (x) and the bottom plot reads Time (t).
      if(topFixedDistCheckbox.isSelected()){
         plotTop.setXAxisLabel("Time (t)");
      }else{
         plotTop.setXAxisLabel("Distance (x)");
      }
      if(botFixedDistCheckbox.isSelected()){
         plotBot.setXAxisLabel("Time (t)");
      }else{
         plotBot.setXAxisLabel("Distance (x)");
      }
      plotTop.repaint();
      plotBot.repaint();
      // Passing null works because plotTypeChangeListener never reads its event. It only decides
      // which fixed-value field of each plot is editable.
      plotTypeChangeListener(null);
   }

   /**
    * Fills the species Choice with four items. The selected index plus one is the species count
    * the compute methods and numTracersChoiceListener work with.
    */
   public void initNumTracersChoice(){
      numTracersChoice.addItem("  1  ");
      numTracersChoice.addItem("  2  ");
      numTracersChoice.addItem("  3  ");
      numTracersChoice.addItem("  4  ");
      // Preselects index 2, which means three species. A programmatic select on an AWT Choice
      // fires no item event, so the listener is called directly to disable the species 4 fields.
      numTracersChoice.select(2);
      numTracersChoiceListener(null);
   }

   /**
    * Opens the given address in the desktop's default browser. Any failure, such as an unsupported
    * desktop action or a malformed address, is only printed as a stack trace and the GUI carries
    * on.
    */
   public void openWebpage(String urlString) {
      try {
         Desktop.getDesktop().browse(new URL(urlString).toURI());
      }
      catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Makes the two tutorial labels clickable links. The casts succeed because initComponents
    * created both labels as HyperlinkLabel even though their fields are typed JLabel.
    */
   public void initTutorialHyperlinks(){
      uiTutorialLink = (HyperlinkLabel) uiTutorialLabel;
      // A click opens a fixed absolute address through openWebpage. Hovering changes the cursor of
      // the whole applet, because MouseAdapter has no setCursor and the call resolves to the
      // enclosing SequentialDecayApplet.
      uiTutorialLink.addMouseListener(new MouseAdapter(){
         public void mouseClicked(MouseEvent evt){
            openWebpage("http://tutorials.example/gw_applets/sequential/tutorial/interface.html");
         }

         public void mouseEntered(MouseEvent evt) {
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
         }

         public void mouseExited(MouseEvent evt) {
            // Puts the default cursor back when the pointer leaves, so the hand does not stay on
            // over the rest of the applet.
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
         }
      });
      uiTutorialLink.setNormalFont(new Font("Default", Font.BOLD, 12));
      // The label also receives a relative address of its own. The click handler above does not
      // read it and uses its own absolute string instead.
      uiTutorialLink.setRelativeURL("tutorial/interface.html");
      // Validate makes the label lay out again after its font has been replaced.
      uiTutorialLink.validate();
      
      // Same wiring as the interface link, with this label's click opening the model tutorial
      // page.
      modelTutorialLink = (HyperlinkLabel) modelTutorialLabel;
      modelTutorialLink.addMouseListener(new MouseAdapter(){
         public void mouseClicked(MouseEvent evt){
            openWebpage("http://tutorials.example/gw_applets/sequential/tutorial/model.html");
         }


         public void mouseEntered(MouseEvent evt) {
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
         }

         public void mouseExited(MouseEvent evt) {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
         }
      });
      modelTutorialLink.setNormalFont(new Font("Default", Font.BOLD, 12));
      modelTutorialLink.setRelativeURL("tutorial/model.html");
      modelTutorialLink.validate();
   }

   /**
    * Takes the canvases created in initComponents under their concrete type and gives both the
    * same size, title and background. The top and bottom plots differ only in the controls and
    * handlers that drive them.
    */
   public void initPlottingAreas() {
      plotTop = (SequentialPlotCanvas) plotCanvasTop;
      plotBot = (SequentialPlotCanvas) plotCanvasBottom;
      // 1000 by 350 is only a starting size. Each canvas is added to the display panel with fill
      // BOTH, so the layout can resize it on the next layout pass.
      plotTop.setSize(1000, 350);
      plotBot.setSize(1000, 350);
      plotTop.setTitle("Concentration Plot");
      plotBot.setTitle("Concentration Plot");
      // 204, 204, 204 is the grey used for every panel and label background in this class, so the
      // plots blend with their surroundings.
      plotTop.setBgColor(new Color(204, 204, 204));
      plotBot.setBgColor(new Color(204, 204, 204));
      plotTop.validate();
      plotBot.validate();
   }



   /**
    * Creates every component, then fills four regions of the applet's BorderLayout: parameter
    * inputs in the west, per-plot controls in the east, credits in the south and the two canvases
    * with their buttons in the centre. Most lines repeat the same font, name and colour settings
    * for each component. What matters for layout is the GridBagConstraints, which decide rows and
    * columns, and the add order, which decides the cells of the two GridLayout readout grids.
    */
   private void initComponents() {
      paramsPanel = new Panel();
      environmentParamsPanel = new Panel();
      environmentParamsLabel = new JLabel();
      vLabel = new JLabel();
      vField = new JTextField();
      dLabel = new JLabel();
      dField = new JTextField();
      tpLabel = new JLabel();
      tpField = new JTextField();
      numTracersLabel = new JLabel();
      numTracersChoice = new Choice();
      tracer1Panel = new Panel();
      tracer1Label = new JLabel();
      tracer1ConcLabel = new JLabel();
      tracer1ConcField = new JTextField();
      tracer1AqDecayLabel = new JLabel();
      tracer1AqDecayField = new JTextField();
      tracer1RetardationLabel = new JLabel();
      tracer1RetardationField = new JTextField();
      tracer2Panel = new Panel();
      tracer2Label = new JLabel();
      tracer2ConcLabel = new JLabel();
      tracer2ConcField = new JTextField();
      tracer2AqDecayLabel = new JLabel();
      tracer2AqDecayField = new JTextField();
      tracer2RetardationLabel = new JLabel();
      tracer2RetardationField = new JTextField();
      tracer3Panel = new Panel();
      tracer3Label = new JLabel();
      tracer3ConcLabel = new JLabel();
      tracer3ConcField = new JTextField();
      tracer3AqDecayLabel = new JLabel();
      tracer3AqDecayField = new JTextField();
      tracer3RetardationLabel = new JLabel();
      tracer3RetardationField = new JTextField();
      tracer4Panel = new Panel();
      tracer4Label = new JLabel();
      tracer4ConcLabel = new JLabel();
      tracer4ConcField = new JTextField();
      tracer4AqDecayLabel = new JLabel();
      tracer4AqDecayField = new JTextField();
      tracer4RetardationLabel = new JLabel();
      tracer4RetardationField = new JTextField();
      warningPanel = new Panel();
      warning1Label = new JLabel();
      warning2Label = new JLabel();
      warning3Label = new JLabel();
      warning4Label = new JLabel();
      tutorialPanel = new Panel();
      // Both tutorial links are HyperlinkLabel objects built with the applet as argument but
      // stored in JLabel fields; initTutorialHyperlinks casts them back.
      uiTutorialLabel = new HyperlinkLabel(this);
      modelTutorialLabel = new HyperlinkLabel(this);
      plotControlsPanel = new Panel();
      topPlotParamsPanel = new Panel();
      topRangesLabel = new JLabel();
      // The top plot starts in fixed-time mode and the bottom plot starts in fixed-distance mode.
      // Because each pair shares a ButtonGroup, selecting one button of a pair deselects the
      // other.
      topFixedTimeCheckbox = new JRadioButton("Fixed Time Plot", true);
      topPlotGroup.add(topFixedTimeCheckbox);
      topFixedTimeField = new JTextField();
      topFixedDistCheckbox = new JRadioButton("Fixed Distance Plot", false);
      topPlotGroup.add(topFixedDistCheckbox);
      topFixedDistField = new JTextField();
      topMinLabel = new JLabel();
      topMinField = new JTextField();
      topMaxLabel = new JLabel();
      topMaxField = new JTextField();
      topSliderDataPanel = new Panel();
      topSliderDataLabel = new JLabel();
      topSliderDataGrid = new Panel();
      topPlot1Label = new JLabel();
      topPlot2Label = new JLabel();
      topPlot3Label = new JLabel();
      top11Label = new JLabel();
      top12Label = new JLabel();
      top13Label = new JLabel();
      top21Label = new JLabel();
      top22Label = new JLabel();
      top23Label = new JLabel();
      top31Label = new JLabel();
      top32Label = new JLabel();
      top33Label = new JLabel();
      top41Label = new JLabel();
      top42Label = new JLabel();
      top43Label = new JLabel();
      topViewDataPanel = new Panel();
      topViewDataLabel = new JLabel();
      topPlot1Button = new JButton();
      topPlot2Button = new JButton();
      topPlot3Button = new JButton();
      topAllPlotsButton = new JButton();
      botPlotParamsPanel = new Panel();
      botRangesLabel = new JLabel();
      botFixedTimeCheckbox = new JRadioButton("Fixed Time Plot", false);
      botPlotGroup.add(botFixedTimeCheckbox);
      botFixedTimeField = new JTextField();
      botFixedDistCheckbox = new JRadioButton("Fixed Distance Plot", true);
      botPlotGroup.add(botFixedDistCheckbox);
      botFixedDistField = new JTextField();
      botMinLabel = new JLabel();
      botMinField = new JTextField();
      botMaxLabel = new JLabel();
      botMaxField = new JTextField();
      botSliderDataPanel = new Panel();
      botSliderDataLabel = new JLabel();
      botSliderDataGrid = new Panel();
      botPlot1Label = new JLabel();
      botPlot2Label = new JLabel();
      botPlot3Label = new JLabel();
      bot11Label = new JLabel();
      bot12Label = new JLabel();
      bot13Label = new JLabel();
      bot21Label = new JLabel();
      bot22Label = new JLabel();
      bot23Label = new JLabel();
      bot31Label = new JLabel();
      bot32Label = new JLabel();
      bot33Label = new JLabel();
      bot41Label = new JLabel();
      bot42Label = new JLabel();
      bot43Label = new JLabel();
      botViewDataPanel = new Panel();
      botViewDataLabel = new JLabel();
      botPlot1Button = new JButton();
      botPlot2Button = new JButton();
      botPlot3Button = new JButton();
      botAllPlotsButton = new JButton();
      // The credits area is an ImagePanel held in a Canvas field and given the applet as its
      // argument.
      creditsCanvas = new ImagePanel(this);
      displayPanel = new Panel();
      // Both plot canvases are SequentialPlotCanvas objects kept in Canvas fields until
      // initPlottingAreas casts them.
      plotCanvasTop = new SequentialPlotCanvas();
      topCompute = new JButton();
      topClear = new JButton();
      plotCanvasBottom = new SequentialPlotCanvas();
      botCompute = new JButton();
      botClear = new JButton();
      // Declared once and replaced with a fresh object before each add, so no gridwidth, fill or
      // inset from one component carries over to the next.
      GridBagConstraints gridBagConstraints1;
      setLayout(new BorderLayout());


      // paramsPanel stacks, in a single column, the environment block, the four species blocks,
      // the warning block and the tutorial links.
      paramsPanel.setLayout(new GridBagLayout());


      // In these Font calls, style 0 is plain and style 1 is bold.
      paramsPanel.setFont(new Font("Dialog", 0, 12));

      paramsPanel.setName("panel5");
      paramsPanel.setBackground(new Color(204, 204, 204));
      paramsPanel.setForeground(Color.black);
      environmentParamsPanel.setLayout(new GridBagLayout());


      environmentParamsPanel.setFont(new Font("Dialog", 0, 12));

      environmentParamsPanel.setName("panel8");
      environmentParamsPanel.setBackground(new Color(204, 204, 204));
      environmentParamsPanel.setForeground(Color.black);
      environmentParamsLabel.setFont(new Font("Dialog", 1, 12));

      environmentParamsLabel.setName("label21");
      environmentParamsLabel.setBackground(new Color(204, 204, 204));
      environmentParamsLabel.setForeground(Color.black);
      environmentParamsLabel.setText("Environmental Parameters");

      gridBagConstraints1 = new GridBagConstraints();
      // The heading spans both columns of the environment block. Each row below pairs a label in
      // column 0 with its input in column 1.
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.gridwidth = 2;
      gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      environmentParamsPanel.add(environmentParamsLabel, gridBagConstraints1);


      vLabel.setFont(new Font("Dialog", 0, 12));

      vLabel.setName("label22");
      vLabel.setBackground(new Color(204, 204, 204));
      vLabel.setForeground(Color.black);
      vLabel.setText("Velocity (v)");

      // Only gridx is set, so gridy stays RELATIVE. GridBagLayout then puts each label on the next
      // free row of column 0, and the field added right after it lands on that same row in column
      // 1.
      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      environmentParamsPanel.add(vLabel, gridBagConstraints1);


      vField.setBackground(Color.white);
      vField.setName("textfield17");
      vField.setFont(new Font("Dialog", 0, 12));

      // Four columns keep the input narrow. Its text is parsed with Double.valueOf only when a
      // Compute button is pressed, so editing it has no effect until then.
      vField.setColumns(4);
      vField.setForeground(Color.black);
      vField.setText("1.000");

      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      environmentParamsPanel.add(vField, gridBagConstraints1);


      dLabel.setFont(new Font("Dialog", 0, 12));

      dLabel.setName("label23");
      dLabel.setBackground(new Color(204, 204, 204));
      dLabel.setForeground(Color.black);
      dLabel.setText("Dispersion (D)");

      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      environmentParamsPanel.add(dLabel, gridBagConstraints1);


      dField.setBackground(Color.white);
      dField.setName("textfield18");
      dField.setFont(new Font("Dialog", 0, 12));

      dField.setColumns(4);
      dField.setForeground(Color.black);
      dField.setText("0.180");

      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      environmentParamsPanel.add(dField, gridBagConstraints1);


      tpLabel.setFont(new Font("Dialog", 0, 12));

      tpLabel.setName("label31");
      tpLabel.setBackground(new Color(204, 204, 204));
      tpLabel.setForeground(Color.black);
      tpLabel.setText("Pulse Length (tp)");

      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      environmentParamsPanel.add(tpLabel, gridBagConstraints1);


      tpField.setBackground(Color.white);
      tpField.setName("textfield20");
      tpField.setFont(new Font("Dialog", 0, 12));

      tpField.setColumns(4);
      tpField.setForeground(Color.black);
      tpField.setText("200.0");

      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      environmentParamsPanel.add(tpField, gridBagConstraints1);


      numTracersLabel.setFont(new Font("Dialog", 0, 12));

      numTracersLabel.setName("label24");
      numTracersLabel.setBackground(new Color(204, 204, 204));
      numTracersLabel.setForeground(Color.black);
      numTracersLabel.setText("Number of Species");

      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      environmentParamsPanel.add(numTracersLabel, gridBagConstraints1);


      numTracersChoice.setFont(new Font("Dialog", 0, 12));

      numTracersChoice.setBackground(Color.white);
      numTracersChoice.setForeground(Color.black);
      // Every change of the species count reruns numTracersChoiceListener, which enables exactly
      // the fields of the species now in use.
      numTracersChoice.addItemListener(new ItemListener(){
         public void itemStateChanged(ItemEvent evt){
            numTracersChoiceListener(evt);
         }
      });
      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 1;
      gridBagConstraints1.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      environmentParamsPanel.add(numTracersChoice, gridBagConstraints1);


      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
      // Each block gets a 3-pixel inset on the left and right, and fill HORIZONTAL makes all
      // blocks in the column share the same width.
      gridBagConstraints1.insets = new Insets(0, 3, 0, 3);
      gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      paramsPanel.add(environmentParamsPanel, gridBagConstraints1);


      // Each species block has a coloured title spanning both columns, followed by rows for source
      // concentration, aqueous decay and retardation.
      tracer1Panel.setLayout(new GridBagLayout());


      tracer1Panel.setFont(new Font("Dialog", 0, 12));

      tracer1Panel.setName("panel2");
      tracer1Panel.setBackground(new Color(204, 204, 204));
      tracer1Panel.setForeground(Color.black);
      tracer1Label.setFont(new Font("Dialog", 1, 12));

      tracer1Label.setName("label1");
      tracer1Label.setBackground(new Color(204, 204, 204));
      // The species titles are blue, red, magenta and a green of 0, 140, 96. The readout rows for
      // the same species in both slider grids use the same colours, so a user can match values to
      // species.
      tracer1Label.setForeground(Color.blue);
      tracer1Label.setText("Species 1");

      GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 0;
      gridBagConstraints2.gridwidth = 2;
      gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints2.weightx = 1.0;
      gridBagConstraints2.weighty = 1.0;
      tracer1Panel.add(tracer1Label, gridBagConstraints2);


      tracer1ConcLabel.setFont(new Font("Dialog", 0, 12));

      tracer1ConcLabel.setName("label2");
      tracer1ConcLabel.setBackground(new Color(204, 204, 204));
      tracer1ConcLabel.setForeground(Color.black);
      tracer1ConcLabel.setText("Source Concentration (C)");

      gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 0;
      gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints2.weightx = 1.0;
      gridBagConstraints2.weighty = 1.0;
      tracer1Panel.add(tracer1ConcLabel, gridBagConstraints2);


      tracer1ConcField.setBackground(Color.white);
      tracer1ConcField.setName("textfield1");
      tracer1ConcField.setFont(new Font("Dialog", 0, 12));

      tracer1ConcField.setColumns(4);
      tracer1ConcField.setForeground(Color.black);
      // Only species 1 starts with a nonzero source concentration; species 2 to 4 begin at 0.000.
      tracer1ConcField.setText("1.000");

      gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 1;
      gridBagConstraints2.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints2.weightx = 1.0;
      gridBagConstraints2.weighty = 1.0;
      tracer1Panel.add(tracer1ConcField, gridBagConstraints2);


      tracer1AqDecayLabel.setFont(new Font("Dialog", 0, 12));

      tracer1AqDecayLabel.setName("label2");
      tracer1AqDecayLabel.setBackground(new Color(204, 204, 204));
      tracer1AqDecayLabel.setForeground(Color.black);
      tracer1AqDecayLabel.setText("Aqueous Decay (mu)");

      gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 0;
      gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints2.weightx = 1.0;
      gridBagConstraints2.weighty = 1.0;
      tracer1Panel.add(tracer1AqDecayLabel, gridBagConstraints2);


      tracer1AqDecayField.setBackground(Color.white);
      tracer1AqDecayField.setName("textfield1");
      tracer1AqDecayField.setFont(new Font("Dialog", 0, 12));

      tracer1AqDecayField.setColumns(4);
      tracer1AqDecayField.setForeground(Color.black);
      tracer1AqDecayField.setText("0.100");

      gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 1;
      gridBagConstraints2.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints2.weightx = 1.0;
      gridBagConstraints2.weighty = 1.0;
      tracer1Panel.add(tracer1AqDecayField, gridBagConstraints2);


      tracer1RetardationLabel.setFont(new Font("Dialog", 0, 12));

      tracer1RetardationLabel.setName("label2");
      tracer1RetardationLabel.setBackground(new Color(204, 204, 204));
      tracer1RetardationLabel.setForeground(Color.black);
      tracer1RetardationLabel.setText("Retardation (R)");

      gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 0;
      gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints2.weightx = 1.0;
      gridBagConstraints2.weighty = 1.0;
      tracer1Panel.add(tracer1RetardationLabel, gridBagConstraints2);


      tracer1RetardationField.setBackground(Color.white);
      tracer1RetardationField.setName("textfield1");
      tracer1RetardationField.setFont(new Font("Dialog", 0, 12));

      tracer1RetardationField.setColumns(4);
      tracer1RetardationField.setForeground(Color.black);
      tracer1RetardationField.setText("2.000");

      gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 1;
      gridBagConstraints2.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints2.weightx = 1.0;
      gridBagConstraints2.weighty = 1.0;
      tracer1Panel.add(tracer1RetardationField, gridBagConstraints2);


      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.insets = new Insets(0, 3, 0, 3);
      gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      paramsPanel.add(tracer1Panel, gridBagConstraints1);


      tracer2Panel.setLayout(new GridBagLayout());


      tracer2Panel.setFont(new Font("Dialog", 0, 12));

      tracer2Panel.setName("panel2");
      tracer2Panel.setBackground(new Color(204, 204, 204));
      tracer2Panel.setForeground(Color.magenta);
      tracer2Label.setFont(new Font("Dialog", 1, 12));

      tracer2Label.setName("label1");
      tracer2Label.setBackground(new Color(204, 204, 204));
      tracer2Label.setForeground(Color.red);
      tracer2Label.setText("Species 2");

      GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 0;
      gridBagConstraints3.gridwidth = 2;
      gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints3.weightx = 1.0;
      gridBagConstraints3.weighty = 1.0;
      tracer2Panel.add(tracer2Label, gridBagConstraints3);


      tracer2ConcLabel.setFont(new Font("Dialog", 0, 12));

      tracer2ConcLabel.setName("label2");
      tracer2ConcLabel.setBackground(new Color(204, 204, 204));
      tracer2ConcLabel.setForeground(Color.black);
      tracer2ConcLabel.setText("Source Concentration (C)");

      gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 0;
      gridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints3.weightx = 1.0;
      gridBagConstraints3.weighty = 1.0;
      tracer2Panel.add(tracer2ConcLabel, gridBagConstraints3);


      tracer2ConcField.setBackground(Color.white);
      tracer2ConcField.setName("textfield1");
      tracer2ConcField.setFont(new Font("Dialog", 0, 12));

      tracer2ConcField.setColumns(4);
      tracer2ConcField.setForeground(Color.black);
      tracer2ConcField.setText("0.000");

      gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 1;
      gridBagConstraints3.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints3.weightx = 1.0;
      gridBagConstraints3.weighty = 1.0;
      tracer2Panel.add(tracer2ConcField, gridBagConstraints3);


      tracer2AqDecayLabel.setFont(new Font("Dialog", 0, 12));

      tracer2AqDecayLabel.setName("label2");
      tracer2AqDecayLabel.setBackground(new Color(204, 204, 204));
      tracer2AqDecayLabel.setForeground(Color.black);
      tracer2AqDecayLabel.setText("Aqueous Decay (mu)");

      gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 0;
      gridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints3.weightx = 1.0;
      gridBagConstraints3.weighty = 1.0;
      tracer2Panel.add(tracer2AqDecayLabel, gridBagConstraints3);


      tracer2AqDecayField.setBackground(Color.white);
      tracer2AqDecayField.setName("textfield1");
      tracer2AqDecayField.setFont(new Font("Dialog", 0, 12));

      tracer2AqDecayField.setColumns(4);
      tracer2AqDecayField.setForeground(Color.black);
      tracer2AqDecayField.setText("0.050");

      gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 1;
      gridBagConstraints3.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints3.weightx = 1.0;
      gridBagConstraints3.weighty = 1.0;
      tracer2Panel.add(tracer2AqDecayField, gridBagConstraints3);


      tracer2RetardationLabel.setFont(new Font("Dialog", 0, 12));

      tracer2RetardationLabel.setName("label2");
      tracer2RetardationLabel.setBackground(new Color(204, 204, 204));
      tracer2RetardationLabel.setForeground(Color.black);
      tracer2RetardationLabel.setText("Retardation (R)");

      gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 0;
      gridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints3.weightx = 1.0;
      gridBagConstraints3.weighty = 1.0;
      tracer2Panel.add(tracer2RetardationLabel, gridBagConstraints3);


      tracer2RetardationField.setBackground(Color.white);
      tracer2RetardationField.setName("textfield1");
      tracer2RetardationField.setFont(new Font("Dialog", 0, 12));

      tracer2RetardationField.setColumns(4);
      tracer2RetardationField.setForeground(Color.black);
      tracer2RetardationField.setText("1.500");

      gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 1;
      gridBagConstraints3.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints3.weightx = 1.0;
      gridBagConstraints3.weighty = 1.0;
      tracer2Panel.add(tracer2RetardationField, gridBagConstraints3);


      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.insets = new Insets(0, 3, 0, 3);
      gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      paramsPanel.add(tracer2Panel, gridBagConstraints1);


      tracer3Panel.setLayout(new GridBagLayout());


      tracer3Panel.setFont(new Font("Dialog", 0, 12));

      tracer3Panel.setName("panel2");
      tracer3Panel.setBackground(new Color(204, 204, 204));
      tracer3Panel.setForeground(Color.black);
      tracer3Label.setFont(new Font("Dialog", 1, 12));

      tracer3Label.setName("label1");
      tracer3Label.setBackground(new Color(204, 204, 204));
      tracer3Label.setForeground(Color.magenta);
      tracer3Label.setText("Species 3");

      GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 0;
      gridBagConstraints4.gridwidth = 2;
      gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints4.weightx = 1.0;
      gridBagConstraints4.weighty = 1.0;
      tracer3Panel.add(tracer3Label, gridBagConstraints4);


      tracer3ConcLabel.setFont(new Font("Dialog", 0, 12));

      tracer3ConcLabel.setName("label2");
      tracer3ConcLabel.setBackground(new Color(204, 204, 204));
      tracer3ConcLabel.setForeground(Color.black);
      tracer3ConcLabel.setText("Source Concentration (C)");

      gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 0;
      gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints4.weightx = 1.0;
      gridBagConstraints4.weighty = 1.0;
      tracer3Panel.add(tracer3ConcLabel, gridBagConstraints4);


      tracer3ConcField.setBackground(Color.white);
      tracer3ConcField.setName("textfield1");
      tracer3ConcField.setFont(new Font("Dialog", 0, 12));

      tracer3ConcField.setColumns(4);
      tracer3ConcField.setForeground(Color.black);
      tracer3ConcField.setText("0.000");

      gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 1;
      gridBagConstraints4.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints4.weightx = 1.0;
      gridBagConstraints4.weighty = 1.0;
      tracer3Panel.add(tracer3ConcField, gridBagConstraints4);


      tracer3AqDecayLabel.setFont(new Font("Dialog", 0, 12));

      tracer3AqDecayLabel.setName("label2");
      tracer3AqDecayLabel.setBackground(new Color(204, 204, 204));
      tracer3AqDecayLabel.setForeground(Color.black);
      tracer3AqDecayLabel.setText("Aqueous Decay (mu)");

      gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 0;
      gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints4.weightx = 1.0;
      gridBagConstraints4.weighty = 1.0;
      tracer3Panel.add(tracer3AqDecayLabel, gridBagConstraints4);


      tracer3AqDecayField.setBackground(Color.white);
      tracer3AqDecayField.setName("textfield1");
      tracer3AqDecayField.setFont(new Font("Dialog", 0, 12));

      tracer3AqDecayField.setColumns(4);
      tracer3AqDecayField.setForeground(Color.black);
      tracer3AqDecayField.setText("0.010");

      gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 1;
      gridBagConstraints4.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints4.weightx = 1.0;
      gridBagConstraints4.weighty = 1.0;
      tracer3Panel.add(tracer3AqDecayField, gridBagConstraints4);


      tracer3RetardationLabel.setFont(new Font("Dialog", 0, 12));

      tracer3RetardationLabel.setName("label2");
      tracer3RetardationLabel.setBackground(new Color(204, 204, 204));
      tracer3RetardationLabel.setForeground(Color.black);
      tracer3RetardationLabel.setText("Retardation (R)");

      gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 0;
      gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints4.weightx = 1.0;
      gridBagConstraints4.weighty = 1.0;
      tracer3Panel.add(tracer3RetardationLabel, gridBagConstraints4);


      tracer3RetardationField.setBackground(Color.white);
      tracer3RetardationField.setName("textfield1");
      tracer3RetardationField.setFont(new Font("Dialog", 0, 12));

      tracer3RetardationField.setColumns(4);
      tracer3RetardationField.setForeground(Color.black);
      tracer3RetardationField.setText("1.000");

      gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 1;
      gridBagConstraints4.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints4.weightx = 1.0;
      gridBagConstraints4.weighty = 1.0;
      tracer3Panel.add(tracer3RetardationField, gridBagConstraints4);


      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.insets = new Insets(0, 3, 0, 3);
      gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      paramsPanel.add(tracer3Panel, gridBagConstraints1);


      tracer4Panel.setLayout(new GridBagLayout());


      tracer4Panel.setFont(new Font("Dialog", 0, 12));

      tracer4Panel.setName("panel2");
      tracer4Panel.setBackground(new Color(204, 204, 204));
      tracer4Panel.setForeground(Color.black);
      tracer4Label.setFont(new Font("Dialog", 1, 12));

      tracer4Label.setName("label1");
      tracer4Label.setBackground(new Color(204, 204, 204));
      tracer4Label.setForeground(new Color(0, 140, 96));
      tracer4Label.setText("Species 4");

      GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.gridx = 0;
      gridBagConstraints5.gridwidth = 2;
      gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints5.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints5.weightx = 1.0;
      gridBagConstraints5.weighty = 1.0;
      tracer4Panel.add(tracer4Label, gridBagConstraints5);


      tracer4ConcLabel.setFont(new Font("Dialog", 0, 12));

      tracer4ConcLabel.setName("label2");
      tracer4ConcLabel.setBackground(new Color(204, 204, 204));
      tracer4ConcLabel.setForeground(Color.black);
      tracer4ConcLabel.setText("Source Concentration (C)");

      gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.gridx = 0;
      gridBagConstraints5.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints5.weightx = 1.0;
      gridBagConstraints5.weighty = 1.0;
      tracer4Panel.add(tracer4ConcLabel, gridBagConstraints5);


      tracer4ConcField.setBackground(Color.white);
      tracer4ConcField.setName("textfield1");
      tracer4ConcField.setFont(new Font("Dialog", 0, 12));

      tracer4ConcField.setColumns(4);
      tracer4ConcField.setForeground(Color.black);
      tracer4ConcField.setText("0.000");

      gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.gridx = 1;
      gridBagConstraints5.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints5.weightx = 1.0;
      gridBagConstraints5.weighty = 1.0;
      tracer4Panel.add(tracer4ConcField, gridBagConstraints5);


      tracer4AqDecayLabel.setFont(new Font("Dialog", 0, 12));

      tracer4AqDecayLabel.setName("label2");
      tracer4AqDecayLabel.setBackground(new Color(204, 204, 204));
      tracer4AqDecayLabel.setForeground(Color.black);
      tracer4AqDecayLabel.setText("Aqueous Decay (mu)");

      gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.gridx = 0;
      gridBagConstraints5.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints5.weightx = 1.0;
      gridBagConstraints5.weighty = 1.0;
      tracer4Panel.add(tracer4AqDecayLabel, gridBagConstraints5);


      tracer4AqDecayField.setBackground(Color.white);
      tracer4AqDecayField.setName("textfield1");
      tracer4AqDecayField.setFont(new Font("Dialog", 0, 12));

      tracer4AqDecayField.setColumns(4);
      tracer4AqDecayField.setForeground(Color.black);
      tracer4AqDecayField.setText("0.001");

      gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.gridx = 1;
      gridBagConstraints5.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints5.weightx = 1.0;
      gridBagConstraints5.weighty = 1.0;
      tracer4Panel.add(tracer4AqDecayField, gridBagConstraints5);


      tracer4RetardationLabel.setFont(new Font("Dialog", 0, 12));

      tracer4RetardationLabel.setName("label2");
      tracer4RetardationLabel.setBackground(new Color(204, 204, 204));
      tracer4RetardationLabel.setForeground(Color.black);
      tracer4RetardationLabel.setText("Retardation (R)");

      gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.gridx = 0;
      gridBagConstraints5.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints5.weightx = 1.0;
      gridBagConstraints5.weighty = 1.0;
      tracer4Panel.add(tracer4RetardationLabel, gridBagConstraints5);


      tracer4RetardationField.setBackground(Color.white);
      tracer4RetardationField.setName("textfield1");
      tracer4RetardationField.setFont(new Font("Dialog", 0, 12));

      tracer4RetardationField.setColumns(4);
      tracer4RetardationField.setForeground(Color.black);
      tracer4RetardationField.setText("1.000");

      gridBagConstraints5 = new GridBagConstraints();
      gridBagConstraints5.gridx = 1;
      gridBagConstraints5.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints5.weightx = 1.0;
      gridBagConstraints5.weighty = 1.0;
      tracer4Panel.add(tracer4RetardationField, gridBagConstraints5);


      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints1.insets = new Insets(0, 3, 0, 3);
      gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      paramsPanel.add(tracer4Panel, gridBagConstraints1);


      // The warning block has four rows. showWarningMessage and hideWarningMessage write only the
      // first three, and the fourth is hidden here.
      warningPanel.setLayout(new GridBagLayout());


      warningPanel.setFont(new Font("Dialog", 0, 12));

      warningPanel.setName("panel14");
      warningPanel.setBackground(new Color(204, 204, 204));
      warningPanel.setForeground(Color.black);
      warning1Label.setFont(new Font("Dialog", 1, 12));

      warning1Label.setName("label60");
      warning1Label.setBackground(new Color(204, 204, 204));
      warning1Label.setForeground(Color.red);
      // A run of spaces instead of empty text gives each warning label a nonzero preferred size
      // before any message is written, so the block keeps its space in the column.
      warning1Label.setText("                                                  ");

      GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
      gridBagConstraints6.gridx = 0;
      gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints6.weightx = 1.0;
      warningPanel.add(warning1Label, gridBagConstraints6);


      warning2Label.setFont(new Font("Dialog", 0, 12));

      warning2Label.setName("label61");
      warning2Label.setBackground(new Color(204, 204, 204));
      warning2Label.setForeground(Color.black);
      warning2Label.setText("                                                  ");

      gridBagConstraints6 = new GridBagConstraints();
      gridBagConstraints6.gridx = 0;
      gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints6.weightx = 1.0;
      warningPanel.add(warning2Label, gridBagConstraints6);


      warning3Label.setFont(new Font("Dialog", 0, 12));

      warning3Label.setName("label62");
      warning3Label.setBackground(new Color(204, 204, 204));
      warning3Label.setForeground(Color.black);
      warning3Label.setText("                                                  ");

      gridBagConstraints6 = new GridBagConstraints();
      gridBagConstraints6.gridx = 0;
      gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints6.weightx = 1.0;
      warningPanel.add(warning3Label, gridBagConstraints6);


      warning4Label.setFont(new Font("Dialog", 0, 12));

      warning4Label.setName("label63");
      warning4Label.setBackground(new Color(204, 204, 204));
      warning4Label.setForeground(Color.black);
      warning4Label.setText("                                        ");
      // The fourth warning label is made invisible, and no method in this class writes it or shows
      // it again.
      warning4Label.setVisible(false);

      gridBagConstraints6 = new GridBagConstraints();
      gridBagConstraints6.gridx = 0;
      gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints6.weightx = 1.0;
      warningPanel.add(warning4Label, gridBagConstraints6);


      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.insets = new Insets(0, 3, 0, 3);
      // SOUTHWEST pulls the warning block, and the tutorial block after it, toward the lower left
      // of their cells, below the input blocks.
      gridBagConstraints1.anchor = GridBagConstraints.SOUTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      paramsPanel.add(warningPanel, gridBagConstraints1);


      tutorialPanel.setLayout(new GridBagLayout());


      tutorialPanel.setFont(new Font("Dialog", 0, 12));

      tutorialPanel.setName("panel22");
      tutorialPanel.setBackground(new Color(204, 204, 204));
      tutorialPanel.setForeground(Color.black);
      uiTutorialLabel.setFont(new Font("Dialog", 1, 12));

      uiTutorialLabel.setName("label64");
      uiTutorialLabel.setBackground(new Color(204, 204, 204));
      uiTutorialLabel.setForeground(Color.blue);
      uiTutorialLabel.setText("User Interface Tutorial");

      GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
      gridBagConstraints7.gridx = 0;
      gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
      tutorialPanel.add(uiTutorialLabel, gridBagConstraints7);


      modelTutorialLabel.setFont(new Font("Dialog", 1, 12));

      modelTutorialLabel.setName("label65");
      modelTutorialLabel.setBackground(new Color(204, 204, 204));
      modelTutorialLabel.setForeground(Color.blue);
      modelTutorialLabel.setText("Sequential Decay Tutorial");

      gridBagConstraints7 = new GridBagConstraints();
      gridBagConstraints7.gridx = 0;
      gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
      tutorialPanel.add(modelTutorialLabel, gridBagConstraints7);


      gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.insets = new Insets(0, 3, 0, 3);
      gridBagConstraints1.anchor = GridBagConstraints.SOUTHWEST;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      paramsPanel.add(tutorialPanel, gridBagConstraints1);


      // The finished parameter column takes the west region of the applet.
      add(paramsPanel, BorderLayout.WEST);


      // plotControlsPanel stacks six blocks in column 0: the top plot's parameters, slider
      // readouts and data buttons, then the same three for the bottom plot.
      plotControlsPanel.setLayout(new GridBagLayout());


      plotControlsPanel.setFont(new Font("Dialog", 0, 12));

      plotControlsPanel.setBackground(new Color(204, 204, 204));
      plotControlsPanel.setForeground(Color.black);
      topPlotParamsPanel.setLayout(new GridBagLayout());


      topPlotParamsPanel.setFont(new Font("Dialog", 0, 12));

      topPlotParamsPanel.setBackground(new Color(204, 204, 204));
      topPlotParamsPanel.setForeground(Color.black);
      topRangesLabel.setFont(new Font("Dialog", 1, 12));

      topRangesLabel.setName("label27");
      topRangesLabel.setBackground(new Color(204, 204, 204));
      topRangesLabel.setForeground(Color.black);
      topRangesLabel.setText("Plot Parameters (Top)");

      GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
      gridBagConstraints8.gridx = 0;
      // The heading spans all four columns, which the Min and Max row below uses.
      gridBagConstraints8.gridwidth = 4;
      gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints8.weighty = 1.0;
      topPlotParamsPanel.add(topRangesLabel, gridBagConstraints8);


      topFixedTimeCheckbox.setBackground(new Color(204, 204, 204));
      topFixedTimeCheckbox.setName("checkbox8");
      topFixedTimeCheckbox.setFont(new Font("Dialog", 0, 12));

      topFixedTimeCheckbox.setForeground(Color.black);
      topFixedTimeCheckbox.setLabel("Fixed Time Plot");
      // Both radio buttons of a plot report to plotTypeChangeListener. Because the ButtonGroup
      // deselects one button when the other is selected, a single click can call it twice; this is
      // harmless because the listener only reads the current selections.
      topFixedTimeCheckbox.addItemListener(new ItemListener(){
         public void itemStateChanged(ItemEvent evt){
            plotTypeChangeListener(evt);
         }
      });
      gridBagConstraints8 = new GridBagConstraints();
      gridBagConstraints8.gridx = 0;
      // The radio button covers columns 0 to 2, and its value field sits in column 3 of the same
      // row.
      gridBagConstraints8.gridwidth = 3;
      gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints8.weightx = 1.0;
      gridBagConstraints8.weighty = 1.0;
      topPlotParamsPanel.add(topFixedTimeCheckbox, gridBagConstraints8);


      topFixedTimeField.setBackground(Color.white);
      topFixedTimeField.setName("textfield20");
      topFixedTimeField.setFont(new Font("Dialog", 0, 12));

      topFixedTimeField.setForeground(Color.black);
      topFixedTimeField.setText("200.0");

      gridBagConstraints8 = new GridBagConstraints();
      gridBagConstraints8.gridx = 3;
      // No column count is set on this field, so its preferred width comes from its starting text.
      topPlotParamsPanel.add(topFixedTimeField, gridBagConstraints8);


      topFixedDistCheckbox.setBackground(new Color(204, 204, 204));
      topFixedDistCheckbox.setName("checkbox9");
      topFixedDistCheckbox.setFont(new Font("Dialog", 0, 12));

      topFixedDistCheckbox.setForeground(Color.black);
      topFixedDistCheckbox.setLabel("Fixed Distance Plot");
      topFixedDistCheckbox.addItemListener(new ItemListener(){
         public void itemStateChanged(ItemEvent evt){
            plotTypeChangeListener(evt);
         }
      });
      // Fixed-distance row, laid out like the fixed-time row above: button across columns 0 to 2
      // and value field in column 3.
      gridBagConstraints8 = new GridBagConstraints();
      gridBagConstraints8.gridx = 0;
      gridBagConstraints8.gridwidth = 3;
      gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints8.weightx = 1.0;
      gridBagConstraints8.weighty = 1.0;
      topPlotParamsPanel.add(topFixedDistCheckbox, gridBagConstraints8);


      topFixedDistField.setBackground(Color.white);
      topFixedDistField.setName("textfield21");
      topFixedDistField.setFont(new Font("Dialog", 0, 12));

      topFixedDistField.setForeground(Color.black);
      topFixedDistField.setText("25.00");

      gridBagConstraints8 = new GridBagConstraints();
      gridBagConstraints8.gridx = 3;
      topPlotParamsPanel.add(topFixedDistField, gridBagConstraints8);


      topMinLabel.setFont(new Font("Dialog", 0, 12));

      topMinLabel.setName("label28");
      topMinLabel.setBackground(new Color(204, 204, 204));
      topMinLabel.setForeground(Color.black);
      topMinLabel.setText("Min");

      // Min label, Min field, Max label and Max field fill columns 0 to 3 of one row. The two
      // numbers become both the canvas range and the range the top curves are computed over.
      gridBagConstraints8 = new GridBagConstraints();
      gridBagConstraints8.gridx = 0;
      gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints8.weightx = 1.0;
      gridBagConstraints8.weighty = 1.0;
      topPlotParamsPanel.add(topMinLabel, gridBagConstraints8);


      topMinField.setBackground(Color.white);
      topMinField.setFont(new Font("Dialog", 0, 12));

      topMinField.setForeground(Color.black);
      topMinField.setText("0.000");

      gridBagConstraints8 = new GridBagConstraints();
      gridBagConstraints8.gridx = 1;
      gridBagConstraints8.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints8.weighty = 1.0;
      topPlotParamsPanel.add(topMinField, gridBagConstraints8);


      topMaxLabel.setFont(new Font("Dialog", 0, 12));

      topMaxLabel.setBackground(new Color(204, 204, 204));
      topMaxLabel.setForeground(Color.black);
      topMaxLabel.setText("Max");

      gridBagConstraints8 = new GridBagConstraints();
      gridBagConstraints8.gridx = 2;
      gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints8.weightx = 1.0;
      gridBagConstraints8.weighty = 1.0;
      topPlotParamsPanel.add(topMaxLabel, gridBagConstraints8);


      topMaxField.setBackground(Color.white);
      topMaxField.setFont(new Font("Dialog", 0, 12));

      topMaxField.setForeground(Color.black);
      topMaxField.setText("200.0");

      gridBagConstraints8 = new GridBagConstraints();
      gridBagConstraints8.gridx = 3;
      gridBagConstraints8.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints8.weighty = 1.0;
      topPlotParamsPanel.add(topMaxField, gridBagConstraints8);


      // Top parameter block: a 3-pixel left inset and a 1-pixel right inset, anchored to the upper
      // left of its cell.
      GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
      gridBagConstraints9.gridx = 0;
      gridBagConstraints9.insets = new Insets(0, 3, 0, 1);
      gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints9.weightx = 1.0;
      gridBagConstraints9.weighty = 1.0;
      plotControlsPanel.add(topPlotParamsPanel, gridBagConstraints9);


      topSliderDataPanel.setLayout(new GridBagLayout());


      topSliderDataPanel.setFont(new Font("Dialog", 0, 12));

      topSliderDataPanel.setBackground(new Color(204, 204, 204));
      topSliderDataPanel.setForeground(Color.black);
      topSliderDataLabel.setFont(new Font("Dialog", 1, 12));

      topSliderDataLabel.setName("label28");
      topSliderDataLabel.setBackground(new Color(204, 204, 204));
      topSliderDataLabel.setForeground(Color.black);
      topSliderDataLabel.setText("Slider Data");

      // With no gridx set, the heading takes the first cell, and the grid added later with gridx 0
      // goes on the row below it.
      GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
      gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints10.anchor = GridBagConstraints.NORTHWEST;
      topSliderDataPanel.add(topSliderDataLabel, gridBagConstraints10);


      // Five rows by three columns: a header row with Plot 1 to Plot 3, then one row for each
      // species. GridLayout fills cells left to right in add order, so topSPLabel lands in species
      // row S and plot column P only as long as the adds below keep this order.
      topSliderDataGrid.setLayout(new GridLayout(5, 3));

      topSliderDataGrid.setFont(new Font("Dialog", 0, 12));

      topSliderDataGrid.setBackground(new Color(204, 204, 204));
      topSliderDataGrid.setForeground(Color.black);
      topPlot1Label.setFont(new Font("Dialog", 0, 12));

      topPlot1Label.setName("label124");
      topPlot1Label.setBackground(new Color(204, 204, 204));
      topPlot1Label.setForeground(Color.black);
      topPlot1Label.setText("Plot 1");
      topSliderDataGrid.add(topPlot1Label);


      topPlot2Label.setFont(new Font("Dialog", 0, 12));

      topPlot2Label.setName("label125");
      topPlot2Label.setBackground(new Color(204, 204, 204));
      topPlot2Label.setForeground(Color.black);
      topPlot2Label.setText("Plot 2");
      topSliderDataGrid.add(topPlot2Label);


      topPlot3Label.setFont(new Font("Dialog", 0, 12));

      topPlot3Label.setName("label126");
      topPlot3Label.setBackground(new Color(204, 204, 204));
      topPlot3Label.setForeground(Color.black);
      topPlot3Label.setText("Plot 3");
      topSliderDataGrid.add(topPlot3Label);


      top11Label.setFont(new Font("Dialog", 0, 12));

      top11Label.setName("label29");
      top11Label.setBackground(new Color(204, 204, 204));
      top11Label.setForeground(Color.blue);
      // A single space instead of empty text keeps each readout cell at text height before any
      // slider data arrives.
      top11Label.setText(" ");
      topSliderDataGrid.add(top11Label);


      top12Label.setFont(new Font("Dialog", 0, 12));

      top12Label.setName("label30");
      top12Label.setBackground(new Color(204, 204, 204));
      top12Label.setForeground(Color.blue);
      top12Label.setText(" ");
      topSliderDataGrid.add(top12Label);


      top13Label.setFont(new Font("Dialog", 0, 12));

      top13Label.setName("label31");
      top13Label.setBackground(new Color(204, 204, 204));
      top13Label.setForeground(Color.blue);
      top13Label.setText(" ");
      topSliderDataGrid.add(top13Label);


      top21Label.setFont(new Font("Dialog", 0, 12));

      top21Label.setName("label32");
      top21Label.setBackground(new Color(204, 204, 204));
      top21Label.setForeground(Color.red);
      top21Label.setText(" ");
      topSliderDataGrid.add(top21Label);


      top22Label.setFont(new Font("Dialog", 0, 12));

      top22Label.setName("label33");
      top22Label.setBackground(new Color(204, 204, 204));
      top22Label.setForeground(Color.red);
      top22Label.setText(" ");
      topSliderDataGrid.add(top22Label);


      top23Label.setFont(new Font("Dialog", 0, 12));

      top23Label.setName("label34");
      top23Label.setBackground(new Color(204, 204, 204));
      top23Label.setForeground(Color.red);
      top23Label.setText(" ");
      topSliderDataGrid.add(top23Label);


      top31Label.setFont(new Font("Dialog", 0, 12));

      top31Label.setName("label35");
      top31Label.setBackground(new Color(204, 204, 204));
      top31Label.setForeground(Color.magenta);
      top31Label.setText(" ");
      topSliderDataGrid.add(top31Label);


      top32Label.setFont(new Font("Dialog", 0, 12));

      top32Label.setName("label36");
      top32Label.setBackground(new Color(204, 204, 204));
      top32Label.setForeground(Color.magenta);
      top32Label.setText(" ");
      topSliderDataGrid.add(top32Label);


      top33Label.setFont(new Font("Dialog", 0, 12));

      top33Label.setName("label37");
      top33Label.setBackground(new Color(204, 204, 204));
      top33Label.setForeground(Color.magenta);
      top33Label.setText(" ");
      topSliderDataGrid.add(top33Label);


      top41Label.setFont(new Font("Dialog", 0, 12));

      top41Label.setName("label38");
      top41Label.setBackground(new Color(204, 204, 204));
      // Species 4 readouts use the same green as the Species 4 title in the parameter column.
      top41Label.setForeground(new Color(0, 140, 96));
      top41Label.setText(" ");
      topSliderDataGrid.add(top41Label);


      top42Label.setFont(new Font("Dialog", 0, 12));

      top42Label.setName("label39");
      top42Label.setBackground(new Color(204, 204, 204));
      top42Label.setForeground(new Color(0, 140, 96));
      top42Label.setText(" ");
      topSliderDataGrid.add(top42Label);


      top43Label.setFont(new Font("Dialog", 0, 12));

      top43Label.setName("label40");
      top43Label.setBackground(new Color(204, 204, 204));
      top43Label.setForeground(new Color(0, 140, 96));
      top43Label.setText(" ");
      topSliderDataGrid.add(top43Label);


      gridBagConstraints10 = new GridBagConstraints();
      gridBagConstraints10.gridx = 0;
      gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints10.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints10.weightx = 1.0;
      topSliderDataPanel.add(topSliderDataGrid, gridBagConstraints10);


      gridBagConstraints9 = new GridBagConstraints();
      gridBagConstraints9.gridx = 0;
      gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints9.weightx = 1.0;
      gridBagConstraints9.weighty = 1.0;
      plotControlsPanel.add(topSliderDataPanel, gridBagConstraints9);


      topViewDataPanel.setLayout(new GridBagLayout());


      topViewDataPanel.setFont(new Font("Dialog", 0, 12));

      topViewDataPanel.setName("panel13");
      topViewDataPanel.setBackground(new Color(204, 204, 204));
      topViewDataPanel.setForeground(Color.black);
      topViewDataLabel.setFont(new Font("Dialog", 1, 12));

      topViewDataLabel.setName("label64");
      topViewDataLabel.setBackground(new Color(204, 204, 204));
      topViewDataLabel.setForeground(Color.black);
      topViewDataLabel.setText("View Data");

      GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
      gridBagConstraints11.gridx = 0;
      gridBagConstraints11.gridwidth = 3;
      gridBagConstraints11.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints11.weightx = 1.0;
      topViewDataPanel.add(topViewDataLabel, gridBagConstraints11);


      topPlot1Button.setLabel("Plot 1");
      topPlot1Button.setName("button2");
      // All eight data buttons share one handler, showCurveDataWindow, which tells them apart by
      // comparing the event source with each button field.
      topPlot1Button.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            showCurveDataWindow(evt);
         }
      });
      gridBagConstraints11 = new GridBagConstraints();
      gridBagConstraints11.gridx = 0;
      gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints11.weightx = 1.0;
      topViewDataPanel.add(topPlot1Button, gridBagConstraints11);


      topPlot2Button.setLabel("Plot 2");
      topPlot2Button.setName("button3");
      topPlot2Button.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            showCurveDataWindow(evt);
         }
      });
      gridBagConstraints11 = new GridBagConstraints();
      gridBagConstraints11.gridx = 1;
      gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints11.weightx = 1.0;
      topViewDataPanel.add(topPlot2Button, gridBagConstraints11);


      topPlot3Button.setLabel("Plot 3");
      topPlot3Button.setName("button4");
      topPlot3Button.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            showCurveDataWindow(evt);
         }
      });
      gridBagConstraints11 = new GridBagConstraints();
      gridBagConstraints11.gridx = 2;
      gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints11.weightx = 1.0;
      topViewDataPanel.add(topPlot3Button, gridBagConstraints11);


      // All Plots spans the three columns under Plot 1 to Plot 3.
      topAllPlotsButton.setLabel("All Plots");
      topAllPlotsButton.setName("button5");
      topAllPlotsButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            showCurveDataWindow(evt);
         }
      });
      gridBagConstraints11 = new GridBagConstraints();
      gridBagConstraints11.gridx = 0;
      gridBagConstraints11.gridwidth = 3;
      gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints11.weightx = 1.0;
      topViewDataPanel.add(topAllPlotsButton, gridBagConstraints11);


      gridBagConstraints9 = new GridBagConstraints();
      gridBagConstraints9.gridx = 0;
      gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints9.weightx = 1.0;
      gridBagConstraints9.weighty = 1.0;
      plotControlsPanel.add(topViewDataPanel, gridBagConstraints9);


      // The bottom-plot controls mirror the top ones field for field. Only the field names and the
      // heading text differ, and every bottom handler refers to the bot fields.
      botPlotParamsPanel.setLayout(new GridBagLayout());


      botPlotParamsPanel.setFont(new Font("Dialog", 0, 12));

      botPlotParamsPanel.setBackground(new Color(204, 204, 204));
      botPlotParamsPanel.setForeground(Color.black);
      botRangesLabel.setFont(new Font("Dialog", 1, 12));

      botRangesLabel.setName("label27");
      botRangesLabel.setBackground(new Color(204, 204, 204));
      botRangesLabel.setForeground(Color.black);
      botRangesLabel.setText("Plot Parameters (Bottom)");

      GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
      gridBagConstraints12.gridx = 0;
      gridBagConstraints12.gridwidth = 4;
      gridBagConstraints12.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints12.weighty = 1.0;
      botPlotParamsPanel.add(botRangesLabel, gridBagConstraints12);


      botFixedTimeCheckbox.setBackground(new Color(204, 204, 204));
      botFixedTimeCheckbox.setName("checkbox8");
      botFixedTimeCheckbox.setFont(new Font("Dialog", 0, 12));

      botFixedTimeCheckbox.setForeground(Color.black);
      botFixedTimeCheckbox.setLabel("Fixed Time Plot");
      botFixedTimeCheckbox.addItemListener(new ItemListener(){
         public void itemStateChanged(ItemEvent evt){
            plotTypeChangeListener(evt);
         }
      });
      gridBagConstraints12 = new GridBagConstraints();
      gridBagConstraints12.gridx = 0;
      gridBagConstraints12.gridwidth = 3;
      gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints12.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints12.weightx = 1.0;
      gridBagConstraints12.weighty = 1.0;
      botPlotParamsPanel.add(botFixedTimeCheckbox, gridBagConstraints12);


      botFixedTimeField.setBackground(Color.white);
      botFixedTimeField.setName("textfield20");
      botFixedTimeField.setFont(new Font("Dialog", 0, 12));

      botFixedTimeField.setForeground(Color.black);
      botFixedTimeField.setText("200.0");

      gridBagConstraints12 = new GridBagConstraints();
      gridBagConstraints12.gridx = 3;
      botPlotParamsPanel.add(botFixedTimeField, gridBagConstraints12);


      botFixedDistCheckbox.setBackground(new Color(204, 204, 204));
      botFixedDistCheckbox.setName("checkbox9");
      botFixedDistCheckbox.setFont(new Font("Dialog", 0, 12));

      botFixedDistCheckbox.setForeground(Color.black);
      botFixedDistCheckbox.setLabel("Fixed Distance Plot");
      botFixedDistCheckbox.addItemListener(new ItemListener(){
         public void itemStateChanged(ItemEvent evt){
            plotTypeChangeListener(evt);
         }
      });
      gridBagConstraints12 = new GridBagConstraints();
      gridBagConstraints12.gridx = 0;
      gridBagConstraints12.gridwidth = 3;
      gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints12.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints12.weightx = 1.0;
      gridBagConstraints12.weighty = 1.0;
      botPlotParamsPanel.add(botFixedDistCheckbox, gridBagConstraints12);


      botFixedDistField.setBackground(Color.white);
      botFixedDistField.setName("textfield21");
      botFixedDistField.setFont(new Font("Dialog", 0, 12));

      botFixedDistField.setForeground(Color.black);
      botFixedDistField.setText("25.00");

      gridBagConstraints12 = new GridBagConstraints();
      gridBagConstraints12.gridx = 3;
      botPlotParamsPanel.add(botFixedDistField, gridBagConstraints12);


      botMinLabel.setFont(new Font("Dialog", 0, 12));

      botMinLabel.setName("label28");
      botMinLabel.setBackground(new Color(204, 204, 204));
      botMinLabel.setForeground(Color.black);
      botMinLabel.setText("Min");

      gridBagConstraints12 = new GridBagConstraints();
      gridBagConstraints12.gridx = 0;
      gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints12.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints12.weightx = 1.0;
      gridBagConstraints12.weighty = 1.0;
      botPlotParamsPanel.add(botMinLabel, gridBagConstraints12);


      botMinField.setBackground(Color.white);
      botMinField.setFont(new Font("Dialog", 0, 12));

      botMinField.setForeground(Color.black);
      botMinField.setText("0.000");

      gridBagConstraints12 = new GridBagConstraints();
      gridBagConstraints12.gridx = 1;
      gridBagConstraints12.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints12.weighty = 1.0;
      botPlotParamsPanel.add(botMinField, gridBagConstraints12);


      botMaxLabel.setFont(new Font("Dialog", 0, 12));

      botMaxLabel.setBackground(new Color(204, 204, 204));
      botMaxLabel.setForeground(Color.black);
      botMaxLabel.setText("Max");

      gridBagConstraints12 = new GridBagConstraints();
      gridBagConstraints12.gridx = 2;
      gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints12.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints12.weightx = 1.0;
      gridBagConstraints12.weighty = 1.0;
      botPlotParamsPanel.add(botMaxLabel, gridBagConstraints12);


      botMaxField.setBackground(Color.white);
      botMaxField.setFont(new Font("Dialog", 0, 12));

      botMaxField.setForeground(Color.black);
      botMaxField.setText("200.0");

      gridBagConstraints12 = new GridBagConstraints();
      gridBagConstraints12.gridx = 3;
      gridBagConstraints12.anchor = GridBagConstraints.NORTHEAST;
      gridBagConstraints12.weighty = 1.0;
      botPlotParamsPanel.add(botMaxField, gridBagConstraints12);


      gridBagConstraints9 = new GridBagConstraints();
      gridBagConstraints9.gridx = 0;
      gridBagConstraints9.insets = new Insets(0, 3, 0, 1);
      gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints9.weightx = 1.0;
      gridBagConstraints9.weighty = 1.0;
      plotControlsPanel.add(botPlotParamsPanel, gridBagConstraints9);


      botSliderDataPanel.setLayout(new GridBagLayout());


      botSliderDataPanel.setFont(new Font("Dialog", 0, 12));

      botSliderDataPanel.setBackground(new Color(204, 204, 204));
      botSliderDataPanel.setForeground(Color.black);
      botSliderDataLabel.setFont(new Font("Dialog", 1, 12));

      botSliderDataLabel.setName("label28");
      botSliderDataLabel.setBackground(new Color(204, 204, 204));
      botSliderDataLabel.setForeground(Color.black);
      botSliderDataLabel.setText("Slider Data");

      GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
      gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints13.anchor = GridBagConstraints.NORTHWEST;
      botSliderDataPanel.add(botSliderDataLabel, gridBagConstraints13);


      // Same 5-by-3 ordering rule as the top grid: botSPLabel sits in species row S and plot
      // column P because of the add order.
      botSliderDataGrid.setLayout(new GridLayout(5, 3));

      botSliderDataGrid.setFont(new Font("Dialog", 0, 12));

      botSliderDataGrid.setBackground(new Color(204, 204, 204));
      botSliderDataGrid.setForeground(Color.black);
      botPlot1Label.setFont(new Font("Dialog", 0, 12));

      botPlot1Label.setName("label124");
      botPlot1Label.setBackground(new Color(204, 204, 204));
      botPlot1Label.setForeground(Color.black);
      botPlot1Label.setText("Plot 1");
      botSliderDataGrid.add(botPlot1Label);


      botPlot2Label.setFont(new Font("Dialog", 0, 12));

      botPlot2Label.setName("label125");
      botPlot2Label.setBackground(new Color(204, 204, 204));
      botPlot2Label.setForeground(Color.black);
      botPlot2Label.setText("Plot 2");
      botSliderDataGrid.add(botPlot2Label);


      botPlot3Label.setFont(new Font("Dialog", 0, 12));

      botPlot3Label.setName("label126");
      botPlot3Label.setBackground(new Color(204, 204, 204));
      botPlot3Label.setForeground(Color.black);
      botPlot3Label.setText("Plot 3");
      botSliderDataGrid.add(botPlot3Label);


      bot11Label.setFont(new Font("Dialog", 0, 12));

      bot11Label.setName("label29");
      bot11Label.setBackground(new Color(204, 204, 204));
      bot11Label.setForeground(Color.blue);
      bot11Label.setText(" ");
      botSliderDataGrid.add(bot11Label);


      bot12Label.setFont(new Font("Dialog", 0, 12));

      bot12Label.setName("label30");
      bot12Label.setBackground(new Color(204, 204, 204));
      bot12Label.setForeground(Color.blue);
      bot12Label.setText(" ");
      botSliderDataGrid.add(bot12Label);


      bot13Label.setFont(new Font("Dialog", 0, 12));

      bot13Label.setName("label31");
      bot13Label.setBackground(new Color(204, 204, 204));
      bot13Label.setForeground(Color.blue);
      bot13Label.setText(" ");
      botSliderDataGrid.add(bot13Label);


      bot21Label.setFont(new Font("Dialog", 0, 12));

      bot21Label.setName("label32");
      bot21Label.setBackground(new Color(204, 204, 204));
      bot21Label.setForeground(Color.red);
      bot21Label.setText(" ");
      botSliderDataGrid.add(bot21Label);


      bot22Label.setFont(new Font("Dialog", 0, 12));

      bot22Label.setName("label33");
      bot22Label.setBackground(new Color(204, 204, 204));
      bot22Label.setForeground(Color.red);
      bot22Label.setText(" ");
      botSliderDataGrid.add(bot22Label);


      bot23Label.setFont(new Font("Dialog", 0, 12));

      bot23Label.setName("label34");
      bot23Label.setBackground(new Color(204, 204, 204));
      bot23Label.setForeground(Color.red);
      bot23Label.setText(" ");
      botSliderDataGrid.add(bot23Label);


      bot31Label.setFont(new Font("Dialog", 0, 12));

      bot31Label.setName("label35");
      bot31Label.setBackground(new Color(204, 204, 204));
      bot31Label.setForeground(Color.magenta);
      bot31Label.setText(" ");
      botSliderDataGrid.add(bot31Label);


      bot32Label.setFont(new Font("Dialog", 0, 12));

      bot32Label.setName("label36");
      bot32Label.setBackground(new Color(204, 204, 204));
      bot32Label.setForeground(Color.magenta);
      bot32Label.setText(" ");
      botSliderDataGrid.add(bot32Label);


      bot33Label.setFont(new Font("Dialog", 0, 12));

      bot33Label.setName("label37");
      bot33Label.setBackground(new Color(204, 204, 204));
      bot33Label.setForeground(Color.magenta);
      bot33Label.setText(" ");
      botSliderDataGrid.add(bot33Label);


      bot41Label.setFont(new Font("Dialog", 0, 12));

      bot41Label.setName("label38");
      bot41Label.setBackground(new Color(204, 204, 204));
      bot41Label.setForeground(new Color(0, 140, 96));
      bot41Label.setText(" ");
      botSliderDataGrid.add(bot41Label);


      bot42Label.setFont(new Font("Dialog", 0, 12));

      bot42Label.setName("label39");
      bot42Label.setBackground(new Color(204, 204, 204));
      bot42Label.setForeground(new Color(0, 140, 96));
      bot42Label.setText(" ");
      botSliderDataGrid.add(bot42Label);


      bot43Label.setFont(new Font("Dialog", 0, 12));

      bot43Label.setName("label40");
      bot43Label.setBackground(new Color(204, 204, 204));
      bot43Label.setForeground(new Color(0, 140, 96));
      bot43Label.setText(" ");
      botSliderDataGrid.add(bot43Label);


      GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
      gridBagConstraints14.gridx = 0;
      gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints14.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints14.weightx = 1.0;
      botSliderDataPanel.add(botSliderDataGrid, gridBagConstraints14);


      gridBagConstraints9 = new GridBagConstraints();
      gridBagConstraints9.gridx = 0;
      gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints9.weightx = 1.0;
      gridBagConstraints9.weighty = 1.0;
      plotControlsPanel.add(botSliderDataPanel, gridBagConstraints9);


      botViewDataPanel.setLayout(new GridBagLayout());


      botViewDataPanel.setFont(new Font("Dialog", 0, 12));

      botViewDataPanel.setName("panel13");
      botViewDataPanel.setBackground(new Color(204, 204, 204));
      botViewDataPanel.setForeground(Color.black);
      botViewDataLabel.setFont(new Font("Dialog", 1, 12));

      botViewDataLabel.setName("label64");
      botViewDataLabel.setBackground(new Color(204, 204, 204));
      botViewDataLabel.setForeground(Color.black);
      botViewDataLabel.setText("View Data");

      GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
      gridBagConstraints15.gridx = 0;
      gridBagConstraints15.gridwidth = 3;
      gridBagConstraints15.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints15.weightx = 1.0;
      botViewDataPanel.add(botViewDataLabel, gridBagConstraints15);


      botPlot1Button.setLabel("Plot 1");
      botPlot1Button.setName("button2");
      botPlot1Button.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            showCurveDataWindow(evt);
         }
      });
      gridBagConstraints15 = new GridBagConstraints();
      gridBagConstraints15.gridx = 0;
      gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints15.weightx = 1.0;
      botViewDataPanel.add(botPlot1Button, gridBagConstraints15);


      botPlot2Button.setLabel("Plot 2");
      botPlot2Button.setName("button3");
      botPlot2Button.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            showCurveDataWindow(evt);
         }
      });
      gridBagConstraints15 = new GridBagConstraints();
      gridBagConstraints15.gridx = 1;
      gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints15.weightx = 1.0;
      botViewDataPanel.add(botPlot2Button, gridBagConstraints15);


      botPlot3Button.setLabel("Plot 3");
      botPlot3Button.setName("button4");
      botPlot3Button.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            showCurveDataWindow(evt);
         }
      });
      gridBagConstraints15 = new GridBagConstraints();
      gridBagConstraints15.gridx = 2;
      gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints15.weightx = 1.0;
      botViewDataPanel.add(botPlot3Button, gridBagConstraints15);


      botAllPlotsButton.setLabel("All Plots");
      botAllPlotsButton.setName("button5");
      botAllPlotsButton.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            showCurveDataWindow(evt);
         }
      });
      gridBagConstraints15 = new GridBagConstraints();
      gridBagConstraints15.gridx = 0;
      gridBagConstraints15.gridwidth = 3;
      gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints15.weightx = 1.0;
      botViewDataPanel.add(botAllPlotsButton, gridBagConstraints15);


      gridBagConstraints9 = new GridBagConstraints();
      gridBagConstraints9.gridx = 0;
      gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
      gridBagConstraints9.weightx = 1.0;
      gridBagConstraints9.weighty = 1.0;
      plotControlsPanel.add(botViewDataPanel, gridBagConstraints9);


      // Control column in the east region, and the credits panel along the south edge.
      add(plotControlsPanel, BorderLayout.EAST);

      add(creditsCanvas, BorderLayout.SOUTH);

      // From top to bottom, displayPanel holds the top canvas, its row of Compute and Clear, the
      // bottom canvas, and its row of Compute and Clear.
      displayPanel.setLayout(new GridBagLayout());


      displayPanel.setFont(new Font("Dialog", 0, 12));

      displayPanel.setName("panel12");
      displayPanel.setBackground(new Color(204, 204, 204));
      displayPanel.setForeground(Color.black);
      plotCanvasTop.setBackground(new Color(204, 204, 204));
      // Entering either canvas shows a horizontal-resize cursor on the applet, pointing to the
      // drag-to-slide action. Leaving restores the default cursor.
      plotCanvasTop.addMouseListener(new MouseAdapter(){
         public void mouseExited(MouseEvent evt){
            mouseExitedPlotEvent(evt);
         }


         public void mouseEntered(MouseEvent evt){
            mouseEnteredPlotEvent(evt);
         }
      });
      // Only drags move the slider; plain mouse movement without a pressed button is not listened
      // for, whatever the handler's name says.
      plotCanvasTop.addMouseMotionListener(new MouseMotionAdapter(){
         public void mouseDragged(MouseEvent evt){
            topMouseMovedEvent(evt);
         }
      });
      GridBagConstraints gridBagCanvasTop = new GridBagConstraints();
      gridBagCanvasTop.gridx = 0;
      gridBagCanvasTop.gridwidth = 2;
      // Each canvas spans both button columns, and fill BOTH with weights of 1 lets it take extra
      // space in both directions while the buttons keep their natural size.
      gridBagCanvasTop.fill = GridBagConstraints.BOTH;
      gridBagCanvasTop.ipadx = 1;
      gridBagCanvasTop.weightx = 1.0;
      gridBagCanvasTop.weighty = 1.0;
      displayPanel.add(plotCanvasTop, gridBagCanvasTop);


      // Compute adds one new data set to the top canvas, and Clear below it removes all of them.
      topCompute.setLabel("Compute");
      topCompute.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            computePlotTop(evt);
         }
      });
      // Compute goes in column 0 and Clear in column 1. Each goes to the first free row of its
      // column, so both share the row just under the canvas.
      GridBagConstraints displayConstraints = new GridBagConstraints();
      displayConstraints.gridx = 0;
      displayConstraints.weightx = 1.0;
      displayConstraints.weighty = 1.0;
      displayPanel.add(topCompute, displayConstraints);


      topClear.setLabel("  Clear  ");
      topClear.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            clearPlotTop(evt);
         }
      });
      displayConstraints = new GridBagConstraints();
      displayConstraints.gridx = 1;
      displayConstraints.weightx = 1.0;
      displayConstraints.weighty = 1.0;
      displayPanel.add(topClear, displayConstraints);


      plotCanvasBottom.setBackground(new Color(204, 204, 204));
      // The bottom canvas gets the same cursor handlers as the top one, but its drags go to
      // botMouseMovedEvent.
      plotCanvasBottom.addMouseListener(new MouseAdapter(){
         public void mouseExited(MouseEvent evt){
            mouseExitedPlotEvent(evt);
         }


         public void mouseEntered(MouseEvent evt){
            mouseEnteredPlotEvent(evt);
         }
      });
      plotCanvasBottom.addMouseMotionListener(new MouseMotionAdapter(){
         public void mouseDragged(MouseEvent evt){
            botMouseMovedEvent(evt);
         }
      });
      GridBagConstraints gridBagCanvasBottom = new GridBagConstraints();
      gridBagCanvasBottom.gridx = 0;
      gridBagCanvasBottom.gridwidth = 2;
      gridBagCanvasBottom.fill = GridBagConstraints.BOTH;
      gridBagCanvasBottom.ipadx = 1;
      gridBagCanvasBottom.weightx = 1.0;
      gridBagCanvasBottom.weighty = 1.0;
      displayPanel.add(plotCanvasBottom, gridBagCanvasBottom);


      botCompute.setLabel("Compute");
      botCompute.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            computePlotBot(evt);
         }
      });
      displayConstraints = new GridBagConstraints();
      displayConstraints.gridx = 0;
      displayConstraints.weightx = 1.0;
      displayConstraints.weighty = 1.0;
      displayPanel.add(botCompute, displayConstraints);


      botClear.setLabel("  Clear  ");
      botClear.setName("button3");
      botClear.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            clearPlotBot(evt);
         }
      });
      displayConstraints = new GridBagConstraints();
      displayConstraints.gridx = 1;
      displayConstraints.weightx = 1.0;
      displayConstraints.weighty = 1.0;
      displayPanel.add(botClear, displayConstraints);


      // The display panel takes the centre region, which BorderLayout gives whatever space the
      // other three regions leave.
      add(displayPanel, BorderLayout.CENTER);

   }

   /**
    * Shared by both canvases: restores the default applet cursor when the pointer leaves a plot.
    */
   private void mouseExitedPlotEvent(MouseEvent evt){
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }


   /**
    * Shared by both canvases: shows the east-west resize cursor while the pointer is over a plot.
    */
   private void mouseEnteredPlotEvent(MouseEvent evt){
      setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
   }


   /**
    * Opens data windows for the plot whose button was pressed. All Plots opens one DataFrame per
    * data set, numbered from 1 in enumeration order. A single-plot button opens one window for
    * data set 1, 2 or 3, or returns without a window when the canvas has no set in that slot.
    */
   private void showCurveDataWindow(ActionEvent evt){
      Object src = evt.getSource();
      SequentialPlotCanvas plot;
      String topOrBottom;
      // An identity check against the four top buttons picks the plot and the title text. Any
      // other source counts as bottom, so pressing botPlot2Button selects plotBot and Bottom Plot.
      if(topAllPlotsButton == src || topPlot1Button == src || topPlot2Button == src || topPlot3Button == src){
         plot = plotTop;
         topOrBottom = "Top Plot";
      }else{
         plot = plotBot;
         topOrBottom = "Bottom Plot";
      }
      Enumeration e;
      SequentialDataSet data;
      DataFrame f;
      e = plot.getDataSetEnumeration();
      int count = 1;
      // For All Plots, a canvas holding three data sets gives three windows titled with counts 1,
      // 2 and 3. An empty canvas opens none.
      if(topAllPlotsButton == src || botAllPlotsButton == src){
         while(e.hasMoreElements()){
            f = new DataFrame();
            f.setAuxiliaryTitleInfo(count, topOrBottom);
            data = (SequentialDataSet) e.nextElement();
            f.setData(data);
            f.show();
            // Links the data set to the window that now shows it, after the window is visible.
            data.setDataWindow(f);
            count++;
         }
      }else if(topPlot1Button == src || botPlot1Button == src){
         data = plot.getDataSet(1);
         if(data == null){
            return;
         }
         f = new DataFrame();
         f.setAuxiliaryTitleInfo(1, topOrBottom);
         f.setData(data);
         f.show();
         data.setDataWindow(f);
      }else if(topPlot2Button == src || botPlot2Button == src){
         data = plot.getDataSet(2);
         if(data == null){
            return;
         }
         f = new DataFrame();
         f.setAuxiliaryTitleInfo(2, topOrBottom);
         f.setData(data);
         f.show();
         data.setDataWindow(f);
      }else{
         // Reached only by the two Plot 3 buttons, since every other button of either plot has
         // already been matched.
         data = plot.getDataSet(3);
         if(data == null){
            return;
         }
         f = new DataFrame();
         f.setAuxiliaryTitleInfo(3, topOrBottom);
         f.setData(data);
         f.show();
         data.setDataWindow(f);
      }
   }


   /**
    * Handles a drag on the bottom canvas. It moves the slider, turns the pixel x into a plot
    * coordinate and shows the concentrations at that coordinate. The heading names the variable
    * from the radio selection, x in fixed-time mode and t otherwise, in the five-decimal format,
    * for example Slider Data (x=12.50000).
    */
   private void botMouseMovedEvent(MouseEvent evt){
      int x = evt.getX();
      int y = evt.getY();
      // This check comes first, so a drag past the plot edges leaves the slider, the readouts and
      // the heading at their last in-range values.
      if(!plotBot.isSliderInBounds(x)){
         return;
      }
      plotBot.updateSlider(x, y);
      // getXValue is called again for the heading below. Both calls use the same pixel, so the
      // readouts and the heading always refer to the same coordinate.
      setBotSliderDataValues(plotBot.getConcentrationValues(plotBot.getXValue(x)));
      if(botFixedTimeCheckbox.isSelected()){
         botSliderDataLabel.setText("Slider Data (x=" + nf.format(plotBot.getXValue(x)) + ")");
      }else{
         botSliderDataLabel.setText("Slider Data (t=" + nf.format(plotBot.getXValue(x)) + ")");
      }
      botSliderDataLabel.validate();


   }


   /**
    * Same steps as botMouseMovedEvent, applied to the top canvas, its readout grid and its
    * heading.
    */
   private void topMouseMovedEvent(MouseEvent evt){
      int x = evt.getX();
      int y = evt.getY();
      if(!plotTop.isSliderInBounds(x)){
         return;
      }
      plotTop.updateSlider(x, y);
      setTopSliderDataValues(plotTop.getConcentrationValues(plotTop.getXValue(x)));
      if(topFixedTimeCheckbox.isSelected()){
         topSliderDataLabel.setText("Slider Data (x=" + nf.format(plotTop.getXValue(x)) + ")");
      }else{
         topSliderDataLabel.setText("Slider Data (t=" + nf.format(plotTop.getXValue(x)) + ")");
      }
      topSliderDataLabel.validate();
   }


   /**
    * Enables the fixed-value field that matches each plot's selected mode and disables the other
    * one, for both plots at once, without looking at which button fired; that is why init can call
    * it with null. It neither clears curves nor changes topPlotType or botPlotType, which the next
    * compute handles.
    */
   private void plotTypeChangeListener(ItemEvent evt){

      // With fixed distance selected, the distance field is editable and the time field is greyed
      // out. The compute methods read only the field of the selected mode in any case.
      if(topFixedDistCheckbox.isSelected()){
         topFixedDistField.setEnabled(true);
         topFixedTimeField.setEnabled(false);
      }else{
         topFixedDistField.setEnabled(false);
         topFixedTimeField.setEnabled(true);
      }


      if(botFixedDistCheckbox.isSelected()){
         botFixedDistField.setEnabled(true);
         botFixedTimeField.setEnabled(false);
      }else{
         botFixedDistField.setEnabled(false);
         botFixedTimeField.setEnabled(true);
      }

      topFixedDistField.validate();
      topFixedTimeField.validate();
      botFixedDistField.validate();
      botFixedTimeField.validate();
   }

   /**
    * Empties the bottom canvas, blanks its readouts and heading, and then clears the shared
    * warning text, which also removes a warning raised by the top plot. computePlotBot calls it
    * with null on a mode change, which works because the event is never read.
    */
   private void clearPlotBot(ActionEvent evt){
      plotBot.clearAllDataSets();
      plotBot.repaint();
      setBotSliderDataValues(null);
      botSliderDataLabel.setText("Slider Data");
      botSliderDataLabel.validate();
      hideWarningMessage();
   }


   /**
    * Reads the inputs and adds one computed data set to the bottom canvas. Every field is parsed
    * before anything changes, so text that is not a number throws NumberFormatException, the empty
    * catch ends the attempt, and the canvas is only repainted as it was. Otherwise it clears on a
    * mode change, sets the range, loads the static solver, updates the warning and computes, in
    * that order.
    */
   private void computePlotBot(ActionEvent evt){
      // Number of sample points handed to computeCurves for the horizontal range.
      final int numPixels = 201;

      double v; //Constant advection velocity
      double D; //Dispersion coefficient

      double tp;
      // Species values start at 0, which is what the solver receives for every species above the
      // selected count.
      double C1 = 0, mu1 = 0, R1 = 0;
      double C2 = 0, mu2 = 0, R2 = 0;
      double C3 = 0, mu3 = 0, R3 = 0;
      double C4 = 0, mu4 = 0, R4 = 0;

      boolean fixedTime;
      double fixedParam;

      double horizMin, horizMax;


      try{


         // Choice index 0 to 3 becomes a count of 1 to 4 species.
         int numSpecies = numTracersChoice.getSelectedIndex() + 1;
         // Double.valueOf ignores surrounding spaces and accepts forms such as 1.5 or 1e-3. Any
         // other text, including an empty field, throws NumberFormatException here, before
         // anything is changed.
         v = Double.valueOf(vField.getText()).doubleValue();
         D = Double.valueOf(dField.getText()).doubleValue();
         tp = Double.valueOf(tpField.getText()).doubleValue();




         // There is no break until case 1, so the cases fall through. With 3 species it reads
         // species 3, then 2, then 1, and species 4 stays at 0. The fields of unused species are
         // never read, so leftover text in them cannot cause a parse error.
         switch(numSpecies){
            case 4:
               C4 = Double.valueOf(tracer4ConcField.getText()).doubleValue();
               mu4 = Double.valueOf(tracer4AqDecayField.getText()).doubleValue();
               R4 = Double.valueOf(tracer4RetardationField.getText()).doubleValue();

            case 3:
               C3 = Double.valueOf(tracer3ConcField.getText()).doubleValue();
               mu3 = Double.valueOf(tracer3AqDecayField.getText()).doubleValue();
               R3 = Double.valueOf(tracer3RetardationField.getText()).doubleValue();

            case 2:
               C2 = Double.valueOf(tracer2ConcField.getText()).doubleValue();
               mu2 = Double.valueOf(tracer2AqDecayField.getText()).doubleValue();
               R2 = Double.valueOf(tracer2RetardationField.getText()).doubleValue();

            case 1:
               C1 = Double.valueOf(tracer1ConcField.getText()).doubleValue();
               mu1 = Double.valueOf(tracer1AqDecayField.getText()).doubleValue();
               R1 = Double.valueOf(tracer1RetardationField.getText()).doubleValue();
               break;
         }


         // These two values set both the canvas coordinate range and the span over which the
         // curves are computed.
         horizMin = Double.valueOf(botMinField.getText()).doubleValue();
         horizMax = Double.valueOf(botMaxField.getText()).doubleValue();


         // Fixed time means the curve runs over distance, so the axis becomes Distance (x) and the
         // fixed-time field supplies the value held constant. Fixed distance is the reverse.
         if(botFixedTimeCheckbox.isSelected()){
            fixedParam = Double.valueOf(botFixedTimeField.getText()).doubleValue();
            fixedTime = true;
            plotBot.setXAxisLabel("Distance (x)");
            // A mode change since the last compute clears the earlier data sets, because they were
            // drawn against the other horizontal variable. botPlotType starts as unknownPlot, so
            // the very first compute clears too. Since the clear follows all parsing, bad input
            // never empties the plot.
            if(botPlotType != fixedTimePlot){
               clearPlotBot(null);
            }
            botPlotType = fixedTimePlot;
         }else{
            fixedParam = Double.valueOf(botFixedDistField.getText()).doubleValue();
            fixedTime = false;
            plotBot.setXAxisLabel("Time (t)");
            if(botPlotType != fixedDistPlot){
               clearPlotBot(null);
            }
            botPlotType = fixedDistPlot;
         }


         // The canvas gets the new horizontal limits before the new set is computed and added.
         plotBot.setXMinCoord(horizMin);
         plotBot.setXMaxCoord(horizMax);


         // Loads the solver's static parameters, which both plots share. The warning flag, error
         // string and popup parameters read below all come from this call, so they must follow it.
         SequentialDecaySolver.setParameters(numSpecies, v, D, tp, C1, mu1, R1,
            C2, mu2, R2, C3, mu3, R3, C4, mu4, R4);

         // When the solver raises its flag, the panel shows the three-line singularity notice and
         // a PopupWarning lists the solver's error string. Without the flag, any notice left from
         // an earlier compute is blanked.
         if(SequentialDecaySolver.getShowWarningFlag()){
            showWarningMessage();
            PopupWarning warn = new PopupWarning();
            warn.addVariablesString(SequentialDecaySolver.getErrorString());
            warn.show();
         }else{
            hideWarningMessage();
         }


         // Only this call produces the curves: the canvas samples numPixels points between
         // horizMin and horizMax, using the mode and the held value chosen above.
         SequentialDataSet sdData = plotBot.computeCurves(horizMin, horizMax, numPixels, fixedTime, fixedParam);

         
         // Attaches the solver's parameter summary to this data set before it joins the canvas, so
         // the set carries the inputs that produced it.
         sdData.setParameters(SequentialDecaySolver.getParametersForPopup());
         plotBot.addDataSet(sdData);


      }catch(NumberFormatException e){
      }

      // The repaint runs whether or not parsing succeeded, so a failed attempt leaves the previous
      // picture on screen.
      plotBot.repaint();
   }

   /**
    * Top-plot twin of clearPlotBot. It too blanks the warning panel that both plots share.
    */
   private void clearPlotTop(ActionEvent evt){
      plotTop.clearAllDataSets();
      plotTop.repaint();
      setTopSliderDataValues(null);
      topSliderDataLabel.setText("Slider Data");
      topSliderDataLabel.validate();
      hideWarningMessage();
   }


   /**
    * Same sequence as computePlotBot, using the shared environment and species fields but the top
    * plot's range, mode fields and topPlotType, and adding the result to plotTop.
    */
   private void computePlotTop(ActionEvent evt){
      final int numPixels = 201;

      double v; //Constant advection velocity
      double D; //Dispersion coefficient

      double tp;
      double C1 = 0, mu1 = 0, R1 = 0;
      double C2 = 0, mu2 = 0, R2 = 0;
      double C3 = 0, mu3 = 0, R3 = 0;
      double C4 = 0, mu4 = 0, R4 = 0;

      boolean fixedTime;
      double fixedParam;

      double horizMin, horizMax;

      try{


         int numSpecies = numTracersChoice.getSelectedIndex() + 1;
         v = Double.valueOf(vField.getText()).doubleValue();
         D = Double.valueOf(dField.getText()).doubleValue();
         tp = Double.valueOf(tpField.getText()).doubleValue();

         // Same fall-through as the bottom compute: 4 species reads all four blocks, and 1 reads
         // only species 1.
         switch(numSpecies){
            case 4:
               C4 = Double.valueOf(tracer4ConcField.getText()).doubleValue();
               mu4 = Double.valueOf(tracer4AqDecayField.getText()).doubleValue();
               R4 = Double.valueOf(tracer4RetardationField.getText()).doubleValue();

            case 3:
               C3 = Double.valueOf(tracer3ConcField.getText()).doubleValue();
               mu3 = Double.valueOf(tracer3AqDecayField.getText()).doubleValue();
               R3 = Double.valueOf(tracer3RetardationField.getText()).doubleValue();

            case 2:
               C2 = Double.valueOf(tracer2ConcField.getText()).doubleValue();
               mu2 = Double.valueOf(tracer2AqDecayField.getText()).doubleValue();
               R2 = Double.valueOf(tracer2RetardationField.getText()).doubleValue();

            case 1:
               C1 = Double.valueOf(tracer1ConcField.getText()).doubleValue();
               mu1 = Double.valueOf(tracer1AqDecayField.getText()).doubleValue();
               R1 = Double.valueOf(tracer1RetardationField.getText()).doubleValue();
               break;
         }

         horizMin = Double.valueOf(topMinField.getText()).doubleValue();
         horizMax = Double.valueOf(topMaxField.getText()).doubleValue();


         if(topFixedTimeCheckbox.isSelected()){
            fixedParam = Double.valueOf(topFixedTimeField.getText()).doubleValue();
            fixedTime = true;
            plotTop.setXAxisLabel("Distance (x)");
            // A mode change since the last top compute clears only the top canvas; the bottom plot
            // keeps its curves.
            if(topPlotType != fixedTimePlot){
               clearPlotTop(null);
            }
            topPlotType = fixedTimePlot;
         }else{
            fixedParam = Double.valueOf(topFixedDistField.getText()).doubleValue();
            fixedTime = false;
            plotTop.setXAxisLabel("Time (t)");
            if(topPlotType != fixedDistPlot){
               clearPlotTop(null);
            }
            topPlotType = fixedDistPlot;
         }


         plotTop.setXMinCoord(horizMin);
         plotTop.setXMaxCoord(horizMax);


         // Overwrites whatever the bottom plot last loaded into the static solver. Each compute
         // reloads every parameter, so neither plot depends on the other's last setting.
         SequentialDecaySolver.setParameters(numSpecies, v, D, tp, C1, mu1, R1,
            C2, mu2, R2, C3, mu3, R3, C4, mu4, R4);

         if(SequentialDecaySolver.getShowWarningFlag()){
            showWarningMessage();
            PopupWarning warn = new PopupWarning();
            warn.addVariablesString(SequentialDecaySolver.getErrorString());
            warn.show();
         }else{
            hideWarningMessage();
         }


         SequentialDataSet sdData = plotTop.computeCurves(horizMin, horizMax, numPixels, fixedTime, fixedParam);

         sdData.setParameters(SequentialDecaySolver.getParametersForPopup());
         plotTop.addDataSet(sdData);


      }catch(NumberFormatException e){
      }

      plotTop.repaint();
   }


   /**
    * Enables the input fields of the first n species, where n is the selected count, and disables
    * the rest; species 1 always stays enabled. The event argument is never read, which lets
    * initNumTracersChoice call it with null.
    */
   private void numTracersChoiceListener(ItemEvent evt){
      int numTracers = numTracersChoice.getSelectedIndex();
      // There is no default case. A selected index of -1, which a Choice returns when nothing is
      // selected, leaves every field as it is.
      switch(numTracers){
         case 0: //Disable everything except tracer 1
            tracer2ConcField.setEnabled(false);
            tracer2AqDecayField.setEnabled(false);
            tracer2RetardationField.setEnabled(false);
            tracer3ConcField.setEnabled(false);
            tracer3AqDecayField.setEnabled(false);
            tracer3RetardationField.setEnabled(false);
            tracer4ConcField.setEnabled(false);
            tracer4AqDecayField.setEnabled(false);
            tracer4RetardationField.setEnabled(false);
            break;
         case 1: //Enable tracer 2, others disabled
            tracer2ConcField.setEnabled(true);
            tracer2AqDecayField.setEnabled(true);
            tracer2RetardationField.setEnabled(true);
            tracer3ConcField.setEnabled(false);
            tracer3AqDecayField.setEnabled(false);
            tracer3RetardationField.setEnabled(false);
            tracer4ConcField.setEnabled(false);
            tracer4AqDecayField.setEnabled(false);
            tracer4RetardationField.setEnabled(false);
            break;
         case 2: //Enable tracers 2,3
            tracer2ConcField.setEnabled(true);
            tracer2AqDecayField.setEnabled(true);
            tracer2RetardationField.setEnabled(true);
            tracer3ConcField.setEnabled(true);
            tracer3AqDecayField.setEnabled(true);
            tracer3RetardationField.setEnabled(true);
            tracer4ConcField.setEnabled(false);
            tracer4AqDecayField.setEnabled(false);
            tracer4RetardationField.setEnabled(false);
            break;
         case 3: //Enable tracers 2,3,4
            tracer2ConcField.setEnabled(true);
            tracer2AqDecayField.setEnabled(true);
            tracer2RetardationField.setEnabled(true);
            tracer3ConcField.setEnabled(true);
            tracer3AqDecayField.setEnabled(true);
            tracer3RetardationField.setEnabled(true);
            tracer4ConcField.setEnabled(true);
            tracer4AqDecayField.setEnabled(true);
            tracer4RetardationField.setEnabled(true);
            break;
      }
      tracer2Panel.validate();
      tracer3Panel.validate();
      tracer4Panel.validate();
   }


   /**
    * Writes concentrations into the top readout grid, where plotPoints[p][s] is species s+1 on
    * plot p+1. For example, plotPoints[1][2] goes to top32Label, in the species 3 row and Plot 2
    * column. A null array, or a row that is null or has fewer than four entries, blanks that
    * plot's column instead; clearPlotTop passes null to blank all twelve cells.
    */
   public void setTopSliderDataValues(double[][] plotPoints){

      // Row 0 fills the Plot 1 column, with entries 0 to 3 going to the species 1 to 4 rows.
      if(plotPoints != null && plotPoints[0] != null && plotPoints[0].length >= 4){
         top11Label.setText(nf.format(plotPoints[0][0]));
         top21Label.setText(nf.format(plotPoints[0][1]));
         top31Label.setText(nf.format(plotPoints[0][2]));
         top41Label.setText(nf.format(plotPoints[0][3]));
      }else{
         top11Label.setText(" ");
         top21Label.setText(" ");
         top31Label.setText(" ");
         top41Label.setText(" ");
      }
      if(plotPoints != null && plotPoints[1] != null && plotPoints[1].length >= 4){
         top12Label.setText(nf.format(plotPoints[1][0]));
         top22Label.setText(nf.format(plotPoints[1][1]));
         top32Label.setText(nf.format(plotPoints[1][2]));
         top42Label.setText(nf.format(plotPoints[1][3]));
      }else{
         top12Label.setText(" ");
         top22Label.setText(" ");
         top32Label.setText(" ");
         top42Label.setText(" ");
      }
      if(plotPoints != null && plotPoints[2] != null && plotPoints[2].length >= 4){
         top13Label.setText(nf.format(plotPoints[2][0]));
         top23Label.setText(nf.format(plotPoints[2][1]));
         top33Label.setText(nf.format(plotPoints[2][2]));
         top43Label.setText(nf.format(plotPoints[2][3]));
      }else{
         top13Label.setText(" ");
         top23Label.setText(" ");
         top33Label.setText(" ");
         top43Label.setText(" ");
      }

      // Lays out the grid again, since the width of the label text may have changed.
      topSliderDataGrid.validate();
   }

   /**
    * Bottom-grid twin of setTopSliderDataValues, with the same indexing: plotPoints[p][s] lands in
    * the species s+1 row and plot p+1 column of the bottom grid.
    */
   public void setBotSliderDataValues(double[][] plotPoints){

      if(plotPoints != null && plotPoints[0] != null && plotPoints[0].length >= 4){
         bot11Label.setText(nf.format(plotPoints[0][0]));
         bot21Label.setText(nf.format(plotPoints[0][1]));
         bot31Label.setText(nf.format(plotPoints[0][2]));
         bot41Label.setText(nf.format(plotPoints[0][3]));
      }else{
         bot11Label.setText(" ");
         bot21Label.setText(" ");
         bot31Label.setText(" ");
         bot41Label.setText(" ");
      }
      if(plotPoints != null && plotPoints[1] != null && plotPoints[1].length >= 4){
         bot12Label.setText(nf.format(plotPoints[1][0]));
         bot22Label.setText(nf.format(plotPoints[1][1]));
         bot32Label.setText(nf.format(plotPoints[1][2]));
         bot42Label.setText(nf.format(plotPoints[1][3]));
      }else{
         bot12Label.setText(" ");
         bot22Label.setText(" ");
         bot32Label.setText(" ");
         bot42Label.setText(" ");
      }
      if(plotPoints != null && plotPoints[2] != null && plotPoints[2].length >= 4){
         bot13Label.setText(nf.format(plotPoints[2][0]));
         bot23Label.setText(nf.format(plotPoints[2][1]));
         bot33Label.setText(nf.format(plotPoints[2][2]));
         bot43Label.setText(nf.format(plotPoints[2][3]));
      }else{
         bot13Label.setText(" ");
         bot23Label.setText(" ");
         bot33Label.setText(" ");
         bot43Label.setText(" ");
      }

      botSliderDataGrid.validate();
   }

   /**
    * Writes a fixed three-line singularity notice into the shared warning panel. It does not
    * record which plot raised it.
    */
   public void showWarningMessage(){
      warning1Label.setText("Singularity Detected!");
      warning2Label.setText("Parameters have been adjusted.");
      warning3Label.setText("Plot may be misleading or unstable");
      warning1Label.validate();
      warning2Label.validate();
      warning3Label.validate();
      warningPanel.validate();
   }

   /**
    * Blanks the same three lines with single spaces so they keep their height. It runs on every
    * clear and on every compute of either plot that raises no warning.
    */
   public void hideWarningMessage(){
      warning1Label.setText(" ");
      warning2Label.setText(" ");
      warning3Label.setText(" ");
      warning1Label.validate();
      warning2Label.validate();
      warning3Label.validate();
      warningPanel.validate();
   }

   /**
    * Component fields, all assigned in initComponents and used only through the handlers and
    * helpers above.
    */
   private Panel paramsPanel;
   private Panel environmentParamsPanel;
   private JLabel environmentParamsLabel;
   private JLabel vLabel;
   private JTextField vField;
   private JLabel dLabel;
   private JTextField dField;
   private JLabel tpLabel;
   private JTextField tpField;
   private JLabel numTracersLabel;
   /**
    * AWT Choice whose selected index plus one is the species count.
    */
   private Choice numTracersChoice;
   private Panel tracer1Panel;
   private JLabel tracer1Label;
   private JLabel tracer1ConcLabel;
   private JTextField tracer1ConcField;
   private JLabel tracer1AqDecayLabel;
   private JTextField tracer1AqDecayField;
   private JLabel tracer1RetardationLabel;
   private JTextField tracer1RetardationField;
   private Panel tracer2Panel;
   private JLabel tracer2Label;
   private JLabel tracer2ConcLabel;
   private JTextField tracer2ConcField;
   private JLabel tracer2AqDecayLabel;
   private JTextField tracer2AqDecayField;
   private JLabel tracer2RetardationLabel;
   private JTextField tracer2RetardationField;
   private Panel tracer3Panel;
   private JLabel tracer3Label;
   private JLabel tracer3ConcLabel;
   private JTextField tracer3ConcField;
   private JLabel tracer3AqDecayLabel;
   private JTextField tracer3AqDecayField;
   private JLabel tracer3RetardationLabel;
   private JTextField tracer3RetardationField;
   private Panel tracer4Panel;
   private JLabel tracer4Label;
   private JLabel tracer4ConcLabel;
   private JTextField tracer4ConcField;
   private JLabel tracer4AqDecayLabel;
   private JTextField tracer4AqDecayField;
   private JLabel tracer4RetardationLabel;
   private JTextField tracer4RetardationField;
   private Panel warningPanel;
   private JLabel warning1Label;
   private JLabel warning2Label;
   private JLabel warning3Label;
   private JLabel warning4Label;
   private Panel tutorialPanel;
   /**
    * Both hold HyperlinkLabel objects under the JLabel type.
    */
   private JLabel uiTutorialLabel;
   private JLabel modelTutorialLabel;
   private Panel plotControlsPanel;
   private Panel topPlotParamsPanel;
   private JLabel topRangesLabel;
   private JRadioButton topFixedTimeCheckbox;
   private JTextField topFixedTimeField;
   private JRadioButton topFixedDistCheckbox;
   private JTextField topFixedDistField;
   private JLabel topMinLabel;
   private JTextField topMinField;
   private JLabel topMaxLabel;
   private JTextField topMaxField;
   private Panel topSliderDataPanel;
   private JLabel topSliderDataLabel;
   private Panel topSliderDataGrid;
   private JLabel topPlot1Label;
   private JLabel topPlot2Label;
   private JLabel topPlot3Label;
   /**
    * Readout labels named topSPLabel, where S is the species row from 1 to 4 and P the plot column
    * from 1 to 3.
    */
   private JLabel top11Label;
   private JLabel top12Label;
   private JLabel top13Label;
   private JLabel top21Label;
   private JLabel top22Label;
   private JLabel top23Label;
   private JLabel top31Label;
   private JLabel top32Label;
   private JLabel top33Label;
   private JLabel top41Label;
   private JLabel top42Label;
   private JLabel top43Label;
   private Panel topViewDataPanel;
   private JLabel topViewDataLabel;
   private JButton topPlot1Button;
   private JButton topPlot2Button;
   private JButton topPlot3Button;
   private JButton topAllPlotsButton;
   private Panel botPlotParamsPanel;
   private JLabel botRangesLabel;
   private JRadioButton botFixedTimeCheckbox;
   private JTextField botFixedTimeField;
   private JRadioButton botFixedDistCheckbox;
   private JTextField botFixedDistField;
   private JLabel botMinLabel;
   private JTextField botMinField;
   private JLabel botMaxLabel;
   private JTextField botMaxField;
   private Panel botSliderDataPanel;
   private JLabel botSliderDataLabel;
   private Panel botSliderDataGrid;
   private JLabel botPlot1Label;
   private JLabel botPlot2Label;
   private JLabel botPlot3Label;
   private JLabel bot11Label;
   private JLabel bot12Label;
   private JLabel bot13Label;
   private JLabel bot21Label;
   private JLabel bot22Label;
   private JLabel bot23Label;
   private JLabel bot31Label;
   private JLabel bot32Label;
   private JLabel bot33Label;
   private JLabel bot41Label;
   private JLabel bot42Label;
   private JLabel bot43Label;
   private Panel botViewDataPanel;
   private JLabel botViewDataLabel;
   private JButton botPlot1Button;
   private JButton botPlot2Button;
   private JButton botPlot3Button;
   private JButton botAllPlotsButton;
   /**
    * Holds an ImagePanel.
    */
   private Canvas creditsCanvas;
   private Panel displayPanel;
   /**
    * Both hold SequentialPlotCanvas objects, the same objects that plotTop and plotBot refer to
    * after the casts.
    */
   private Canvas plotCanvasTop;
   private JButton topCompute;
   private JButton topClear;
   private Canvas plotCanvasBottom;
   private JButton botCompute;
   private JButton botClear;


}
