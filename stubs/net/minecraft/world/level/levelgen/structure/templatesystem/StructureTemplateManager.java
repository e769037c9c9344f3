// Stand-in for Minecraft's StructureTemplateManager, with the mixin woven in.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import cn.renralia.rhenium.mixin.StructureTemplateManagerMixin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class StructureTemplateManager extends StructureTemplateManagerMixin {
    private final Map<ResourceLocation, Optional<StructureTemplate>> structureRepository = new HashMap<>();

    public StructureTemplateManager() throws ReflectiveOperationException {
        // Links the mixin's shadow field to this map by reflection, which Mixin does at weave
        // time.
        Field shadow = StructureTemplateManagerMixin.class.getDeclaredField("structureRepository");
        shadow.setAccessible(true);
        shadow.set(this, structureRepository);
    }

    public Optional<StructureTemplate> get(ResourceLocation id) throws ReflectiveOperationException {
        // Only checks that the file exists and yields an empty template, whereas Minecraft reads
        // the template's NBT.
        Optional<StructureTemplate> template = structureRepository.computeIfAbsent(id, key ->
                Optional.ofNullable(Files.exists(Path.of("structures", key.namespace(), key.path() + ".nbt")) ? new StructureTemplate() : null));
        for (Method handler : StructureTemplateManagerMixin.class.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            if (inject != null && inject.method()[0].equals("get")) {
                handler.setAccessible(true);
                handler.invoke(this, id, new CallbackInfoReturnable<>("get", false, template));
            }
        }
        return template;
    }
}
