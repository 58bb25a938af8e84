/*
 * Registers the mod's key bindings, ties KeyButtonTC entries to vanilla and mod bindings, and runs
 * client input handling on each tick. initialize must run first: it puts one handler instance on
 * the Forge event bus and binds every button. On each client tick, onUpdate sends key state
 * changes to local player data and to the server. It also applies hotbar choices when no cooldown
 * is active and sends air left-clicks, paced by a counter it shares with DataEvents.
 * mouseInputEvent cancels the normal mouse event and replays button, wheel and screen handling
 * itself, using the systemTime that onUpdate stamps.
 */
package org.evralor.terraria.client;

import it.unimi.dsi.fastutil.objects.Object2BooleanMap;
import it.unimi.dsi.fastutil.objects.Object2BooleanOpenHashMap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.evralor.terraria.client.util.NotConflictingKeyContext;
import org.evralor.terraria.common.data.player.KeyMapTC.KeyButtonTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.DataEvents;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.net.key.PacketKeyState;
import org.evralor.terraria.net.player.PacketSetSelectedSlot;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.world.harvest.PacketLeftClickAir;

import static net.minecraftforge.fml.common.gameevent.TickEvent.Phase.END;
import static net.minecraftforge.fml.common.gameevent.TickEvent.Phase.START;
import static org.evralor.terraria.common.data.player.KeyMapTC.KeyButtonTC.ATTACK;
import static org.evralor.terraria.common.data.player.KeyMapTC.KeyButtonTC.HOTBAR_KEYS;
import static org.evralor.terraria.common.data.player.KeyMapTC.KeyButtonTC.JUMP;
import static org.evralor.terraria.common.data.player.KeyMapTC.KeyButtonTC.MOVE_FORWARD;
import static org.evralor.terraria.common.data.player.KeyMapTC.KeyButtonTC.PICK_BLOCK;

public class KeyBindRegistry
{
	public static final KeyBinding ACTIVATE_HEALING = new KeyBinding("key.terraria.healing", KeyConflictContext.IN_GAME, Keyboard.KEY_H, "key.category.terraria");
	public static final KeyBinding ACTIVATE_MANA = new KeyBinding("key.terraria.mana", KeyConflictContext.IN_GAME, Keyboard.KEY_J, "key.category.terraria");
	public static final KeyBinding ACTIVATE_BUFFS = new KeyBinding("key.terraria.buffs", KeyConflictContext.IN_GAME, Keyboard.KEY_B, "key.category.terraria");
	public static final KeyBinding TOGGLE_GRAVITY = new KeyBinding("key.terraria.toggle_gravity", KeyConflictContext.IN_GAME, Keyboard.KEY_UP, "key.category.terraria");
	/**
	 * Only this binding wraps IN_GAME in NotConflictingKeyContext; the other mod bindings use
	 * IN_GAME directly.
	 */
	public static final KeyBinding PASS_THROUGH_PLATFORMS = new KeyBinding("key.terraria.pass_platforms", new NotConflictingKeyContext(KeyConflictContext.IN_GAME), Keyboard.KEY_X, "key.category.terraria");

	/**
	 * HOTBAR_0 passes no conflict context, sits in the inventory category and serves as the tenth
	 * hotbar entry, index 9.
	 */
	public static final KeyBinding HOTBAR_0 = new KeyBinding("key.hotbar.0", Keyboard.KEY_0, "key.categories.inventory");

