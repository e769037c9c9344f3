// Stand-in for Minecraft's server and mod loader.
package net.minecraft.server;

import cn.renralia.rhenium.Rhenium;

import java.util.Scanner;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public interface MinecraftServer {
    StructureTemplateManager getStructureManager();

    /**
     * Takes template ids as arguments and preloads them, unlike the real server's command-line
     * options.
     */
    static void main(String[] templateIds) throws ReflectiveOperationException {
        IEventBus modBus = BusBuilder.builder().build();
        new Rhenium(modBus, new ModContainer(Rhenium.MODID, modBus));
        RegisterCommandsEvent commands = NeoForge.EVENT_BUS.post(new RegisterCommandsEvent());
        StructureTemplateManager structureManager = new StructureTemplateManager();
        for (String id : templateIds) {
            structureManager.get(ResourceLocation.parse(id));
        }
        MinecraftServer server = () -> structureManager;
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            try {
                commands.getDispatcher().execute(console.nextLine(), () -> server);
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
