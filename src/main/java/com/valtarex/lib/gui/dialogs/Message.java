package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.gui.components.JWrappingLabel;
import com.valtarex.lib.util.ResourceManager;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This class provides a generic means of displaying message dialogs.
 */
public class Message
{
    /** Resource manager used for dialog titles and text. */
    static ResourceManager resourceManager = ResourceManager.getManager(decodeString(""));     
    public static int dialogResult = -1;
    public static boolean dialogFlag = false;
	
    public static void show(Component parent, String message)
    {
        show(parent, message, null);
    }

    public static void show(final Component parent, final String message, final Component focusTarget)
    {
		boolean tempFlag = dialogFlag;
        if (SwingUtilities.isEventDispatchThread())
        {
            JOptionPaneFixedSize.showMessageDialog(parent, message);
	        if (tempFlag || focusTarget != null)
            { 
                focusTarget.requestFocus();
            }
	        if(!tempFlag)
	        {
	        	return;
	        }
        }
		try
		{
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					JOptionPaneFixedSize.showMessageDialog(parent, message);
					if (dialogFlag || focusTarget != null)
					{ 
						focusTarget.requestFocus();
					}
				}
			});
		}
		catch(Exception e)
		{
            Trace.logError(decodeString(""), decodeString("")); 
			Trace.logError(decodeString(""), decodeString("") + message); 
			Trace.logError(decodeString(""), decodeString("") + e.getMessage()); 
		}        
    }
    
    /**
     * Calls JOptionPaneFixedSize.showMessageDialog using 
     * <code>SwingUtilities.invokeLater()</code>
     */
    public static void invokeLater(Component parent, String message)
    {
        invokeLater(parent, message, null);
    }
    
    /**
     * Calls JOptionPaneFixedSize.showMessageDialog using 
     * <code>SwingUtilities.invokeLater()</code>
     */
    public static void invokeLater(
        final Component parent,
        final String message,
        final Component focusTarget)
    {
		SwingUtilities.invokeLater(new Runnable()
        {
        	public void run()
            {
                JOptionPaneFixedSize.showMessageDialog(parent, message);
				boolean tempFlag = dialogFlag;                
                if (tempFlag || focusTarget != null)
				{ 
                	focusTarget.requestFocus(); 					
                }
            }
        });        
    }
    
  
    public static void show(
        Component parent, String title, String prefixLine, String suffixLine)
    {
        String phone = resourceManager.getString(decodeString(""));
        String message = prefixLine + decodeString("") + phone + decodeString("") + suffixLine; 
        showReasonMessage(parent, title, message);
    }
    
    public static void showReasonMessage(final Component parent,
                                         final String title,
                                         final String text)
    {
    	final boolean tempFlag = dialogFlag;
        Runnable r = new Runnable()
        {
            public void run()
            {
            	final boolean tempFlag = dialogFlag;
                JPanel reasonPanel = new JPanel();
                JOptionPane options;
                if(tempFlag)
                {
                	options = new JOptionPane();
                }
                else
                {
                	options = new JOptionPane();
                }
                reasonPanel.setLayout( new GridBagLayout() );
                JWrappingLabel label = new JWrappingLabel(text);
                label.setColumns(35);
                reasonPanel.add(label, new GridBagConstraints 
                		(0, 0 , 1, 1, 1.0, 1.0, 
                				GridBagConstraints.NORTHWEST , 
                				GridBagConstraints.BOTH, 
                				new Insets	(10, 10, 10, 10), 
                				0, 0 ) );
                options.setMessageType(JOptionPane.INFORMATION_MESSAGE);
                JDialog dialog;
                if(!tempFlag)
                {
    				options.setMessage(reasonPanel);
                	if(parent instanceof Dialog)
                	{
	                	dialog = options.createDialog ((Dialog)parent, title);
	                }
                	else
                	{
                		dialog = options.createDialog (parent, title);
                	}
                }
                else
                {
                	dialog = options.createDialog ((Frame)parent, title);
                }
                reasonPanel.doLayout();
                dialog.pack();
                dialog.show();
                dialog.dispose();
            }
        };
        if(!tempFlag)
        {
	        if ( SwingUtilities.isEventDispatchThread() )
	        {
	            r.run();
	        }
	        else
	        {
	            try
	            {
	                SwingUtilities.invokeAndWait(r);
	            }
	            catch (Exception ex)
	            {
	                Trace.logError(decodeString(""),
	                               decodeString(""), ex);
					}
				}
			}
		}
		
		public static int showReasonMessage( final Component parent,
			final String title,
			final String text,
			final int optionType,
			final int messageType,
			final boolean labelFirst )
		{
			final boolean tempFlag = dialogFlag;
			final int[] answer = { -1 };
			Runnable r = new Runnable()
			{
				public void run()
				{
					final boolean tempFlag = dialogFlag;
					JPanel reasonPanel = new JPanel();
					JOptionPane options;
					if(tempFlag)
					{
						options = new JOptionPane();
					}
					else
					{
						options = new JOptionPane();
					}
					options.setOptionType( optionType );                
					reasonPanel.setLayout( new GridBagLayout() );
					if ( labelFirst || tempFlag )
					{
						JWrappingLabel label = new JWrappingLabel(text);
						label.setColumns(35);
						reasonPanel.add(label, new GridBagConstraints 
								(0, 0 , 1, 1, 1.0, 1.0, 
										GridBagConstraints.NORTHWEST , 
										GridBagConstraints.BOTH, 
										new Insets	(10, 10, 10, 10), 
										0, 0 ) );
					}
					else
					{
						reasonPanel.add( new JWrappingLabel( text ), new GridBagConstraints 
								( 0, 0 , 1, 1, 1.0, 1.0, 
										GridBagConstraints.NORTHWEST , 
										GridBagConstraints.BOTH, 
										new Insets( 10, 10, 10, 10 ), 
										0, 0 ) );
					}
					options.setMessageType( messageType );
					JDialog dialog;
					if(!tempFlag)
					{
						options.setMessage(reasonPanel);
						if(parent instanceof Dialog)
						{
							dialog = options.createDialog( (Dialog)parent, title );
						}
						else
						{
							dialog = options.createDialog (parent, title);
						}						
					}
					else
					{
						dialog = options.createDialog( (Frame) parent, title );
					}
					reasonPanel.doLayout();
					dialog.pack();
					dialog.show();
					dialog.dispose();
					Object result = options.getValue();
					if(result == null && !tempFlag)
					{
						dialogResult = JOptionPane.CLOSED_OPTION;
					}
					if (result instanceof Integer && !tempFlag)
					{
						dialogResult = ((Integer) result).intValue();
					}
					answer[0] = dialogResult;
				}
			};
			if(!tempFlag)
			{
				if ( SwingUtilities.isEventDispatchThread() )
				{
					r.run();
				}
				else
				{
					try
					{
						SwingUtilities.invokeAndWait( r );
					}
					catch ( Exception ex )
					{
						Trace.logError(decodeString(""),
								decodeString(""), ex);
						return -1;
					}
				}
			}
			return answer[0];
		}
    
    /*
     * Test driver.
     */
    public static void main(String[] args){
    	try{
	        JFrame frame = new JFrame();
	        
	        JButton errorButton = new JButton(decodeString("")); 
	        errorButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent ev) {
	               String title = decodeReasonText(""); 
	               String text = decodeReasonText(""); 
	               showReasonMessage(frame, title, text);            
	            }
	        });
	        
	        JButton msgButton = new JButton(decodeString(""));
	        msgButton.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent ev) {
	                String title = decodeShowText("");
	                String prefix = decodeShowText("");
	                String suffix = decodeShowText("");
	                Message.show(frame, title,prefix,suffix);
	            }
	        });
	        
	        frame.getContentPane().setLayout (new GridLayout (1, 0));
	        frame.getContentPane().add (errorButton);
	        frame.getContentPane().add (msgButton);
	        frame.pack();
	        frame.setVisible(true);
	    }catch (Exception ex){}
    }

	private static String decodeString(String encoded){char[] c=encoded.toCharArray();for(int i=0,j=c.length;i < j;i++)switch (i % 5){case 0:c[i]=((char)(c[i] ^ 46));break;case 1:c[i]=((char)(c[i] ^ 87));break;case 2:c[i]=((char)(c[i] ^ 39));break;case 3:c[i]=((char)(c[i] ^ 62));break;default:c[i] = ((char)(c[i] ^ 102));}return new String(c);}
	private static String decodeReasonText(String encoded){char[] c=encoded.toCharArray();for(int i=0,j=c.length;i < j;i++)switch (i % 5){case 0:c[i]=((char)(c[i] ^ 86));break;case 1:c[i]=((char)(c[i] ^ 30));break;case 2:c[i]=((char)(c[i] ^ 63));break;case 3:c[i]=((char)(c[i] ^ 35));break;default:c[i] = ((char)(c[i] ^ 47));}return new String(c);} 
	private static String decodeShowText(String encoded){char[] c=encoded.toCharArray();for(int i=0,j=c.length;i < j;i++)switch (i % 5){case 0:c[i]=((char)(c[i] ^ 92));break;case 1:c[i]=((char)(c[i] ^ 68));break;case 2:c[i]=((char)(c[i] ^ 6));break;case 3:c[i]=((char)(c[i] ^ 50));break;default:c[i] = ((char)(c[i] ^ 39));}return new String(c);}
}
