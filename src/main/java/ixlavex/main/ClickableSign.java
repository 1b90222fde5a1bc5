/*
 * Plugin entry point: on enable it writes the default config.yml if absent, makes sure data.yml
 * exists and loads it into the shared static data, redraws the registered signs, then registers
 * the command and listener. Configuration and RestrictedSign reach this state through the static
 * getters, so onEnable must run before they are used.
 */
package ixlavex.main;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ClickableSign extends JavaPlugin {

	private static ClickableSign instance;
	private static Configuration conf;
	
	/**
	 * Holds the sign registrations from data.yml, keyed by location; Configuration reads and
	 * writes it directly, and saveData writes it back to disk.
	 */
	public static FileConfiguration data;
	
	public void onEnable() {
		instance = this;
		conf = new Configuration();
		File file = new File(this.getDataFolder() + File.separator + "config.yml");
		if(!file.exists()) {
			this.getConfig().options().copyDefaults(true);
			this.saveDefaultConfig();
		}
		
		// Data
		File data = new File(this.getDataFolder() + File.separator + "data.yml");
		if(!data.exists()) {
			try {
				data.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Must be loaded before load() below, which reads the registrations through
		// conf.getSigns().
		ClickableSign.data = YamlConfiguration.loadConfiguration(data);
		
		ClickableSign.load();
		
		this.getCommand("clickablesigns").setExecutor(new SignCommand());
		
		Bukkit.getPluginManager().registerEvents(new SignListener(), this);
	}
	
	/**
	 * Redraws each registered sign from its config.yml definition; entries whose name has no
	 * definition, or whose block is no longer a sign, are skipped.
	 */
	public static void load() {
		
		for(Map.Entry<Location, String> entry : conf.getSigns().entrySet()) {
			
			Location loc = entry.getKey();
			String name = entry.getValue();
			
			RestrictedSign rs = RestrictedSign.getSign(name);
			
			if(rs == null) continue;
			
			BlockState s = loc.getBlock().getState();
			
			if(s instanceof Sign) {
				rs.applyLines((Sign) s);
			}
		}
	}
	
	public static ClickableSign getInstance() {
		return instance;
	}

	public static Configuration config() {
		return conf;
	}
	
	public static void saveData() {
		try {
			File data = new File(instance.getDataFolder() + File.separator + "data.yml");
			ClickableSign.data.save(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
