// Stand-in for the Minecraft server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Server {

	public static void main(String[] args) throws Exception {
		run(new World(args.length > 0 ? args[0] : "world"), new File("."), new BufferedReader(new InputStreamReader(System.in)));
	}

	public static void run(World world, File root, BufferedReader in) throws Exception {
		Bukkit.load(root);
		Map<String, Player> players = new HashMap<>();
		// Only 20 ticks pass after each input line, not continuously as on a real server.
		for (String line; (line = in.readLine()) != null; Bukkit.getScheduler().tick(20)) {
			String[] w = line.split(" ", 6);
			if (!line.matches("(op|chat|sign|click|break) .*")) {
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
				continue;
			}
			Player player = players.computeIfAbsent(w[1], Player::new);
			if (w[0].equals("op")) {
				player.setOp(true);
				continue;
			}
			if (w[0].equals("chat")) {
				player.chat(line.split(" ", 3)[2]);
				continue;
			}
			Block block = world.getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
			if (w[0].equals("click")) {
				Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
			} else if (w[0].equals("break")) {
				Bukkit.getPluginManager().callEvent(new BlockBreakEvent(block, player));
				// The block becomes air whatever listeners do; real break events can be cancelled.
				block.setType(Material.AIR);
			} else {
				block.setType(Material.SIGN_POST);
				String[] lines = Arrays.copyOf(((w.length > 5 ? w[5] : "") + "|||").split("\\|", -1), 4);
				Bukkit.getPluginManager().callEvent(new SignChangeEvent(block, player, lines));
				new Sign(block, lines).update();
			}
		}
	}
}
