/*
 * Checks that ZallaLioConfig.load reads config/creeper-warning.properties from the working
 * directory, writes the six defaults when the file is absent, and stops at the first value that
 * fails to parse. Each test writes the file, loads a fresh config and reads its public fields.
 */
package com.zallalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;
import org.junit.jupiter.api.Test;

class ZallaLioConfigTest {

    private static final Path FILE = Path.of("config", "creeper-warning.properties");

    /**
     * Creates the config directory first, because writeString fails when it is missing, and
     * overwrites whatever a previous test left in the file.
     */
    private static ZallaLioConfig load(String text) throws IOException {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, text);
        ZallaLioConfig config = new ZallaLioConfig();
        config.load();
        return config;
    }

    @Test
    void withNoFileLoadWritesTheDefaults() throws IOException {
        // Deleting the file sends load down its no-file path; the file it writes is then read back
        // and must hold exactly these keys and values.
        Files.deleteIfExists(FILE);
        new ZallaLioConfig().load();
        Properties props = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            props.load(reader);
        }
        assertEquals(Map.of("warning-radius", "10.0", "critical-radius", "5.0", "enable-corner-warnings", "true",
            "enable-center-warning", "true", "enable-sound", "false", "warning-volume", "50"), props);
    }

    @Test
    void valuesInTheFileAreRead() throws IOException {
        ZallaLioConfig config = load("warning-radius=12.5\ncritical-radius=3\nenable-corner-warnings=false\n"
            + "enable-center-warning=false\nenable-sound=true\nwarning-volume=80\n");
        assertEquals(12.5, config.warningRadius);
        assertEquals(3.0, config.criticalRadius);
        assertFalse(config.enableCornerWarnings);
        assertFalse(config.enableCenterWarning);
        assertTrue(config.enableSound);
        assertEquals(80, config.warningVolume);
    }

    @Test
    void aMalformedNumberStopsTheLoadAtItsKey() throws IOException {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream systemErr = System.err;
        // Captures stderr with autoflush so the single error line can be checked after the
        // original stream is restored in finally.
        System.setErr(new PrintStream(err, true));
        try {
            ZallaLioConfig config = load("warning-radius=12.5\ncritical-radius=near\nenable-corner-warnings=false\n");
            // The key before the bad one keeps 12.5, while critical-radius keeps its default 5.0
            // and enable-corner-warnings stays true although the file says false, so no key after
            // the failure is applied.
            assertEquals(12.5, config.warningRadius);
            assertEquals(5.0, config.criticalRadius);
            assertTrue(config.enableCornerWarnings);
        } finally {
            System.setErr(systemErr);
        }
        assertEquals("[ZallaLio] Failed to load config, using defaults", err.toString().trim());
    }
}
