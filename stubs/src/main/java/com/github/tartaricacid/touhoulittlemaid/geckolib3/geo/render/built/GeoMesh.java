package com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.render.built;

/** Stand-in for the maid mod's built mesh: the face bits of each cube. */
public class GeoMesh {
    private final int[] faces;

    public GeoMesh(int[] faces) {
        this.faces = faces;
    }

    public int getCubeCount() {
        return faces.length;
    }

    public int faces(int cube) {
        return faces[cube];
    }
}
