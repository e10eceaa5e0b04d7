// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /** Runs the work at once: there is no network thread here. */
        public void enqueueWork(Runnable work) { work.run(); }

        /** Nothing checks it here. */
        public void setPacketHandled(boolean packetHandled) {}
    }
}
