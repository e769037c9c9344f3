/*
 * Mod entry point: the constructor hooks the config loader onto the mod bus, registers the common
 * config spec, and adds a game-bus listener that registers a command reporting how many structure
 * templates the server's manager currently holds.
 */
package cn.renralia.rhenium;

import cn.renralia.rhenium.access.StructureTemplateManagerAccess;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod(Rhenium.MODID)
public class Rhenium {
    public static final String MODID = "rhenium";

    public Rhenium(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(Config::onLoad);
        NeoForge.EVENT_BUS.addListener(this::registerCommands);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void registerCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("rhenium")
                .then(Commands.literal("info")
                        .executes(context -> {
                            StructureTemplateManager manager = context.getSource().getServer().getStructureManager();
                            // The cast works because the mixin makes StructureTemplateManager
                            // implement the access interface; the count includes only present
                            // templates.
                            int cachedTemplateCount = ((StructureTemplateManagerAccess) manager).rhenium$getCachedTemplateCount();
                            context.getSource().sendSuccess(() -> Component.literal("Cached structure templates: " + cachedTemplateCount), false);
                            // Returning 1 tells the command dispatcher the command succeeded.
                            return 1;
                        })));
    }
}
