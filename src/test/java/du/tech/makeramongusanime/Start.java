/*
 * Builds the launch intent from the package manager, swaps in the chosen class name, and runs that
 * activity through Robolectric with native graphics. It then lets the looper run, draws the
 * window's decor view twice around one second of idle, and writes the bitmap as a PNG file.
 */
package du.tech.makeramongusanime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does, from its launcher activity (or the one named by -Dactivity=),
 * lets the screen settle (the first draw starts Glide's cross-fades) and saves it as target/ACTIVITY.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The short class name starts with a dot, so ".MainActivity" becomes "MainActivity";
        // -Dactivity=CuaHangActivity picks the shop instead.
        String name = System.getProperty("activity", intent.getComponent().getShortClassName().substring(1));
        intent.setClassName(BuildConfig.APPLICATION_ID, BuildConfig.APPLICATION_ID + "." + name);
        // The named class must extend Activity, otherwise asSubclass throws.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // About two seconds of real time and ten seconds of looper time, so network replies and
        // Glide loads can arrive.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and each run overwrites the file of the
        // same name.
        File file = new File("target/" + name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file);
    }
}
