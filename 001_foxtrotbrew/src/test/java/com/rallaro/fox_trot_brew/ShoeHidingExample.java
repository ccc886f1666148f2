/*
 * Builds the scenes that the tests and a manual run share. pressingTubTask fetches the task
 * exactly as LittleMaidCompat registers it, and frames builds a model, runs setCustomAnimations
 * for two frames while switching the maid's pressing flag between them, and prints each bone's
 * hidden state and each cube's face bits in hex. main loads the mod on a config folder and prints
 * the frames for bones given as arguments.
 */
package com.rallaro.fox_trot_brew;

import com.rallaro.fox_trot_brew.maid.LittleMaidCompat;
import com.rallaro.fox_trot_brew.maid.task.TaskPressingTub;
import com.rallaro.fox_trot_brew.maid.visual.IPressingTubVisual;
import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;
import com.github.tartaricacid.touhoulittlemaid.client.entity.GeckoMaidEntity;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoBone;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoModel;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.render.built.GeoBone;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.render.built.GeoMesh;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;

/** NeoForge start: the game's part, loading the mod and drawing a maid in the pressing tub. */
public class ShoeHidingExample {
    public static void main(String[] args) {
        // The relative folder config resolves against the working directory; loading creates that
        // folder and saves the file with any missing entries filled in.
        new FoxTrotBrew(BusBuilder.builder().build(), new ModContainer(FoxTrotBrew.MOD_ID, Path.of("config")));
        // Each argument has the form Name:cubeCount; for example, LeftShoe:2 gives a bone of two
        // cubes whose face bits all start at 3f.
        System.out.print(frames(pressingTubTask(), true, "example", 0x3F, args));
    }

    /** The pressing tub task as the maid mod finds it after the extension registered it. */
    static IMaidTask pressingTubTask() {
        TaskManager tasks = new TaskManager();
        new LittleMaidCompat().addMaidTask(tasks);
        // orElseThrow fails with NoSuchElementException if registering did not put a task under
        // this uid.
        return tasks.getTask(TaskPressingTub.UID).orElseThrow();
    }

    /** Draws a frame of a maid on a model with a bone per {@code Name:cubeCount}, then one after she stops, and lists the bones. */
    static String frames(IMaidTask task, boolean pressing, String modelId, int faces, String... bones) {
        // LinkedHashMap keeps the bones in argument order, which fixes the line order of the
        // output.
        Map<String, AnimatedGeoBone> model = new LinkedHashMap<>();
        for (String bone : bones) {
            // A bone argument without ':' fails when index 1 is read, and a count that is not a
            // number throws NumberFormatException.
            String[] nameAndCount = bone.split(":");
            int[] cubes = new int[Integer.parseInt(nameAndCount[1])];
            Arrays.fill(cubes, faces);
            model.put(nameAndCount[0], new AnimatedGeoBone(new GeoBone(new GeoMesh(cubes))));
        }
        EntityMaid maid = new EntityMaid();
        maid.setTask(task);
        GeckoMaidEntity<EntityMaid> gecko = new GeckoMaidEntity<>(maid,
                ResourceLocation.fromNamespaceAndPath(FoxTrotBrew.MOD_ID, modelId), new AnimatedGeoModel(model));
        StringBuilder out = new StringBuilder();
        // The second frame is always the stopped one, so a run with pressing false prints
        // 'stopped:' twice.
        for (boolean now : new boolean[] {pressing, false}) {
            ((IPressingTubVisual) maid).foxTrotBrew$setPressingTub(now);
            gecko.setCustomAnimations();
            out.append(now ? "pressing:\n" : "stopped:\n");
            model.forEach((name, bone) -> {
                out.append(name).append(bone.isHidden() ? " hidden" : " shown");
                GeoMesh mesh = bone.geoBone().cubes();
                for (int i = 0; i < mesh.getCubeCount(); i++) {
                    // %02x prints lowercase hex of at least two digits, so 0x7F gives 7f and 0x40
                    // gives 40.
                    out.append(String.format(" %02x", mesh.faces(i)));
                }
                out.append('\n');
            });
        }
        return out.toString();
    }
}
