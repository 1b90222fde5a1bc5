// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name) {
		super(name);
	}

	public void chat(String text) {
		if (text.startsWith("/")) {
			Bukkit.dispatchCommand(this, text.substring(1));
		} else {
			// Prints to standard output here instead of broadcasting to online players.
			System.out.println("<" + getName() + "> " + text);
		}
	}
}
