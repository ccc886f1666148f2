package com.github.tartaricacid.touhoulittlemaid.api.task;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the maid mod's task interface: only its uid. */
public interface IMaidTask {
    ResourceLocation getUid();
}
