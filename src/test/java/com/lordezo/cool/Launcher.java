package com.lordezo.cool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a phone would, with Robolectric as its host: the launcher activity, 3 s of the
 * main loop, then the activity that the splash asked for. Prints the list's rows and saves a
 * picture of each screen to target/screens. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * Runs this class through JUnit so that the Robolectric runner builds the Android host around
     * it. Each failure's trace goes to stderr.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's main thread stays alive, so the host ends here as a phone's process would.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        picture(splash, "splash");
        // Three seconds of main-loop time covers the splash's delayed start of the next activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // This is null if the splash started nothing in that time, and getComponent below would
        // then throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // Built with the splash's intent, so the activity receives the intent a phone would give
        // it.
        Activity main = Robolectric.buildActivity(activityClass, next).setup().get();
        picture(main, "list");
        ListView list = main.findViewById(R.id.simpleListView);
        // getChildCount counts only the rows laid out on screen, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.textView1)).getText());
        }
    }

    private static void picture(Activity activity, String name) throws IOException {
        // Runs pending layout first. A view with no width or height yet would make createBitmap
        // throw.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory the host was started in.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream output = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        System.out.println("Screen saved: " + file);
    }
}
