/*
 * Keeps tasks by uid; a repeated uid replaces the earlier task.
 */
package com.github.tartaricacid.touhoulittlemaid.entity.task;

import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the maid mod's task registry: tasks by uid. */
public class TaskManager {
    private final Map<ResourceLocation, IMaidTask> tasks = new HashMap<>();

    public void add(IMaidTask task) {
        tasks.put(task.getUid(), task);
    }

    public Optional<IMaidTask> getTask(ResourceLocation uid) {
        return Optional.ofNullable(tasks.get(uid));
    }
}
