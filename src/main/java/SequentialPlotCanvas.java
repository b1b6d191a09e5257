import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Vector;

public class SequentialPlotCanvas extends Canvas implements Serializable {

  // Attributes of the canvas that can be set by user
  protected Color bgColor, axisColor, titleColor, axisLabelColor, borderColor;

  protected int width, height;

  protected int horzBorderWidth, vertBorderWidth;

  // horzAxisMarginWidth specifies the width of the space between the left and
  //right margin and the y axis.
  // vertAxisMarginWidth specifies the width of the space between the top and
  //bottom margin and the x-axis.
  protected int horzAxisMarginWidth, vertAxisMarginWidth;

  // Width of buffer to leave room for axis label
  protected int xAxisLabelWidth, yAxisLabelWidth;

  // Height of buffer to leave below top of axis (so data doesn't touch
  //top of axis
  protected int topBuffer;

  // Width of buffer to area between right edge of axis and edge of canvas
  protected int rightBuffer;

  // Height of the band below the top border in which the title is centered
  protected int topTitleBuffer;

  protected int axisWidth;

  protected boolean drawXAxisHashMarks, drawYAxisHashMarks;

  protected int numYAxisHashMarks, numXAxisHashMarks;

  // True if the plot is to automatically scale for incoming data
  protected boolean autoScaleForData;

  // Fixed bounds for x-axis and y-axis
  protected double xMinCoord, xMaxCoord;

  protected double yMinCoord, yMaxCoord;

  // Bounds for x and y derived from data provided to plot
  protected double xDataMinCoord, xDataMaxCoord;

  protected double yDataMinCoord, yDataMaxCoord;

  protected String title, xAxisLabel, yAxisLabel;

  // Vector of datasets to be plotted
  protected Vector data;

  protected int numDataSets;

  protected NumberFormat nf;

  protected int minYLabelFractionDigits, maxYLabelFractionDigits;

  protected int minXLabelFractionDigits, maxXLabelFractionDigits;

  protected FontMetrics fontMetrics;

  protected Color [] speciesColors = { Color.blue, Color.red, Color.magenta, new Color(0, 140, 96)};

  /**
   * -1 means no XOR slider line is currently on screen.
   */
  protected int oldSliderPos = -1;

  // Default values for various private members
  protected static final int DEFAULT_AXIS_WIDTH = 2;

  protected static final int DEFAULT_NUM_HASH_MARKS = 4;

  protected static final int MAX_NUM_DATA_SETS = 25;

  protected static final double DEFAULT_YMAX_VALUE = 1.0;

  public SequentialPlotCanvas() {
    drawXAxisHashMarks = true;
    drawYAxisHashMarks = true;

    numXAxisHashMarks = DEFAULT_NUM_HASH_MARKS;
    numYAxisHashMarks = DEFAULT_NUM_HASH_MARKS;
    horzBorderWidth = 0;
    vertBorderWidth = 0;

    horzAxisMarginWidth = 10;
    vertAxisMarginWidth = 10;

    xAxisLabelWidth = 30;
    yAxisLabelWidth = 0;
    topBuffer = 10;
    rightBuffer = 10;

    topTitleBuffer = 20;

    // Usually 0 by 0 here; paint refreshes the size before each drawing.
    updateSize();

    axisWidth = DEFAULT_AXIS_WIDTH;

    autoScaleForData = true;

    xMinCoord = 0.0;
    xMaxCoord = 1.0;
    yMinCoord = 0.0;
    yMaxCoord = 1.0;

    // Min bounds start high and max bounds low so the first merged data set replaces them.
    xDataMinCoord = Double.MAX_VALUE;
    xDataMaxCoord = Double.MIN_VALUE;
    yDataMinCoord = Double.MAX_VALUE;
    yDataMaxCoord = Double.MIN_VALUE;

    bgColor = Color.white;
    axisColor = Color.black;
    titleColor = Color.black;
    axisLabelColor = Color.black;
    borderColor = Color.white;

    title = new String("Plot Title");
    xAxisLabel = new String("Horizontal Axis Label");
    yAxisLabel = new String("Vertical Axis Label");

    minXLabelFractionDigits = 0;
    minYLabelFractionDigits = 2;
    maxXLabelFractionDigits = 2;
    maxYLabelFractionDigits = 2;

    // The default-locale format, so label separators follow the locale.
    nf = NumberFormat.getInstance();

    data = new Vector(10, 2);
    numDataSets = 0;

  }

