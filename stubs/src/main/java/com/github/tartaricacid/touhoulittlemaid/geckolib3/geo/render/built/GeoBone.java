package com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.render.built;

/** Stand-in for the maid mod's built bone: only its cubes. */
public record GeoBone(GeoMesh cubes) {
}
