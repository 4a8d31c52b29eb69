/*
 * Checks the combine layer's merging of its two parents by {first biome, second biome, result}
 * rules.
 */
package com.rentedex.dctweaks;

import static org.junit.Assert.assertArrayEquals;

import com.bloodnbonesgaming.dimensionalcontrol.world.mapgen.layer.GenLayerCombine;

import org.junit.Test;

import standin.Example.Source;

public class GenLayerCombineMixinTest {

    @Test
    public void combinesByRuleLaterRuleWinningElseKeepsFirstParent() {
        GenLayerCombine layer = new GenLayerCombine(1, new Source(new int[] {1, 2}), new Source(new int[] {3}));
        layer.addCombination(new int[] {1, 3, 5});
        layer.addCombination(new int[] {1, 3, 6});
        layer.addCombination(new int[] {2, 4, 7});
        // The first parent gives 1,2,1,2 and the second gives 3 everywhere: 1 with 3 matches both
        // of the first two rules and the later one gives 6, while 2 with 3 matches no rule, so 2
        // stays.
        assertArrayEquals(new int[] {6, 2, 6, 2}, layer.func_75904_a(0, 0, 4, 1));
    }
}
