/*
 * Bounds the server's structure template cache by tracking access order. After each successful
 * get, the id moves to the back of a deque, and while the deque is larger than the configured
 * size, the oldest ids are dropped from both the deque and the manager's repository. A reload
 * clears the order, and a removal forgets the id. All deque work and the cached count share one
 * lock.
 */
package cn.renralia.rhenium.mixin;

import cn.renralia.rhenium.Config;
import cn.renralia.rhenium.access.StructureTemplateManagerAccess;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(StructureTemplateManager.class)
public abstract class StructureTemplateManagerMixin implements StructureTemplateManagerAccess {
    @Shadow
    private Map<ResourceLocation, Optional<StructureTemplate>> structureRepository;

    // Least recently used template ids first, most recently used last.
    @Unique
    private final ArrayDeque<ResourceLocation> rhenium$templateAccessOrder = new ArrayDeque<>();

    @Unique
    private final Object rhenium$templateCacheLock = new Object();

    @Inject(method = "get", at = @At("RETURN"))
    private void rhenium$limitTemplateCache(ResourceLocation id, CallbackInfoReturnable<Optional<StructureTemplate>> cir) {
        // Absent results are not tracked, so the deque holds only ids that resolved; with the
        // toggle off, nothing is recorded.
        if (!Config.limitTemplateCache || cir.getReturnValue().isEmpty()) {
            return;
        }

        synchronized (rhenium$templateCacheLock) {
            // Removing and then re-adding moves a repeated id to the back instead of listing it
            // twice.
            rhenium$templateAccessOrder.remove(id);
            rhenium$templateAccessOrder.addLast(id);

            // With a size of 128, a 129th distinct id makes one pass remove the oldest id.
            while (rhenium$templateAccessOrder.size() > Config.templateCacheSize) {
                ResourceLocation evicted = rhenium$templateAccessOrder.removeFirst();
                // The id just fetched is never removed from the repository, even if the loop takes
                // it off the deque.
                if (evicted.equals(id)) {
                    continue;
                }

                structureRepository.remove(evicted);
            }
        }
    }

    @Inject(method = "onResourceManagerReload", at = @At("HEAD"))
    private void rhenium$clearTemplateOrder(ResourceManager resourceManager, CallbackInfo ci) {
        synchronized (rhenium$templateCacheLock) {
            rhenium$templateAccessOrder.clear();
        }
    }

    @Inject(method = "remove", at = @At("HEAD"))
    private void rhenium$forgetRemovedTemplate(ResourceLocation id, CallbackInfo ci) {
        synchronized (rhenium$templateCacheLock) {
            rhenium$templateAccessOrder.remove(id);
        }
    }

    @Override
    public int rhenium$getCachedTemplateCount() {
        synchronized (rhenium$templateCacheLock) {
            int count = 0;
            for (Optional<StructureTemplate> template : structureRepository.values()) {
                if (template.isPresent()) {
                    count++;
                }
            }

            return count;
        }
    }
}
