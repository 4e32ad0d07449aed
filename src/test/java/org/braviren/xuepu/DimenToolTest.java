/*
 * Runs DimenTool in a child JVM whose working folder is a temporary copy of the project's values
 * layout. It then checks that a scaled dimens.xml exists for each of six screen sizes, and
 * spot-checks one value at the smallest and the largest size.
 */
package org.braviren.xuepu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.braviren.xuepu.utils.DimenTool;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** DimenTool, run as the README runs it: from a folder whose ./app/src/main/res/values holds the project's dimens.xml. */
public class DimenToolTest {

    @Test
    public void writesSixScaledDimensFiles() throws Exception {
        Path dir = Files.createTempDirectory("dimen");
        Path values = Files.createDirectories(dir.resolve("app/src/main/res/values"));
        Files.copy(Path.of("src/main/res/values/dimens.xml"), values.resolve("dimens.xml"));
        // The child's class path is only the folder or jar holding the compiled DimenTool, found
        // through its code source.
        String classes = new File(DimenTool.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        // The current JVM's java binary runs with the temp folder as working directory, so the
        // tool's relative ./app paths land there.
        Process tool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classes, DimenTool.class.getName()).directory(dir.toFile()).inheritIO().start();
        assertEquals(0, tool.waitFor());
        for (String size : new String[] {"800x480", "854x480", "960x540", "1184x720", "1280x720", "1920x1080"}) {
            assertTrue(size, Files.exists(dir.resolve("app/src/main/res/values-" + size + "/dimens.xml")));
        }
        // 4.0dp on the 1280x720 design: x 2 x (height / 1280) / density
        String hw800 = Files.readString(dir.resolve("app/src/main/res/values-800x480/dimens.xml"));
        // Only the leading digits are matched, so the rounding of later digits does not matter.
        assertTrue(hw800, hw800.contains("<dimen name=\"px_to_dip_8\">3.3333333"));
        String hw1920 = Files.readString(dir.resolve("app/src/main/res/values-1920x1080/dimens.xml"));
        assertTrue(hw1920, hw1920.contains("<dimen name=\"px_to_dip_8\">4.0dp</dimen>"));
    }
}
