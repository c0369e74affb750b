package ir.dalmelin.navad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (see README): launches the app as Android does, its application and then the launcher
 * activity of the manifest, against the stand-in server; prints the texts on the screen and writes
 * a screenshot. Not a test: surefire runs it only when named with -Dtest=Start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTestCase {

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        View screen = activity.getWindow().getDecorView();

        // Waits until what the screen shows has settled (the server's answers and images).
        List<String> shown = texts(screen);
        long settledSince = System.currentTimeMillis();
        long end = settledSince + 20000;
        while (System.currentTimeMillis() - settledSince < 2000 && System.currentTimeMillis() < end) {
            waitFor(() -> true);
            Thread.sleep(100);
            if (!texts(screen).equals(shown)) {
                shown = texts(screen);
                settledSince = System.currentTimeMillis();
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " shows: " + String.join(" | ", shown));
        System.out.println("Screenshot: " + png);
    }
}
