package com.live.mepl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in its host as Android would (the application from the manifest, then
 * the launcher activity, following the activities it starts), saves a PNG of each screen under
 * target/screens and prints its texts. Run by the README's start command, not by the test suite.
 * The backend replacement (stubs/server) is started first.
 * -Dsteps="tap ID; type ID TEXT; text LABEL; wait SECONDS; grant; otp ID PHONE-OR-EMAIL" drives it
 * further (grant: the user allows the permissions asked for; otp: types the code the server sent),
 * with a screen saved after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() {
        backend.Server server = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.print = true;
        System.out.println("APPLICATION " + app.app.getClass().getName());
        app.launch();
        app.screen(null);
        app.settle(3000);
        app.screen(null);
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] w = step.trim().split(" ", 3);
            if (w[0].isEmpty()) continue;
            System.out.println("STEP " + step.trim());
            switch (w[0]) {
                case "tap": app.tap(w[1]); break;
                case "text": app.tapText(step.trim().substring(5)); break;
                case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "wait": app.settle((long) (Double.parseDouble(w[1]) * 1000)); break;
                case "grant": app.grantAll(); break;
                case "otp": app.type(w[1], server.lastOtp(w[2])); break;
                default: throw new IllegalArgumentException(step);
            }
            app.settle(1500);
            app.screen(null);
        }
    }
}
