package com.live.mepl.core;

import java.io.DataOutputStream;

/**
 * Runs a shell command, as root through "su" when isRoot is set, and waits for it to end.
 */
public class ShellUtils {

    /**
     * Returns the shell's exit code, or -1 when the shell could not be started or was
     * interrupted, as on a device without su.
     */
    public static int execCmd(String command, boolean isRoot) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.write(command.getBytes());
            os.writeBytes("\n");
            os.writeBytes("exit\n");
            os.flush();
            os.close();
            return process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
