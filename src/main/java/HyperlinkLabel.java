/*
 * A Swing label that acts as a link. As its own MouseListener it shows the highlight colour, font
 * and hand cursor on enter, reverts on exit, and on click asks the applet context to show the
 * target URL in a new window. The target is set directly, from an absolute string, or relative to
 * the applet's code base; a malformed string leaves it null. The caller must register the label as
 * its own mouse listener, and mouse handling and setRelativeURL need a non-null applet.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JLabel;

//
//  Class:  HyperlinkLabel
//
//
//  Description:  Clickable label that opens a URL through a swing JApplet.
//
//
public class HyperlinkLabel extends JLabel implements MouseListener
{
    protected JApplet   applet;
    protected Color     textNormalColor;
    protected Color     textHighlightColor;
    protected Font      textNormalFont;
    protected Font      textHighlightFont;
    protected URL       target;
  
    /**
     * Leaves applet null, while the mouse handlers and setRelativeURL all call through it.
     */
    public HyperlinkLabel()
    {
        applet = null;
        this.textNormalColor = Color.blue;
        this.textNormalFont = new Font("Default",Font.PLAIN,11);
        this.textHighlightColor = Color.red;
        this.textHighlightFont  = new Font("Default",Font.BOLD,11);
        setForeground(textNormalColor);
        setFont(textNormalFont);
    }

    public HyperlinkLabel(JApplet a)
    {
        applet = a;
        this.textNormalColor = Color.blue;
        this.textNormalFont = new Font("Default",Font.PLAIN,11);
        this.textHighlightColor = Color.red;
        this.textHighlightFont  = new Font("Default",Font.BOLD,11);
        setForeground(textNormalColor);
        setFont(textNormalFont);
    }

    public Color getNormalColor()
    {   return this.textNormalColor;  }

    public Color getHighlightColor()
    {   return this.textHighlightColor;  }

    public void setNormalColor(Color c)
    {
        // Passing null restores the default blue rather than storing null.
        if (c != null) this.textNormalColor = c;
        else           this.textNormalColor = Color.blue;
    }

    public void setHighlightColor(Color c)
    {
        if (c != null) this.textHighlightColor = c;
        else           this.textHighlightColor = Color.red;
    }

    public void setNormalFont(Font f)
    {
        if (f != null) this.textNormalFont = f;
        else           this.textNormalFont = new Font("Default",Font.PLAIN,11);
    }

    public void setHighlightFont(Font f)
    {
        if (f != null) this.textHighlightFont = f;
        else           this.textHighlightFont = new Font("Default",Font.BOLD,11);
    }    
    
    public URL getURL()
    {   return this.target;  }
    
    public void setURL(URL u)
    {   this.target = u;  }

    public void setRelativeURL(String name)
    {
        try
        {
            // The code base URL is joined to name as a string, so name is read relative to the
            // code base directory.
            this.target = new URL(applet.getCodeBase()+ name);
        }
        catch (MalformedURLException mal)
        {
            // With a null target, a later click does not navigate.
            this.target = null;
            System.out.println(mal);
        }
    }

    public void setURL(String url)
    {
        try
        {
            this.target = new URL(url);
        }
        catch (MalformedURLException mal)
        {
            this.target = null;
            System.out.println(mal);
        }
    }

    public void mouseEntered(MouseEvent evt)
    {
        // The cursor is set on the whole applet, so the hand stays until mouseExited resets it.
        applet.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setForeground(textHighlightColor);
        setFont(textHighlightFont);
        // The bold highlight font can change the label's preferred size, so the layout is
        // validated again.
        validate();
    }
    
    public void mouseExited(MouseEvent evt)
    {
        applet.setCursor(Cursor.getDefaultCursor());
        setForeground(textNormalColor);
        setFont(textNormalFont);
        validate();
    }

    public void mouseClicked(MouseEvent evt)
    {
        if (target != null)
            applet.getAppletContext().showDocument(target, "_blank");
        else
            System.out.println("Hello");
    }
    /**
     * Required by MouseListener; presses and releases are ignored.
     */
    public void mousePressed(MouseEvent evt) {}
    public void mouseReleased(MouseEvent evt) {}

}
