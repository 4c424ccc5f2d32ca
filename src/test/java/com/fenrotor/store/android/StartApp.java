package com.fenrotor.store.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README "Start"), not a test: it plays the host. StoreTestRunner starts the backend replacement
 * and gives the device its ANDROID_ID, Robolectric creates MobileApplication from the manifest; this launches the
 * manifest's launcher activity, lets the calls to the server come back, saves the screen to target/start-screen.png
 * and prints the texts on it. Run: mvn -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(StoreTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = StoreTestRunner.launchLauncherActivity().get();
        RecyclerView explore = activity.findViewById(R.id.explore_modules);
        StoreTestRunner.waitUntil("the explore page has its modules from the server",
                () -> explore.getAdapter().getItemCount() > 0 && explore.getAlpha() == 1f);
        long picturesDue = System.currentTimeMillis() + 1000;
        StoreTestRunner.waitUntil("the pictures have had a second", () -> System.currentTimeMillis() > picturesDue);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Started " + activity.getClass().getName() + " (launcher of the manifest) with "
                + StoreTestRunner.application().getClass().getName() + ", against " + System.getProperty("backend.url"));
        System.out.println("Screen saved to " + png.getPath() + "; the texts on it:");
        printTexts(screen);
    }

    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
