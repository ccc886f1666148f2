/*
 * Defines the pressing-tub task by its uid alone, namespaced by the mod id with path pressing_tub;
 * the task registry and the tests find the task by that uid.
 */
package com.rallaro.fox_trot_brew.maid.task;

import com.rallaro.fox_trot_brew.FoxTrotBrew;
import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;

import net.minecraft.resources.ResourceLocation;

/**
 * 踩葡萄任务：女仆在压榨桶里踩葡萄。
 */
public class TaskPressingTub implements IMaidTask {
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(FoxTrotBrew.MOD_ID, "pressing_tub");

    @Override
    public ResourceLocation getUid() {
        return UID;
    }
}
