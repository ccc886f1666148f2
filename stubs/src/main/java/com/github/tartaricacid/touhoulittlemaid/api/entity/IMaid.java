package com.github.tartaricacid.touhoulittlemaid.api.entity;

import com.github.tartaricacid.touhoulittlemaid.api.task.IMaidTask;

/** Stand-in for the maid mod's maid interface: only her task. */
public interface IMaid {
    IMaidTask getTask();
}
