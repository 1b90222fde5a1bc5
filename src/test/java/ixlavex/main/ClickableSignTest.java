/*
 * Drives the plugin named in plugin.yml through the stub server with scripted input lines. It then
 * checks what the plugin prints and what it writes to config.yml and data.yml. Each test captures
 * standard output, may write a config first, and feeds lines such as op, sign, click and break
 * through run. The World and the capture buffer last for the whole test, so a later run sees
 * earlier blocks and earlier output unless out is reset.
 */
package ixlavex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClickableSignTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Collects output across every run of one test, so a second exact comparison needs reset
	 * first.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	/**
	 * Creating it makes it the world Bukkit.getWorld returns, and its blocks keep their type
	 * between runs.
	 */
	private final World world = new World("w_1");
	private Path dir;

	@Before
	public void capture() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The stub plugin's data folder is plugins/<name> under the root, so this must match the
		// name in plugin.yml for config() to write where the plugin reads.
		dir = tmp.newFolder("plugins", "ClickableSigns").toPath();
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private String run(String... lines) throws Exception {
		Server.run(world, tmp.getRoot(), new BufferedReader(new StringReader(String.join("\n", lines))));
		// Returns all output captured so far, not only this run's.
		return out.toString("UTF-8");
	}

	private String read(String file) throws Exception {
		return new String(Files.readAllBytes(dir.resolve(file)));
	}

	private void config(String line) throws Exception {
		// Sign type t gets the given first line and B as its second line. Its info entries send
		// "hi", make the clicker run /clickablesigns with its own name, and run the same command
		// as console.
		Files.write(dir.resolve("config.yml"), ("signs: {t: {lines: ['" + line + "', B], info: [hi, 'run: /clickablesigns {player}', 'console: clickablesigns {player}']}}").getBytes());
	}

	@Test
	public void startCopiesConfigOnlyWhenAbsentAndRedrawsSignsOfLoadedWorlds() throws Exception {
		// With no config.yml present, this first run must create both files, and data.yml starts
		// empty.
		run("sign a 1 2 3 x");
		assertTrue(read("config.yml").contains("vip:"));
		assertEquals("", read("data.yml"));
		config("&aA");
		// Only the w_1_1_2_3 entry gives a redraw below; block 1 2 3 is still a sign post from the
		// first run.
		Files.write(dir.resolve("data.yml"), "signs: {nether_1_2_3: t, w_1_x_2_3: t, w_1_1_2_3: t}".getBytes());
		out.reset();
		// A run with no lines only starts the plugin, and &a comes out translated as §a.
		assertEquals("sign 1 2 3: §aA | B |  | \n", run());
		assertTrue(read("config.yml").startsWith("signs: {t:"));
	}

	@Test
	public void setUp() throws Exception {
		config("&aA");
		// b is not op, so its sign at 1 2 6 stays as typed and is not stored. An empty type gets
		// §4unknown on the second line, and unknown type u gets it on the third. The §aA | B line
		// is printed after the server's own update, so it comes from the scheduler tick.
		assertEquals("[a] §aSign §7'§ct§7' §aregistered\nsign 1 2 3: [sign] | t |  | \nsign 1 2 3: §aA | B |  | \n"
				+ "sign 1 2 4: [sign] | §4unknown |  | \nsign 1 2 5: [sign] | u | §4unknown | \nsign 1 2 6: [sign] | t |  | \n",
				run("op a", "sign a 1 2 3 [sign]|t", "sign a 1 2 4 [sign]|", "sign a 1 2 5 [sign]|u", "sign b 1 2 6 [sign]|t"));
		assertEquals("signs: {w_1_1_2_3: t}\n", read("data.yml"));
	}

	@Test
	public void click() throws Exception {
		config("&aA");
		// b is not op and gets nothing from its click, since the output must end with a's replies.
		assertTrue(run("op a", "sign a 1 2 3 [sign]|t", "click a 1 2 3", "click b 1 2 3").endsWith("[a] hi\n"
				+ "[a] §7[§9Signs§7] §cUnknown command - 'a'\n[CONSOLE] §7[§9Signs§7] §cUnknown command - 'a'\n"));
	}

	@Test
	public void breakNeedsPermission() throws Exception {
		config("&aA");
		// b's break leaves 1 2 4 in data.yml even though the server turns that block to air.
		assertTrue(run("op a", "sign a 1 2 3 [sign]|t", "sign a 1 2 4 [sign]|t", "break b 1 2 4", "break a 1 2 3").endsWith("[a] §3Sign removed\n"));
		assertEquals("signs: {w_1_1_2_4: t}\n", read("data.yml"));
	}

	@Test
	public void command() throws Exception {
		config("&aA");
		// The console is op, so it gets the help text and the unknown-subcommand message, where b
		// is refused.
		assertTrue(run("chat b /clickablesigns", "clickablesigns", "clickablesigns foo", "op a", "sign a 1 2 3 [sign]|t").startsWith("[b] §4You don't have permission\n[CONSOLE] §7--------§3[§aClickableSigns§3]§7--------\n"
				+ "[CONSOLE] §bReload §7- §a/clickablesigns reload\n[CONSOLE] §7[§9Signs§7] §cUnknown command - 'foo'\n"));
		config("&bC");
		out.reset();
		// Dispatched outside run while the last run's plugin is still loaded; no ticks pass, so
		// the redraw prints at once.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "clickablesigns reload");
		assertEquals("sign 1 2 3: §bC | B |  | \n[CONSOLE] §7[§9Signs§7] §aConfiguration reloaded\n", out.toString("UTF-8"));
	}
}
