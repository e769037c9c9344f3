/*
 * Runs the mod end to end through MinecraftServer.main: run writes empty template files, feeds
 * console lines through stdin and captures stdout. The tests check the info reply, which template
 * the manager evicts, and how the config is read. Files under structures and config stay on disk
 * between runs. Config holds static values set by whichever run came last.
 */
package cn.renralia.rhenium;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.junit.jupiter.api.Test;

class RheniumTest {
    // Writes t:0 to t:<count - 1>, starts the server with them and the missing t:x, and returns its replies.
    static String run(String console, int count) throws Exception {
        // t:x has no file, so its lookup yields an empty Optional.
        String ids = "t:x";
        Files.createDirectories(Path.of("structures/t"));
        for (int i = 0; i < count; i++) {
            // An empty file is enough, because the manager here only checks that the file exists.
            Files.writeString(Path.of("structures/t/" + i + ".nbt"), "");
            ids += " t:" + i;
        }
        ByteArrayOutputStream replies = new ByteArrayOutputStream();
        // The whole console input must be in place before main starts, since main reads lines
        // until stdin runs out.
        System.setIn(new ByteArrayInputStream(console.getBytes()));
        System.setOut(new PrintStream(replies));
        MinecraftServer.main(ids.split(" "));
        return replies.toString();
    }

    @Test
    void infoCountsThePresentTemplatesKeptAfterAMistypedCommand() throws Exception {
        // 130 present templates plus the missing t:x are looked up, and the reply is expected to
        // show 128, the default cache size.
        assertEquals("Unknown or incomplete command: rhenium inf\nCached structure templates: 128\n",
                run("rhenium inf\nrhenium info\n", 130));
    }

    @Test
    void evictsTheLeastRecentlyUsedTemplate() throws Exception {
        run("", 129);
        StructureTemplateManager manager = new StructureTemplateManager();
        // i = 128 wraps to t:0, so t:0 becomes the most recently used entry and t:1 the least
        // recently used of 128.
        for (int i = 0; i <= 128; i++) {
            manager.get(ResourceLocation.parse("t:" + i % 128));
        }
        // This 129th entry should evict t:1.
        manager.get(ResourceLocation.parse("t:128"));
        Files.delete(Path.of("structures/t/1.nbt"));
        // An evicted t:1 is looked up on disk again, and its file is gone, so an empty result
        // shows it was evicted.
        assertEquals(Optional.empty(), manager.get(ResourceLocation.parse("t:1")));
    }

    @Test
    void readsTheConfigFileAndGivesTheDefaultOutOfRange() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/rhenium-common.toml"), "templateCacheSize = 20\nlimitTemplateCache = false");
        run("", 0);
        assertEquals("20 false", Config.templateCacheSize + " " + Config.limitTemplateCache);
        Files.writeString(Path.of("config/rhenium-common.toml"), "templateCacheSize = 5");
        run("", 0);
        // 5 is expected to be out of range, so the default 128 replaces it.
        assertEquals(128, Config.templateCacheSize);
    }
}
