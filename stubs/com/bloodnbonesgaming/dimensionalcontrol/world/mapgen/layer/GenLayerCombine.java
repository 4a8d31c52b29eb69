// Stand-in for dimensionalcontrol's GenLayerCombine: the members its mixin uses.
package com.bloodnbonesgaming.dimensionalcontrol.world.mapgen.layer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class GenLayerCombine extends GenLayer {
    protected final GenLayer parent2;
    protected List<int[]> combinations = new ArrayList<>();

    public GenLayerCombine(long seed, GenLayer parent, GenLayer parent2) {
        super(seed);
        this.field_75909_a = parent;
        this.parent2 = parent2;
    }

    public void addCombination(int[] combination) {
        this.combinations.add(combination);
    }

    /**
     * All zeros here, ignoring parents and combinations; the library's layer combines its parents.
     */
    @Override
    public int[] func_75904_a(int x, int z, int width, int depth) {
        return IntCache.func_76445_a(width * depth);
    }
}
