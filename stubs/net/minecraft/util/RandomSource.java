// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

/**
 * A class here; vanilla's is an interface.
 */
public class RandomSource extends java.util.Random {
    public double m_188500_() { return nextDouble(); }

    public int m_188503_(int bound) { return nextInt(bound); }
}
