package net.minecraftforge.common;

import stubs.ConfigSpec;

/** Stand-in for Forge's ForgeConfigSpec: the shared {@link ConfigSpec} with its own builder. */
public class ForgeConfigSpec extends ConfigSpec {
    private ForgeConfigSpec(Builder builder) {
        super(builder);
    }

    public static class Builder extends ConfigSpec.Builder {
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(this);
        }
    }
}
