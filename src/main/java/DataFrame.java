/*
 * Shows one SequentialDataSet as text in an AWT window. A header area lists the flow and
 * per-species parameters, and a scrolling area lists every point with its abscissa and four
 * ordinate columns. The constructor builds the number format and both text areas. setData stores
 * the set and calls initComponentsWithData, which sizes the window, sets the title and fills both
 * areas from the shared StringBuffers. setAuxiliaryTitleInfo has to run before setData, or the
 * title ends in "null". Numbers are padded against the decimal separator, which keeps each column
 * aligned.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

//
//  Class:  DataFrame
//
//
//  Description:  This class allows user to view actual data points in a plot.
//
//
public class DataFrame extends Frame
{
    protected SequentialDataSet  sData;
    protected Font               font;
    protected Color              bgColor;
    protected NumberFormat       nf;
    /**
     * makeColumns searches each formatted number for this character to work out how much padding
     * puts it in line.
     */
    protected char               decimalSeparator;            /* The one nf writes */
    protected StringBuffer       sb1, sb2;                    /* Used to compose txt   */ 
    protected String             auxTitleInfo;                /* Extra info in window title */

    /**
     * Width of the first column in the two-column parameter lines; a longer first string gets no
     * padding rather than being cut.
     */
    protected int colWidth = 40;
    /**
     * Holds 40 spaces; getBuffer slices pads from it, so no single pad can exceed 40 characters.
     */
    protected static String spaces   = new String("                                        ");
    protected static String colSpacer = "   ";         /* Spacing between columns */ 


    private TextArea  paramTextArea;
    private TextArea  dataTextArea;


    public DataFrame() 
    {
        font = new Font("Monospaced", Font.PLAIN, 12);
        bgColor = new Color(204,204,204);
        nf = NumberFormat.getInstance();
        // Five fixed decimals with grouping off, so 1234.5 prints as "1234.50000" with no grouping
        // marks widening the column.
        nf.setMaximumFractionDigits(5);
        nf.setMinimumFractionDigits(5);
        nf.setGroupingUsed(false);
        decimalSeparator = new DecimalFormatSymbols().getDecimalSeparator();
        sb1 = new StringBuffer(600);
        sb2 = new StringBuffer(12000);
        // initComponents must run before pack so that both text areas exist and are laid out.
        initComponents ();
        pack ();
    }


// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
private void initComponents() {
  paramTextArea = new TextArea();
  dataTextArea = new TextArea();
  // Closing the window disposes the frame rather than just hiding it.
  addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        exitForm(evt);
      }
    }
  );

  paramTextArea.setBackground(java.awt.Color.white);
  paramTextArea.setFont(new java.awt.Font("Dialog", 0, 11));
  paramTextArea.setForeground(java.awt.Color.black);
  // The frame's default BorderLayout puts the parameter area on top and gives the data area all
  // remaining space.
  add(paramTextArea, java.awt.BorderLayout.NORTH);

  dataTextArea.setBackground(java.awt.Color.white);
  dataTextArea.setFont(new java.awt.Font("Dialog", 0, 11));
  dataTextArea.setForeground(java.awt.Color.black);
  add(dataTextArea, java.awt.BorderLayout.CENTER);

}//GEN-END:initComponents

  /** Closes the window */
  private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
    dispose ();
  }//GEN-LAST:event_exitForm
