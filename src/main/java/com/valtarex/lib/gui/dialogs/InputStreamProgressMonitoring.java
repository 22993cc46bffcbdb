package com.valtarex.lib.gui.dialogs;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.exceptions.ExceptionConstructorFailed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class extends InputStream simply to report to a progress
 * monitor when the offset has changed. This allows us to have
 * a visual progress bar when reading from the stream.
 * 
 * Pressing cancel on the progress monitor will be reported as
 * an IOException.
 */

public class InputStreamProgressMonitoring extends InputStream
{

    protected JDialogProgress progress;
    protected BufferedInputStream input;
    
    /**
     * @throws com.valtarex.lib.exceptions.ExceptionConstructorFailed
     */
    public InputStreamProgressMonitoring(InputStream inputStream, int size,
            JDialogProgress dialog) throws ExceptionConstructorFailed {
        super();
        progress = dialog;
        progress.setRange(0, size);
        if (inputStream instanceof BufferedInputStream)
        	input = (BufferedInputStream)inputStream;
        else
        	input = new BufferedInputStream(inputStream);
    }
    
    /**
     * @throws com.valtarex.lib.exceptions.ExceptionConstructorFailed
     */
    public InputStreamProgressMonitoring(File file, 
            com.valtarex.lib.gui.dialogs.JDialogProgress dialog) 
    throws ExceptionConstructorFailed 
    {
        try {
            progress = dialog;
            progress.setRange(0, (int) file.length());
            input = new BufferedInputStream(new FileInputStream(file));
        } catch (FileNotFoundException ex) {
            Trace.logError(unscramble(""), ex
                    .getMessage(), ex);
            throw new ExceptionConstructorFailed(ex.getMessage());
        }
    }


    /**
	 * Reads the next byte of data from the input stream. The value byte is returned as an
     * <code>int</code> in the range <code>0</code> to <code>255</code>. If no byte is available because the
     * end of the stream has been reached, the value <code>-1</code> is returned. This method blocks until input
     * data is available, the end of the stream is detected, or an exception is thrown.
	 *
	 * This method was overwritten to notify the progess monitor of this read.
	 *
	 * @return  the next byte of data, or <code>-1</code> if the end of the stream is
     *          reached.
	 *
	 * @exception  IOException  if an I/O error occurs.
	 *
	 */
    public int read() throws IOException
    {
        if (progress.checkCancelButton())
            throw new IOException(
                unscramble(""));
        progress.offsetValue(1);
    	return input.read();
    }

    /**
	 * Reads up to <code>b.length</code> bytes of data from the input stream
     * into an array of bytes.
	 *
	 * This method was overwritten to notify the progess monitor of this read.
	 *
	 * @param b the buffer into which the data is read.
	 * @return the total number of bytes read into the buffer, or
     * <code>-1</code> if there is no more data because the end of
     * the stream has been reached.
	 *
	 * @exception  IOException  if an I/O error occurs.
	 *
	 */
    public int read(byte[] b) throws IOException
    {
        if (progress.checkCancelButton())
            throw new IOException(
                unscramble(""));
        int len = input.read(b);
        progress.offsetValue(Math.max(len, 0));
    	return len;
    }


    /**
	 * Reads up to <code>len</code> bytes of data from the input stream into an array of bytes.
     * An attempt is made to read as many as <code>len</code> bytes, but a smaller number may be read.
     * The number of bytes actually read is returned as an integer.
     *
     * <p> This method blocks until input data is available, end of file is detected,
     * or an exception is thrown.
     *
     * <p> If <code>b</code> is <code>null</code>,
     * a <code>NullPointerException</code> is thrown.
     *
     * <p> If <code>off</code> is negative, or <code>len</code> is negative, or
     * <code>off+len</code> is greater than the length of the array
     * <code>b</code>, then an <code>IndexOutOfBoundsException</code> is thrown.
     *
     * <p> If <code>len</code> is zero, then no bytes are read and <code>0</code>
     * is returned; otherwise, there is an attempt to read at least one byte.
     * If no byte is available because the stream is at the end of the file,
     * the value <code>-1</code> is returned; otherwise, at least one byte is
     * read and stored into <code>b</code>.
     *
     * <p> The first byte read is stored into element <code>b[off]</code>, the
     * next one into <code>b[off+1]</code>, and so on. The number of bytes read
     * is, at most, equal to <code>len</code>. Let <i>k</i> be the number of
     * bytes actually read; these bytes will be stored in elements
     * <code>b[off]</code> through <code>b[off+k-1]</code>, leaving elements
     * <code>b[off+k]</code> through <code>b[off+len-1]</code> unaffected.
     *
     * <p> In every case, elements <code>b[0]</code> through <code>b[off]</code>
     * and elements <code>b[off+len]</code> through <code>b[b.length-1]</code>
     * are unaffected.
     *
     * <p> If the first byte cannot be read for any reason other than end of
     * file, then an <code>IOException</code> is thrown. In particular, an
     * <code>IOException</code> is thrown if the input stream has been closed.
	 *
     * 
	 * This method was overwritten to notify the progess monitor of this read.
	 *
	 * @param b the buffer into which the data is read.
	 * @return the total number of bytes read into the buffer, or
     *         <code>-1</code> if there is no more data because the end of
     *         the stream has been reached.
	 *
	 * @exception  IOException  if an I/O error occurs.
	 *
     */
    public int read(byte[] b, int off, int len) throws IOException
    {
        if (progress.checkCancelButton())
            throw new IOException(
                unscramble(""));
        int bytesRead = input.read(b, off, len);
        progress.offsetValue(Math.max(bytesRead, 0));
    	return bytesRead;
    }

    /**
     * Skips over bytes of the stream and notifies the progress monitor
     * of the number of bytes skipped.
     */
    public long skip(long n) throws IOException
    {
        if (progress.checkCancelButton())
            throw new IOException(
                unscramble(""));
        long skipped = input.skip(n);
        progress.offsetValue((int) skipped);
        return skipped;
    }
    
    /**
     * 
     * Reports that marking is not supported by this stream.
     * @return false
     */
    public boolean markSupported()
    {
        return false;
    }
    
    /**
     * 
     * Resets the stream
     * @throws IOException
     */
    public void reset() throws IOException
    {
        input.reset();
    }

    /**
     * 
     * Returns the number of bytes available from the underlying stream.
     *
     */
    public int available() throws IOException
    {
        return input.available();
    }

    /**
     * Closes the stream, causes an IOException on any further read/write/seek.
     *
     */
    public void close() throws IOException
    {
        input.close();
    }
    
    /**
	 * Marks the current position in this input stream. A subsequent call to the
	 * <code>reset</code> method repositions this stream at the last marked
	 * position so that subsequent reads re-read the same bytes.
	 *
	 * <p> The <code>readlimit</code> arguments tells this input stream to allow
	 * that many bytes to be read before the mark position get invalidated.
	 *
	 * <p> This method simply performs <code>input.mark(readlimit)</code>.
	 *
	 * @param   readlimit   the maximum limit of bytes that can be read before
	 *                      the mark position becomes invalid.
	 * @see     java.io.BufferedInputStream#reset()
	 */
	public void mark(int readlimit) {
		input.mark(readlimit);
	}
    
    private static String unscramble(String s) {
        char[] chArray = s.toCharArray();
        int chArrayLength = chArray.length;
        for (int i = 0; i < chArrayLength; i++) {
            chArray[i] ^= switch ((i % 5)) {
                case 0 -> 15;
                case 1 -> 98;
                case 2 -> 9;
                case 3 -> 14;
                default -> 6;
            };
        }
        return new String(chArray);
    }
}
