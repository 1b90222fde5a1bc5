/*
 * A named sign definition read from config.yml under signs.<name>.lines and .info. The lines are
 * written onto a sign block, and the info entries are run when a player clicks it. Each lookup
 * builds a fresh instance from the current config, so a reload takes effect on the next lookup.
 */
package ixlavex.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class RestrictedSign {

	private List<String> lines = new ArrayList<>();
	private List<String> info = new ArrayList<>();
	
	/**
	 * Turns & colour codes into section-sign codes in both lists.
	 */
	private RestrictedSign(List<String> lines, List<String> info) {
		for(String s : lines) {
			this.lines.add(s.replace("&", "§"));
		}
		for(String s : info) {
			this.info.add(s.replace("&", "§"));
		}
	}
	
	public static RestrictedSign getSign(String name) {
		FileConfiguration c = ClickableSign.getInstance().getConfig();
		
		if(!c.contains("signs." + name)) {
			return null;
		}
		
		List<String> lines = c.getStringList("signs." + name + ".lines");
		if(lines == null) lines = new ArrayList<>();
		List<String> info = c.getStringList("signs." + name + ".info");
		if(info == null) info = new ArrayList<>();
		
		return new RestrictedSign(lines, info);
	}
	
	public static RestrictedSign getSign(Location loc) {
		String name = ClickableSign.config().getName(loc);
		if(name == null) return null;
		return getSign(name);
	}
	
	public void applyLines(Sign sign) {
		// Only the first four entries are used, and missing ones become blank; for example, two
		// lines leave rows 2 and 3 empty.
		sign.setLine(0, lines.size() <= 0 ? "" : lines.get(0));
		sign.setLine(1, 1 >= lines.size() ? "" : lines.get(1));
		sign.setLine(2, 2 >= lines.size() ? "" : lines.get(2));
		sign.setLine(3, 3 >= lines.size() ? "" : lines.get(3));
		sign.update();
	}
	
	public void sendInfo(Player p) {
		
		// Entries run in order: run: makes the player chat the rest, console: runs it as a console
		// command, both with {player} replaced by the player's name, and anything else is sent as
		// a message.
		for(String i : info) {
			if(i.startsWith("run:")) {
				i = i.replaceFirst("run:", "").trim();
				p.chat(i.replace("{player}", p.getName()));
				continue;
			}
			if(i.startsWith("console:")) {
				i = i.replaceFirst("console:", "").trim();
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), i.replace("{player}", p.getName()));
				continue;
			}
			p.sendMessage(i);
		}
	}
}
