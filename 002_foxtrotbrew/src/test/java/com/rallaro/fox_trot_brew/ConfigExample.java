/*
 * Loads the mod through the Forge-style loading context on the relative folder config and prints
 * each config value as read, with defaults in place of entries that are missing or invalid in the
 * file.
 */
package com.rallaro.fox_trot_brew;

import com.rallaro.fox_trot_brew.config.ModCommonConfig;

import java.nio.file.Path;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Forge start: loads the mod on the config folder {@code config} and prints each config value. */
public class ConfigExample {
    public static void main(String[] args) {
        // Loading creates the folder if needed and saves the file back after reading it.
        new FoxTrotBrew(new FMLJavaModLoadingContext(FoxTrotBrew.MOD_ID, Path.of("config")));
        System.out.println("enableShoeHiding = " + ModCommonConfig.ENABLE_SHOE_HIDING.get());
        System.out.println("shoeBoneKeywords = " + ModCommonConfig.SHOE_BONE_KEYWORDS.get());
        System.out.println("hideFootWhenNoShoeBone = " + ModCommonConfig.HIDE_FOOT_WHEN_NO_SHOE_BONE.get());
        System.out.println("footBoneKeywords = " + ModCommonConfig.FOOT_BONE_KEYWORDS.get());
        System.out.println("footCubeKeepIndices = " + ModCommonConfig.FOOT_CUBE_KEEP_INDICES.get());
    }
}
