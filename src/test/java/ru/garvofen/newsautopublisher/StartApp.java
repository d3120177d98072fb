package ru.garvofen.newsautopublisher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import ru.garvofen.newsautopublisher.ui.activities.LanguageActivity;
import ru.garvofen.newsautopublisher.ui.activities.MainActivity;

/**
 * The README's start: the host's part only. Robolectric creates App from the manifest, this
 * launches MainActivity as the launcher would, then each activity it starts, and prints what the
 * screen shows when it has settled, with a screenshot. Run it with mvn -q test -Dtest=StartApp.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (screen.isFinishing()) {
            screen = TestSupport.followStarted(screen, LanguageActivity.class);
        }
        TestSupport.settle();
        System.out.println("Screen " + screen.getClass().getSimpleName() + " shows:");
        System.out.print(TestSupport.screenTexts(screen));

        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
