package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.api.entity.IMaid;
import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the maid mod's maid entity: she always has a task, idle at first. */
public class EntityMaid implements IMaid {
    private IMaidTask task = () -> ResourceLocation.fromNamespaceAndPath("touhou_little_maid", "idle");

    @Override
    public IMaidTask getTask() {
        return task;
    }

    public void setTask(IMaidTask task) {
        this.task = task;
    }
}
