package com.valtarex.lib.gui.wizards;

import com.valtarex.lib.exceptions.ExceptionAlreadyExists;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;
import com.valtarex.lib.exceptions.ExceptionRequestFailed;
import com.valtarex.lib.gui.dialogs.JDialogCentered;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class JDialogWizard extends JDialogCentered
{
   public static boolean w;
   public static final int STYLE_BACK = 1;
   public static final int STYLE_NEXT = 2;
   static com.valtarex.lib.util.ResourceManager resources = com.valtarex.lib.util.ResourceManager.getManager(zkmToString(""));
   JPanel contentPanel = new JPanel();
   JPanel buttonPanel = new JPanel();
   GridBagLayout contentLayout = new GridBagLayout();
   JButton backButton = new JButton();
   JButton nextButton = new JButton();
   JButton cancelButton = new JButton();
   GridBagLayout buttonLayout = new GridBagLayout();
   JPanel cardPanel = new JPanel();
   CardLayout cardLayout = new CardLayout();
   JPanel separatorPanel = new JPanel();
   private int wizardButtons = STYLE_NEXT;
   private int currentPageID = -1;
   private java.util.Hashtable values = new java.util.Hashtable();
   private java.util.Vector pageHistory = new java.util.Vector();
   private boolean canceled = false;
///////////////////////////////////////////////////////////////////

   public JDialogWizard()
      throws ExceptionConstructorFailed
   {
      this(null, true);
   }

   public JDialogWizard(
      Frame frame)
      throws ExceptionConstructorFailed
   {
      this(frame, true);
   }

   private JDialogWizard(
      Frame frame,
      boolean bModal)
      throws ExceptionConstructorFailed
   {
      super(frame, "", bModal);
      try
      {
         jbInit();
         pack();
         setResizable(false);
         com.valtarex.lib.gui.components.ButtonPanel.equalize
            (buttonPanel);
         pack();
      }
      catch(Exception ex)
      {
         com.valtarex.lib.gui.dialogs.Message.show
            (frame,
             resources.getString
                (zkmToString("")));
         com.valtarex.lib.debug.Trace.logError
            (zkmToString(""), zkmToString(""));
         throw new ExceptionConstructorFailed();
      }
   }
///////////////////////////////////////////////////////////////////

   void jbInit() throws Exception
   {
      contentPanel.setLayout(contentLayout);
      buttonPanel.setLayout(buttonLayout);
      backButton.setMnemonic(resources.getString(zkmToString("")).charAt(0));
      backButton.setText(resources.getString(zkmToString("")));
      backButton.addActionListener
         (new ActionListener()
          {
             public void actionPerformed(ActionEvent e)
             {
                jButtonBack_actionPerformed(e);
             }
          }
         );
      nextButton.setText(resources.getString(zkmToString("")));
      nextButton.addActionListener
         (new ActionListener()
          {
             public void actionPerformed(ActionEvent e)
             {
                jButtonNextFinDone_actionPerformed(e);
             }
          }
         );
      cancelButton.setText(resources.getString(zkmToString("")));
      cancelButton.addActionListener
         (new ActionListener()
          {
             public void actionPerformed(ActionEvent e)
             {
                jButtonCancel_actionPerformed(e);
             }
          }
         );
      cardPanel.setLayout(cardLayout);
      separatorPanel.setBorder(BorderFactory.createEtchedBorder());
      separatorPanel.setMaximumSize(new Dimension(32767, 2));
      separatorPanel.setMinimumSize(new Dimension(14, 2));
      separatorPanel.setPreferredSize(new Dimension(14, 2));
      addKeyListener
         (new KeyAdapter()
          {
             public void keyPressed(KeyEvent e)
             {
                this_keyPressed(e);
             }
          }
         );
      getContentPane().add(contentPanel);
      buttonPanel.add
         (backButton,
          new GridBagConstraints
             (0,0,1,1,.5,0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              new Insets(12,12,11,0),
              0,0));
      buttonPanel.add
         (nextButton,
          new GridBagConstraints
             (1,0,1,1,0,0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              new Insets(12,0,11,0),
              0,0));
      buttonPanel.add
         (cancelButton,
          new GridBagConstraints
             (2,0,1,1,0,0,
              GridBagConstraints.CENTER,
              GridBagConstraints.NONE,
              new Insets(12,5,11,11),
              7,0));
      contentPanel.add
         (separatorPanel,
          new GridBagConstraints
             (0,1,1,1,0,0,
              GridBagConstraints.CENTER,
              GridBagConstraints.HORIZONTAL,
              new Insets(0,0,0,0),
              0,0));
      contentPanel.add
         (cardPanel,
          new GridBagConstraints
             (0,0,1,1,.5,.5,
              GridBagConstraints.CENTER,
              GridBagConstraints.BOTH,
              new Insets(0,0,0,0), 
              0,0));
      contentPanel.add
         (buttonPanel,
          new GridBagConstraints
             (0,2,1,1,0,0,
              GridBagConstraints.SOUTH,
              GridBagConstraints.BOTH,
              new Insets(0,0,0,0),
              0,0));
   }
///////////////////////////////////////////////////////////////////

   public static void main(
      String args[])
   {
      try
      {
         UIManager.setLookAndFeel
            (UIManager.getSystemLookAndFeelClassName());
      }
      catch(Exception ignore) {ignore.printStackTrace();}
      com.valtarex.lib.debug.Trace.startLogging(null);
      int one = 1;
      int two = 2;
      int three = 3;
      try
      {
         JFrame frame = new JFrame(zkmToString(""));
         frame.setBounds(50,50,500,400);
         frame.setVisible(true);
         JDialogWizard wiz = new JDialogWizard(frame);
         ImageIcon icon = new ImageIcon(classForName(zkmToString("")).getResource(zkmToString("")));
         wiz.addWelcomePage
            (one,two,
             zkmToString(""),
             zkmToString(""),
             zkmToString(""),icon);
         JPanelWizardTemplate templatePage = new JPanelWizardTemplate(wiz,two,zkmToString(""));
         wiz.addInteriorPage
            (zkmToString(""),
             zkmToString(""),
             null,templatePage);
         wiz.putValue(zkmToString(""),zkmToString(""));
         wiz.putValue(zkmToString(""),zkmToString(""));
         wiz.putValue(zkmToString(""),new Integer(25));
         wiz.putValue(zkmToString(""),zkmToString(""));
         wiz.putValue(zkmToString(""),new Boolean(true));
         String data[] = new String[]
            {zkmToString(""),zkmToString(""),zkmToString(""),zkmToString(""),zkmToString(""),zkmToString(""),
             zkmToString(""),zkmToString(""),zkmToString(""),zkmToString(""),zkmToString("")};
         JList jList = new JList(data);
         wiz.putValue(zkmToString(""),jList);
         wiz.addCompletionPage
            (three,zkmToString(""),icon);
         wiz.pack();
         wiz.setVisible(true);
      }
      catch(Exception ex)
      {
         com.valtarex.lib.debug.Trace.logError
            (zkmToString(""),zkmToString(""));
      }
      System.exit(0);
   }
///////////////////////////////////////////////////////////////////

   public Object putValue(
      Object key,
      Object value)
   {
      return(values.put(key,value));
   }

   public Object removeValue(
      Object key)
   {
      return(values.remove(key));
   }

   public Object getValue(
      Object key)
   {
      return(values.get(key));
   }
///////////////////////////////////////////////////////////////////

   public void setVisible(
      boolean bVisible)
   {
      if(bVisible)
      {
         Rectangle rpParent = getParent().getBounds();
         Rectangle rc = getBounds();
         int x = rpParent.x + (rpParent.width - rc.width)/2;
         int y = rpParent.y + (rpParent.height - rc.height)/2;
         x = (x > 0)? x: 0;
         y = (y > 0)? y: 0;
         setLocation(x,y);
      }
      super.setVisible(bVisible);
   }
///////////////////////////////////////////////////////////////////

   private void addPage(
      InterfaceWizardPanel wpPage)
   {
      JPanel pg = (JPanel)wpPage;
      String key = Integer.toString(wpPage.getID());
      cardPanel.add(key,pg);
   }
///////////////////////////////////////////////////////////////////

   public void addWelcomePage(
      int iPageID,
      int iWizardButtons,
      String sTitle,
      String sMessage,
      String sPrompt,
      ImageIcon imageLogo)
      throws ExceptionRequestFailed
   {
      try
      {
         addPage
            (new JPanelWelcome
                (this,
                 iPageID,iWizardButtons,
                 sTitle,sMessage,sPrompt,
                 imageLogo));
         showPage(iPageID);
      }
      catch(Exception ex)
      {
         com.valtarex.lib.debug.Trace.logError
            (zkmToString(""),
             zkmToString("")+sTitle);
         throw new ExceptionRequestFailed();
      }
   }

   public void addCompletionPage(
      JPanelCompletion pgCompletion)
      throws ExceptionRequestFailed
   {
      try
      {
         addPage(pgCompletion);
      }
      catch(Exception ex)
      {
         com.valtarex.lib.debug.Trace.logError
            (zkmToString(""),
             zkmToString(""));
         throw new ExceptionRequestFailed();
      }
   }
   
 
  public void addCompletionPage(
      int iPageID,
      String sTitle,
      ImageIcon imageLogo)
      throws ExceptionRequestFailed
   {
      try
      {
         addPage
            (new JPanelCompletion
                (this,
                 iPageID,sTitle,imageLogo));
      }
      catch(Exception ex)
      {
         com.valtarex.lib.debug.Trace.logError
            (zkmToString(""),
             zkmToString("")+sTitle);
         throw new ExceptionRequestFailed();
      }
   }
///////////////////////////////////////////////////////////////////

   public void addInteriorPage(
      String sTitle,
      String sDescription,
      ImageIcon imageLogo,
      InterfaceWizardPanel wizardTemplate)
      throws ExceptionAlreadyExists, ExceptionRequestFailed
   {
      JPanelInterior wpUserPanel;
      try
      {
         wpUserPanel = new JPanelInterior();
         wpUserPanel.setComponentPanel
            (sTitle,sDescription,imageLogo,wizardTemplate);
         addPage(wpUserPanel);
      }
      catch(Exception ex)
      {
         com.valtarex.lib.debug.Trace.logError
            (zkmToString(""),
             zkmToString("")+sTitle);
         throw new ExceptionRequestFailed();
      }
   }
///////////////////////////////////////////////////////////////////

   public void setWizardButtons(
      int wizardButtons)
   {
      try
      {
         setWizardButtons(wizardButtons,true);
      }
      catch(Exception ex)
      {
         com.valtarex.lib.debug.Trace.logError
            (zkmToString(""),
             zkmToString(""),ex);
      }
   }

   // Button bits: 1 = back, 8 = cancel, 2 / 4 / 0x10 = the three labels of the next button.
   public void setWizardButtons(
      final int wizardButtons,
      boolean bAsynchronous)
      throws ExceptionRequestFailed
   {
      Runnable rn = new Runnable()
         {
            public void run()
            {
               if((wizardButtons & STYLE_NEXT) != 0 &&
                  (wizardButtons & 4)    != 0 &&
                  (wizardButtons & 0x10) != 0)
               {
                  com.valtarex.lib.debug.Trace.logError
                     (zkmToString(""),zkmToString(""));
                  return;
               }
               JDialogWizard.this.wizardButtons = wizardButtons;
               if((wizardButtons & STYLE_BACK) != 0)
                  backButton.setEnabled(true);
               else
                  backButton.setEnabled(false);
               if((wizardButtons & 8) != 0)
                  cancelButton.setEnabled(true);
               else
                  cancelButton.setEnabled(false);
               if((wizardButtons & STYLE_NEXT) != 0)
               {
                  nextButton.setEnabled(true);
                  nextButton.setText(resources.getString(zkmToString("")));
                  nextButton.setMnemonic(resources.getString(zkmToString("")).charAt(0));
               }
               else if((wizardButtons & 4) != 0)
               {
                  nextButton.setEnabled(true);
                  nextButton.setText(resources.getString(zkmToString("")));
                  nextButton.setMnemonic(resources.getString(zkmToString("")).charAt(0));
               }
               else if((wizardButtons & 0x10) != 0)
               {
                  nextButton.setEnabled(true);
                  nextButton.setText(resources.getString(zkmToString("")));
                  nextButton.setMnemonic(resources.getString(zkmToString("")).charAt(0));
               }
               else 
               {
                  nextButton.setEnabled(false);
                  nextButton.setText(resources.getString(zkmToString("")));
                  nextButton.setMnemonic(resources.getString(zkmToString("")).charAt(0));
               }
            }
         };
      if(bAsynchronous)
         SwingUtilities.invokeLater(rn);
      else
      {
         try{SwingUtilities.invokeAndWait(rn);}
         catch(Exception ex)
         {
            com.valtarex.lib.debug.Trace.logError
               (zkmToString(""),zkmToString(""),ex);
            throw new ExceptionRequestFailed();
         }
      }
   }
///////////////////////////////////////////////////////////////////

   public void setDefaultButton(
      int iButtonValue)
   {
      if((iButtonValue & STYLE_NEXT) != 0 ||
         (iButtonValue & 4)    != 0 ||
         (iButtonValue & 0x10) != 0)
      {
         getRootPane().setDefaultButton(nextButton);
      }
      else if((iButtonValue & STYLE_BACK) != 0)
         getRootPane().setDefaultButton(backButton);
      else if((iButtonValue & 8) != 0)
         getRootPane().setDefaultButton(cancelButton);
   }

   public void setDefaultButton(JButton jb)
   {
      getRootPane().setDefaultButton(jb);
   }
///////////////////////////////////////////////////////////////////

   public void showPage(
      int iPageID)
   {
      com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString("")+iPageID);
      final String sPageID = Integer.toString(iPageID);
      currentPageID = iPageID;
      com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
      Component ac[] = cardPanel.getComponents();
      for(int iL = 0; iL < ac.length; iL++)
      {
         InterfaceWizardPanel wizardPanel = (InterfaceWizardPanel)ac[iL];
         if(currentPageID != wizardPanel.getID()) continue;
         com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
         wizardPanel.onSetActive();
         com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
         final String title = wizardPanel.getTitle();
         SwingUtilities.invokeLater
            (new Runnable()
             {
                public void run()
                {
                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
                   setTitle(title);
                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
                   ((CardLayout)cardPanel.getLayout()).show(cardPanel,sPageID);
                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
                }
             }
            );
         com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
         break;
      }
   }
