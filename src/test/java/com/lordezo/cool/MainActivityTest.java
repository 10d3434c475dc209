/*
 * Drives MainActivity's list with Robolectric and checks what each row's Save and Install buttons
 * do: the picture files they write under external storage, their toast, and how often an ad is
 * shown, counted by the lines the ad stub logs under the tag Ads. Only tests that expect a write
 * to succeed create its folder first.
 */
package com.lordezo.cool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * These are the expected colours at the centre pixel of the green and blue skins, read back
     * from a written file.
     */
    private static final int GREEN = Color.rgb(40, 170, 60);
    private static final int BLUE = Color.rgb(40, 80, 220);

    private ListView list;
    private File pictures;
    private File game;

    @Before
    public void startMainActivity() {
        list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.simpleListView);
        // Runs queued main-thread work, such as the list's layout, so getChildAt finds the rows.
        ShadowLooper.idleMainLooper();
        // These are only paths, and neither folder is created here.
        File storage = Environment.getExternalStorageDirectory();
        pictures = new File(storage, "Pictures");
        game = new File(storage, "games/com.mojang/minecraftpe");
    }

    private void tap(int row, int button) {
        list.getChildAt(row).findViewById(button).performClick();
    }

    /**
     * A written skin must decode as a 64 by 64 bitmap whose centre pixel, (32, 32), has the given
     * colour.
     */
    private static void assertSkin(File file, int color) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        assertNotNull(file + " is no picture", bitmap);
        assertEquals(64, bitmap.getWidth());
        assertEquals(64, bitmap.getHeight());
        assertEquals(color, bitmap.getPixel(32, 32));
    }

    @Test
    public void listShowsOneRowPerSkin() {
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            View row = list.getChildAt(i);
            titles[i] = ((TextView) row.findViewById(R.id.textView1)).getText().toString();
            assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());
        }
        assertArrayEquals(new String[]{"Red Skin", "Green Skin", "Blue Skin", "Yellow Skin"}, titles);
    }

    @Test
    public void saveWritesTheRowsSkinToPictures() {
        pictures.mkdirs();
        tap(1, R.id.btn_save);
        // The file is named after the package plus the row index, so com.lordezo.cool plus 1 gives
        // com.lordezo.cool1.png.
        assertSkin(new File(pictures, "com.lordezo.cool1.png"), GREEN);
        assertEquals("Skin saved to Picture folder!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installReplacesCustomPngWithTheLastSkin() {
        game.mkdirs();
        tap(0, R.id.btn_install);
        tap(2, R.id.btn_install);
        // Both installs use the one name custom.png, so the later one, from row 2, replaces the
        // earlier.
        assertArrayEquals(new String[]{"custom.png"}, game.list());
        assertSkin(new File(game, "custom.png"), BLUE);
        assertEquals("Skin installed! Please restart Minecraft Game.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everySecondTapOfEitherButtonShowsTheAdEvenWhenTheWriteFails() {
        // Pictures is not created in this test, so this save fails with no file and no toast, yet
        // it still counts as the first tap.
        tap(0, R.id.btn_save);
        assertFalse(new File(pictures, "com.lordezo.cool0.png").exists());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());

        // The taps alternate between buttons and the count goes 0, 1, 1, 2, so one count covers
        // both buttons. The second ad can show because the stub's show closes at once and the
        // activity's listener loads the next ad.
        tap(1, R.id.btn_install);
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        tap(2, R.id.btn_save);
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        tap(3, R.id.btn_install);
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
    }
}
