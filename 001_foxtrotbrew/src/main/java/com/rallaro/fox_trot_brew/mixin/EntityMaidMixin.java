/*
 * Adds one boolean field to every EntityMaid, false until set, and implements IPressingTubVisual
 * over it, so casting a maid to that interface reads or writes whether she is pressing.
 */
package com.rallaro.fox_trot_brew.mixin;

import com.rallaro.fox_trot_brew.maid.visual.IPressingTubVisual;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * 给女仆加上踩葡萄状态。
 */
@Mixin(value = EntityMaid.class, remap = false)
public abstract class EntityMaidMixin implements IPressingTubVisual {
    @Unique
    private boolean foxTrotBrew$pressingTub;

    @Override
    public boolean foxTrotBrew$isPressingTub() {
        return foxTrotBrew$pressingTub;
    }

    @Override
    public void foxTrotBrew$setPressingTub(boolean pressing) {
        foxTrotBrew$pressingTub = pressing;
    }
}
