// Stand-in for an online player.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

public class Player {
    private final String name;
    private final List<String> permissions;

    public Player(String name, String... permissions){
        this.name = name;
        this.permissions = Arrays.asList(permissions);
    }

    public String getName(){
        return name;
    }

    /**
     * Exact match only; Bukkit also honours permission defaults.
     */
    public boolean hasPermission(String name){
        return permissions.contains(name);
    }
}
