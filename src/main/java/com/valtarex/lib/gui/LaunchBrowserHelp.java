package com.valtarex.lib.gui;

import com.valtarex.lib.debug.Trace;
import com.valtarex.lib.gui.dialogs.Message;
import com.valtarex.lib.util.ResourceManager;

import java.io.File;
import java.util.Locale;

public class LaunchBrowserHelp {
    static ResourceManager resources = ResourceManager.getManager(zkmToString(""));

    /**
     * outfile is a relative or absolute file name in OS-specific format with
     * path delimited by either "/" or "\". A translated URL in the URL format
     * using "/" is returned. If the file does not exist, the name with the
     * language code replaced is tried.
     * 
     * @param outfile
     *            Filename. If null or empty, a message is shown and null is
     *            returned.
     * @return A URL as a String, or null if no page was found
     */
    public static String pageToURLStr(String outfile) {
        if (outfile == null || outfile.length() == 0) {
            Trace.logInfo(zkmToString(""), zkmToString("") + outfile);
            String prefix = resources.getString(zkmToString(""));
            String suffix = resources.getString(zkmToString(""));
            Message.show(null, prefix + suffix);
            return null;
        }
        Trace.logInfo(zkmToString(""), zkmToString("") + outfile);

        File file = new File(outfile);
        if (!file.exists()) {
            String languageCode = Locale.getDefault().getLanguage();
            if (languageCode.equals(zkmToString(""))) {
                Trace.logInfo(zkmToString(""), zkmToString("") + file);
                displayPageNotFound(file);
                return null;
            }
            // try the file name with the language code replaced
            Trace.logInfo(zkmToString(""), zkmToString("") + file + zkmToString(""));
            File initialFile = file;
            file = new File(outfile.replaceAll("" + "" + languageCode + "" + "", zkmToString("")));
            if (!file.exists()) {
                Trace.logInfo(zkmToString(""), zkmToString("") + file);
                displayPageNotFound(initialFile);
                return null;
            }
        }

        // Translate the file name to a URL
        String fileStr = file.getAbsolutePath().replace(File.separatorChar, '/');

        String toReturn;
        if (fileStr.charAt(0) == '/') {
            toReturn = zkmToString("") + fileStr;
        } else {
            toReturn = zkmToString("") + fileStr + "";
        }
        return toReturn;
    }

    /**
     * Shows a message that the given page was not found.
     * 
     * @param file
     *            Page that was not found
     */
    private static void displayPageNotFound(File file) {
        Trace.logInfo(zkmToString(""), zkmToString("") + file + "");
        String prefix = resources.getString(zkmToString(""));
        String suffix = resources.getString(zkmToString(""));
        Message.show(null, prefix + file.getAbsolutePath() + suffix);
    }

    /**
     * Display a page using the host's default browser. This method will convert
     * the 'outfile' name to a URL before actually displaying it.
     * 
     * @param outfile
     *            Name of file to display
     */
    public static void showPage(String outfile) {
        String url = pageToURLStr(outfile);
        if (url == null)
            return;
        Trace.logInfo(zkmToString(""), zkmToString("") + url);
        try {
            LaunchBrowser.launchDefaultBrowser(url);
        } catch (Exception e) {
            Trace.logInfo(zkmToString(""), zkmToString("") + url + " " + e.getMessage());
            String prefix = resources.getString(zkmToString(""));
            String suffix = resources.getString(zkmToString(""));
            Message.show(null, prefix + (new File(outfile)).getAbsolutePath() + suffix);
        }
    }

    private static String zkmToString(String s) {
        char[] bytes = s.toCharArray();
        for (int i = 0; i < bytes.length; i++) {
            char b = bytes[i];
            char key = (char) (i % 5);
            switch (key) {
            case 2:
                key = 47;
                break;
            case 1:
                key = 48;
                break;
            case 0:
                key = 122;
                break;
            case 3:
                key = 120;
                break;
            default:
                key = 35;
            }
            bytes[i] = (char) (b ^ key);
        }
        return new String(bytes);
    }
}
