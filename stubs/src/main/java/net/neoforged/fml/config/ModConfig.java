package net.neoforged.fml.config;

/** Stand-in for the loader's ModConfig: only the config types. */
public final class ModConfig {
    public enum Type {
        COMMON
    }
}
