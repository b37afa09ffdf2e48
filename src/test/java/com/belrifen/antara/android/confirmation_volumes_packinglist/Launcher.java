package com.belrifen.antara.android.confirmation_volumes_packinglist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, with Robolectric as the Android host: with the backend stand-in running and the
 * server setting pointed at it, launches MainActivity, follows the activities it starts, prints
 * the title of the screen reached and saves its screenshot. Run: mvn test -Dtest=Launcher
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity tela = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent;
        while ((intent = shadowOf(tela).getNextStartedActivity()) != null) {
            Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            tela = Robolectric.buildActivity(classe, intent).setup().get();
        }
        System.out.println("Screen reached: " + tela.getClass().getSimpleName() + ", title: " + tela.getTitle());

        View decor = tela.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
