// Stand-in for Minecraft's IntCache: hands out a new array each time.
package net.minecraft.world.gen.layer;

public class IntCache {
    public static int[] func_76445_a(int size) {
        // Minecraft's IntCache instead reuses pooled arrays until the cache is reset.
        return new int[size];
    }
}