///////////////////////////////////////////////////////////////////

   void jButtonNextFinDone_actionPerformed(ActionEvent e)
   {
      Thread nextThread = new Thread
         (new Runnable()
          {
             public void run()
             {
                cardPanel.grabFocus();
                Component ac[] = cardPanel.getComponents();
                for(int iL = 0; iL < ac.length; iL++)
                {
                   InterfaceWizardPanel wizardPanel = (InterfaceWizardPanel)ac[iL];
                   if(currentPageID != wizardPanel.getID())
                      continue;
                   boolean done = false;
                   String curTitle = nextButton.getText();
                   done = curTitle.equalsIgnoreCase(resources.getString(zkmToString("")));
                   if(!done)
                      done = curTitle.equalsIgnoreCase(resources.getString(zkmToString("")));
                   if(!done)
                      com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString("")+wizardButtons);
                   int oldWizButtons = wizardButtons;
                   setWizardButtons(0);
                   setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                   if(done)
                   {
                      com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
                      done = wizardPanel.onFinish();
                      com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString("")+new Boolean(done).toString());
                      setWizardButtons(oldWizButtons);
                      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                      if(done)
                         closeWizard(false);
                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
                      return;
                   }

                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
                   int newPageID = wizardPanel.onNext();
                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString("")+newPageID);
                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString("")+oldWizButtons);
                   setWizardButtons(oldWizButtons);
                   setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                   if(newPageID == -1 || newPageID == currentPageID)
                   {
                      com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString("")+newPageID+zkmToString(""));
                      com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
                      return;
                   }
                   pageHistory.addElement(new Integer(currentPageID));
                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString("")+newPageID);
                   showPage(newPageID);
                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
                   return;
                }
                com.valtarex.lib.debug.Trace.logError
                   (zkmToString(""),
                    zkmToString("")+currentPageID);
             }
          }
         );
      nextThread.start();
   }

   void jButtonBack_actionPerformed(ActionEvent e)
   {
      Thread backThread = new Thread
         (new Runnable()
          {
             public void run()
             {
                cardPanel.grabFocus();
                Component ac[] = cardPanel.getComponents();
                for(int iL = 0; iL < ac.length; iL++)
                {
                   InterfaceWizardPanel wizardPanel = (InterfaceWizardPanel)ac[iL];
                   if(currentPageID != wizardPanel.getID())
                      continue;
                   int oldWizButtons = wizardButtons;
                   setWizardButtons(0);
                   setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString(""));
                   int pageNo = wizardPanel.onBack();
                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString("")+pageNo);
                   if(pageNo == -1 || pageNo == currentPageID)
                   {
                      com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString("")+pageNo+zkmToString(""));
                   }
                   else
                   {
                      if(pageHistory.size() > 0)
                         pageHistory.removeElementAt(pageHistory.size() - 1);
                      com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString("")+pageNo);
                      showPage(pageNo);
                   }
                   com.valtarex.lib.debug.Trace.logInfo(zkmToString(""),zkmToString("")+oldWizButtons);
                   setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                   break;
                }
             }
          }
         );
      backThread.start();
   }

   void jButtonCancel_actionPerformed(ActionEvent e)
   {
      Thread cancelThread = new Thread
         (new Runnable()
          {
             public void run()
             {
                closeWizard(true);
             }
          }
         );
      cancelThread.start();
   }

   public void closeWizard(
      boolean canceled)
   {
      setWizardButtons(0);
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      setCanceled(canceled);
      Component ac[] = cardPanel.getComponents();
      for(int iL = 0; iL < ac.length; iL++)
      {
         InterfaceWizardPanel wizardPanel = (InterfaceWizardPanel)ac[iL];
         wizardPanel.onDestroy();
      }
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      setVisible(false);
   }
   
   
   public boolean doEscape()
   {
      closeWizard(true);
	  return true;
   }
   
