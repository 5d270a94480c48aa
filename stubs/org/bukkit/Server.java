// Stand-in for a Minecraft server, and the start: runs plugin.yml's plugin on typed commands.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final File dataFolder;
    private final String[] enabledPlugins;
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server(File pluginsFolder, String... enabledPlugins) throws Exception {
        Bukkit.server = this;
        this.enabledPlugins = enabledPlugins;
        Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        dataFolder = new File(pluginsFolder, yml.get("name"));
        plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.onEnable();
    }

    public Server getPluginManager(){
        return this;
    }

    public boolean isPluginEnabled(String name){
        return Arrays.asList(enabledPlugins).contains(name);
    }

    /**
     * The plugin argument is ignored, unlike Bukkit.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin){
        listeners.add(listener);
    }

    public String command(Player player, String message) throws Exception {
        PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(player, message);
        for(Listener listener : listeners)
            for(Method method : listener.getClass().getMethods())
                if(method.isAnnotationPresent(EventHandler.class))
                    method.invoke(listener, e);
        return e.isCancelled() ? "cancelled" : e.getMessage();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"), args);
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine()){
            String line = in.nextLine();
            int command = line.indexOf(" /");
            String[] words = line.substring(0, command).split(" ");
            System.out.println(server.command(new Player(words[0], Arrays.copyOfRange(words, 1, words.length)), line.substring(command + 1)));
        }
        server.plugin.onDisable();
    }
}
