// Stand-in for NeoForge's ModConfigSpec: each value gives its default.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

public class ModConfigSpec {
    public static class Builder {
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return () -> defaultValue;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return () -> defaultValue;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }

    public interface BooleanValue extends Supplier<Boolean> {
    }

    public interface IntValue extends Supplier<Integer> {
    }
}
