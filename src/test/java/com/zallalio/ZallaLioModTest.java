/*
 * Runs the mod through Host on a 320x240 window with the player at the origin, places creepers in
 * the world, and checks the state ZallaLioMod exposes and the draw calls its HUD listener records
 * each frame. Host.start runs once for the whole class, so the client, its world and the mod's
 * static state are shared between tests. Each test first empties the settings file, so the
 * defaults apply: radii of 10 and 5, with both warnings on.
 */
package com.zallalio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1548;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_638;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod as the stand-in host starts it: a 320x240 window, the player at 0,0,0. */
class ZallaLioModTest {

    /**
     * The center warning as drawn for a critical creeper: the cat image, then the speech bubble,
     * then the text with its color.
     */
    private static final List<String> CAT = List.of("creeper-warning:textures/cat.png 30,108 64x64",
        "creeper-warning:textures/speech_bubble.png 74,64 128x64", "\"watch out bro...\" 90,88 #ff000000");

    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        client = Host.start();
    }

    @BeforeEach
    void defaultSettings() throws IOException {
        settings("");
    }

    private static void settings(String text) throws IOException {
        Path file = Path.of("config", "creeper-warning.properties");
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
        // Reloads the instance the mod reads, so new settings take effect on the next tick.
        ZallaLioConfig.getInstance().load();
    }

    private static class_1548 creeper(double x, double z) {
        return new class_1548(new class_243(x, 0, z));
    }

    /** Runs the tick that brings the world to the given time, and returns what its frame drew. */
    private static List<String> frame(long time, class_1548... creepers) {
        client.field_1687.entities.clear();
        client.field_1687.entities.addAll(List.of(creepers));
        // Host.tick adds one to the time before the listeners run, so they see exactly the time
        // given.
        client.field_1687.time = time - 1;
        return Host.tick(client).drawn;
    }

    private static List<String> corners(String texture) {
        String drawn = "creeper-warning:textures/" + texture + ".png ";
        // Icons are 48x48 with a 10 pixel margin: 320-10-48 gives x 262 and 240-10-48 gives y 182,
        // in the order top left, top right, bottom left, bottom right.
        return List.of(drawn + "10,10 48x48", drawn + "262,10 48x48", drawn + "10,182 48x48", drawn + "262,182 48x48");
    }

    private static void assertReset() {
        assertFalse(ZallaLioMod.isCreeperNearby());
        assertFalse(ZallaLioMod.isCreeperCritical());
        assertEquals(Math.sqrt(Double.MAX_VALUE), ZallaLioMod.getClosestCreeperDistance());
    }

    @Test
    void theEntrypointRegistersItsTickAndHudListeners() {
        List<String> drawn = frame(0, creeper(4, 0));
        assertTrue(ZallaLioMod.isCreeperCritical());
        assertTrue(drawn.contains("creeper-warning:textures/warning_critical.png 10,10 48x48"), drawn::toString);
    }

    @Test
    void theNearestCreeperGivesTheDistance() {
        // Distances from the player are 8, 5 for the creeper at 3,4 and 6, so the nearest gives
        // 5.0.
        frame(0, creeper(8, 0), creeper(3, 4), creeper(0, 6));
        assertEquals(5.0, ZallaLioMod.getClosestCreeperDistance());
    }

    @Test
    void bothRadiiIncludeTheirEdge() {
        // At 10 the creeper is nearby but not critical, at 5 it is critical, and at 10.5 it is
        // neither, so both comparisons include the radius itself.
        frame(0, creeper(10, 0));
        assertTrue(ZallaLioMod.isCreeperNearby());
        assertFalse(ZallaLioMod.isCreeperCritical());
        frame(0, creeper(5, 0));
        assertTrue(ZallaLioMod.isCreeperCritical());
        frame(0, creeper(10.5, 0));
        assertFalse(ZallaLioMod.isCreeperNearby());
    }

    @Test
    void aDeadCreeperIsNotCounted() {
        class_1548 dead = creeper(3, 0);
        dead.dead = true;
        assertEquals(List.of(), frame(0, dead));
        assertReset();
    }

    @Test
    void withNoPlayerOrNoWorldTheStateIsReset() {
        class_1297 player = client.field_1724;
        class_638 world = client.field_1687;
        try {
            frame(0, creeper(3, 0));
            // With no player the tick draws nothing and clears what the frame before had set; the
            // same is then checked with the world gone, where Host also leaves the time unchanged.
            client.field_1724 = null;
            assertEquals(List.of(), Host.tick(client).drawn);
            assertReset();
            client.field_1724 = player;
            frame(0, creeper(3, 0));
            client.field_1687 = null;
            Host.tick(client);
            assertReset();
        } finally {
            client.field_1724 = player;
            client.field_1687 = world;
        }
    }

    @Test
    void aNearbyCreeperShowsThePlainCornerIcons() {
        assertEquals(corners("warning"), frame(10, creeper(7, 0)));
    }

    @Test
    void aCriticalCreeperShowsTheCriticalIconsAndTheCat() {
        List<String> expected = new ArrayList<>(corners("warning_critical"));
        expected.addAll(CAT);
        assertEquals(expected, frame(20, creeper(4, 0)));
    }

    @Test
    void theHiddenBlinkPhaseDrawsNothing() {
        // A nearby warning shows at time 10 but not at 20, and a critical one at 20 but not at 10;
        // both show at time 0.
        assertEquals(List.of(), frame(20, creeper(7, 0)));
        assertEquals(List.of(), frame(10, creeper(4, 0)));
    }

    @Test
    void eachWarningCanBeTurnedOff() throws IOException {
        settings("enable-corner-warnings=false");
        assertEquals(CAT, frame(0, creeper(4, 0)));
        settings("enable-center-warning=false");
        assertEquals(corners("warning_critical"), frame(0, creeper(4, 0)));
    }
}