	public static void initialize()
	{
		// The instance registered here owns hotbarStates, mining and systemTime, so those fields
		// hold per-handler state read across ticks and mouse events.
		MinecraftForge.EVENT_BUS.register(new KeyBindRegistry());
		ClientRegistry.registerKeyBinding(HOTBAR_0);
		ClientRegistry.registerKeyBinding(ACTIVATE_HEALING);
		ClientRegistry.registerKeyBinding(ACTIVATE_MANA);
		ClientRegistry.registerKeyBinding(ACTIVATE_BUFFS);
		ClientRegistry.registerKeyBinding(TOGGLE_GRAVITY);
		ClientRegistry.registerKeyBinding(PASS_THROUGH_PLATFORMS);

		GameSettings gs = Minecraft.func_71410_x().field_71474_y;
		ATTACK.bind(gs.field_74312_F);
		JUMP.bind(gs.field_74314_A);
		PICK_BLOCK.bind(gs.field_74322_I);
		MOVE_FORWARD.bind(gs.field_74351_w);

		// HOTBAR_KEYS 0 to 8 follow the nine vanilla bindings in field_151456_ac, and index 9 is
		// bound to HOTBAR_0.
		for(int i = 0; i < 9; ++i)
			HOTBAR_KEYS[i].bind(gs.field_151456_ac[i]);
		HOTBAR_KEYS[9].bind(HOTBAR_0);

		KeyButtonTC.ACTIVATE_HEALING.bind(ACTIVATE_HEALING);
		KeyButtonTC.ACTIVATE_MANA.bind(ACTIVATE_MANA);
		KeyButtonTC.ACTIVATE_BUFFS.bind(ACTIVATE_BUFFS);
		KeyButtonTC.TOGGLE_GRAVITY.bind(TOGGLE_GRAVITY);

		KeyButtonTC.PASS_THROUGH_PLATFORMS.bind(KeyBindRegistry.PASS_THROUGH_PLATFORMS);
	}

	/**
	 * onUpdate looks up each button's binding here and skips any button that has no entry.
	 */
	public static final Map<KeyButtonTC, KeyBinding> BUTTON_TRACKER = new HashMap<>();
	/**
	 * Holds the last state sent for each button; an absent button reads as false, so its first
	 * press counts as a change.
	 */
	private static final Object2BooleanMap<KeyButtonTC> BUTTON_TRACKER2 = new Object2BooleanOpenHashMap<>();

	@SubscribeEvent
	public void onUpdate(TickEvent.ClientTickEvent e)
	{
		// The counter drops at START and is checked at END. After END sets it to 6, the next six
		// STARTs bring it to 0, so a held click sends one packet every six ticks.
		if(e.phase == START && DataEvents.clientLeftClickCD > 0) --DataEvents.clientLeftClickCD;
		// Stamped at END only; mouseInputEvent measures the age of mouse input against this value.
		if(e.phase == END) systemTime = Minecraft.func_71386_F();

		PlayerDataTC pd = PlayerDataTC.getClientPlayerData();

		// This loop runs in both tick phases, but each change is sent once because the stored
		// state flips as soon as the change is seen.
		for(KeyButtonTC btn : KeyButtonTC.values())
		{
			KeyBinding kb = BUTTON_TRACKER.get(btn);
			if(kb != null)
			{
				boolean prev = BUTTON_TRACKER2.getBoolean(btn);
				if(kb.func_151470_d() != prev)
				{
					prev = !prev;
					BUTTON_TRACKER2.put(btn, prev);

					pd.keyboard.setState(btn.id(), prev);
					Net.sendToServer(new PacketKeyState(btn.id(), prev));
				}
			}
		}

		// The cooldown only blocks applying a selection. Stored states still update, so a key held
		// through a cooldown does not select a slot when the cooldown ends.
		final boolean noCD = pd.cooldown().noCooldown();

		boolean tmp;
		if(hotbarStates[9] != (tmp = HOTBAR_0.func_151468_f()))
		{
			hotbarStates[9] = tmp;
			if(noCD && tmp)
			{
				pd.changeCurrentItem(0);
				pd.selectedSlot = 9;
				Net.sendToServer(new PacketSetSelectedSlot().fill(9));
			}
		}
		// The loop stops at the first vanilla hotbar key whose state changed. Changes that happen
		// together are therefore handled one per call, lowest index first.
		for(int i = 0; i < 9; ++i)
		{
			if(hotbarStates[i] != (tmp = Minecraft.func_71410_x().field_71474_y.field_151456_ac[i].func_151470_d()))
			{
				if(noCD && tmp)
				{
					pd.selectedSlot = i;
					Net.sendToServer(new PacketSetSelectedSlot().fill(i));
				}
				hotbarStates[i] = tmp;
				break;
			}
		}

		WorldClient wc = Minecraft.func_71410_x().field_71441_e;
		// Harvest updates and air clicks run only at END, with a world loaded and func_147113_T
		// false.
		if(e.phase == END && wc != null && !Minecraft.func_71410_x().func_147113_T())
		{
			BlockHarvestManager.update(wc);
			if(Minecraft.func_71410_x().field_71474_y.field_74312_F.func_151470_d())
			{
				RayTraceResult rtr = Minecraft.func_71410_x().field_71476_x;
				// Only a null target or a MISS counts as an air click; a hit on anything else
				// leaves the cooldown unchanged.
				if(rtr == null || rtr.field_72313_a == RayTraceResult.Type.MISS)
				{
					if(DataEvents.clientLeftClickCD <= 0)
					{
						Net.sendToServer(new PacketLeftClickAir());
						DataEvents.clientLeftClickCD = 6;
						mining = true;
					}
				}
			} else
			{
				if(mining) mining = false;
				// Releasing resets the cooldown to 0, so the next press sends a packet in that
				// same END phase.
				DataEvents.clientLeftClickCD = 0;
			}
		}
	}

