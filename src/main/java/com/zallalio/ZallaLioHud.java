/*
 * Draws flashing on-screen warnings on every HUD frame while the tick handler in ZallaLioMod
 * reports a creeper within range. Each frame reads that class's nearby and critical flags plus the
 * shared config, works out a blink phase from the world time, then draws up to four corner icons
 * and, when critical, a cat with a speech bubble. All of this goes through ZallaLioMod's static
 * instance, so that object must be constructed before the first frame.
 */
package com.zallalio;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class ZallaLioHud implements HudRenderCallback {

    private static final class_2960 WARNING_TEXTURE =
        class_2960.method_60655(ZallaLioMod.MOD_ID, "textures/warning.png");
    private static final class_2960 WARNING_CRITICAL_TEXTURE =
        class_2960.method_60655(ZallaLioMod.MOD_ID, "textures/warning_critical.png");
    private static final class_2960 CAT_TEXTURE =
        class_2960.method_60655(ZallaLioMod.MOD_ID, "textures/cat.png");
    private static final class_2960 SPEECH_BUBBLE_TEXTURE =
        class_2960.method_60655(ZallaLioMod.MOD_ID, "textures/speech_bubble.png");

    private static final int WARNING_SIZE = 48;
    private static final int CAT_SIZE = 64;
    private static final int PADDING = 10;
    /**
     * These are half-periods measured in the units returned by method_8510: the icons stay on for
     * one interval and off for the next.
     */
    private static final int BLINK_INTERVAL = 20;
    private static final int CRITICAL_BLINK_INTERVAL = 10;

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        ZallaLioConfig config = ZallaLioMod.getConfigStatic();

        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        if (!ZallaLioMod.isCreeperNearby()) {
            return;
        }

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        long time = client.field_1687.method_8510();
        int blinkInterval = ZallaLioMod.isCreeperCritical() ? CRITICAL_BLINK_INTERVAL : BLINK_INTERVAL;
        // Integer division splits time into blocks. With interval 20, times 0–19 are drawn and
        // 20–39 are skipped; the critical interval of 10 makes the flashing twice as fast.
        boolean visible = (time / blinkInterval) % 2 == 0;

        if (!visible) {
            return;
        }

        class_2960 warningTexture = ZallaLioMod.isCreeperCritical()
            ? WARNING_CRITICAL_TEXTURE
            : WARNING_TEXTURE;

        if (config.enableCornerWarnings) {
            drawTexture(drawContext, warningTexture, PADDING, PADDING, WARNING_SIZE, WARNING_SIZE);
            // The right and bottom icons are placed PADDING away from the far edge. On a 480-wide
            // screen, for example, x = 480 - 48 - 10 = 422.
            drawTexture(drawContext, warningTexture, screenWidth - WARNING_SIZE - PADDING, PADDING, WARNING_SIZE, WARNING_SIZE);
            drawTexture(drawContext, warningTexture, PADDING, screenHeight - WARNING_SIZE - PADDING, WARNING_SIZE, WARNING_SIZE);
            drawTexture(drawContext, warningTexture, screenWidth - WARNING_SIZE - PADDING, screenHeight - WARNING_SIZE - PADDING, WARNING_SIZE, WARNING_SIZE);
        }

        // The cat depends only on the critical state and its own setting, so it can appear even
        // when the corner icons are turned off.
        if (config.enableCenterWarning && ZallaLioMod.isCreeperCritical()) {
            drawCatWarning(drawContext, screenWidth, screenHeight);
        }
    }

    private void drawTexture(class_332 context, class_2960 texture, int x, int y, int width, int height) {
        // Zero offsets and a texture size equal to the drawn size map the whole image onto the
        // target rectangle.
        context.method_25290(texture, x, y, 0.0F, 0.0F, width, height, width, height);
    }

    private void drawCatWarning(class_332 context, int screenWidth, int screenHeight) {
        int catX = 30;
        // This stacks the cat one PADDING above the bottom-left corner icon. At screen height 270
        // the cat's y is 138 and its bottom is 202, while the icon starts at 212.
        int catY = screenHeight - WARNING_SIZE - CAT_SIZE - PADDING - PADDING;

        drawTexture(context, CAT_TEXTURE, catX, catY, CAT_SIZE, CAT_SIZE);

        int bubbleWidth = 128;
        int bubbleHeight = 64;
        // The bubble overlaps the cat's right edge and top edge by 20 pixels each; with catY 138
        // it sits at x 74, y 94.
        int bubbleX = catX + CAT_SIZE - 20;
        int bubbleY = catY - bubbleHeight + 20;

        drawTexture(context, SPEECH_BUBBLE_TEXTURE, bubbleX, bubbleY, bubbleWidth, bubbleHeight);

        String warningText = "watch out bro...";
        int textWidth = class_310.method_1551().field_1772.method_1727(warningText);
        // This centres the text in the 128-wide bubble; text wider than the bubble gives a
        // negative offset and spills past both sides.
        int textX = bubbleX + (bubbleWidth - textWidth) / 2;
        int textY = bubbleY + (bubbleHeight / 2) - 8;

        context.method_25303(class_310.method_1551().field_1772, warningText, textX, textY, 0xFF000000);
    }
}
