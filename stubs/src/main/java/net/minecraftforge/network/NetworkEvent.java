// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the context a packet is handled in.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        private boolean packetHandled;

        /** The loopback hands packets over on the game thread, so queued work runs at once. */
        public void enqueueWork(Runnable work) {
            // Forge's version returns a CompletableFuture; this one returns nothing.
            work.run();
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}
