/*
 * Checks, through the Forge-style entry point, that invalid config entries are replaced by their
 * defaults.
 */
package com.rallaro.fox_trot_brew;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rallaro.fox_trot_brew.config.ModCommonConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the mod as Forge does. */
class FoxTrotBrewTest {
    @Test
    void badEntriesFallBackToDefaults(@TempDir Path config) throws IOException {
        // 1 is a number, not a boolean, so it falls back to true; ['sock'] is kept; the lone blank
        // keyword and '-1' fail, so those lists become ['foot'] and ['0'].
        Files.writeString(config.resolve("fox_trot_brew-common.toml"), "[\"Common Config\"]\nenableShoeHiding = 1\n"
                + "shoeBoneKeywords = [\"sock\"]\nfootBoneKeywords = [\" \"]\nfootCubeKeepIndices = [\"-1\"]\n");
        // Constructing the mod registers the config, which the loading context reads from this
        // folder at once.
        new FoxTrotBrew(new FMLJavaModLoadingContext(FoxTrotBrew.MOD_ID, config));
        assertEquals(true, ModCommonConfig.ENABLE_SHOE_HIDING.get());
        assertEquals(List.of("sock"), ModCommonConfig.SHOE_BONE_KEYWORDS.get());
        assertEquals(List.of("foot"), ModCommonConfig.FOOT_BONE_KEYWORDS.get());
        assertEquals(List.of("0"), ModCommonConfig.FOOT_CUBE_KEEP_INDICES.get());
    }
}
