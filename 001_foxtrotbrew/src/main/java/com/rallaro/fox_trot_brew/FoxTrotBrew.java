/*
 * Mod entry point: NeoForge constructs it with the mod event bus and container, and the
 * constructor only registers ModCommonConfig.SPEC as the COMMON config so the shoe-hiding settings
 * can be read elsewhere.
 */
package com.rallaro.fox_trot_brew;

import com.rallaro.fox_trot_brew.config.ModCommonConfig;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(FoxTrotBrew.MOD_ID)
public class FoxTrotBrew
{
    public static final String MOD_ID = "fox_trot_brew";
    public static final Logger LOGGER = LogUtils.getLogger();

    public FoxTrotBrew(IEventBus modEventBus, ModContainer modContainer)
    {
        modContainer.registerConfig(ModConfig.Type.COMMON, ModCommonConfig.SPEC);
    }
}
