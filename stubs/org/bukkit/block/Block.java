// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Location location;
	final String[] lines = {"", "", "", ""};
	/**
	 * Every block starts as AIR in this stub, whatever the world holds.
	 */
	private Material type = Material.AIR;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Location getLocation() {
		return location;
	}

	public BlockState getState() {
		return type.name().contains("SIGN") ? new Sign(this, lines.clone()) : new BlockState();
	}
}
