package com.live.mepl.ui.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Default handler for uncaught exceptions: writes the stack trace to a time-stamped file in
 * localPath, then hands the exception on to the handler that was installed before, which ends the
 * process as usual. A directory that cannot be written only loses the file.
 */
public class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler defaultUEH;
    private final String localPath;

    public CustomizedExceptionHandler(String localPath) {
        this.localPath = localPath;
        // Kept so the system's own crash handling still runs after the trace is saved. Every screen
        // installs a new handler, so an earlier one of these is skipped to save each trace once.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CustomizedExceptionHandler) {
            previous = ((CustomizedExceptionHandler) previous).defaultUEH;
        }
        this.defaultUEH = previous;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Writer stringBuffSync = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringBuffSync);
        e.printStackTrace(printWriter);
        String stacktrace = stringBuffSync.toString();
        printWriter.close();

        String fileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.ENGLISH).format(new Date()) + ".stacktrace";
        writeToFile(stacktrace, fileName);

        if (defaultUEH != null) {
            defaultUEH.uncaughtException(t, e);
        }
    }

    private void writeToFile(String currentStacktrace, String fileName) {
        try {
            File dir = new File(localPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileWriter writer = new FileWriter(new File(dir, fileName));
            writer.write(currentStacktrace);
            writer.close();
        } catch (Exception e) {
            Log.e("ExceptionHandler", "Stack trace not saved: " + e.getMessage());
        }
    }
}
