// Stand-in for Fabric Loader's ClientModInitializer, not the real loader: the game calls it after the main initializers.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
