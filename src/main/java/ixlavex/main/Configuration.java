/*
 * Records which sign definition each placed sign uses, under data.yml paths of the form
 * signs.<world>_<x>_<y>_<z>, and saves data.yml after every register or unregister.
 */
package ixlavex.main;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;

public class Configuration {

	Configuration() {}
	
	public void register(Location loc, String name) {
		ClickableSign.data.set("signs."+ser(loc), name);
		ClickableSign.saveData();
	}
	
	public boolean isRegistered(Location loc) {
		return ClickableSign.data.contains("signs."+ser(loc));
	}
	
	public String getName(Location loc) {
		return ClickableSign.data.getString("signs."+ser(loc));
	}
	
	public void unregister(Location loc) {
		ClickableSign.data.set("signs."+ser(loc), null);
		ClickableSign.saveData();
	}
	
	public Map<Location, String> getSigns() {
		ConfigurationSection section = ClickableSign.data.getConfigurationSection("signs");
		if(section == null) return new HashMap<>();
		Set<String> set = section.getKeys(false);
		if(set == null || set.isEmpty()) return new HashMap<>();
		
		Map<Location, String> map = new HashMap<>();
		
		for(String s : set) {
			Location loc = des(s);
			if(loc == null) continue;
			
			String name = ClickableSign.data.getString("signs."+s, "none");
			map.put(loc, name);
		}
		return map;
	}
	
	/**
	 * Uses block coordinates, so a location in world at (10.7, 64, -5.2) gives the key
	 * world_10_64_-6.
	 */
	private String ser(Location loc) {
		return loc.getWorld().getName() + "_" + loc.getBlockX() + "_" + loc.getBlockY() + "_" + loc.getBlockZ();
	}
	private Location des(String key) {
		try {
			// Splits only at the last three underscores, so world names may contain underscores:
			// world_nether_10_64_-5 gives [world_nether, 10, 64, -5].
			String[] arr = key.split("_(?!.*_.*_.*_)");
			World world = Bukkit.getWorld(arr[0]);
			if(world == null) return null;
			int x = Integer.parseInt(arr[1]);
			int y = Integer.parseInt(arr[2]);
			int z = Integer.parseInt(arr[3]);
			return new Location(world, x, y, z);
		} catch(Exception e) {
			return null;
		}
	}
}
