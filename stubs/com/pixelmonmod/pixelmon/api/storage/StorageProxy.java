// Stand-in for the com.pixelmonmod API's StorageProxy: a party per player.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StorageProxy {
    private static final Map<UUID, PlayerPartyStorage> PARTIES = new HashMap<>();

    public static PlayerPartyStorage getPartyNow(net.minecraft.server.level.ServerPlayer player) {
        return PARTIES.computeIfAbsent(player.m_20148_(), uuid -> new PlayerPartyStorage());
    }
}
