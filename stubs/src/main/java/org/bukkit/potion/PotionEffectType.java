// Stand-in for the server API's PotionEffectType: a kind of potion effect.
package org.bukkit.potion;

public class PotionEffectType {

    public static final PotionEffectType NIGHT_VISION = new PotionEffectType();

    public PotionEffect createEffect(int duration, int amplifier) {
        return new PotionEffect(this, duration, amplifier);
    }
}
