/*
 * Handles sign placement, breaking and right-clicks. Writing [sign] and a definition name on a new
 * sign registers its location, breaking the sign unregisters it, and right-clicking a registered
 * sign runs its info entries. Each action needs its own permission.
 */
package ixlavex.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListener implements Listener {

	@EventHandler
	public void onSignCreate(SignChangeEvent e) {
		
		Player p = e.getPlayer();
		if(!p.hasPermission("clickablesigns.sign.setup")) return;
		
		// The first sign line must read [sign] in any case, and the second line names the
		// definition in config.yml.
		if(!e.getLine(0).equalsIgnoreCase("[sign]")) return;
		
		String name = e.getLine(1);
		
		// An empty or unknown name marks the sign in red and registers nothing.
		if(name.isEmpty()) {
			e.setLine(1, "§4unknown");
			return;
		}
		
		final RestrictedSign sign = RestrictedSign.getSign(name);
		
		if(sign == null) {
			e.setLine(2, "§4unknown");
			return;
		}
		
		
		Location loc = e.getBlock().getLocation();
		ClickableSign.config().register(loc, name);
		
		p.sendMessage("§aSign §7'§c" + name + "§7' §aregistered");
		
		// The sign is redrawn five ticks later, after the event's own lines have been written to
		// the block; lines set now would be replaced by them.
		Bukkit.getScheduler().scheduleSyncDelayedTask(ClickableSign.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				sign.applyLines((Sign) e.getBlock().getState());
			}
		}, 5);
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		
		Player p = e.getPlayer();
		if(!p.hasPermission("clickablesigns.sign.remove")) return;
		
		Material m = e.getBlock().getType();
		if(m != Material.SIGN && m != Material.SIGN_POST && m != Material.WALL_SIGN) return;
		
		Location loc = e.getBlock().getLocation();
		if(!ClickableSign.config().isRegistered(loc)) return;
		
		ClickableSign.config().unregister(loc);
		
		p.sendMessage("§3Sign removed");
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		Material m = e.getClickedBlock().getType();
		if(m != Material.SIGN && m != Material.SIGN_POST && m != Material.WALL_SIGN) return;
		
		
		Player p = e.getPlayer();
		if(!p.hasPermission("clickablesigns.sign.use")) return;
		
		Location loc = e.getClickedBlock().getLocation();
		
		// Returns null for unregistered signs and for signs whose definition has been removed from
		// config.yml.
		RestrictedSign sign = RestrictedSign.getSign(loc);
		if(sign == null) return;
		
		sign.sendInfo(p);
	}
}
