package com.cyberia.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: launches the app from its launcher activity under Robolectric and
 * follows the steps given in -Dsteps, separated by ';':
 *   click:ID or click:@TEXT   type:ID=TEXT   allow   back   wait:MILLIS   open:CLASS[?k=v&..]   open:box9917://..
 *   open:CLASS|URI (with a data URI, as another app would)   query:content://.. (prints the rows another app reads)
 *   pick:FILE[,FILE..] (answers the photo picker)   js:NAME(ARG,..) (calls the page's JS bridge `maiyou`, as its script would)
 * In type:ID=code:PHONE, the text typed is the latest code the stand-in backend sent to PHONE.
 * After each step it prints the screen and the broadcasts the app sent, and saves screens/NN.png in the build folder. Run only when asked for
 * (-Dtest=AppStart); the stand-in servers of stubs/ are started first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        StandIns.start();
        AppDriver app = new AppDriver().launch();
        report(app, 0, "launch");
        String[] steps = System.getProperty("steps", "").split(";");
        int n = 1;
        for (String step : steps) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String[] kv = step.split(":", 2);
            String arg = kv.length > 1 ? kv[1] : "";
            switch (kv[0]) {
                case "click":
                    app.click(arg);
                    break;
                case "type":
                    String[] typed = arg.split("=", 2);
                    String text = typed.length > 1 ? typed[1] : "";
                    app.type(typed[0], text.startsWith("code:") ? StandIns.lastCode(text.substring(5)) : text);
                    break;
                case "pick":
                    app.pick(arg.split(","));
                    break;
                case "allow":
                    app.allow();
                    break;
                case "back":
                    app.back();
                    break;
                case "wait":
                    app.settle(Long.parseLong(arg));
                    break;
                case "open":
                    app.open(arg);
                    break;
                case "js":
                    app.js(arg);
                    break;
                case "query":
                    System.out.println("rows of " + arg + ":\n  " + String.join("\n  ", app.query(arg)).replaceAll("^$", "(none)"));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            report(app, n++, step);
        }
    }

    private static void report(AppDriver app, int n, String step) throws Exception {
        File png = app.snapshot(new File(StandIns.LOG.getParentFile(), String.format("screens/%02d.png", n)));
        String sent = app.newBroadcasts().stream().map(b -> "\nbroadcast: " + b).reduce("", String::concat);
        System.out.println("== step " + n + ": " + step + "\n" + app.describe() + sent + "\npng: " + png + "\n");
    }
}
