// Stand-in for the server's static entry point.
package org.bukkit;

public class Bukkit {
    static Server server;

    public static Server getServer(){
        return server;
    }

    public static Server getPluginManager(){
        return server;
    }
}
