// Stand-in host: does the mod loader's and the game's part so that the mod can be started here.
// It starts each client entrypoint named in fabric.mod.json, joins a world on a 320x240 window with
// the player at 0,0,0 and a live creeper at each x,y,z given, then runs the given number of ticks.
// Usage: <ticks> [x,y,z ...]
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zallalio.ZallaLioMod;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1297;
import net.minecraft.class_1548;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_9779;

public class Host {

    public static void main(String[] args) throws Exception {
        class_310 client = start();
        for (int i = 1; i < args.length; i++) {
            String[] xyz = args[i].split(",");
            client.field_1687.entities.add(new class_1548(new class_243(
                Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]))));
        }
        for (int i = Integer.parseInt(args[0]); i > 0; i--) {
            class_332 frame = tick(client);
            System.out.printf("time %d nearby %b critical %b distance %s%n", client.field_1687.method_8510(),
                ZallaLioMod.isCreeperNearby(), ZallaLioMod.isCreeperCritical(), ZallaLioMod.getClosestCreeperDistance());
            frame.drawn.forEach(drawn -> System.out.println("  " + drawn));
        }
    }

    /** Starts the client entrypoints, then joins a world with the player at 0,0,0. */
    public static class_310 start() throws Exception {
        class_310 client = new class_310(new class_1041(320, 240));
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        client.field_1724 = new class_1297(new class_243(0, 0, 0), 0.6, 1.8);
        client.field_1687 = new class_638();
        return client;
    }

    /** Advances the world time, ends the tick, and returns one HUD frame. */
    public static class_332 tick(class_310 client) {
        if (client.field_1687 != null) {
            client.field_1687.time++;
        }
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
        class_332 frame = new class_332();
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(frame, new class_9779()));
        return frame;
    }
}