  public void addDataSet(SequentialDataSet d) {

    // The fifth and later data sets all get black.
    switch (numDataSets) {
    case 0:
      d.setColor(Color.blue);
      break;
    case 1:
      d.setColor(Color.red);
      break;
    case 2:
      d.setColor(new Color(0x99, 0, 0x99) );
      break;
    case 3:
      d.setColor(new Color(0, 0x66, 0) );
      break;
    case 4:
      d.setColor(new Color(0x99, 0x99, 0) );
      break;
    default:
      d.setColor(Color.black);
    }

    data.addElement(d);
    numDataSets++;

    // Canvas data bounds only widen here; clearAllDataSets is what resets them.
    xDataMinCoord = Math.min(xDataMinCoord, d.getMinX());
    xDataMaxCoord = Math.max(xDataMaxCoord, d.getMaxX());
    yDataMinCoord = Math.min(yDataMinCoord, d.getMinY());
    yDataMaxCoord = Math.max(yDataMaxCoord, d.getMaxY());

  }

  public void clearAllDataSets() {
    Enumeration e = data.elements();
    while (e.hasMoreElements()) ((SequentialDataSet)e.nextElement()).clearDataWindow();
    // Fixed axis bounds are also reset to 0..1, not just the data.
    data.removeAllElements();
    numDataSets = 0;
    xMinCoord = 0.0;
    xMaxCoord = 1.0;
    yMinCoord = 0.0;
    yMaxCoord = 1.0;
    xDataMinCoord = Double.MAX_VALUE;
    xDataMaxCoord = Double.MIN_VALUE;
    yDataMinCoord = Double.MAX_VALUE;
    yDataMaxCoord = Double.MIN_VALUE;
  }

  public boolean getAutoScaleStatus() {
    return autoScaleForData;
  }

  public void setAutoScaleStatus(boolean b) {
    autoScaleForData = b;
  }

  // Set minimum fraction digits in the axis labels
  public void setMinXLabelFractionDigits(int i) {
    if (i >= 0)
      minXLabelFractionDigits = i;
    else
      minXLabelFractionDigits = 0;
  }

  public void setMinYLabelFractionDigits(int i) {
    if (i >= 0)
      minYLabelFractionDigits = i;
    else
      minYLabelFractionDigits = 0;
  }

  public int getMinXLabelFractionDigits() {
    return minXLabelFractionDigits;
  }

  public int getMinYLabelFractionDigits() {
    return minYLabelFractionDigits;
  }

  // Set maximum fraction digits in the axis labels
  public void setMaxXLabelFractionDigits(int i) {
    if (i >= 0)
      maxXLabelFractionDigits = i;
    else
      maxXLabelFractionDigits = 0;
  }

  public void setMaxYLabelFractionDigits(int i) {
    if (i >= 0)
      maxYLabelFractionDigits = i;
    else
      maxYLabelFractionDigits = 0;
  }

  public int getMaxXLabelFractionDigits() {
    return maxXLabelFractionDigits;
  }

  public int getMaxYLabelFractionDigits() {
    return maxYLabelFractionDigits;
  }

  // Set bounds for plot window
  public void setXMinCoord(double x) {
    xMinCoord = x;
  }

  public void setXMaxCoord(double x) {
    xMaxCoord = x;
  }

