/*
 * Rewrites the touching layer so each cell's biome can be replaced based on its eight surrounding
 * cells. Rules are indexed by the biome they replace. getInts checks only the rules for a cell's
 * own biome. For each rule it counts matching neighbours and, when enough match, it applies the
 * replacement, either always or by a random draw. The original addData storage and getInts are
 * cancelled, so everything depends on the map that addDataMixin fills.
 */
package com.rentedex.dctweaks.mixins;

import com.bloodnbonesgaming.dimensionalcontrol.world.mapgen.layer.GenLayerTouching;
import com.bloodnbonesgaming.dimensionalcontrol.world.mapgen.layer.GenLayerTouchingData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = GenLayerTouching.class, remap = true)
public class GenLayerTouchingMixin extends GenLayer {

    /**
     * Maps each replaceable biome to its rules, kept in the order they were added. That order
     * decides which rule wins, because the first qualifying rule stops the search.
     */
    private Map<Integer, List<GenLayerTouchingData>> dataByBiome = new HashMap<>();

    @Inject(
            method = "Lcom/bloodnbonesgaming/dimensionalcontrol/world/mapgen/layer/GenLayerTouching;addData([I[I[IIII)V",
            cancellable = true,
            at = {@At("HEAD")},
            remap = false
    )
    public void addDataMixin(int[] replace, int[] whiteList, int[] blackList, int requiredCount, int replacement, int chance, CallbackInfo ci) {
        // A rule naming several biomes is split into one entry per biome, each with a one-element
        // replace array. Duplicate biomes create duplicate entries, and an empty replace array
        // stores nothing.
        for(int replacedBiome : replace) {
            if(!this.dataByBiome.containsKey(replacedBiome))
                dataByBiome.put(replacedBiome, new ArrayList<>());

            dataByBiome.get(replacedBiome).add(new GenLayerTouchingData(new int[] {replacedBiome}, whiteList, blackList, requiredCount, replacement, chance));
        }
        ci.cancel();
    }

    public GenLayerTouchingMixin(long p_i2125_1_) {
        super(p_i2125_1_);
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
        // The parent region is padded by one cell on each side, so every output cell has all eight
        // neighbours available. The replacements are written only to returnInts and never back
        // into parentInts, so a changed cell does not affect its neighbours in this same pass.
        int[] parentInts = this.field_75909_a.func_75904_a(chunkX - 1, chunkZ - 1, width + 2, depth + 2);
        int[] returnInts = IntCache.func_76445_a(width * depth);
        for(int z = 0; z < depth; z++) {
            for(int x = 0; x < width; x++) {
                this.func_75903_a(x + chunkX, z + chunkZ);
                int biome = parentInts[x + 1 + (z + 1) * (width + 2)];

                if(this.dataByBiome.containsKey(biome)) {
                    // Neighbour indices shift the padded centre by plus or minus one column or one
                    // row of width + 2. For example, with width 4, cell (0, 0) has its centre at
                    // 7, down at 1, up at 13, left at 6 and right at 8.
                    int down = parentInts[x + 1 + (z + 1 - 1) * (width + 2)];
                    int right = parentInts[x + 1 + 1 + (z + 1) * (width + 2)];
                    int left = parentInts[x + 1 - 1 + (z + 1) * (width + 2)];
                    int up = parentInts[x + 1 + (z + 1 + 1) * (width + 2)];
                    int downRight = parentInts[x + 1 + 1 + (z + 1 - 1) * (width + 2)];
                    int downLeft = parentInts[x + 1 - 1 + (z + 1 - 1) * (width + 2)];
                    int upRight = parentInts[x + 1 + 1 + (z + 1 + 1) * (width + 2)];
                    int upLeft = parentInts[x + 1 - 1 + (z + 1 + 1) * (width + 2)];
                    // A neighbour is counted when data.replace returns true for it. The count
                    // therefore ranges from 0 to 8 and is compared against the rule's required
                    // count.
                    for(GenLayerTouchingData data : this.dataByBiome.get(biome)) {
                        int count = 0;
                        if(data.replace(down))
                            count++;
                        if(data.replace(right))
                            count++;
                        if(data.replace(left))
                            count++;
                        if(data.replace(up))
                            count++;
                        if(data.replace(downRight))
                            count++;
                        if(data.replace(downLeft))
                            count++;
                        if(data.replace(upRight))
                            count++;
                        if(data.replace(upLeft))
                            count++;
                        if(count >= data.getRequiredCount()) {
                            // A chance of zero or less replaces the biome without a draw.
                            // Otherwise func_75902_a(chance) must return 0. A draw happens only
                            // for rules that have already met their count, and always after
                            // func_75903_a has been called for this cell.
                            if(data.getChance() <= 0) {
                                biome = data.getReplacement();
                                break;
                            }
                            else if(this.func_75902_a(data.getChance()) == 0) {
                                biome = data.getReplacement();
                                break;
                            }
                        }

                    }
                }
                // Cells whose biome has no rules, or whose rules all fail, keep the parent's biome
                // unchanged.
                returnInts[x + z * width] = biome;
            }
        }
        cir.setReturnValue(returnInts);
    }
}
