/*
 * Builds the mod through a ModContainer on a temporary folder and checks two things: that bad
 * config entries fall back to defaults, and what ShoeHidingExample.frames prints for a maid's
 * bones while pressing and after stopping. Each test calls load first, because the config values
 * are static and each load replaces them from a freshly written file.
 */
package com.rallaro.fox_trot_brew;

import static com.rallaro.fox_trot_brew.ShoeHidingExample.frames;
import static com.rallaro.fox_trot_brew.ShoeHidingExample.pressingTubTask;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.rallaro.fox_trot_brew.config.ModCommonConfig;
import com.rallaro.fox_trot_brew.maid.visual.IPressingTubVisual;
import com.github.tartaricacid.touhoulittlemaid.client.entity.GeckoMaidEntity;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoBone;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoModel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the mod as NeoForge does and draws a maid's frames as the maid mod does; each case its own model id. */
class FoxTrotBrewTest {
    @TempDir
    Path config;

    /**
     * Overwrites the common config file with the section header plus the given entries, then
     * constructs the mod, whose config registration makes ConfigSpec.load read that file at once
     * and fill each entry left out with its default. The file name must match the
     * <modId>-common.toml that load resolves, or 'sock' in the first test would never be read.
     */
    private void load(String entries) throws IOException {
        Files.writeString(config.resolve("fox_trot_brew-common.toml"), "[\"Common Config\"]\n" + entries);
        new FoxTrotBrew(BusBuilder.builder().build(), new ModContainer(FoxTrotBrew.MOD_ID, config));
    }

    @Test
    void badEntriesFallBackToDefaults() throws IOException {
        // 'yes' is a string, not a boolean, so it falls back to true; ['sock'] is kept; a list
        // with any failing element is replaced whole by its default, so ['paw', ' '] becomes
        // ['foot'] and ['3', '-1'] becomes ['0'].
        load("enableShoeHiding = \"yes\"\nshoeBoneKeywords = [\"sock\"]\nfootBoneKeywords = [\"paw\", \" \"]\n"
                + "footCubeKeepIndices = [\"3\", \"-1\"]\nhideFootWhenNoShoeBone = false\n");
        assertEquals(true, ModCommonConfig.ENABLE_SHOE_HIDING.get());
        assertEquals(List.of("sock"), ModCommonConfig.SHOE_BONE_KEYWORDS.get());
        assertEquals(List.of("foot"), ModCommonConfig.FOOT_BONE_KEYWORDS.get());
        assertEquals(List.of("0"), ModCommonConfig.FOOT_CUBE_KEEP_INDICES.get());
        assertEquals(false, ModCommonConfig.HIDE_FOOT_WHEN_NO_SHOE_BONE.get());
    }

    @Test
    void shoeBonesHiddenWhilePressingAndShownAfter() throws IOException {
        load("");
        // While pressing, both shoe bones are expected hidden with their face bits left at 7f and
        // Head shown; on the stopped frame every bone is shown again.
        assertEquals("pressing:\nLeftShoe hidden 7f 7f\nbootsRight hidden 7f\nHead shown 7f\n"
                + "stopped:\nLeftShoe shown 7f 7f\nbootsRight shown 7f\nHead shown 7f\n",
                frames(pressingTubTask(), true, "shoes", 0x7F, "LeftShoe:2", "bootsRight:1", "Head:1"));

        // A model switch while pressing shows the old model's shoes again.
        AnimatedGeoBone shoe = new AnimatedGeoBone(null);
        EntityMaid maid = new EntityMaid();
        maid.setTask(pressingTubTask());
        ((IPressingTubVisual) maid).foxTrotBrew$setPressingTub(true);
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(FoxTrotBrew.MOD_ID, "swap");
        // The shoe bone has no built geometry, so this case checks only its hidden flag; the first
        // frame hides it.
        GeckoMaidEntity<EntityMaid> gecko = new GeckoMaidEntity<>(maid, id, new AnimatedGeoModel(Map.of("LeftShoe", shoe)));
        gecko.setCustomAnimations();
        // The id stays 'swap' and only the model object changes, yet the next frame must still
        // show the old model's shoe.
        gecko.setModel(id, new AnimatedGeoModel(Map.of()));
        gecko.setCustomAnimations();
        assertEquals(false, shoe.isHidden());
    }

    @Test
    void footCubesClearedAndRestored() throws IOException {
        load("");
        // With the default keep list ['0'], LeftFoot's cube 0 stays 7f while cubes 1 and 2 read
        // 40, and the bone itself stays shown; RightFoot's single cube stays 7f, and after
        // stopping every cube reads 7f again.
        assertEquals("pressing:\nLeftFoot shown 7f 40 40\nRightFoot shown 7f\nstopped:\nLeftFoot shown 7f 7f 7f\nRightFoot shown 7f\n",
                frames(pressingTubTask(), true, "feet", 0x7F, "LeftFoot:3", "RightFoot:1"));
    }

    @Test
    void nothingHiddenWhenAConditionFails() throws IOException {
        // Holds the first frame's bone line plus the whole second frame, which frames always
        // prints under 'stopped:'.
        String shown = "LeftShoe shown 7f\nstopped:\nLeftShoe shown 7f\n";
        load("");
        // A fresh maid's task is the idle one, not pressing_tub, so nothing is hidden even though
        // the flag is set.
        assertEquals("pressing:\n" + shown, frames(new EntityMaid().getTask(), true, "idle", 0x7F, "LeftShoe:1"));
        // With pressing false both frames are stopped, which is why this expected text starts with
        // a second 'stopped:' header.
        assertEquals("stopped:\n" + shown, frames(pressingTubTask(), false, "resting", 0x7F, "LeftShoe:1"));
        load("enableShoeHiding = false\n");
        // With hiding switched off, a pressing maid on the pressing task keeps her shoe shown.
        assertEquals("pressing:\n" + shown, frames(pressingTubTask(), true, "off", 0x7F, "LeftShoe:1"));
        load("hideFootWhenNoShoeBone = false\n");
        // A model with a foot bone and no shoe bone keeps every foot cube at 7f when
        // hideFootWhenNoShoeBone is false.
        assertEquals("pressing:\nLeftFoot shown 7f 7f\nstopped:\nLeftFoot shown 7f 7f\n",
                frames(pressingTubTask(), true, "no-shoe-bone", 0x7F, "LeftFoot:2"));
    }
}
