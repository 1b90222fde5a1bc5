// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		// No task id; rescheduling a task resets its delay.
		tasks.put(task, delay);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			for (Runnable task : new ArrayList<>(tasks.keySet())) {
				if (tasks.merge(task, -1L, Long::sum) <= 0) {
					tasks.remove(task);
					task.run();
				}
			}
		}
	}
}
