/*
 * Starts the app's launcher activity under Robolectric, then saves a screenshot of it and the
 * screen's visible text beside it, and prints the path and the text. The "screenshot" system
 * property picks the image path and defaults to target/screenshots/launch.png.
 */
package com.privatra.collpoll;

import android.app.Activity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Run by Launch only (its name matches none of surefire's patterns): the launcher screen, drawn and read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Activity a = Host.launch();
        Host.settle(3000);
        File out = new File(System.getProperty("screenshot", "target/screenshots/launch.png"));
        Host.screenshot(a, out);
        String text = Host.screenText(a);
        // The text file's name is the image path with a trailing ".png" removed and ".txt" added,
        // so "target/screenshots/launch.png" gives "target/screenshots/launch.txt". A path without
        // ".png" keeps its whole name, for example "out" gives "out.txt".
        Files.write(new File(out.getPath().replaceAll("\\.png$", "") + ".txt").toPath(),
                text.getBytes(StandardCharsets.UTF_8));
        System.out.println("Launched " + a.getClass().getName() + " -> " + out.getAbsolutePath());
        System.out.println(text);
    }
}
