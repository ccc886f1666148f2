/*
 * Lets code cast a maid to this interface to read or set her own pressing flag.
 */
package com.rallaro.fox_trot_brew.maid.visual;

/**
 * 女仆是否正在压榨桶里踩葡萄，由 {@link com.rallaro.fox_trot_brew.mixin.EntityMaidMixin} 实现到女仆身上。
 */
public interface IPressingTubVisual {
    boolean foxTrotBrew$isPressingTub();

    /** 女仆踏入或离开压榨桶时调用。 */
    void foxTrotBrew$setPressingTub(boolean pressing);
}
