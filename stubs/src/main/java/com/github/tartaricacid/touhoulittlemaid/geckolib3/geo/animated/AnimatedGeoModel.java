package com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated;

import java.util.Map;

/** Stand-in for the maid mod's animated model: its bones by name. */
public record AnimatedGeoModel(Map<String, AnimatedGeoBone> bones) {
}
