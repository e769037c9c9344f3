// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final IEventBus modBus;

    public ModContainer(IEventBus modBus) {
        this.modBus = modBus;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        modBus.post(new ModConfigEvent.Loading());
    }
}
