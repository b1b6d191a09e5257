/*
 * An AWT frame that warns a plot may be unstable. It holds fixed labels above a read-only text
 * area that collects problem messages, plus an OK button that closes it. Callers construct it,
 * append messages with addVariablesString, then show it themselves, since the constructor only
 * packs and positions the frame. Each component occupies its own row in a single GridBag column.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//
//  Class:  PopupWarning
//
//
//  Description:  This class implements a simple pop-up to indicate possible
//                instabilities in plots.
//
//
public class PopupWarning extends Frame implements ActionListener
{
    protected GridBagConstraints  constraints;      /* Layout for panel */ 
    protected TextArea            errors;
  
    public PopupWarning()
    {
        errors = new TextArea("",3,49,TextArea.SCROLLBARS_VERTICAL_ONLY);
        addWindowListener(new WindowAdapter() 
        {
            public void windowClosing(WindowEvent evt) { dispose(); }
        });
        setTitle("Singularity Warning");
        setBackground (Color.lightGray);
        GridBagLayout gbl = new GridBagLayout();
        setLayout (gbl);
        constraints = new GridBagConstraints ();
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.gridx = 0;
        // With gridx fixed at 0 and gridy RELATIVE, each added component goes in the next row
        // below the previous one.
        constraints.gridy = GridBagConstraints.RELATIVE;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
    
        Label msg1 = new Label("WARNING!!!");
        msg1.setForeground (Color.red);
        msg1.setFont(new Font("Default",Font.BOLD,18));
        add (msg1,constraints);

        // The label rows get no vertical weight, so any extra height goes to the title, the text
        // area and the button.
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.WEST;
        add(new Label("This plot may exhibit instability or errors due to limitations"),constraints);
        add(new Label("of the solver used."),constraints);
        add(new Label("The following computations are causing problems:"),constraints);
    
        constraints.weighty = 1.0;
        constraints.anchor = GridBagConstraints.CENTER;
        errors.setBackground(new Color(200,200,200));
        errors.setForeground(Color.blue);
        errors.setEditable(false);
        errors.setFont(new Font("Monospaced",Font.BOLD,10));  
        errors.setColumns(49);
        add (errors, constraints);
        Button ok = new Button ("  OK  ");
        ok.addActionListener (this);
        add (ok,constraints);
        setResizable (false);
        pack();
        setLocation(575,250);
    }

    /** Appends messages to the list of problem computations. */
    public void addVariablesString (String msgs)
    {
        // Messages are appended as given, so callers must supply their own newlines.
        errors.append(msgs);
        validate();
    }
    
    /** Responds to the OK button. */
    public void actionPerformed (ActionEvent evt)
    {
        // OK both hides and disposes; closing the window only disposes.
        hide ();
        dispose();
    }
}
