// Stand-in for NeoForge's ModConfigSpec: a value missing or out of range gets its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;

import java.util.function.Supplier;

public class ModConfigSpec extends ConfigSpec {
    public Config values;

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * Drops the comment, whereas NeoForge writes it into the file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            spec.define(path, defaultValue);
            // Reads values live, which is null before registerConfig, whereas NeoForge throws
            // IllegalStateException.
            return () -> spec.values.get(path);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            spec.defineInRange(path, defaultValue, min, max);
            return () -> spec.values.get(path);
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public interface BooleanValue extends Supplier<Boolean> {
    }

    public interface IntValue extends Supplier<Integer> {
    }
}
