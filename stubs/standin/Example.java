// Stand-in host: the part of Forge, dimensionalcontrol and the world generator, to show the mod at work.
package standin;

import com.bloodnbonesgaming.dimensionalcontrol.world.mapgen.layer.GenLayerCombine;
import com.bloodnbonesgaming.dimensionalcontrol.world.mapgen.layer.GenLayerTouching;
import com.rentedex.dctweaks.DCTweaks;
import com.rentedex.dctweaks.DCTweaksConfig;

import java.util.Arrays;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Example {

    /** @param args the world seed, 0 when there is none */
    public static void main(String[] args) {
        DCTweaks.instance = new DCTweaks();
        DCTweaks.instance.preInit(new FMLPreInitializationEvent());
        DCTweaks.instance.initRegistries(new FMLInitializationEvent());
        DCTweaksConfig.onConfigChanged(new ConfigChangedEvent.OnConfigChangedEvent(DCTweaks.MODID));

        // Columns alternate biomes 1 and 2 in the first source, rows 3 and 4 in the second.
        GenLayerCombine combine = new GenLayerCombine(1, new Source(new int[] {1, 2}), new Source(new int[] {3}, new int[] {4}));
        combine.addCombination(new int[] {1, 3, 5});
        GenLayerTouching touching = new GenLayerTouching(2, combine);
        touching.addData(new int[] {2}, new int[] {5}, new int[0], 2, 6, 2);

        touching.func_75905_a(args.length > 0 ? Long.parseLong(args[0]) : 0);
        int[] ints = touching.func_75904_a(0, 0, 6, 6);
        System.out.println(ConfigManager.synced);
        for (int z = 0; z < 6; z++)
            System.out.println(Arrays.toString(Arrays.copyOfRange(ints, z * 6, z * 6 + 6)));
    }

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
