// Stand-in for Minecraft 1.12.2's net.minecraft.client.main.Main (the client's start, the target of FML's client launch): builds the game, runs the mods' lifecycle and the first screen, and plays each line of standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.Session;
import net.minecraft.world.storage.SaveFormatOld;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;
import net.minecraftforge.fml.relauncher.Side;

public class Main
{
	private static final Logger LOGGER = LogManager.getLogger();
	private static final List<Runnable> releases = new ArrayList<>();

	public static void main(String[] args)
	{
		Map<String, String> opts = new HashMap<>();
		// Reads only --gameDir and --username, each a flag then its value; Minecraft's main parses
		// many options with JOpt Simple and requires more, such as the version.
		for(int i = 0; i + 1 < args.length; i += 2)
			opts.put(args[i], args[i + 1]);
		Minecraft mc = start(new File(opts.getOrDefault("--gameDir", ".")), opts.getOrDefault("--username", "Player"));

		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread console = new Thread(() ->
		{
			try(BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)))
			{
				String line;
				while((line = in.readLine()) != null)
					lines.add(line.trim());
			} catch(IOException e)
			{
				LOGGER.error("Standard input", e);
			}
			lines.add("quit");
		}, "Client console handler");
		console.setDaemon(true);
		console.start();
		// The game is driven here frame by frame, one every 50 ms at most, rather than by
		// Minecraft's own run loop.
		while(mc.isRunning())
		{
			long start = System.currentTimeMillis();
			String line = releases.isEmpty() ? lines.poll() : null;
			if(line != null && !line.isEmpty())
				input(mc, line);
			frame(mc);
			long wait = 50L - (System.currentTimeMillis() - start);
			if(wait > 0)
				try
				{
					Thread.sleep(wait);
				} catch(InterruptedException e)
				{
					break;
				}
		}
		mc.func_71405_e();
		System.exit(0);
	}

	/** The game on the client side with the mods' whole lifecycle done and the first screen shown. */
	public static Minecraft start(File gameDir, String username)
	{
		gameDir = gameDir.getAbsoluteFile();
		gameDir.mkdirs();
		FMLLaunchHandler.setSide(Side.CLIENT);
		MinecraftForge.EVENT_BUS.register(Main.class);
		String id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
		Minecraft mc = new Minecraft(gameDir, new Session(username, id), new SaveFormatOld(new File(gameDir, "saves")));
		mc.func_71384_a();
		return mc;
	}

	/** Prints the buttons of each screen that opens, where a click (MOUSE x y, BUTTON0) reaches them. */
	@SubscribeEvent
	public static void screenButtons(GuiScreenEvent.InitGuiEvent.Post e)
	{
		for(GuiButton b : e.getButtonList())
			LOGGER.info("  button {} \"{}\" at {},{} size {}x{}", b.field_146127_k, b.field_146126_j, b.field_146128_h, b.field_146129_i, b.field_146120_f, b.field_146121_g);
	}

	/** One frame; the keys and buttons pressed before it are released after it. */
	public static void frame(Minecraft mc)
	{
		List<Runnable> pending = new ArrayList<>(releases);
		releases.clear();
		mc.func_71411_J();
		pending.forEach(Runnable::run);
	}

	/**
	 * A line of input: "quit"; a chat line or command ("/tc"); a key by its LWJGL name ("E", "ESCAPE") or a mouse
	 * button ("BUTTON0"), pressed for one frame (a key with a count, "BACK 20", repeats that often while held);
	 * "MOUSE x y" moves the pointer to x, y on the screen's scale; "TYPE text" types the text's characters.
	 */
	public static void input(Minecraft mc, String line)
	{
		String[] parts = line.split(" ");
		if(line.equals("quit"))
			mc.func_71400_g();
		else if(line.startsWith("/"))
		{
			if(ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, line) == 0)
				mc.field_71439_g.func_71165_d(line);
		} else if(parts[0].equals("MOUSE") && parts.length == 3)
		{
			ScaledResolution res = new ScaledResolution(mc);
			int x = Integer.parseInt(parts[1]) * mc.field_71443_c / res.func_78326_a();
			int y = (res.func_78328_b() - Integer.parseInt(parts[2]) - 1) * mc.field_71440_d / res.func_78328_b();
			Mouse.feedMove(x, y);
		} else if(parts[0].equals("TYPE") && line.length() > 5)
		{
			for(char c : line.substring(5).toCharArray())
			{
				int key = Keyboard.getKeyIndex(String.valueOf(Character.toUpperCase(c)));
				Keyboard.feed(key, true, c);
				Keyboard.feed(key, false, c);
			}
		} else if(Mouse.getButtonIndex(line) >= 0)
		{
			int button = Mouse.getButtonIndex(line);
			Mouse.feedButton(button, true);
			releases.add(() -> Mouse.feedButton(button, false));
		} else if(Keyboard.getKeyIndex(parts[0]) != Keyboard.KEY_NONE && parts.length <= 2)
		{
			int key = Keyboard.getKeyIndex(parts[0]);
			char c = parts[0].length() == 1 ? Character.toLowerCase(line.charAt(0)) : parts[0].equals("SPACE") ? ' ' : 0;
			for(int i = parts.length == 2 ? Integer.parseInt(parts[1]) : 1; i > 0; --i)
				Keyboard.feed(key, true, c);
			releases.add(() -> Keyboard.feed(key, false, c));
		} else
			LOGGER.warn("Unknown input: {}", line);
	}
}
