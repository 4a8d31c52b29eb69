// Stand-in for dimensionalcontrol's GenLayerTouching: the members its mixin uses.
package com.bloodnbonesgaming.dimensionalcontrol.world.mapgen.layer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class GenLayerTouching extends GenLayer {
    protected List<GenLayerTouchingData> dataList = new ArrayList<>();

    public GenLayerTouching(long seed, GenLayer parent) {
        super(seed);
        this.field_75909_a = parent;
    }

    public void addData(int[] replace, int[] whiteList, int[] blackList, int requiredCount, int replacement, int chance) {
        this.dataList.add(new GenLayerTouchingData(replace, whiteList, blackList, requiredCount, replacement, chance));
    }

    /**
     * All zeros here, ignoring parent and data list; the library's layer reads its parent.
     */
    @Override
    public int[] func_75904_a(int x, int z, int width, int depth) {
        return IntCache.func_76445_a(width * depth);
    }
}
