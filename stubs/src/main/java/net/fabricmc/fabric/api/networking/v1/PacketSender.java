// Stand-in for Fabric API's PacketSender, not the real library: handed to JOIN listeners, unused by the mod.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
