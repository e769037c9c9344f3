// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * Needs a colon, whereas Minecraft defaults to the minecraft namespace.
     */
    public static ResourceLocation parse(String id) {
        String[] parts = id.split(":");
        return new ResourceLocation(parts[0], parts[1]);
    }
}
