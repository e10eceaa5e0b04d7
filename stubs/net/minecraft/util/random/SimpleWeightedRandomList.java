// Stand-in for Minecraft's SimpleWeightedRandomList: draws in proportion to weight.
package net.minecraft.util.random;

import net.minecraft.util.RandomSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public record SimpleWeightedRandomList<E>(List<Wrapper<E>> m_146338_) {
    public static <E> Builder<E> m_146263_() { return new Builder<>(new ArrayList<>()); }

    /** isEmpty */
    public boolean m_146337_() { return m_146338_.isEmpty(); }

    /** getRandomValue */
    public Optional<E> m_216820_(RandomSource random) {
        int total = m_146338_.stream().mapToInt(Wrapper::weight).sum();
        int roll = total > 0 ? random.m_188503_(total) : 0;
        for(Wrapper<E> entry : m_146338_) {
            roll -= entry.weight();
            if(roll < 0) {
                return Optional.of(entry.data());
            }
        }
        return Optional.empty();
    }

    public record Wrapper<E>(E data, int weight) {}

    public record Builder<E>(List<Wrapper<E>> entries) {
        /** add */
        public Builder<E> m_146271_(E data, int weight) {
            entries.add(new Wrapper<>(data, weight));
            return this;
        }

        /** build */
        public SimpleWeightedRandomList<E> m_146270_() { return new SimpleWeightedRandomList<>(List.copyOf(entries)); }
    }
}
