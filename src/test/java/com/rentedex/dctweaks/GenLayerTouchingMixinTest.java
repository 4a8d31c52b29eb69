package com.rentedex.dctweaks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.bloodnbonesgaming.dimensionalcontrol.world.mapgen.layer.GenLayerTouching;

import java.util.function.Consumer;
import java.util.stream.IntStream;

import org.junit.Test;

import standin.Example.Source;

public class GenLayerTouchingMixinTest {

    private static final int[] NONE = new int[0];

    /** Cells 1 to 4 of the middle row: the first 1 has eight 2s around it, the second seven and a 3. */
    private static int[] touch(Consumer<GenLayerTouching> rules) {
        GenLayerTouching layer = new GenLayerTouching(1, new Source(
                new int[] {2, 2, 2, 2, 2},
                new int[] {2, 1, 2, 1, 3},
                new int[] {2, 2, 2, 2, 2}));
        rules.accept(layer);
        // Source repeats the grid: the 3 at x 4 sees column 0 on its right.
        return layer.func_75904_a(1, 1, 4, 1);
    }

    @Test
    public void replacesWhenEnoughNeighboursCount() {
        // The second 1 has seven 2s, one short of eight, so only the first becomes 9.
        assertArrayEquals(new int[] {9, 2, 1, 3}, touch(layer -> layer.addData(new int[] {1}, new int[] {2}, NONE, 8, 9, 0)));
    }

    @Test
    public void rules() {
        // A neighbour on the black list does not count.
        assertArrayEquals(new int[] {9, 2, 1, 3}, touch(layer -> layer.addData(new int[] {1}, NONE, new int[] {3}, 8, 9, 0)));
        // The first rule that fires wins.
        assertArrayEquals(new int[] {8, 2, 8, 3}, touch(layer -> {
            // No 4 touches a 1, so this rule never fires.
            layer.addData(new int[] {1}, new int[] {4}, NONE, 1, 7, 0);
            layer.addData(new int[] {1}, new int[] {2}, NONE, 1, 8, 0);
            // Also fires, but the earlier rule giving 8 already won.
            layer.addData(new int[] {1}, new int[] {2}, NONE, 1, 9, 0);
        }));
        // One rule for two replaced biomes.
        assertArrayEquals(new int[] {9, 2, 9, 9}, touch(layer -> layer.addData(new int[] {1, 3}, new int[] {2}, NONE, 1, 9, 0)));
        // A chance above 1 replaces some cells, not all.
        GenLayerTouching layer = new GenLayerTouching(1, new Source(new int[] {1}));
        layer.addData(new int[] {1}, NONE, NONE, 8, 9, 4);
        layer.func_75905_a(5);
        long replaced = IntStream.of(layer.func_75904_a(0, 0, 16, 16)).filter(biome -> biome == 9).count();
        // All 256 cells qualify, so only the chance roll can leave some unreplaced.
        assertTrue(replaced > 0 && replaced < 256);
    }
}
