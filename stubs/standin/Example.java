// Stand-in host: the part of Forge, dimensionalcontrol and the world generator, to show the mod at work.
package standin;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class Example {

    /** A source layer that reads biome ids off a grid, repeated in both directions. */
    public static class Source extends GenLayer {
        private final int[][] grid;

        public Source(int[]... grid) {
            super(0);
            this.grid = grid;
        }

        @Override
        public int[] func_75904_a(int x, int z, int width, int depth) {
            int[] ints = IntCache.func_76445_a(width * depth);
            for (int i = 0; i < ints.length; i++)
                ints[i] = this.grid[Math.floorMod(z + i / width, this.grid.length)][Math.floorMod(x + i % width, this.grid[0].length)];
            return ints;
        }
    }
}
