package net.neoforged.neoforge.common;

import stubs.ConfigSpec;

/** Stand-in for NeoForge's ModConfigSpec: the shared {@link ConfigSpec} with its own builder. */
public class ModConfigSpec extends ConfigSpec {
    private ModConfigSpec(Builder builder) {
        super(builder);
    }

    public static class Builder extends ConfigSpec.Builder {
        public ModConfigSpec build() {
            return new ModConfigSpec(this);
        }
    }
}
