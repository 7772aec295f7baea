// Stand-in for Fabric Loader's ModInitializer, not the real loader: the game calls it at start.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
