// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;

public class Sign extends BlockState {
	private final Block block;
	private final String[] lines;

	public Sign(Block block, String[] lines) {
		this.block = block;
		this.lines = lines;
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	/**
	 * Prints lines, returns void; Bukkit's update returns a boolean.
	 */
	public void update() {
		System.arraycopy(lines, 0, block.lines, 0, 4);
		Location at = block.getLocation();
		System.out.println("sign " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ() + ": " + String.join(" | ", lines));
	}
}
