/*
 * Fills placeholders in text for a player through the PlaceholderAPI plugin when it is enabled,
 * else returns the text unchanged.
 */
package ua.galrinia.CommandReplacement;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlaceholderAPI {
    public static String applyPlaceholders(Player player, String text){
        if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI"))
            return me.clip.placeholderapi.PlaceholderAPI.setPlaceholders(player, text);
        return text;
    }
}
