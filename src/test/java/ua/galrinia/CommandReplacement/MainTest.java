package ua.galrinia.CommandReplacement;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Server start(String entries, String... plugins) throws Exception {
        File config = new File(folder.getRoot(), "CommandReplacement/config.yml");
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "commands: {" + entries + "}");
        return new Server(folder.getRoot(), plugins);
    }

    @Test
    public void defaultConfigIsWrittenOnFirstStartAndKeptAfter() throws Exception {
        Server server = new Server(folder.getRoot());
        assertEquals("/teleport Alex", server.command(new Player("Steve", "commandreplacement.run.teleport"), "/tp Alex"));
        assertEquals("cancelled", server.command(new Player("Bob"), "/pl"));
        assertEquals("/pl", start("a: {command: /x, replace: ''}").command(new Player("Bob"), "/pl"));
    }

    @Test
    public void exactCommandIgnoresCaseAndFirstEntryWins() throws Exception {
        Server server = start("a: {command: /tp, replace: /teleport}, b: {command: /TP, replace: /b}");
        assertEquals("/teleport", server.command(new Player("Bob"), "/Tp"));
        assertEquals("/tp Alex", server.command(new Player("Bob"), "/tp Alex"));
    }

    @Test
    public void argsCommandMatchesByPrefixCaseSensitivelyAndPassesArguments() throws Exception {
        Server server = start("a: {command: /w $args, replace: /msg $args}");
        assertEquals("/msg Alex see /w", server.command(new Player("Bob"), "/w Alex see /w"));
        assertEquals("/W Alex", server.command(new Player("Bob"), "/W Alex"));
    }

    @Test
    public void needpermChoosesHoldersOrTheRest() throws Exception {
        Server server = start("a: {command: /a, replace: /b, permission: p, needperm: true}, c: {command: /c $args, replace: /d, permission: p}");
        Player holder = new Player("Bob", "p"), wildcard = new Player("Bob", "commandreplacement.run.*"), other = new Player("Bob");
        assertEquals("/b", server.command(holder, "/a"));
        assertEquals("/b", server.command(wildcard, "/a"));
        assertEquals("/a", server.command(other, "/a"));
        assertEquals("/c", server.command(holder, "/c"));
        assertEquals("/c", server.command(wildcard, "/c"));
        assertEquals("/d", server.command(other, "/c"));
    }

    @Test
    public void placeholdersAreFilledOnlyWithPlaceholderAPI() throws Exception {
        String entry = "a: {command: /me, replace: /say %player_name%}";
        assertEquals("/say Bob", start(entry, "PlaceholderAPI").command(new Player("Bob"), "/me"));
        assertEquals("/say %player_name%", start(entry).command(new Player("Bob"), "/me"));
    }
}
