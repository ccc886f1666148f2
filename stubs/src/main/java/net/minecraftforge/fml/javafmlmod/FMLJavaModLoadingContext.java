package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** Stand-in for Forge's FMLJavaModLoadingContext: a mod id and the game's config folder. */
public class FMLJavaModLoadingContext {
    private final String modId;
    private final Path configDir;

    public FMLJavaModLoadingContext(String modId, Path configDir) {
        this.modId = modId;
        this.configDir = configDir;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.load(configDir, modId, type);
    }
}
