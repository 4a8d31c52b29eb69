/*
 * Hands MixinBooter's late-loading hook this mod's single mixin config name, building a new list
 * on each call.
 */
package com.rentedex.dctweaks.core;

import com.google.common.collect.Lists;

import java.util.List;

import zone.rong.mixinbooter.ILateMixinLoader;

public class LateLoader implements ILateMixinLoader {
    @Override
    public List<String> getMixinConfigs() {
        return Lists.newArrayList("mixins.mods.dctweaks.json");
    }
}
