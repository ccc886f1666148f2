/*
 * Forge mod entry point: its constructor registers ModCommonConfig.SPEC as the COMMON config, so
 * the options built there get loaded and saved by Forge.
 */
package com.rallaro.fox_trot_brew;

import com.rallaro.fox_trot_brew.config.ModCommonConfig;
import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(FoxTrotBrew.MOD_ID)
public class FoxTrotBrew {
    public static final String MOD_ID = "fox_trot_brew";
    public static final Logger LOGGER = LogUtils.getLogger();

    public FoxTrotBrew(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.COMMON, ModCommonConfig.SPEC);
    }
}
