/*
 * Runs the ChatName plugin through StandInServer, which loads it from target/classes and acts as
 * one player holding the permission nodes listed after the first argument. Each test starts with
 * no config file, so the plugin writes a fresh one when it is enabled. Every message the player
 * receives is printed to standard output, which the tests capture and compare.
 */
package fr.galdelia.chatname;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Before;
import org.junit.Test;

public class ChatNameTest {

    private static final Path CONFIG = Path.of("plugins/ChatName/config.yml");
    /**
     * ARGS[0] is the directory that holds the plugin classes and plugin.yml; entries 1 to 5 are
     * the player's five nodes, all passed by start().
     */
    private static final String[] ARGS = {"target/classes", "chatname.reload", "chatname.help", "chatname.fly", "chatname.nuit", "chatname.info"};
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        server = new StandInServer(ARGS[0], List.of(ARGS).subList(1, 6));
        // Drops what onEnable printed, so each test sees only its own commands' output.
        out.reset();
    }

    private List<String> type(String... lines) {
        for (String line : lines) {
            server.type(line);
        }
        // Returns everything printed since the last reset and then clears it, so one call's lines
        // never appear in the next call's result.
        List<String> printed = out.toString(StandardCharsets.UTF_8).lines().toList();
        out.reset();
        return printed;
    }

    @Test
    public void startKeepsAnEditedConfig() throws Exception {
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("Fly activé", "Vol"));
        System.setIn(new ByteArrayInputStream("/ChatName fly\n".getBytes()));
        // main enables a second plugin instance, runs the piped line and then disables it, so the
        // expected lines are its enable message, the edited text and its disable message.
        StandInServer.main(ARGS);
        assertEquals(List.of("ChatName et on", "§aVol", "ChatName et off"), type());
    }

    @Test
    public void reloadSendsTheOldMessageThenRereads() throws Exception {
        type("/ChatName info");
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("fly: fly", "fly: vol").replace("rechargée", "neuve"));
        // The reply is expected to use the text from before the edit, while the next command is
        // expected to use the renamed fly key.
        assertEquals(List.of("§aConfig rechargée"), type("/ChatName reload"));
        assertEquals(List.of("§aFly activé"), type("/ChatName vol"));
    }

    @Test
    public void help() {
        List<String> lines = type("/ChatName help");
        assertEquals("§c/ChatName info pour voir que du peux modifie", lines.get(4));
        assertEquals(5, lines.size());
    }

    @Test
    public void flyTogglesInAnyCase() {
        assertEquals(List.of("§aFly activé", "§cFly désactivé"), type("/ChatName fly", "/ChatName FLY"));
    }

    @Test
    public void nuitGivesNightVisionThenEndsIt() {
        assertEquals(List.of("§9Nuit finie"), type("/ChatName nuit", "/ChatName nuit", "/ChatName nuit"));
    }

    @Test
    public void info() {
        assertEquals(List.of("vous pour ver modifier tout dans le config com permission d'est commands"), type("/ChatName info"));
    }

    @Test
    public void missingNodesAndNoArgument() throws Exception {
        assertEquals(List.of("§4E§cr§4r§ce§4u§cr §f/ChatName help", "/ChatName help"), type("/ChatName"));
        // out is not reset after this server is built, so its enable line is expected ahead of the
        // reply to the help command.
        server = new StandInServer(ARGS[0], List.of());
        assertEquals(List.of("ChatName et on", "§4Permission chatname.help", "/ChatName help"), type("/ChatName help"));
    }
}