	boolean mining;
	final boolean[] hotbarStates = new boolean[10];

	public long systemTime;

	@SubscribeEvent
	public void mouseInputEvent(MouseEvent e) throws IOException
	{
		// The event is cancelled and its button, wheel and screen work is redone below.
		e.setCanceled(true);

		final int i = Mouse.getEventButton();

		// The mouse button index is shifted into key-code space by subtracting 100, so button 0
		// becomes -100.
		KeyBinding.func_74510_a(i - 100, Mouse.getEventButtonState());

		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP player = mc.field_71439_g;

		if(Mouse.getEventButtonState())
		{
			if(player.func_175149_v() && i == 2)
				mc.field_71456_v.func_175187_g().func_175261_b();
			else
				KeyBinding.func_74507_a(i - 100);
		}

		// Wheel and screen forwarding run only when this event comes within 200 clock units of the
		// last END stamp.
		long j = Minecraft.func_71386_F() - this.systemTime;

		if(j <= 200L)
		{
			int k = Mouse.getEventDWheel();
			if(k != 0)
			{
				if(mc.field_71439_g.func_175149_v())
				{
					// Only the sign of the wheel delta is kept, so -120 becomes -1 and 240 becomes
					// 1.
					k = k < 0 ? -1 : 1;
					if(mc.field_71456_v.func_175187_g().func_175262_a())
					{
						mc.field_71456_v.func_175187_g().func_175259_b(-k);
					} else
					{
						// The value moves by 0.005 per step and is clamped to the range 0 to 0.2;
						// 0.1 becomes 0.105, while 0.198 plus 0.005 clamps to 0.2.
						float f = MathHelper.func_76131_a(mc.field_71439_g.field_71075_bZ.func_75093_a() + (float) k * 0.005F, 0.0F, 0.2F);
						mc.field_71439_g.field_71075_bZ.func_75092_a(f);
					}
				} else
				{
					// In this branch the raw wheel delta, not its sign, goes to changeCurrentItem.
					PlayerDataTC pd = PlayerDataTC.getClientPlayerData();
					pd.changeCurrentItem(k);
				}
			}

			// With no current screen, a button press while field_71415_G is false calls
			// func_71381_h; otherwise the open screen gets the input.
			if(mc.field_71462_r == null)
			{
				if(!mc.field_71415_G && Mouse.getEventButtonState())
					mc.func_71381_h();
			} else if(mc.field_71462_r != null)
				mc.field_71462_r.func_146274_d();
		}

		// Forge mouse-input listeners are fired only after all the handling above.
		FMLCommonHandler.instance().fireMouseInput();
	}
}
