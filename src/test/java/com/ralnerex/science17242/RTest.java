/*
 * Checks the compiled resource ids against the built APK by running aapt on target/app.apk, so it
 * needs aapt on the PATH and an APK built first.
 */
package com.ralnerex.science17242;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {

    private static String run(String... command) throws Exception {
        // Reads only standard output until the stream ends; the exit code and error output are not
        // checked.
        return new String(new ProcessBuilder(command).start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdOfRNamesItsResourceInThePackedApp() throws Exception {
        String resources = run("aapt", "dump", "resources", "target/app.apk");
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // %08x pads to eight hex digits, so an id of 0x7f0b0001 gives "0x7f0b0001
                // com.ralnerex.science17242:id/webview:".
                String entry = String.format("0x%08x com.ralnerex.science17242:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, resources.contains(entry));
            }
        }
        String layout = run("aapt", "dump", "xmltree", "target/app.apk", "res/layout/activity_main.xml");
        // (?s) lets .* cross lines; the android:id attribute must be on the line right after the
        // element line.
        String view = "(?s).*E: %s [^\n]*\n *A: android:id[^=]*=@0x%08x\n.*";
        assertTrue(layout.matches(String.format(view, "WebView", R.id.webview)));
        assertTrue(layout.matches(String.format(view, "ProgressBar", R.id.progressBar)));
    }
}
