import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

//
//  Class:  ImagePanel
//
//
//  Description:  This class used to display a logo and developers names.
//
//
public class ImagePanel extends Canvas
{
    /**
     * Canvas drawing the logo at the left with three lines of credit text beside it.
     */
    protected Image image;                /* Logo image */ 
    protected Applet applet;              /* The Applet container */ 
    protected Font font;                  /* Font for text */ 
    protected FontMetrics metrics;        /* Font metrics for text */ 
    protected Color bgColor;              /* Background Color */ 
    protected Color textColor;            /* Text Color */ 
    protected boolean error;
    protected String names;               /* Text showing Author names */ 
    protected String dept;                /* String for Department */ 
    protected String univ;                /* String for University */ 
    protected int imageWidth;             /* # pixels wide of Logo */ 
    protected int imageHeight;            /* # pixels high of Logo */ 
    protected int line1YPos;              /* Positioning of Text Lines */ 
    protected int line2YPos;              /* Positioning of Text Lines */ 
    protected int line3YPos;              /* Positioning of Text Lines */ 

  
    public ImagePanel(Applet a)
    {
        font = new Font("Dialog", Font.BOLD, 11);
        bgColor = new Color(204,204,204);
        textColor = new Color(0.15f,0.15f,0.40f);
        error = false;
        applet = a;        
        // waitForID blocks the constructor until the logo has loaded. A load error or an interrupt
        // marks the panel as failed, and paint then shows the fallback instead.
        MediaTracker tracker = new MediaTracker(applet);
        image = applet.getImage(applet.getCodeBase(),"resources/UILogo.gif");
        // Layout uses these fixed sizes rather than the loaded image's size, so a different logo
        // needs them changed too.
        imageWidth = 49;    //fixed logo size
        imageHeight = 64;   //fixed logo size

        if (image == null)
            error = true;
        else
        {
            tracker.addImage(image, 0);
            try { tracker.waitForID(0); error = tracker.isErrorID(0); } catch (InterruptedException ie) {error = true;}
        }


        names = new String ("Developed by A. Author, B. Author, and C. Author");
        dept = new String ("Department of Civil & Environmental Engineering");
        univ = new String ("(c) 2001, Example University");
    }
    

    public void setBgColor(Color c)
    {
        if (c != null)
            bgColor = c;
        else
            bgColor = new Color(204,204,204);
    }

    public Color getBgColor()
    {
        return bgColor;
    }

    public void setTextColor(Color c)
    {
        if (c !=null)
            textColor = c;
        else
            textColor = Color.black;
    }

    public Color getTextColor()
    {
        return textColor;
    }


    public void paint(Graphics g)
    {

        int width = getSize().width;
        int height = getSize().height;
        g.setFont(font);
        // Metrics are read from the Graphics on every paint because they depend on the device
        // being drawn to.
        metrics = g.getFontMetrics();
        // Leading is left out so the three lines spread evenly over the logo height. With a
        // 13-pixel font height, emptyLineHeight is (64 - 39) / 2 = 12, giving baselines at 15, 40
        // and 65.
        int fontHeight = metrics.getHeight() - metrics.getLeading();
        int emptyLineHeight = (imageHeight - 3*fontHeight)/2;

	
        // The whole canvas is cleared first so nothing from an earlier paint remains.
        g.setColor(bgColor);
        g.fillRect(0,0,width,height);

        if (!error)
        {
            g.setColor(textColor);
            // Text starts 10 pixels right of the logo width, at x = 59.
            g.drawString(names, imageWidth + 10, fontHeight + 2);
            g.drawString(dept, imageWidth + 10, 2*fontHeight + emptyLineHeight + 2);
            g.drawString(univ, imageWidth + 10, 3*fontHeight + 2*emptyLineHeight + 2);
            g.drawImage(image, 5,5, applet);
        }
        else
        {
            g.setColor(Color.black);
            g.fillRect(0,0,30,30);
            g.drawString(new String("Example Logo not found at " + (applet.getCodeBase() + "resources/UILogo.gif"))
                        , 0, 10);
        }	
    }
}
