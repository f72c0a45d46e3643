/*
 * Runs an external command through Runtime.exec and either captures its standard output and error
 * as text or scans them against optional regex filters. The runShell overloads narrow down to the
 * String[] form. That form takes the capturing path when both filter fields are null and the
 * filtering path otherwise. The capturing path stores the text in the output and errorOutput
 * fields and returns the exit code, or -999 if launching, reading or waiting throws. The filtering
 * path keeps no text and only logs matching lines when logOutput is set. Each capturing call
 * resets and then rewrites the shared fields, so it replaces the previous run's results.
 */
package com.cylara.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class ShellRunner {

    /**
     * Patterns are matched against whole lines; when either one is non-null, runShell takes the
     * filtering path instead of capturing.
     */
    private Pattern stdoutFilter;
    private Pattern stderrFilter;

    /**
     * Holds the text of the last capturing run, with each line followed by a newline; errorOutput
     * also receives the exception text when that run fails.
     */
    private String output = "";
    private String errorOutput = "";
    /**
     * When true, every line read is also sent to Logger, stdout at info and stderr at error level,
     * prefixed with the joined command.
     */
    private boolean logOutput = false;

    public static ShellRunner create(boolean logOutput) {
        return new ShellRunner(logOutput);
    }

    public static ShellRunner createDefault() {
        return create(false);
    }

    public ShellRunner(boolean logOutput) {
        this.logOutput = logOutput;
    }

    public int runShell(String command) {
        return runShell(command, null);
    }

    /**
     * Wraps the command as sh -c so that shell syntax such as pipes and redirects is interpreted.
     * stringArray is the environment as name=value entries, and null makes the child inherit this
     * process's environment.
     */
    public int runShell(String command, String[] stringArray) {
        return runShell(new String[] { "sh", "-c", command }, stringArray);
    }

    public int runShell(String[] command, String[] stringArray) {
        if (stdoutFilter == null && stderrFilter == null) {
            return runCapturingSeparately(command, stringArray);
        } else {
            return runCapturingMerged(command, stringArray);
        }
    }
   private int runCapturingSeparately(String[] command, String[] stringArray) {
        StringBuilder output = new StringBuilder();
        StringBuilder errorOutput = new StringBuilder();
        // Both fields are cleared before launching, so a run that fails does not leave the
        // previous run's text behind.
        this.errorOutput = "";
        this.output = "";
        Process process = null;
        InputStream stdout = null;
        InputStream stderr = null;
        int exitValue;
        try {
            process = Runtime.getRuntime().exec(command, stringArray);
            stdout = process.getInputStream();
            stderr = process.getErrorStream();

            // stdout and stderr are read at once, each into its own text, so the two outputs are
            // captured separately, not interleaved.
            readStreams(command, stdout, output, stderr, errorOutput);


            // Waiting only after both streams have reached end of file means the child never
            // blocks on a full pipe that nothing is draining.
            process.waitFor();

            exitValue = process.exitValue();
        } catch (IOException | InterruptedException ex) {
            ex.printStackTrace();
            Logger.error("Shell", ex.toString());
            errorOutput.append(ex.toString());
            // When exec, reading or waiting threw, -999 is returned and the exception text is the
            // last thing in errorOutput.
            exitValue = -999;
       } finally {
            // destroy runs in every case: after a normal wait there is nothing left to stop, and
            // after an exception it ends a child that may still be running.
            if (process != null) {
                process.destroy();
            }
            FileHelper.closeQuietly(stdout);
            FileHelper.closeQuietly(stderr);
       }
        this.output = output.toString();
        this.errorOutput = errorOutput.toString();
        return exitValue;
    }

    // Only passes the output through the filters; the process is not waited for, so -999 is always returned.
    private int runCapturingMerged(String[] command, String[] stringArray) {
        Process process = null;
        InputStream stdout = null;
        InputStream stderr = null;
        try {
            process = Runtime.getRuntime().exec(command, stringArray);
            stdout = process.getInputStream();
            stderr = process.getErrorStream();

            filterStreams(command, stdout, stderr);
        } catch (IOException ex) {
            ex.printStackTrace();
            Logger.error("Shell", ex.toString());
        } finally {
            if (process != null) {
                process.destroy();
            }
            FileHelper.closeQuietly(stdout);
            FileHelper.closeQuietly(stderr);
        }
        return -999;
    }

    /**
     * For example, {"sh", "-c", "ls -l"} gives "sh -c ls -l"; trim removes the space left after
     * the last part. The result is used only to prefix logged lines.
     */
    private static final String joinCommand(String[] command) {
        StringBuilder out = new StringBuilder();
        for (String part : command) {
            out.append(part).append(" ");
        }
        return out.toString().trim();
    }

    private void readStreams(String[] command, InputStream stdout, StringBuilder output, InputStream stderr, StringBuilder errorOutput) throws IOException, InterruptedException {
        BufferedReader orr = new BufferedReader(new InputStreamReader(stdout));
        BufferedReader err = new BufferedReader(new InputStreamReader(stderr));
        // stderr is read on its own thread while stdout is read here: read after stdout's end, a
        // child that fills the stderr pipe would block on it while stdout is still open, for good.
        IOException[] errFailure = new IOException[1];
        Thread errReader = new Thread(() -> {
            try {
                String errLine = "";
                while (errLine != null) {
                    errLine = err.readLine();
                    if (errLine != null) {
                        errorOutput.append(errLine).append("\n");
                        if (logOutput) {
                            Logger.error("Shell", "[" + joinCommand(command) + "] " + errLine);
                        }
                    }
                }
            } catch (IOException ex) {
                errFailure[0] = ex;
            }
        });
        errReader.start();
        String line = "";
        if (logOutput) {
            while (line != null) {
                line = orr.readLine();
                if (line != null) {
                    output.append(line).append("\n");
                    Logger.info("Shell", "[" + joinCommand(command) + "] " + line);
                }
            }
        } else {
            while (line != null) {
                line = orr.readLine();
                if (line != null) {
                    output.append(line).append("\n");
                }
            }
        }
        // join waits for stderr to reach its end and makes the thread's appends to errorOutput
        // visible before the caller reads it. A stderr read failure is rethrown only after stdout
        // has been read completely.
        errReader.join();
        if (errFailure[0] != null) {
            throw errFailure[0];
        }
    }

    /**
     * Reads stdout first and then stderr, one after the other, and drops every line that does not
     * fully match its filter; a null filter skips that stream. With the default hooks, the first
     * matching line ends reading of that stream. For example, the filter ".*done.*" stops at the
     * first line containing done.
     */
    private void filterStreams(String[] command, InputStream stdout, InputStream stderr) throws IOException {
        BufferedReader orr = new BufferedReader(new InputStreamReader(stdout));
        BufferedReader err = new BufferedReader(new InputStreamReader(stderr));
        String line = "";
        if (logOutput) {
            while (line != null && stdoutFilter != null) {
                line = orr.readLine();
                if (line != null) {
                    if (stdoutFilter.matcher(line).matches()) {
                        Logger.info("Shell", "[" + joinCommand(command) + "] " + line);
                        if (shouldStopOnOutput(stdoutFilter, line)) {
                            break;
                        }
                    }
                }
            }
            line = "";
            while (line != null && stderrFilter != null) {
                line = err.readLine();
                if (line != null) {
                    if (stderrFilter.matcher(line).matches()) {
                        Logger.error("Shell", "[" + joinCommand(command) + "] " + line);
                        if (shouldStopOnError(stderrFilter, line)) {
                            break;
                        }
                    }
                }
            }
        } else {
            while (line != null && stdoutFilter != null) {
                line = orr.readLine();
                if (line != null) {
                    if (stdoutFilter.matcher(line).matches()) {
                        if (shouldStopOnOutput(stdoutFilter, line)) {
                            break;
                        }
                    }
                }
            }
            line = "";
            while (line != null && stderrFilter != null) {
                line = err.readLine();
                if (line != null) {
                    if (stderrFilter.matcher(line).matches()) {
                        if (shouldStopOnError(stderrFilter, line)) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Called for each stderr line that matched; returning true stops reading stderr. Subclasses
     * may override it to keep scanning past a match.
     */
    protected boolean shouldStopOnError(Pattern stderrFilter, String line) {
        return true;
    }

    /**
     * Called for each stdout line that matched; returning true stops reading stdout, after which
     * stderr is scanned.
     */
    protected boolean shouldStopOnOutput(Pattern stdoutFilter, String line) {
        return true;
    }
}
