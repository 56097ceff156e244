// Stand-in for the mod loader's client entrypoint type; the host in stubs/host calls it.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
