/*
 * Exposes GeoMesh's faces array; since the array itself is returned, writing an element changes
 * that cube's face bits in place.
 */
package com.rallaro.fox_trot_brew.mixin.client;

import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.render.built.GeoMesh;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * 读写 {@link GeoMesh} 每个方块的面数据位，供方块级隐藏使用。
 */
@Mixin(value = GeoMesh.class, remap = false)
public interface GeoMeshAccessorMixin {
    @Accessor("faces")
    int[] foxTrotBrew$faces();
}
