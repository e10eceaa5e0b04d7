// Stand-in for Minecraft's VoxelShape: one box, for no renderer.
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {}
