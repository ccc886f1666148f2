/*
 * Calls PressingTubShoeHider.apply on the maid renderer at the tail of each setCustomAnimations
 * call, so hiding is applied once per frame after the method's own work. The cast through Object
 * is needed because, to the compiler, this mixin class is not a GeckoMaidEntity.
 */
package com.rallaro.fox_trot_brew.mixin.client;

import com.rallaro.fox_trot_brew.client.PressingTubShoeHider;
import com.github.tartaricacid.touhoulittlemaid.client.entity.GeckoMaidEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 每帧动画设置完成后，按踩葡萄状态隐藏或恢复鞋子。
 */
@Mixin(value = GeckoMaidEntity.class, remap = false)
public abstract class GeckoMaidEntityMixin {
    @Inject(method = "setCustomAnimations", at = @At("TAIL"))
    private void foxTrotBrew$applyShoeHiding(CallbackInfoReturnable<Boolean> cir) {
        PressingTubShoeHider.apply((GeckoMaidEntity<?>) (Object) this);
    }
}
