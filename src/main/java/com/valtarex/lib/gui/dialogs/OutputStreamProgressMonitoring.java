package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This class is used to display and update a progress bar dialog while data is
 * written to an output stream.
 */
public class OutputStreamProgressMonitoring extends OutputStream {
        /** GUI dialog. Used as a progress monitor. */
	protected JDialogProgress progress;   

        /** Buffered stream the monitored data is written to */
        protected BufferedOutputStream out;   

        public OutputStreamProgressMonitoring (
                File file,
                long length,
		JDialogProgress progress)
	    throws ExceptionConstructorFailed
	{
		try
		{
			this.progress = progress;
			progress.setRange (0, (int)length);
			
			out = new BufferedOutputStream (new FileOutputStream(file));	
			
		}
		catch (FileNotFoundException e)
		{
		    Trace.logError (decodeString(""), e.getMessage(), e); 
			throw new ExceptionConstructorFailed (e.getMessage());
		}
	}

	public OutputStreamProgressMonitoring (
		OutputStream os,
		int numBytesToSend,
		JDialogProgress progress)
            throws ExceptionConstructorFailed
	{
	     this.progress = progress;
	     this.progress.setRange(0,numBytesToSend);
	     if (os instanceof BufferedOutputStream)
	     {
	    	 out = (BufferedOutputStream)os;
	     }
	     else
	     {	
	     out = new BufferedOutputStream (os);
	     }
	}
	public void write (byte[] b) throws IOException {
            if (progress.checkCancelButton()) 
                    throw new IOException (decodeString("")); 
            progress.offsetValue (b.length);
	    out.write (b);
	}
        
	public void write (byte[] b, int off, int len) throws IOException 
        {
            if (progress.checkCancelButton()) 
                      throw new IOException (decodeString(""));	
            progress.offsetValue (len);
	    out.write (b, off, len);
	}
        
	public void write (int b) throws IOException 
        {
	        progress.offsetValue (1);
	        out.write (b);
	}
	
	public void flush() throws IOException {
		out.flush();
	}
	public void close() throws IOException {
		out.close();
	}

	private static String decodeString(String encoded){char[] c=encoded.toCharArray();for(int i=0,j=c.length;i < j;i++)switch (i % 5){case 0:c[i]=((char)(c[i] ^ 109));break;case 1:c[i]=((char)(c[i] ^ 2));break;case 2:c[i]=((char)(c[i] ^ 19));break;case 3:c[i]=((char)(c[i] ^ 60));break;default:c[i] = ((char)(c[i] ^ 73));}return new String(c);}
}
