package com.valtarex.lib.gui.panels;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Splash window that shows an icon centered on the screen.
 */
public class JWindowSplash extends JWindow
{

	JPanel contentPanel = new JPanel();
	GridBagLayout layout = new GridBagLayout();
	JLabel iconLabel = new JLabel();
	ImageIcon icon = new ImageIcon(loadClass(zkmToString("")).getResource(zkmToString("")));
	/**
	* Constructor.<br>
	*
	* @param icon or null for default icon.
	* @throws ExceptionConstructorFailed
	*/
	public JWindowSplash(ImageIcon icon) throws ExceptionConstructorFailed
	{
        super();
        if(!EventTrappingPanel.c)
        {
			if(icon != null)
				this.icon = icon;
			try
			{
				jbInit();
				pack();
			}
			catch(Exception ex)
			{
				Trace.logError(zkmToString(""), zkmToString("")
					,ex);
				throw new ExceptionConstructorFailed();
			}
        }
	}

	private void jbInit() throws Exception
	{
        contentPanel.setLayout(layout);
        iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        iconLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        iconLabel.setIcon(icon);
        contentPanel.setBackground(Color.white);
        getContentPane().add(contentPanel,  zkmToString(""));
        contentPanel.add(iconLabel, new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5
            ,GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(
			0, 0, 0, 0), 0, 0));
	}

	public void setVisible(boolean b)
	{
		if(b)
		{
			// Center the window on the screen before showing it.
			Dimension labelSize = getSize();
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			setLocation((screenSize.width - labelSize.width) / 2,(screenSize.height - labelSize.height)
				/ 2);
		}
		super.setVisible(b);
	}


	/**
	* Shows the splash window for a few seconds, then a frame.
	*
	* @param args
	*/
    public static void main(String[] args)
    {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        JFrame frame = new JFrame(zkmToString(""));
        int iconWidth = 500;
        int iconHeight = 300;
        frame.setLocation((screenSize.width - iconWidth) / 2,(screenSize.height - iconHeight) / 2);
		frame.setSize(iconWidth,iconHeight);

		ImageIcon icon = new ImageIcon(loadClass(zkmToString("")).getResource(zkmToString("")));
		try
		{
	        JWindowSplash splash = new JWindowSplash(icon);
			splash.setVisible(true);
			try
			{Thread.sleep(8000);}catch(Exception e){}
			splash.setVisible(false);
			splash.dispose();
		}
		catch(ExceptionConstructorFailed e)
		{Trace.logError(zkmToString(""),zkmToString(""),e);}
		frame.setVisible(true);
    }

	/**
	 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
	 */
	static Class loadClass(String s)
	{
		try { return Class.forName(s); }
		catch(ClassNotFoundException ex)
		{
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(ex);
		}
	}

	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String zkmToString(String s)
	{
		char[] chars = s.toCharArray();
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
				case 0:
					key = 72;
					break;
				case 1:
					key = 3;
					break;
				case 2:
					key = 34;
					break;
				case 3:
					key = 12;
					break;
				default:
					key = 119;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}
}