  public void setYMinCoord(double y) {
    yMinCoord = y;
  }

  public void setYMaxCoord(double y) {
    yMaxCoord = y;
  }

  public double getXMaxCoord() {
    return xMaxCoord;
  }

  public double getYMaxCoord() {
    return yMaxCoord;
  }

  public double getXMinCoord() {
    return xMinCoord;
  }

  public double getYMinCoord() {
    return yMinCoord;
  }

  // Set bounds for data
  public void setXDataMinCoord(double x) {
    xDataMinCoord = x;
  }

  public void setXDataMaxCoord(double x) {
    xDataMaxCoord = x;
  }

  public void setYDataMinCoord(double y) {
    yDataMinCoord = y;
  }

  public void setYDataMaxCoord(double y) {
    yDataMaxCoord = y;
  }

  public double getXDataMaxCoord() {
    return xDataMaxCoord;
  }

  public double getYDataMaxCoord() {
    return yDataMaxCoord;
  }

  public double getXDataMinCoord() {
    return xDataMinCoord;
  }

  public double getYDataMinCoord() {
    return yDataMinCoord;
  }

  // Change appearance of border around plot window.
  public void setHorzBorderWidth(int w) {
    if (w >= 0)
      horzBorderWidth = w;
    else
      horzBorderWidth = 0;
  }

  public int getHorzBorderWidth() {
    return horzBorderWidth;
  }

  public void setVertBorderWidth(int w) {
    if (w >= 0)
      vertBorderWidth = w;
    else
      vertBorderWidth = 0;
  }

  public int getVertBorderWidth() {
    return vertBorderWidth;
  }

  // Set vertical and horizontal borders to be equal
  public void setBorderWidth(int w) {
    if (w >= 0) {
      horzBorderWidth = w;
      vertBorderWidth = w;
    }
    else {
      horzBorderWidth = 0;
      vertBorderWidth = 0;
    }
  }

  // Returns the border width if vertical and horizontal widths are
  // the same, otherwise -1.
  public int getBorderWidth() {
    // -1 signals that horizontal and vertical widths differ.
    if (vertBorderWidth == horzBorderWidth)
      return vertBorderWidth;
    else
      return -1;
  }

  // Getters and setters for title and axis label strings
  public String getTitle() {
    return title;
  }

  public String getXAxisLabel() {
    return xAxisLabel;
  }

  public String getYAxisLabel() {
    return yAxisLabel;
  }

  public void setTitle(String s) {
    title = s;
  }

  public void setXAxisLabel(String s) {
    xAxisLabel = s;
  }

  public void setYAxisLabel(String s) {
    yAxisLabel = s;
  }

  public void setTitleColor(Color c) {
    titleColor = c;
  }

  public void setBgColor(Color c) {
    bgColor = c;
  }

  public void setAxisColor(Color c) {
    axisColor = c;
  }

  public void setAxisLabelColor(Color c) {
    axisLabelColor = c;
  }

  public void setBorderColor(Color c) {
    borderColor = c;
  }

  public Color getTitleColor() {
    return titleColor;
  }

  public Color getBgColor() {
    return bgColor;
  }

  public Color getAxisColor() {
    return axisColor;
  }

  public Color getAxisLabelColor() {
    return axisLabelColor;
  }

  public Color getBorderColor() {
    return borderColor;
  }

  public void setXAxisHashMarksStatus(boolean b) {
    drawXAxisHashMarks = b;
  }

  public boolean getXAxisHashMarksStatus() {
    return drawXAxisHashMarks;
  }

  public void setYAxisHashMarksStatus(boolean b) {
    drawYAxisHashMarks = b;
  }

  public boolean getYAxisHashMarksStatus() {
    return drawYAxisHashMarks;
  }

  public void setNumXAxisHashMarks(int n) {
    // Zero or negative counts fall back to the default of four marks.
    if (n > 0)
      numXAxisHashMarks = n;
    else
      numXAxisHashMarks = DEFAULT_NUM_HASH_MARKS;
  }

