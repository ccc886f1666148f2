package net.minecraft.resources;

/** Stand-in for Minecraft's ResourceLocation: a namespace and a path, equal by value. */
public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }
}
