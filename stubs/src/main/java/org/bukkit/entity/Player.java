// Stand-in for the server API's Player: a player on the server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender {

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean hasPotionEffect(PotionEffectType type);

    boolean addPotionEffect(PotionEffect effect, boolean force);
}
