// Stand-in for Minecraft's CommandSourceStack: the console.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public interface CommandSourceStack {
    MinecraftServer getServer();

    /**
     * Only prints the message, and broadcastToOps is ignored here.
     */
    default void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        System.out.println(message.get().getString());
    }
}
