/*
 * Plugin entry point that writes the default config if absent, logs enable and disable, and hands
 * the ChatName command to its executor.
 */
package fr.galdelia.chatname;

import fr.galdelia.chatname.command.CommandChatNameAll;

import org.bukkit.plugin.java.JavaPlugin;

public class chatname extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();

        System.out.println("ChatName et on");

        getCommand("ChatName").setExecutor(new CommandChatNameAll(this));

    }

    @Override
    public void onDisable() {
        System.out.println("ChatName et off");
    }
}
