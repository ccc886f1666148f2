/*
 * Holds one maid plus a model id and model that setModel swaps together; setCustomAnimations here
 * only returns true.
 */
package com.github.tartaricacid.touhoulittlemaid.client.entity;

import com.github.tartaricacid.touhoulittlemaid.api.entity.IMaid;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoModel;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for the maid mod's animated maid on screen: one maid, one model. */
public class GeckoMaidEntity<T extends IMaid> {
    private final T maid;
    private ResourceLocation modelLocation;
    private AnimatedGeoModel currentModel;

    public GeckoMaidEntity(T maid, ResourceLocation modelLocation, AnimatedGeoModel currentModel) {
        this.maid = maid;
        setModel(modelLocation, currentModel);
    }

    public void setModel(ResourceLocation modelLocation, AnimatedGeoModel currentModel) {
        this.modelLocation = modelLocation;
        this.currentModel = currentModel;
    }

    public T getMaid() {
        return maid;
    }

    public ResourceLocation getModelLocation() {
        return modelLocation;
    }

    public AnimatedGeoModel getCurrentModel() {
        return currentModel;
    }

    /** Called every frame; the stand-in poses nothing. */
    public boolean setCustomAnimations() {
        return true;
    }
}
