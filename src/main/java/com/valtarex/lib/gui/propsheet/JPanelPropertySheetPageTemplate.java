package com.valtarex.lib.gui.propsheet;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.util.ResourceManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * This class serves as a template for all property sheet page panels.
 */
public class JPanelPropertySheetPageTemplate extends JPanel
    implements InterfacePropertySheetPanel
{

	static ResourceManager resources
		= ResourceManager.getManager(zkmToString(""));
	JPanel innerPanel = new JPanel();
	GridBagLayout innerLayout = new GridBagLayout();
	GridBagLayout outerLayout = new GridBagLayout();
	protected JDialogPropertySheet propertySheet;
	private boolean pageInitialized = false;
	private boolean pageChanged = false;
	private boolean pageActive = false;

	public JPanelPropertySheetPageTemplate(JDialogPropertySheet prop)
		 throws ExceptionConstructorFailed
	{
		super();
        if(!JDialogPropertySheet.t)
        {
			if(prop == null)
			{
				Trace.logError(
					zkmToString(""), zkmToString("")
					);
				throw new ExceptionConstructorFailed();
			}
			try
			{
				jbInit();
			}
			catch(Exception ex)
			{
				Trace.logError(
					zkmToString(""), zkmToString(""));
				throw new ExceptionConstructorFailed();
			}
        }
        this.propertySheet = prop;
	}

	void jbInit() throws Exception
	{
		innerPanel.setLayout(innerLayout);
		this.setLayout(outerLayout);
		this.add(innerPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}


	////////////////////////////////////////////
	///// InterfacePropertySheetPanel implementation.
	/////

	public boolean onInit()
	{
		return true;
	}

	/**
	* Always returns true, sub-class should override, taking action, and return true or false appropriately
	* @return Always returns true, sub-class should override.
	*/
	public boolean onApply()
	{
		return this.applyChanges();
	}

	/**
	*  Subclass should override
	*/
	public void onHelp()
	{
		return;
	}

	public boolean onOk()
	{
		return this.applyChanges();
	}

	public void onSetActive()
	{
		return;
	}

	/**
	*  Always returns true.
	*/
	private boolean applyChanges()
	{
		return true;
	}

	public boolean isPageValid()
	{
		return true;
	}

	public void onDestroy()
	{
		return;
	}

	public String getTitle()
	{
		return resources.getString(zkmToString(""));
	}

	/**
	* returns a description of this page's contents as a tooltip
	* @return A description of this page's contents
	*/
	public String getTooltip()
	{
		return resources.getString(zkmToString(""));
	}

	/**
	* returns an icon for display for this page
	* @return null, sub classes should override.
	*/
	public ImageIcon getIcon()
	{
		return null;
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
					key = 32;
					break;
				case 1:
					key = 49;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 112;
					break;
				default:
					key = 78;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}
}
