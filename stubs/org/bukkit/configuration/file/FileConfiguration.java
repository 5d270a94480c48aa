// Stand-in for a plugin's YAML configuration.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Set;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values){
        this.values = values;
    }

    private Object get(String path){
        Object value = values;
        for(String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public FileConfiguration getConfigurationSection(String path){
        return new FileConfiguration((Map) get(path));
    }

    /**
     * deep is ignored and only top-level keys come back, unlike Bukkit, where true adds nested
     * paths.
     */
    public Set<String> getKeys(boolean deep){
        return values.keySet();
    }

    public String getString(String path){
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path){
        return Boolean.TRUE.equals(get(path));
    }
}
