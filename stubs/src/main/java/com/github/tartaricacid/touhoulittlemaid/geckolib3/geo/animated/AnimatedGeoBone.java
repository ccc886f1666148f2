package com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated;

import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.render.built.GeoBone;

/** Stand-in for the maid mod's animated bone: its built bone and whether it is hidden. */
public class AnimatedGeoBone {
    private final GeoBone geoBone;
    private boolean hidden;

    public AnimatedGeoBone(GeoBone geoBone) {
        this.geoBone = geoBone;
    }

    public GeoBone geoBone() {
        return geoBone;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
