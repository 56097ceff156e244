/*
 * Client entry point that loads the config and registers an end-of-tick scan and the HUD renderer.
 * Each tick it finds creepers in a box around the player, keeps the smallest squared distance, and
 * turns it into two flags. ZallaLioHud reads those flags through static getters, which go through
 * the instance saved by the constructor.
 */
package com.zallalio;

import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_243;
import net.minecraft.class_310;

public class ZallaLioMod implements ClientModInitializer {

    public static final String MOD_ID = "creeper-warning";

    private ZallaLioConfig config;
    // Squared distance to the nearest creeper
    private double closestCreeperDistanceSq = Double.MAX_VALUE;
    private boolean creeperNearby = false;
    private boolean creeperCritical = false;

    private static ZallaLioMod instance;

    public ZallaLioMod() {
        // The static getters read whichever instance was constructed last; before any construction
        // they throw a NullPointerException.
        instance = this;
    }

    @Override
    public void onInitializeClient() {
        config = ZallaLioConfig.getInstance();

        ClientTickEvents.END_CLIENT_TICK.register(this::onEndTick);

        HudRenderCallback.EVENT.register(new ZallaLioHud());
    }

    private void onEndTick(class_310 client) {
        // Clearing state here stops the HUD from keeping a stale warning once field_1687 or
        // field_1724 is gone.
        if (client.field_1687 == null || client.field_1724 == null) {
            creeperNearby = false;
            creeperCritical = false;
            closestCreeperDistanceSq = Double.MAX_VALUE;
            return;
        }

        class_243 playerPos = client.field_1724.method_19538();
        // Resetting before each scan ensures a creeper that has left the box no longer counts.
        closestCreeperDistanceSq = Double.MAX_VALUE;
        creeperNearby = false;
        creeperCritical = false;

        double warningRadius = config.warningRadius;
        double criticalRadius = config.criticalRadius;

        List<class_1548> nearbyCreepers = client.field_1687.method_18023(
            class_1299.field_6046,
            client.field_1724.method_5829().method_1014(warningRadius + 2.0),
            creeper -> !creeper.method_29504() && creeper.method_5805()
        );

        for (class_1548 creeper : nearbyCreepers) {
            double distanceSq = creeper.method_5707(playerPos);

            if (distanceSq < closestCreeperDistanceSq) {
                closestCreeperDistanceSq = distanceSq;
            }
        }

        // Example with radii 10 and 5: a distanceSq of 49 gives 7, so nearby is true and critical
        // is false. If criticalRadius exceeds warningRadius, critical can be true while nearby is
        // false, and the HUD then draws nothing.
        double closestDist = Math.sqrt(closestCreeperDistanceSq);
        creeperNearby = closestDist <= warningRadius;
        creeperCritical = closestDist <= criticalRadius;
    }

    public static boolean isCreeperNearby() {
        return getInstance().creeperNearby;
    }

    public static boolean isCreeperCritical() {
        return getInstance().creeperCritical;
    }

    public static double getClosestCreeperDistance() {
        return Math.sqrt(getInstance().closestCreeperDistanceSq);
    }

    public static ZallaLioMod getInstance() {
        return instance;
    }

    public ZallaLioConfig getConfig() {
        return config;
    }

    public static ZallaLioConfig getConfigStatic() {
        return getInstance().getConfig();
    }
}
