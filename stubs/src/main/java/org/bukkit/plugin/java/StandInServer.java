// Stand-in for a server: loads one plugin from its jar, then runs each line typed on standard input
// (/ChatName fly) as its one player, whose permission nodes are the other arguments.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Player {

    private final JavaPlugin plugin;
    private final List<String> nodes;
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
    private boolean allowFlight;

    public StandInServer(String jar, List<String> nodes) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {Path.of(jar).toUri().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.configFile = Path.of("plugins", (String) description.get("name"), "config.yml");
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) ->
                plugin.commands.put(name, new Command(name, command.get("usage"))));
        this.nodes = nodes;
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args[0], List.of(args).subList(1, args.length));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            server.type(line);
        }
        server.plugin.onDisable();
    }

    /** Runs a typed line, then one tick. */
    public void type(String line) {
        String[] words = line.substring(1).split(" ");
        // An unknown command name throws here, where a server replies with an unknown-command
        // message.
        plugin.getCommand(words[0]).execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
        effects.replaceAll((type, effect) -> type.createEffect(effect.duration() - 1, effect.amplifier()));
        effects.values().removeIf(effect -> effect.duration() == 0);
    }

    @Override
    public void sendMessage(String message) {
        // Prints the raw text with its § colour codes, which a game client would render as
        // colours.
        System.out.println(message);
    }

    @Override
    public boolean hasPermission(String node) {
        // Only the listed nodes count, where on a server an operator also holds any node that is
        // not registered.
        return nodes.contains(node);
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        effects.put(effect.type(), effect);
        return true;
    }
}
