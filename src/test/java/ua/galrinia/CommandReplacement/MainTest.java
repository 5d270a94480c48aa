/*
 * Each test writes a commands map to config.yml in a temporary plugins folder and starts a stub
 * Server that enables the plugin, then compares what each typed command ends as, or cancelled,
 * with the expected text.
 */
package ua.galrinia.CommandReplacement;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Player bob = new Player("Bob");

    private Server start(String entries, String... plugins) throws Exception {
        // This is written before the Server is built because its constructor already runs
        // onEnable, and the path is the data folder only while plugin.yml names the plugin
        // CommandReplacement.
        Files.writeString(Files.createDirectories(folder.getRoot().toPath().resolve("CommandReplacement")).resolve("config.yml"), "commands: {" + entries + "}");
        return new Server(folder.getRoot(), plugins);
    }

    @Test
    public void defaultConfig() throws Exception {
        Server server = new Server(folder.getRoot());
        assertEquals("/teleport Alex", server.command(new Player("Steve", "commandreplacement.run.teleport"), "/tp Alex"));
        assertEquals("cancelled", server.command(bob, "/pl"));
    }

    @Test
    public void exactMatchIgnoresCaseAndFirstEntryWins() throws Exception {
        assertEquals("/b", start("a: {command: /tp, replace: /b}, b: {command: /Tp $args, replace: ''}").command(bob, "/Tp"));
    }

    @Test
    public void argsMatchByPrefixCaseSensitively() throws Exception {
        Server server = start("a: {command: /w $args, replace: /msg $args}");
        assertEquals("/msg A /w", server.command(bob, "/w A /w"));
        // /W and /wA stay as typed because the prefix is case sensitive and needs a space after
        // the command.
        assertEquals("/W A /wA", server.command(bob, "/W A") + " " + server.command(bob, "/wA"));
    }

    @Test
    public void needpermChoosesHoldersOrTheRest() throws Exception {
        Server server = start("a: {command: /a, replace: /b, permission: p, needperm: true}, c: {command: /c $args, replace: /d, permission: p}");
        // The stub Player matches permission strings exactly, so the wildcard player tests the
        // plugin's own handling of commandreplacement.run.*.
        for(Player player : new Player[]{new Player("A", "p"), new Player("A", "commandreplacement.run.*")})
            assertEquals("/b /c", server.command(player, "/a") + " " + server.command(player, "/c"));
        // Without p, the needperm entry is skipped and the other entry applies.
        assertEquals("/a /d", server.command(bob, "/a") + " " + server.command(bob, "/c"));
    }

    @Test
    public void placeholders() throws Exception {
        String entry = "a: {command: /me, replace: /say %player_name%}";
        assertEquals("/say Bob", start(entry, "PlaceholderAPI").command(bob, "/me"));
        assertEquals("/say %player_name%", start(entry).command(bob, "/me"));
    }
}
