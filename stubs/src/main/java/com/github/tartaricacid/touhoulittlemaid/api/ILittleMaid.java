package com.github.tartaricacid.touhoulittlemaid.api;

import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;

/** Stand-in for the maid mod's extension interface: only the task hook. */
public interface ILittleMaid {
    default void addMaidTask(TaskManager manager) {
    }
}
