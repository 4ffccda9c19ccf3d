package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the device that starts the app (the README's start command): runs the backend stand-in on the
 * port that the app's server_url setting names, has Robolectric launch the manifest's launcher activity, and then
 * starts each screen that the app asks for, printing its name, for launch.seconds (default 30).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("launch.port", 8080));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
            Intent next = main.setClassName(app, launcher.activityInfo.name);
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("launch.seconds", 30);
            while (System.currentTimeMillis() < end) {
                if (next != null) {
                    System.out.println("screen: " + next.getComponent().getClassName());
                    Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup();
                }
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
                Thread.sleep(50);
            }
        } finally {
            server.stop();
        }
    }
}
