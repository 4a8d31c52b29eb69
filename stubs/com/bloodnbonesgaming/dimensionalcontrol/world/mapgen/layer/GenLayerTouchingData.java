// Stand-in for dimensionalcontrol's neighbour rule: the members its mixin uses.
package com.bloodnbonesgaming.dimensionalcontrol.world.mapgen.layer;

import java.util.stream.IntStream;

public class GenLayerTouchingData {
    private final int[] whiteList;
    private final int[] blackList;
    private final int requiredCount;
    private final int replacement;
    private final int chance;

    public GenLayerTouchingData(int[] replace, int[] whiteList, int[] blackList, int requiredCount, int replacement, int chance) {
        this.whiteList = whiteList;
        this.blackList = blackList;
        this.requiredCount = requiredCount;
        this.replacement = replacement;
        this.chance = chance;
    }

    /** Whether the neighbour counts: on the white list (any when empty), not on the black list. */
    public boolean replace(int neighbour) {
        return (this.whiteList.length == 0 || IntStream.of(this.whiteList).anyMatch(i -> i == neighbour))
                && IntStream.of(this.blackList).noneMatch(i -> i == neighbour);
    }

    public int getRequiredCount() {
        return this.requiredCount;
    }

    public int getReplacement() {
        return this.replacement;
    }

    public int getChance() {
        return this.chance;
    }
}
