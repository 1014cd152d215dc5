// Stand-in for the server API's PotionEffect: an effect lasting a number of ticks.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
