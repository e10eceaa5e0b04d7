// Stand-in for the com.pixelmonmod API's ChatHandler.
package com.pixelmonmod.pixelmon.comm;

import net.minecraft.network.chat.Component;

public class ChatHandler {
    public static void sendChat(net.minecraft.world.entity.player.Player player, String format, Object... args) {
        // Sends the text as formatted, while Pixelmon's sendChat treats it as a translation key.
        player.m_213846_(Component.m_237113_(String.format(format, args)));
    }
}