  public int getNumXAxisHashMarks() {
    return numXAxisHashMarks;
  }

  public void setNumYAxisHashMarks(int n) {
    if (n > 0)
      numYAxisHashMarks = n;
    else
      numYAxisHashMarks = DEFAULT_NUM_HASH_MARKS;
  }

  public int getNumYAxisHashMarks() {
    return numYAxisHashMarks;
  }

  public void setHorzAxisMarginWidth(int w) {
    horzAxisMarginWidth = w;
  }

  public void setVertAxisMarginWidth(int h) {
    vertAxisMarginWidth = h;
  }

  public int getHorzAxisMarginWidth() {
    return horzAxisMarginWidth;
  }

  public int getVertAxisMarginWidth() {
    return vertAxisMarginWidth;
  }

  public void setAxisWidth(int w) {
    if (w > 0)
      axisWidth = w;
    else
      axisWidth = DEFAULT_AXIS_WIDTH;
  }

  public int getAxisWidth() {
    return axisWidth;
  }

  /**
   * Returns the cached size from the last paint, updateSize or setWidth, not the live component
   * size.
   */
  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int h) {
    // Clamped to at least 1; the next paint overwrites it with the component size.
    if (h > 0)
      height = h;
    else
      height = 1;
  }

  public void setWidth(int w) {
    if (w > 0)
      width = w;
    else
      width = 1;
  }

  public void updateSize() {
    width = this.getSize().width;
    height = this.getSize().height;
  }

  public void paint(Graphics g) {

    updateSize();

    // drawHashMarksWithLabels reads these metrics, so it must run after this line.
    fontMetrics = g.getFontMetrics();

    // Must come before the axes and labels are drawn, since it can change yMaxCoord.
    performAutoScaleForData();

    // draw background and border.
    drawBackgroundAndBorder(g);

    // draw axes
    drawAxes(g);

    // draw (and label) hash marks
    drawHashMarksWithLabels(g);

    //  put title and x-axis label in place.
    g.drawString(title, width/2 - fontMetrics.stringWidth(title)/2, vertBorderWidth + topTitleBuffer/2 + fontMetrics.getHeight()/2 );
    // The x axis label sits a quarter of the label band above the bottom border; with height 300
    // and xAxisLabelWidth 30 the baseline is at 293.
    g.drawString(xAxisLabel, width/2 - fontMetrics.stringWidth(xAxisLabel)/2, height-vertBorderWidth - xAxisLabelWidth/4);

    double [] xDataSet, yDataSet;

    // draw the data; each later data set is drawn with thicker lines.
    if (numDataSets > 0) {

      SequentialDataSet currentDataSet;
      Enumeration eenum  = data.elements();

      int [] xScreenCoords, yScreenCoords;
      int numPts, numSpecies, i, j, k, m=0, xs[], ys[];

      while (eenum.hasMoreElements()) {

        currentDataSet = (SequentialDataSet)eenum.nextElement();

        numPts = currentDataSet.getNumDataPoints();
        numSpecies = currentDataSet.getNumSpecies();

        xs = new int[numPts];
        ys = new int[numPts];
        for (j = 0; j < numSpecies; j++) {

          xScreenCoords = new int[numPts];
          yScreenCoords = new int[numPts];

          xDataSet = currentDataSet.getAbscissaDataPoints();

          yDataSet = currentDataSet.getOrdinateDataPoints(j);

          // Lines are coloured by species index, not by data set, so numSpecies must not exceed
          // the four entries of speciesColors or this index overflows.
          g.setColor(speciesColors[j]);
          for (i = 0; i < numPts; i++) {
            xScreenCoords[i] = transformX(xDataSet[i]);
            yScreenCoords[i] = transformY(yDataSet[i]);
          }
          // Data set number m (counting from 0) is drawn 2m+1 times to thicken it: negative
          // offsets shift the line left by that many pixels, zero and positive offsets shift it
          // down. For m = 2 the x shifts are -2 and -1 and the y shifts are 0, 1 and 2.
          for (i = -m; i <= m; i++) {
            for (k = 0; k < numPts; k++) {
              xs[k] = xScreenCoords[k] + i*(i >= 0?0:1);
              ys[k] = yScreenCoords[k] + i*(i >= 0?1:0);
            }
            g.drawPolyline(xs, ys, numPts);
          }
        }
        m++;
      }

    }
    // if (numDataSets > 0)

    oldSliderPos = -1;

  }

  // Draw background and border, if necessary
  protected void drawBackgroundAndBorder(Graphics g) {

    // draw border if indicated
    if (horzBorderWidth > 0 || vertBorderWidth > 0) {
      // The whole canvas is painted in the border colour first; the inner fill then leaves only
      // the border bands showing.
      g.setColor(borderColor);
      g.fillRect(0,0,width,height);
    }
    g.setColor(bgColor);
    g.fillRect(horzBorderWidth, vertBorderWidth, width-2*horzBorderWidth, height-2*vertBorderWidth);

  }

  // Draw x and y axes, with appropriate margins
  protected void drawAxes(Graphics g) {

    g.setColor(axisColor);
    int i;
    // Draw x axis
    for (i = 0; i < axisWidth; i++)
      g.drawLine(horzBorderWidth + yAxisLabelWidth, height-vertBorderWidth-vertAxisMarginWidth-xAxisLabelWidth+i, width-horzBorderWidth, height-vertBorderWidth-vertAxisMarginWidth-xAxisLabelWidth+i);

    // Draw y axis
    for (i = 0; i < axisWidth; i++)
      g.drawLine(horzBorderWidth+horzAxisMarginWidth+ yAxisLabelWidth + i, vertBorderWidth+topTitleBuffer, horzBorderWidth+horzAxisMarginWidth+yAxisLabelWidth+i, height-vertBorderWidth-xAxisLabelWidth);

  }

  // Draw hash marks along axes and label them
  protected void drawHashMarksWithLabels(Graphics g) {

    int fontAscent = fontMetrics.getAscent();
    g.setColor(axisColor);
    int i, axisPos, currentY;
    if (drawYAxisHashMarks && numYAxisHashMarks > 0) {
      String hashLabel;
      // Compute position where y axis is to be drawn
      axisPos = transformX(xMinCoord);
      double yRange = yMaxCoord - yMinCoord;
      double yStep = yRange/numYAxisHashMarks;
      // Maximum is set before minimum because NumberFormat raises the maximum when a larger
      // minimum is set, so a minimum above the maximum still takes effect.
      nf.setMaximumFractionDigits(maxYLabelFractionDigits);
      nf.setMinimumFractionDigits(minYLabelFractionDigits);
      // Marks start at 1, so the origin gets no label and the last mark sits at yMaxCoord.
      for (i = 1; i <= numYAxisHashMarks; i++) {
        currentY = transformY(yMinCoord + yStep*i);
        hashLabel = nf.format(yMinCoord + yStep*i);
        g.drawLine(axisPos-3, currentY, axisPos+3, currentY);
        g.drawString(hashLabel,  axisPos + 5, currentY + fontAscent/2 - 1);
      }

    }
    // if (drawYAxisHashMarks)


    if (drawXAxisHashMarks && numXAxisHashMarks > 0) {
      String hashLabel;
      // Compute position where x axis is to be drawn
      axisPos = transformY(yMinCoord);
      double xRange = xMaxCoord - xMinCoord;
      double xStep = xRange/numXAxisHashMarks;
      nf.setMaximumFractionDigits(maxXLabelFractionDigits);
      nf.setMinimumFractionDigits(minXLabelFractionDigits);
      int currentX;
      for (i = 1; i <= numXAxisHashMarks; i++) {
        currentX = transformX(xMinCoord + xStep*i);
        hashLabel = nf.format(xMinCoord + xStep*i);
        g.drawLine(currentX, axisPos-3, currentX, axisPos+3);
        g.drawString(hashLabel, currentX - fontMetrics.stringWidth(hashLabel)/2, axisPos + fontAscent + 3);
      }

    }
    // if (drawXAxisHashMarks && numXAxisHashMarks > 0)

  }

  protected void performAutoScaleForData() {
    // Only the y maximum follows the data; the x range and y minimum keep their fixed values.
    if (autoScaleForData && data.size() > 0) {
      yMaxCoord = yDataMaxCoord;
      if (Double.isNaN(yMaxCoord))
        yMaxCoord = DEFAULT_YMAX_VALUE;
    }

  }

  public int transformX(double xVal) {
    // Linear map from data x to pixel column. With zero borders, width 400, horzAxisMarginWidth
    // 10, rightBuffer 10 and yAxisLabelWidth 0, the span is 380 pixels, so x = 0.5 on a 0..1 axis
    // gives 10 + 190 = 200. Equal xMinCoord and xMaxCoord divide by zero, and the int cast then
    // yields 0 for NaN or an int limit for infinity.
    return (int)(horzBorderWidth + horzAxisMarginWidth + yAxisLabelWidth + (xVal - xMinCoord)/(xMaxCoord - xMinCoord)*(width-2*horzBorderWidth-horzAxisMarginWidth-rightBuffer-yAxisLabelWidth));
  }

  public int transformY(double yVal) {
    // Pixel rows grow downward, so larger y is subtracted from the bottom line. With height 300,
    // zero borders, vertAxisMarginWidth 10, xAxisLabelWidth 30, topBuffer 10 and topTitleBuffer
    // 20, the span is 230 and the bottom line is 260, so y = 0.5 on a 0..1 axis gives 145.
    return (int)(height - vertBorderWidth - vertAxisMarginWidth -xAxisLabelWidth - (yVal - yMinCoord)/(yMaxCoord - yMinCoord)*(height-2*vertBorderWidth-vertAxisMarginWidth-topBuffer-xAxisLabelWidth-topTitleBuffer));
  }

  public Enumeration getDataSetEnumeration() {
    return data.elements();
  }

  // Returns discrete values of the solutions for the sequential decay
  // problem at "pixels" evenly spaced points from horizMin to horizMax.
  // If fixedTime is true, each point is passed to the solver as its first
  // argument with fixedParam as the second; otherwise fixedParam is the
  // first argument and the point the second.
  // Also updates min and max values for data set of canvas.
  public SequentialDataSet computeCurves(double horizMin, double horizMax, int pixels, boolean fixedTime, double fixedParam) {

    SequentialDataSet sdData = new SequentialDataSet();

    // Allocate data lists
    double [] xData = new double[pixels];
    double [][] yData = new double[4][pixels];

    // Needs pixels >= 2; with one pixel the step divides by zero and the single x value becomes
    // NaN. For 0..10 with 11 pixels the step is 1.0 and the last point lands exactly on horizMax.
    double xStep = (horizMax - horizMin)/(pixels - 1);
    sdData.tp = 7.0;
    int i;

    if (fixedTime) {
      sdData.plotType = SequentialDecayApplet.fixedTimePlot;
      sdData.constantParam = fixedParam;
    }
    else {
      sdData.plotType = SequentialDecayApplet.fixedDistPlot;
      sdData.constantParam = fixedParam;
    }

    // Compute discrete set of values for x axis
    for (i = 0; i < pixels; i++)
      xData[i] = horizMin + i*xStep;

    double [] cData;

    // Put discrete set of values for y axis.
    for (i = 0; i < pixels; i++) {
      if (fixedTime)
        cData = SequentialDecaySolver.C(xData[i], fixedParam);
      else
        cData = SequentialDecaySolver.C(fixedParam, xData[i] );
      // The solver result must hold at least four values; exactly four rows are copied.
      yData[0][i] = cData[0];
      yData[1][i] = cData[1];
      yData[2][i] = cData[2];
      yData[3][i] = cData[3];
    }

    sdData.addAbscissaData(pixels, xData);

    sdData.addOrdinateData(yData);
    sdData.computeDataSetBounds();

    // Update ranges of xData and yData for entire canvas
    setXDataMinCoord(Math.min(sdData.getMinX(), getXDataMinCoord()));
    setXDataMaxCoord(Math.max(sdData.getMaxX(), getXDataMaxCoord()));
    // The canvas y minimum is forced to zero rather than merged with the curve minimum.
    setYDataMinCoord(0.0);
    setYDataMaxCoord(Math.max(sdData.getMaxY(), getYDataMaxCoord()));

    sdData.setNumSpecies(SequentialDecaySolver.NS);
    return sdData;

  }

  public void updateSlider(int x, int y) {
    if (x < horzBorderWidth + yAxisLabelWidth || x > width - horzBorderWidth)
      return;
    // getGraphics returns null while the canvas is not displayable, so this must only be called
    // once the canvas is shown.
    Graphics g = getGraphics();
    g.setXORMode(bgColor);

    // Drawing a line twice in XOR mode restores the pixels beneath it. The new line is drawn first
    // and the old one drawn again to erase it; if x equals oldSliderPos the two draws cancel and
    // the line already there stays.
    g.drawLine(x, vertBorderWidth + topTitleBuffer, x, height - vertBorderWidth - xAxisLabelWidth);

    if (-1 != oldSliderPos)
      g.drawLine(oldSliderPos, vertBorderWidth + topTitleBuffer, oldSliderPos, height - vertBorderWidth - xAxisLabelWidth);

    oldSliderPos = x;

    g.setPaintMode();
    g.dispose();
  }

  // Returns true if x lies horizontally within the plot region; false otherwise.
  public boolean isSliderInBounds(int x) {

    if (x < horzBorderWidth + yAxisLabelWidth || x > width - horzBorderWidth)
      return false;
    else
      return true;
  }

  public void clearSlider() {
    Graphics g = getGraphics();
    g.setXORMode(bgColor);
    if (-1 != oldSliderPos)
      g.drawLine(oldSliderPos, vertBorderWidth + topTitleBuffer, oldSliderPos, height - vertBorderWidth - xAxisLabelWidth);

    oldSliderPos = -1;
    g.setPaintMode();
    g.dispose();
  }

  public double [][] getConcentrationValues(double x) {
    // Holds the first three data sets only; entries stay null when fewer are present.
    double [][] values = new double[3][];
    Enumeration eenum = data.elements();
    for (int count = 0; count < 3 && eenum.hasMoreElements(); count++) {
      SequentialDataSet set = (SequentialDataSet)eenum.nextElement();
      values[count] = set.findOrdinateValues(x);
    }
    return values;
  }

  public double getXValue(int x) {
    // Inverse of transformX, without the int truncation.
    return (x - (horzBorderWidth + horzAxisMarginWidth + yAxisLabelWidth))*(xMaxCoord - xMinCoord)/(width-2*horzBorderWidth-horzAxisMarginWidth-rightBuffer-yAxisLabelWidth) + xMinCoord;
  }

  public SequentialDataSet getDataSet(int n) {
    Enumeration eenum = data.elements();
    int i = 1;
    // n counts from 1; n of 1 or less returns the first set, and null is returned past the end.
    while (eenum.hasMoreElements() && i < n) {
      eenum.nextElement();
      i++;
    }
    if (eenum.hasMoreElements())
      return (SequentialDataSet)eenum.nextElement();
    else
      return null;
  }

}
