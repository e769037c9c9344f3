/*
 * Declares a toggle and a template cache size (default 128, limited to 16 through 1024), builds
 * the spec the mod registers, and copies the loaded values into static fields that the cache code
 * reads.
 */
package cn.renralia.rhenium;

import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue LIMIT_TEMPLATE_CACHE = BUILDER
            .comment("Evict cached StructureTemplates after the total cache grows beyond the configured limit.")
            .define("limitTemplateCache", true);

    private static final ModConfigSpec.IntValue TEMPLATE_CACHE_SIZE = BUILDER
            .comment("Maximum number of StructureTemplates kept in StructureTemplateManager across all namespaces.")
            .defineInRange("templateCacheSize", 128, 16, 1024);

    static final ModConfigSpec SPEC = BUILDER.build();

    public static boolean limitTemplateCache;
    public static int templateCacheSize;

    private Config() {
    }

    /**
     * Runs on each config load; before the first load the fields hold false and 0, so no limiting
     * happens.
     */
    static void onLoad(ModConfigEvent event) {
        limitTemplateCache = LIMIT_TEMPLATE_CACHE.get();
        templateCacheSize = TEMPLATE_CACHE_SIZE.get();
    }
}
