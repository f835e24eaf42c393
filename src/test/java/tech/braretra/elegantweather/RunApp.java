/*
 * Launches MainActivity under Robolectric with its background tasks held on a paused executor. It
 * then runs those tasks and drains the main looper, so that their results reach the views before
 * anything is read. After that it walks the content view tree, printing each named text or image
 * view, and renders the whole window into a PNG file.
 */
package tech.braretra.elegantweather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start of the app under Robolectric, its host here (not a test): launches MainActivity as a
 * phone would, lets both tasks finish, prints the views and saves the screen to target/screen.png.
 * Run: mvn -B test -Dtest=RunApp -Dweather.server=http://localhost:8080
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        PausedExecutorService executor = new PausedExecutorService();
        // This must come before buildActivity, because onCreate starts both tasks and they queue
        // on the executor in force at that moment.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // runAll does each task's background work, and the idle then delivers the results they
        // posted to the main looper.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        print(activity.findViewById(android.R.id.content));

        View screen = activity.getWindow().getDecorView();
        // Takes the decor view's laid-out size; the NATIVE graphics mode is what makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // Skips views without an id, for which getResourceEntryName would throw, and skips the
        // content root itself.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            String name = view.getResources().getResourceEntryName(view.getId());
            if (view instanceof TextView) {
                System.out.println(name + ": " + ((TextView) view).getText());
            } else if (view instanceof ImageView) {
                // Names the image by the resource id that Robolectric records when the drawable is
                // loaded, so an icon prints as its entry name, such as rain.
                int drawable = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
                System.out.println(name + ": " + view.getResources().getResourceEntryName(drawable));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
