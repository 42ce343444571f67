// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public record ResourceLocation(String getNamespace, String getPath) {
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString);

    /**
     * No character check here; Minecraft throws for invalid namespaces or paths.
     */
    public static ResourceLocation parse(String Id) {
        int Colon = Id.indexOf(':');
        return Colon < 0 ? withDefaultNamespace(Id) : new ResourceLocation(Id.substring(0, Colon), Id.substring(Colon + 1));
    }

    public static ResourceLocation fromNamespaceAndPath(String Namespace, String Path) { return new ResourceLocation(Namespace, Path); }
    public static ResourceLocation withDefaultNamespace(String Path) { return new ResourceLocation("minecraft", Path); }
    public String toString() { return getNamespace + ":" + getPath; }
}
