/*
 * Marks this class as a maid-mod extension; addMaidTask puts one new TaskPressingTub into the
 * given TaskManager, which makes the task findable by its uid.
 */
package com.rallaro.fox_trot_brew.maid;

import com.rallaro.fox_trot_brew.maid.task.TaskPressingTub;
import com.github.tartaricacid.touhoulittlemaid.api.ILittleMaid;
import com.github.tartaricacid.touhoulittlemaid.api.LittleMaidExtension;
import com.github.tartaricacid.touhoulittlemaid.entity.task.TaskManager;

/**
 * 女仆模组扩展入口：注册踩葡萄任务。
 */
@LittleMaidExtension
public class LittleMaidCompat implements ILittleMaid {
    @Override
    public void addMaidTask(TaskManager manager) {
        manager.add(new TaskPressingTub());
    }
}
