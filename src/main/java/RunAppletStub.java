import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

//
//  Class:  RunAppletStub
//
//
//  Description:  Stub and context for running an applet inside a plain Frame,
//                without a browser.
//
//
public class RunAppletStub implements AppletStub, AppletContext
{
    protected Frame     frame;
    protected Applet    applet;
    protected String    name;
    protected URL       codeBase;         /* Where the applet's classes were loaded from */
    protected URL       documentBase;

    /**
     * The code base is the folder or jar root that holds the applet's class, so names such as
     * "resources/UILogo.gif" resolve inside the jar. documentBase is resolved against it; "" gives
     * the code base itself.
     */
    public RunAppletStub(Frame frame, Applet applet, String name, String documentBase)
    {
        this.frame = frame;
        this.applet = applet;
        this.name = name;
        String classUrl = applet.getClass().getResource(applet.getClass().getSimpleName() + ".class").toString();
        try
        {
            codeBase = new URL(classUrl.substring(0, classUrl.lastIndexOf('/') + 1));
            this.documentBase = new URL(codeBase, documentBase);
        }
        catch (MalformedURLException mal)
        {
            System.out.println(mal);
        }
    }

    public boolean isActive()
    {   return true;  }

    public URL getDocumentBase()
    {   return documentBase;  }

    public URL getCodeBase()
    {   return codeBase;  }

    /** The program takes no parameters. */
    public String getParameter(String paramName)
    {   return null;  }

    public AppletContext getAppletContext()
    {   return this;  }

    public void appletResize(int width, int height)
    {
        frame.setSize(width, height);
        frame.validate();
    }

    public AudioClip getAudioClip(URL url)
    {   return Applet.newAudioClip(url);  }

    public Image getImage(URL url)
    {   return Toolkit.getDefaultToolkit().getImage(url);  }

    public Applet getApplet(String appletName)
    {   return name.equals(appletName) ? applet : null;  }

    public Enumeration<Applet> getApplets()
    {   return Collections.enumeration(Collections.singletonList(applet));  }

    public void showDocument(URL url)
    {   showDocument(url, "_blank");  }

    /** Opens the page in the system browser; the target frame has no meaning here. */
    public void showDocument(URL url, String target)
    {
        try
        {
            Desktop.getDesktop().browse(url.toURI());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void showStatus(String status) {}

    public void setStream(String key, InputStream stream) {}

    public InputStream getStream(String key)
    {   return null;  }

    public Iterator<String> getStreamKeys()
    {   return Collections.emptyIterator();  }
}
