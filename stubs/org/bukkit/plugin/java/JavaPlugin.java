// Stand-in for the server's plugin base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public Server getServer(){
        return Bukkit.getServer();
    }

    public File getDataFolder(){
        return getServer().dataFolder;
    }

    public void saveDefaultConfig(){
        getDataFolder().mkdirs();
        try(var in = getClass().getResourceAsStream("/config.yml")){
            // Fails if config.yml exists; Bukkit skips an existing file.
            Files.copy(in, new File(getDataFolder(), "config.yml").toPath());
        }catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig(){
        // Rereads on every call; Bukkit caches until reloadConfig.
        try(var in = Files.newBufferedReader(new File(getDataFolder(), "config.yml").toPath())){
            return new FileConfiguration(new Yaml().load(in));
        }catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable(){
    }

    public void onDisable(){
    }
}
