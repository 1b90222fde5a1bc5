// Stand-in for the Bukkit API.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static World world;
	private static final CommandSender console = new CommandSender("CONSOLE");
	private static JavaPlugin plugin;
	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;

	static {
		console.setOp(true);
	}

	public static void load(File root) throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(new File(root, "plugins/" + yml.get("name")), (Map<?, ?>) yml.get("commands"));
		plugin.onEnable();
	}

	public static World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Returns nothing, where Bukkit's dispatchCommand returns whether a command ran.
	 */
	public static void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			System.out.println("Unknown command: " + line);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
