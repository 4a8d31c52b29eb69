/*
 * Forge entry point that registers the mod under MODID and makes it load only after mixinbooter
 * 8.0 or newer and after dimensionalcontrol, both required. Its two lifecycle handlers do nothing.
 */
package com.rentedex.dctweaks;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = DCTweaks.MODID,
        name = "Dimensional Control Tweaks",
        version = "1.0",
        dependencies = "required-after:mixinbooter@[8.0,);" +
                "required-after:dimensionalcontrol")
public class DCTweaks
{
    public static final String MODID = "dctweaks";

    @Mod.Instance(MODID)
    public static DCTweaks instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {

    }

    @Mod.EventHandler
    public void initRegistries(FMLInitializationEvent event)
    {
    }
}
