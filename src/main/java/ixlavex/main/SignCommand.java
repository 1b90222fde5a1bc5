/*
 * Handles /clickablesigns for holders of clickablesigns.command: no arguments shows help, reload
 * rereads config.yml and redraws the registered signs, and anything else reports an unknown
 * subcommand. Every path returns true, so Bukkit never shows the command's usage text.
 */
package ixlavex.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SignCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!sender.hasPermission("clickablesigns.command")) {
			sender.sendMessage("§4You don't have permission");
			return true;
		}
		
		if(args.length == 0) {
			sender.sendMessage("§7--------§3[§aClickableSigns§3]§7--------");
			sender.sendMessage("§bReload §7- §a/" + label + " reload");
			return true;
		}
		
		if(args[0].equalsIgnoreCase("reload")) {
			ClickableSign.getInstance().reloadConfig();
			ClickableSign.load();
			sender.sendMessage("§7[§9Signs§7] §aConfiguration reloaded");
			return true;
		}
		
		sender.sendMessage("§7[§9Signs§7] §cUnknown command - '" + args[0] + "'");
		
		return true;
	}

}
