// Stand-in for the game client (class_310): the one client, its window, text renderer, and the
// player (field_1724) and world (field_1687), both null until a world is joined.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_1297 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window;

    public class_310(class_1041 window) {
        this.window = window;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }
}