// </editor-fold>
    
    /**
     * setData method for sequential data frame display.
     */    
    public void setData (SequentialDataSet data)
    {
        // The set is stored by reference, so a refill reads whatever the set holds at that time.
        sData = data;
        initComponentsWithData ();
    }

    public void initComponentsWithData ()
    {
        // Fixed 500x700 on every fill, replacing the size the constructor's pack chose.
        setSize(500,700);
        
        // With no data set only the size changes; the title and both text areas keep their earlier
        // content.
        if (null != sData)
        {
            // fixedDistPlot holds X constant, so the title shows X and the table's first column is T.
            // Any other type holds T constant.
            if (SequentialDecayApplet.fixedDistPlot==sData.plotType)
                setTitle("X = " + nf.format(sData.constantParam) + " - " + auxTitleInfo);
            else
                setTitle("T = " + nf.format(sData.constantParam) + " - " + auxTitleInfo);                
            initParamTextArea();
            initDataTextArea(); 
        }
    }

    public void setAuxiliaryTitleInfo (int plotNum, String plotName)
    {
        // For example, plot 2 named "Profile" gives "Profile - Plot 2", which
        // initComponentsWithData appends to the title.
        auxTitleInfo = plotName + " - Plot " + plotNum;
    }

    private void initParamTextArea ()
    {
        paramTextArea.setBackground (bgColor);
        paramTextArea.setEditable (false);
        paramTextArea.setFont (font);
        paramTextArea.setRows (13);
        paramTextArea.setColumns (80);    

        // The buffer is shared across fills, so it is cleared first to avoid appending to old
        // text.
        sb1.setLength(0);
        sb1.append("Velocity (v)      = " + sData.v + "\n");
        sb1.append("Dispersion (D)    = " + sData.D + "\n");
        sb1.append("Pulse Length (tp) = " + sData.tp + "\n");
        // All four species blocks below are printed whatever numSpecies holds; speciesParams rows
        // are species and columns are concentration, decay and retardation.
        sb1.append("Number of Species = " + sData.numSpecies + "\n\n");

        // "Species 1" is 9 characters, so makeColumns adds 31 spaces and "Species 2" starts at
        // column 40.
        sb1.append(makeColumns("Species 1","Species 2"));
        sb1.append(makeColumns("Concentration (C) = " + sData.speciesParams[0][0],
                               "Concentration (C) = " + sData.speciesParams[1][0]));
        sb1.append(makeColumns("Decay (mu)        = " + sData.speciesParams[0][1], 
                               "Decay (mu)        = " + sData.speciesParams[1][1]));
        sb1.append(makeColumns("Retardation (R)   = " + sData.speciesParams[0][2], 
                               "Retardation (R)   = " + sData.speciesParams[1][2] + "\n"));
                               
        sb1.append(makeColumns("Species 3","Species 4"));
        sb1.append(makeColumns("Concentration (C) = " + sData.speciesParams[2][0],
                               "Concentration (C) = " + sData.speciesParams[3][0]));
        sb1.append(makeColumns("Decay (mu)        = " + sData.speciesParams[2][1], 
                               "Decay (mu)        = " + sData.speciesParams[3][1]));
        sb1.append(makeColumns("Retardation (R)   = " + sData.speciesParams[2][2], 
                               "Retardation (R)   = " + sData.speciesParams[3][2]));

        paramTextArea.setText(sb1.toString ());
    }



    private void initDataTextArea ()
    {
        dataTextArea.setBackground (bgColor);
        dataTextArea.setEditable (false);
        dataTextArea.setFont (font);
        dataTextArea.setRows (27);
        dataTextArea.setColumns (80);

        sb2.setLength(0);
        // The abscissa header reads T for a fixed-distance plot and X otherwise, matching the
        // title.
        if ( SequentialDecayApplet.fixedDistPlot == sData.plotType )
            sb2.append("  #        T           #1          #2          #3          #4\n" + 
                    "=================================================================\n");
        else
            sb2.append("  #        X           #1          #2          #3          #4\n" +
                    "=================================================================\n");                          
 
        
        // All four ordinate arrays and the abscissa must be non-null and hold at least numPoints
        // values, or the loop below throws.
        double[] set1 = sData.getOrdinateDataPoints(0);
        double[] set2 = sData.getOrdinateDataPoints(1);
        double[] set3 = sData.getOrdinateDataPoints(2);
        double[] set4 = sData.getOrdinateDataPoints(3);
        double[] absSet = sData.getAbscissaDataPoints();

        for( int i = 0; i < sData.numPoints; i++ )
        {
            // Rows are numbered from 1, not from the array index.
            sb2.append(makeColumns(i+1, nf.format(absSet[i]),
                                      nf.format(set1[i]),
                                      nf.format(set2[i]),
                                      nf.format(set3[i]),
                                      nf.format(set4[i])));
        }

        dataTextArea.setText(sb2.toString ());
        // The caret is placed after setting the text, so the view opens at the first row rather than
        // the last.
        dataTextArea.setCaretPosition(0);/* start viewing at very top & scroll downward */
    }




    /**
     * Helper method to create a proper String of spaces used to pad and 
     * format enumerated data items in nicely formatted columns.
     */  
    private String getBuffer(int length)
    {
        // A negative length clamps to zero, so text already wider than its slot is left unpadded
        // instead of throwing.
        return spaces.substring(0,Math.max(length,0));
    }



    /**
     * Overloaded method to build a two column line of text.
     */  
    private String makeColumns(String s1, String s2)
    {
        // For example, a 30-character s1 gets 10 spaces, so s2 always starts at column colWidth.
        return s1 + getBuffer(colWidth-s1.length()) + s2 + "\n";
    }


    /**
     * Overloaded method to build a six column line of text, aligned on the decimal point.
     */  
    private String makeColumns(int num, String coord, String c1, String c2, String c3, String c4)
    {
        // The row number is right-aligned in 3 characters. The abscissa is padded so its separator
        // sits at offset 5, and each ordinate so its separator sits at offset 3. For example,
        // "12.50000" gets 3 spaces and "0.12345" gets 2. A string with no separator (indexOf -1)
        // gets 6 or 4 spaces.
        String col1 = String.valueOf(num);
        return getBuffer(3-col1.length())+col1 + colSpacer + getBuffer(5-coord.indexOf(decimalSeparator)) + coord + colSpacer +
               getBuffer(3-c1.indexOf(decimalSeparator)) + c1 + colSpacer +
               getBuffer(3-c2.indexOf(decimalSeparator)) + c2 + colSpacer +
               getBuffer(3-c3.indexOf(decimalSeparator)) + c3 + colSpacer +
               getBuffer(3-c4.indexOf(decimalSeparator)) + c4 + "\n";               
    }



}
