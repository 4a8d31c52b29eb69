/*
 * Replaces how the combining layer stores and applies its rules. Each added combination goes into
 * a two-level map keyed by the first parent's biome and then the second parent's biome. When the
 * layer's ints are requested, each cell is looked up in that map. The original storage and the
 * original getInts are both cancelled, so rules take effect only if they are added before the ints
 * are generated. The seeding override passes the same seed to both parents and then to this layer.
 */
package com.rentedex.dctweaks.mixins;

import com.bloodnbonesgaming.dimensionalcontrol.world.mapgen.layer.GenLayerCombine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = GenLayerCombine.class, remap = true)
public class GenLayerCombineMixin extends GenLayer{

    /**
     * Maps the first parent's biome to an inner map from the second parent's biome to the output
     * biome. A repeated pair overwrites the earlier output.
     */
    private Map<Integer, Map<Integer, Integer>> combinationMap = new HashMap<>();

    @Final
    @Shadow(remap = false)
    protected GenLayer parent2;

    @Shadow(remap = false)
    protected List<int[]> combinations;

    public GenLayerCombineMixin(long p_i2125_1_) {
        super(p_i2125_1_);
    }

    @Inject(
            method = "addCombination",
            cancellable = true,
            at = {@At("HEAD")},
            remap = false
    )
    public void addCombinationMixin(int[] combination, CallbackInfo ci) {
        // Each combination array must hold at least three values: the first parent's biome, the
        // second parent's biome, and the result.
        if(!combinationMap.containsKey(combination[0]))
            combinationMap.put(combination[0], new HashMap<>());
        combinationMap.get(combination[0]).put(combination[1], combination[2]);
        ci.cancel();
    }

    @Override
    public void func_75905_a(long seed) {
        // Both parents get the seed before this layer, so parent2 is seeded as well as
        // field_75909_a.
        field_75909_a.func_75905_a(seed);
        this.parent2.func_75905_a(seed);
        super.func_75905_a(seed);
    }

    @Override
    public int[] func_75904_a(int chunkX, int chunkZ, int width, int depth) {
        return new int[0];
    }

    @Inject(
            method = "getInts",
            cancellable = true,
            at = {@At("HEAD")},
            remap = true
    )
    public void getIntsMixin(int chunkX, int chunkZ, int width, int depth, CallbackInfoReturnable<int[]> cir) {
        // Both parents are asked for a region one cell larger on every side, offset by minus one.
        // The centre of output cell (x, z) is therefore at x + 1 + (z + 1) * (width + 2). For
        // example, with width 4, cell (0, 0) reads index 7.
        int[] parentInts = this.field_75909_a.func_75904_a(chunkX - 1, chunkZ - 1, width + 2, depth + 2);
        int[] parentInts2 = this.parent2.func_75904_a(chunkX - 1, chunkZ - 1, width + 2, depth + 2);
        int[] returnInts = IntCache.func_76445_a(width * depth);
        int currentBiome;
        int currentBiome2;
        for(int z = 0; z < depth; z++) {
            for(int x = 0; x < width; x++) {
                this.func_75903_a(x + chunkX, z + chunkZ);
                currentBiome = parentInts[x + 1 + (z + 1) * (width + 2)];
                currentBiome2 = parentInts2[x + 1 + (z + 1) * (width + 2)];
                // The first parent's biome is the default. It is replaced only when a rule exists
                // for this exact pair of biomes.
                returnInts[x + z * width] = currentBiome;
                if(combinationMap.containsKey(currentBiome)) {
                    Integer out = combinationMap.get(currentBiome).get(currentBiome2);
                    if(out != null)
                        returnInts[x + z * width] = out;
                }

            }
        }
        cir.setReturnValue(returnInts);
    }
}
