/*
 * Handles the ChatName command for players, dispatching a single argument to reload, help, fly,
 * night-vision and info actions. Each action sits behind a permission node whose name is read from
 * the plugin config on every call, as are most message texts and the fly and night-vision
 * keywords, so a reload takes effect at once. The checks run in a fixed sequence. An argument that
 * matches no action, or whose permission is missing, falls through to the later checks, and the
 * method returns false unless an action returned true.
 */
package fr.galdelia.chatname.command;

import fr.galdelia.chatname.chatname;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CommandChatNameAll implements CommandExecutor {

    /**
     * Plugin instance, used only to read and reload its config.
     */
    private chatname main;

    public CommandChatNameAll(chatname monplugin) {
        main = monplugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("ChatName")) {
            // Console and other non-player senders get false with no message; the pattern also
            // binds player for the sends below.
            if (!(sender instanceof Player player)) {
                return false;
            }
            if (sender.hasPermission(main.getConfig().getString("ChatName.permission.commands.reload"))) {

                // With the reload permission, any argument count other than one, including none,
                // sends the error line pointing to help; the later checks then all fail on length,
                // so false is returned.
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("reload")) {
                        // The message is sent before reloadConfig, so its text comes from the
                        // config as loaded before this call.
                        player.sendMessage(main.getConfig().getString("ChatName.messages.reload").replace("&", "§"));
                        main.reloadConfig();
                        return true;
                    }
                } else {
                    player.sendMessage("&4E&cr&4r&ce&4u&cr &f/ChatName help".replace("&", "§"));
                }
            } else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                // Without the permission, the configured denial text is sent with %permission%
                // replaced by the node name, and control continues to the later checks, ending in
                // false.
                player.sendMessage(main.getConfig().getString("ChatName.permissionmessages.commands.reload").replace("&", "§")
                        .replace("%permission%", main.getConfig().getString("ChatName.permission.commands.reload")));
            }
            if(sender.hasPermission(main.getConfig().getString("ChatName.permission.commands.help"))) {
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("help")) {
                        player.sendMessage("&c/ChatName Reload pour Reload les Config".replace("&", "§"));
                        player.sendMessage("&5______________________________________".replace("&", "§"));
                        player.sendMessage("&c/ChatName Help pour voir les command   ".replace("&", "§"));
                        player.sendMessage("&5______________________________________".replace("&", "§"));
                        player.sendMessage("&c/ChatName info pour voir que du peux modifie".replace("&", "§"));
                        return true;
                    }
                }
            } else if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
                player.sendMessage(main.getConfig().getString("ChatName.permissionmessages.commands.help").replace("&", "§")
                        .replace("%permission%", main.getConfig().getString("ChatName.permission.commands.help")));
            }
            // The fly and night-vision keywords come from config rather than being fixed, and
            // these actions have no denial message, so a player without the permission simply
            // falls through.
            if (sender.hasPermission(main.getConfig().getString("ChatName.permission.commands.fly"))) {
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase(main.getConfig().getString("ChatName.command.fly"))) {
                        // The current allow-flight flag decides both the new state and which
                        // configured message is sent.
                        if (player.getAllowFlight()) {
                            player.setAllowFlight(false);
                            player.sendMessage(main.getConfig().getString("ChatName.messages.fly_off").replace("&", "§"));
                        } else {
                            player.setAllowFlight(true);
                            player.sendMessage(main.getConfig().getString("ChatName.messages.fly_on").replace("&", "§"));

                        }
                        return true;
                    }
                }
            }
            if(sender.hasPermission(main.getConfig().getString("ChatName.permission.commands.nuit"))){
                if(args.length == 1) {
                    if(args[0].equalsIgnoreCase(main.getConfig().getString("ChatName.command.nuit"))) {
                        // Any night vision the player has counts as on and is cleared, whatever
                        // gave it.
                        if (player.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
                            // Overwrite the current effect with a one-tick one so it ends right away
                            PotionEffect offnight = PotionEffectType.NIGHT_VISION.createEffect(1, 0);
                            player.addPotionEffect(offnight, true);
                            player.sendMessage(main.getConfig().getString("ChatName.messages.nuit").replace("&", "§"));
                        } else {
                            // Duration is in ticks, so 999999 at 20 per second is about 13.9
                            // hours; amplifier 7 means effect level 8.
                            PotionEffect night = PotionEffectType.NIGHT_VISION.createEffect(999999, 7);
                            player.addPotionEffect(night, true);
                        }
                        return true;
                    }
                }
            }
            if (sender.hasPermission(main.getConfig().getString("ChatName.permission.commands.info"))) {
                if(args.length == 1) {
                    if(args[0].equalsIgnoreCase("info")) {
                        player.sendMessage("vous pour ver modifier tout dans le config com permission d'est commands".replace("&", "§"));
                        return true;
                    }
                }
            } else if (args.length == 1 && args[0].equalsIgnoreCase("info")) {
                player.sendMessage(main.getConfig().getString("ChatName.permissionmessages.commands.info").replace("&", "§")
                        .replace("%permission%", main.getConfig().getString("ChatName.permission.commands.info")));
            }
        }
        // Reached when no action returned true, after any denial or error message; Bukkit then
        // shows the command's usage text from the plugin description.
        return false;
    }
}
