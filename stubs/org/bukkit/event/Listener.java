// Stand-in for the server's mark on a class that holds event handlers.
package org.bukkit.event;

public interface Listener {
}
