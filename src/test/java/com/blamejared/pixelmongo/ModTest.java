package com.blamejared.pixelmongo;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod through the stand-in launcher in a temporary game folder, and gives each test a
 * new server level with one player, and a client with its own level and player.
 */
public abstract class ModTest {
    @TempDir
    static Path gameDir;
    protected ServerLevel level;
    protected ServerPlayer player;
    protected ClientLevel clientLevel;
    protected LocalPlayer clientPlayer;
    
    @BeforeAll
    static void start() throws Exception {
        Launcher.load(PixelmonGo.class.getName(), gameDir);
    }
    
    @BeforeEach
    void join() {
        level = new ServerLevel();
        player = new ServerPlayer(level);
        clientLevel = Minecraft.m_91087_().f_91073_ = new ClientLevel();
        clientPlayer = Minecraft.m_91087_().f_91074_ = new LocalPlayer(clientLevel);
    }
    
    protected String lastChat() {
        return player.chat.get(player.chat.size() - 1).getString();
    }
}
