/*
 * Checks that the config-change handler calls a sync only for events carrying this mod's id, by
 * reading the mod ids recorded in ConfigManager.synced.
 */
package com.rentedex.dctweaks;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent;

import org.junit.Test;

public class DCTweaksConfigTest {

    @Test
    public void syncsOnlyThisModsConfig() {
        // The recorded list is static and shared, so it is emptied first.
        ConfigManager.synced.clear();
        DCTweaksConfig.onConfigChanged(new OnConfigChangedEvent("othermod"));
        assertEquals(Collections.emptyList(), ConfigManager.synced);
        DCTweaksConfig.onConfigChanged(new OnConfigChangedEvent(DCTweaks.MODID));
        assertEquals(Collections.singletonList(DCTweaks.MODID), ConfigManager.synced);
    }
}
