// Stand-in for Minecraft's Entity, with Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import java.util.UUID;

public class Entity {
    public double f_19790_, f_19791_, f_19792_;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = new Vec3(0, 0, 0);

    /**
     * Takes no entity type, unlike vanilla's constructor.
     */
    public Entity(Level level) {
        this.level = level;
    }

    /** level */
    public Level m_9236_() { return level; }

    /** position */
    public Vec3 m_20182_() { return position; }

    /** setPos */
    public void m_6034_(double x, double y, double z) { this.position = new Vec3(x, y, z); }

    /** distanceToSqr */
    public double m_20275_(double x, double y, double z) {
        double dx = position.f_82479_ - x, dy = position.f_82480_ - y, dz = position.f_82481_ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public UUID m_20148_() { return uuid; }

    public CompoundTag getPersistentData() { return persistentData; }

    /** tick: first remembers where this tick starts (xo, yo, zo), as baseTick does */
    public void m_8119_() {
        // Nothing else of baseTick runs here.
        this.f_19790_ = position.f_82479_;
        this.f_19791_ = position.f_82480_;
        this.f_19792_ = position.f_82481_;
    }
}
