// Stand-in for FML's ModContainer.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Path;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, IEventBus modBus) {
    /**
     * Ignores type, loads at once and posts Loading, whereas FML loads configs later.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.values = new TomlParser().parse(Path.of("config", modId + "-common.toml"), FileNotFoundAction.READ_NOTHING);
        spec.correct(spec.values);
        modBus.post(new ModConfigEvent.Loading());
    }
}
