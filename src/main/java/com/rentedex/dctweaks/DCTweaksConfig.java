/*
 * Binds this class to Forge's annotation-based config under the mod ID. On each config-changed
 * event for this mod, it re-syncs the config, so edited values are loaded back into the class.
 */
package com.rentedex.dctweaks;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = DCTweaks.MODID)
@Mod.EventBusSubscriber(modid = DCTweaks.MODID)
public class DCTweaksConfig {

    private static final String config = "dctweaks.config.";

    @SubscribeEvent
    public static void onConfigChanged(final ConfigChangedEvent.OnConfigChangedEvent event) {
        // The event fires for every mod's config, so the ID check stops other mods' changes from
        // triggering a sync here.
        if (event.getModID().equals(DCTweaks.MODID))
            ConfigManager.sync(DCTweaks.MODID, Config.Type.INSTANCE);
    }
}
