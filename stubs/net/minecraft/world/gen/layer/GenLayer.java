// Stand-in for Minecraft's biome layer, under the runtime names the mixins use.
package net.minecraft.world.gen.layer;

import java.util.Random;

public abstract class GenLayer {
    private final long baseSeed;
    private long worldSeed;
    private final Random random = new Random();

    /** The parent layer. */
    protected GenLayer field_75909_a;

    public GenLayer(long baseSeed) {
        this.baseSeed = baseSeed;
    }

    /** Sets the world seed and seeds the parent. */
    public void func_75905_a(long seed) {
        this.worldSeed = (seed + this.baseSeed) * 6364136223846793005L;
        if (this.field_75909_a != null)
            this.field_75909_a.func_75905_a(seed);
    }

    /** Seeds the random for one position from the world seed. */
    public void func_75903_a(long x, long z) {
        this.random.setSeed(this.worldSeed + x * 341873128712L + z * 132897987541L);
    }

    /** A number below bound. */
    protected int func_75902_a(int bound) {
        // java.util.Random here; Minecraft's GenLayer steps its own seed instead.
        return this.random.nextInt(bound);
    }

    /** The biome ids of the area, row by row. */
    public abstract int[] func_75904_a(int x, int z, int width, int depth);
}
