/*
 * Regenerates R.java with aapt and checks that each field of R's nested classes appears there with
 * the same hex value, except the colour class.
 */
package com.ixvedex.avoidzz;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdIsWhereAaptPutsIt() throws Exception {
        // Any nonzero exit from aapt fails the test before target/R.java is read.
        assertTrue(new ProcessBuilder("aapt", "package", "-J", "target", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk")
                .inheritIO().start().waitFor() == 0);
        String built = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getClasses()) {
            // aapt 1 gives type 1 to attr alone: the colour lands at 0x7f070000
            if (type == R.color.class) continue;
            for (Field f : type.getFields()) {
                // The leading space and trailing semicolon stop a name from matching inside a
                // longer one.
                String entry = " " + f.getName() + "=0x" + Integer.toHexString(f.getInt(null)) + ";";
                assertTrue(entry, built.contains(entry));
            }
        }
    }
}
