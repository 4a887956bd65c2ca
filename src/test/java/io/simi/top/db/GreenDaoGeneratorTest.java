/*
 * Runs the greenDAO generator in a separate JVM whose working directory is a temporary folder, and
 * checks that it writes the four db classes identical to the committed ones. The committed files
 * are first copied under the same relative paths in that folder. The generator is then run and
 * must exit with 0, and each output file is compared with its committed source.
 */
package io.simi.top.db;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/** Running the generator over copies of the committed db classes reproduces them byte for byte. */
public class GreenDaoGeneratorTest {
    /**
     * This is a relative path, so the test must run from the directory that holds src.
     */
    private static final String DB = "src/main/java/io/simi/top/db/";
    private static final String[] FILES = {"model/NewsEntity.java", "dao/NewsEntityDao.java",
            "dao/DaoSession.java", "dao/DaoMaster.java"};

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void regeneratesCommittedClasses() throws Exception {
        Path root = tmp.getRoot().toPath();
        for (String f : FILES) {
            Path to = root.resolve(DB + f);
            Files.createDirectories(to.getParent());
            Files.copy(Paths.get(DB + f), to);
        }
        // The child uses the same Java installation and class path as the test run, so the
        // generator class and its library are found.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        File log = tmp.newFile("generator.log"); // not inherited: that would corrupt surefire's channel
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "io.simi.top.db.generator.GreenDaoGenerator")
                .directory(root.toFile()).redirectErrorStream(true).redirectOutput(log).start();
        // The wait is bounded; on timeout the child is killed so it does not outlive the test.
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            fail("generator timed out");
        }
        // When the exit code is not 0, the generator's combined output becomes the failure
        // message.
        assertEquals(new String(Files.readAllBytes(log.toPath())), 0, p.exitValue());
        for (String f : FILES) { // ISO-8859-1 maps bytes one to one: a byte-for-byte comparison
            assertEquals(f, new String(Files.readAllBytes(Paths.get(DB + f)), StandardCharsets.ISO_8859_1),
                    new String(Files.readAllBytes(root.resolve(DB + f)), StandardCharsets.ISO_8859_1));
        }
    }
}
