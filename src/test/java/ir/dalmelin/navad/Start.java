package ir.dalmelin.navad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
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
 * activity of the manifest (or, given -Dlink=..., the activity that opens that link, with its VIEW
 * intent), against the stand-in server; prints the texts on the screen and writes a screenshot.
 * Not a test: surefire runs it only when named with -Dtest=Start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTestCase {

    @Test
    public void launch() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        String link = System.getProperty("link");
        Intent intent;
        String name;
        if (link == null) {
            intent = packageManager.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            name = intent.getComponent().getClassName();
        } else {
            // As Android opens a link: the activity whose intent filter takes it, with the VIEW intent.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            ResolveInfo target = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (target == null) throw new IllegalArgumentException("No activity of the app opens " + link);
            name = target.activityInfo.name;
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        // Each activity of the app that the shown one starts comes up above it, as on Android.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            ResolveInfo target = packageManager.resolveActivity(next, 0);
            if (target == null || !target.activityInfo.packageName.equals(activity.getPackageName())) break;
            System.out.println(activity.getClass().getSimpleName() + " opens " + target.activityInfo.name);
            activity = Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), next)
                    .setup().get();
        }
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
