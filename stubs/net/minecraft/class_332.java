// Stand-in for the game's draw context (class_332): it records what is drawn instead of rendering
// it, and reports a texture that is not on the classpath as assets/<namespace>/<path>.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String resource = "assets/" + texture.namespace() + "/" + texture.path();
        if (class_332.class.getClassLoader().getResource(resource) == null) {
            drawn.add("missing texture " + resource);
        }
        drawn.add(texture + " " + x + "," + y + " " + width + "x" + height);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        drawn.add("\"" + text + "\" " + x + "," + y + " #" + Integer.toHexString(color));
    }
}
