/*
 * Rewrites or blocks player commands before the server runs them, following the rules listed under
 * "commands" in the plugin's config.yml. onEnable writes the default config when none exists,
 * stores it in the static config field, then registers this class as a listener. onCommand walks
 * the rule entries for each typed command. The first entry whose command and permission condition
 * match either cancels the event or replaces its message, and processing stops there.
 */
package ua.galrinia.CommandReplacement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    /**
     * Shared with onCommand; it stays null until onEnable assigns it.
     */
    public static FileConfiguration config;

    @Override
    public void onEnable(){
        File confile = new File(this.getDataFolder() + "/config.yml");
        if(!confile.exists())
            this.saveDefaultConfig();
        config = this.getConfig();

        if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI"))
            System.out.println("[CommandReplacement] Successfully hooked into PlaceholderAPI!");

        // Registration comes after config is assigned, because onCommand reads it on every event.
        this.getServer().getPluginManager().registerEvents(this, this);
        System.out.println("[CommandReplacement] has been enabled!");
    }

    @Override
    public void onDisable(){
        System.out.println("[CommandReplacement] has been disabled!");
    }

    /**
     * HIGHEST priority runs this after listeners registered at lower priorities.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onCommand(PlayerCommandPreprocessEvent e){
        // getKeys(false) returns only the direct rule names, so each entry is read as
        // commands.<name>.command, .replace, .permission and .needperm.
        List<String> cmds = new ArrayList<>(config.getConfigurationSection("commands").getKeys(false));
        // Entries are tried in order, and a return stops at the first match; when nothing matches,
        // the event is left unchanged.
        for(int i = 0; i < cmds.size(); i++){
            String path = "commands." + cmds.get(i);
            String cmd = config.getString(path + ".command");
            // A trailing " $args" means the command may be followed by a space and arguments
            boolean args = false;
            if(cmd.contains(" $args")){
                // The dollar sign is escaped because replaceAll takes a regex, so "/tp $args"
                // becomes "/tp".
                cmd = cmd.replaceAll(" \\$args", "");
                args = true;
            }
            cmd = PlaceholderAPI.applyPlaceholders(e.getPlayer(), cmd);

            String replace = config.getString(path + ".replace");
            // Arguments are only passed on when both the command and the replacement use " $args"
            boolean addArgs = false;
            if(replace.contains(" $args")){
                replace = replace.replaceAll(" \\$args", "");
                if(args)
                    addArgs = true;
            }
            replace = PlaceholderAPI.applyPlaceholders(e.getPlayer(), replace);

            // The wildcard permission commandreplacement.run.* counts the same as this permission
            // in every check below.
            String perm = config.getString(path + ".permission");
            boolean needperm = config.getBoolean(path + ".needperm");

            if(args){
                // Appending a space lets a bare "/tp" match while "/tpa Steve" fails the "/tp "
                // prefix; this comparison is case-sensitive.
                if((e.getMessage() + " ").startsWith(cmd + " ")){
                    if(needperm){
                        if(e.getPlayer().hasPermission(perm) || e.getPlayer().hasPermission("commandreplacement.run.*")){
                            // An empty replacement blocks the command instead of rewriting it.
                            if(replace.isEmpty()){
                                e.setCancelled(true);
                                return;
                            }
                            // "/tp $args" to "/teleport $args" with message "/tp Steve" removes
                            // "/tp", leaving " Steve", which gives "/teleport Steve".
                            if(addArgs)
                                replace += e.getMessage().substring(cmd.length());
                            e.setMessage(replace);
                            return;
                        }
                    }else if(!e.getPlayer().hasPermission(perm) && !e.getPlayer().hasPermission("commandreplacement.run.*")){
                        // Without needperm, the replacement applies only to players lacking the permission
                        if(replace.isEmpty()){
                            e.setCancelled(true);
                            return;
                        }
                        if(addArgs)
                            replace += e.getMessage().substring(cmd.length());
                        e.setMessage(replace);
                        return;
                    }
                }
            }else{
                // Without $args only the exact command matches, ignoring case, so "/TP" matches
                // "/tp" but "/tp Steve" does not.
                if(e.getMessage().equalsIgnoreCase(cmd)){
                    if(needperm){
                        if(e.getPlayer().hasPermission(perm) || e.getPlayer().hasPermission("commandreplacement.run.*")){
                            if(replace.isEmpty()){
                                e.setCancelled(true);
                                return;
                            }
                            if(addArgs)
                                replace += e.getMessage().replace(cmd, "");
                            e.setMessage(replace);
                            return;
                        }
                    }else if(!e.getPlayer().hasPermission(perm) && !e.getPlayer().hasPermission("commandreplacement.run.*")){
                        if(replace.isEmpty()){
                            e.setCancelled(true);
                            return;
                        }
                        if(addArgs)
                            replace += e.getMessage().replace(cmd, "");
                        e.setMessage(replace);
                        return;
                    }
                }
            }
        }
    }
}