///////////////////////////////////////////////////////////////////

   public synchronized boolean isCanceled()
   {
      return(canceled);
   }
   
   private synchronized void setCanceled(boolean canceled)
   {
      this.canceled = canceled;
   }
///////////////////////////////////////////////////////////////////

   public int getPreviousPageID()
   {
      int last = pageHistory.size();
      if(last > 0)
         last = ((Integer)pageHistory.elementAt(pageHistory.size() - 1)).intValue();
      else
         last = -1;
      return(last);
   }
///////////////////////////////////////////////////////////////////

   void this_keyPressed(KeyEvent e)
   {
      int key = e.getKeyCode();
      if(e.isControlDown() ||
         e.isAltDown() ||
         e.isShiftDown())
      {
      }
      else
      {
         switch(key)
         {
            case KeyEvent.VK_ESCAPE:
               Thread cancelThread = new Thread
                  (new Runnable()
                   {
                      public void run()
                      {
                         closeWizard(true);
                      }
                   }
                  );
               cancelThread.start();
         }
      }
   }
///////////////////////////////////////////////////////////////////

  public void showBusyCursor()
  {
      Runnable rn = new Runnable()
         {
            public void run()
            {
               setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
               return;
            }
         };
      SwingUtilities.invokeLater(rn);
      return;
   }


   public void showNormalCursor()
   {
      Runnable rn = new Runnable()
         {
            public void run()
            {
               setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
               return;
            }
         };
      SwingUtilities.invokeLater(rn);
   }
///////////////////////////////////////////////////////////////////

   // Loads a class by name, reporting a missing class as NoClassDefFoundError.
   private static Class classForName(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch(ClassNotFoundException ex)
      {
         NoClassDefFoundError error = new NoClassDefFoundError();
         error.initCause(ex);
         throw error;
      }
   }

   // Decodes an encoded string literal.
   private static String zkmToString(String s)
   {
      char[] cs = s.toCharArray();
      int length = cs.length;
      for(int i = 0; i < length; i++)
      {
         char c = cs[i];
         int key;
         switch(i % 5)
         {
            case 0:
               key = 91;
               break;
            case 1:
               key = 27;
               break;
            case 2:
               key = 120;
               break;
            case 3:
               key = 53;
               break;
            default:
               key = 2;
               break;
         }
         cs[i] = (char)(c ^ key);
      }
      return new String(cs);
   }
}
