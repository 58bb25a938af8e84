/*
 * Drives per-key RGB keyboard lighting from game state. After the controls screen closes,
 * collectBoundKeys rebuilds one PaintKey per key binding, binds each binding's key code in the
 * chroma engine and caches the keys it colors. update is called repeatedly. It clears every key
 * while the game is not loaded, the player is missing or the window is unfocused; otherwise it
 * colors the movement, quick-heal and quick-mana keys from player state. It also shows a fixed
 * preview while the controls screen is open and advances fading reactive keys. quickHealAlert
 * remembers the heal key's state, so a flashing alert starts only when that state changes.
 */
package org.evralor.terraria.compat.mccue;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiControls;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.client.ClientProxy;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.compat.mccue.rgb.RgbKey;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector4;

@SideOnly(value = Side.CLIENT)
public class ChromaHotkeyPainter
{
	/**
	 * Keyed by binding id; two bindings that share a code each get their own PaintKey on that
	 * code.
	 */
	private final Map<String, PaintKey> keys = new HashMap<>();
	/**
	 * Keys that fade from a color to black over a set time and are dropped once expired.
	 */
	private final List<ReactiveRGBKey> reactiveKeys = new ArrayList<>();
	/**
	 * Codes of all current bindings, refilled by collectBoundKeys.
	 */
	private final IntList glKeysInUse = new IntArrayList();
	private PlayerDataTC player;
	/**
	 * 0 means no alert, 1 means health at or below a quarter of max, 2 means at or below half; any
	 * nonzero value also stops movement coloring.
	 */
	private int quickHealAlert;
	
	private final List<PaintKey> wasdKeys = new ArrayList<>();
	private PaintKey healKey;
	private PaintKey mountKey;
	private PaintKey jumpKey;
	private PaintKey grappleKey;
	private PaintKey throwKey;
	private PaintKey manaKey;
	private PaintKey buffKey;
	
	/**
	 * Shared painter; onGuiOpen rebinds this instance.
	 */
	public static final ChromaHotkeyPainter instance = new ChromaHotkeyPainter();
	
	@SubscribeEvent
	public void onGuiOpen(GuiOpenEvent e)
	{
		// Rebinds only when the screen being replaced is the controls menu, since key bindings may
		// have changed there. prev holds the screen from the previous event and is null for the
		// first event.
		if(prev instanceof GuiControls)
		{
			instance.collectBoundKeys();
		}
		
		prev = e.getGui();
	}
	
	public void collectBoundKeys()
	{
		// Old engine bindings are released before the map is rebuilt; otherwise the previous codes
		// would stay bound in the engine.
		keys.values().forEach(PaintKey::unbind);
		keys.clear();
		for(KeyBinding kb : Minecraft.func_71410_x().field_71474_y.field_74324_K)
		{
			int code = kb.func_151463_i();
			String id = kb.func_151464_g();
			keys.put(id, new PaintKey(id, code));
		}
		
		// bind first releases, then binds only while the engine is active; with no active engine,
		// each PaintKey holds no engine key and every paint call does nothing.
		keys.values().forEach(PaintKey::bind);
		
		wasdKeys.clear();
		wasdKeys.add(keys.get("key.forward"));
		wasdKeys.add(keys.get("key.left"));
		wasdKeys.add(keys.get("key.back"));
		wasdKeys.add(keys.get("key.right"));
		// A lookup yields null when that id is not bound; quickHeal, quickMana and keybindsMenu
		// check these fields for null before painting.
		healKey = keys.get("key.terraria.healing");
		mountKey = null;
		jumpKey = keys.get("key.jump");
		grappleKey = null;
		throwKey = keys.get("key.drop");
		manaKey = keys.get("key.terraria.mana");
		buffKey = keys.get("key.terraria.buffs");
		
		// Pending reactive fades are discarded along with the rebuild.
		reactiveKeys.clear();
		
		glKeysInUse.clear();
		keys.values().stream().map(PaintKey::getGlKeyInUse).forEach(glKeysInUse::add);
	}
	
	private ReactiveRGBKey findReactiveKey(int keyTarget)
	{
		// Linear search that returns the first key on that code, or null.
		return reactiveKeys.stream().filter(key -> key.glKey == keyTarget).findFirst().orElse(null);
	}
	
	public void update()
	{
		// Until the mod reports loaded, every key is cleared and nothing else runs.
		if(!TerrariaCraft.getPhase().loaded)
		{
			clearAll();
			return;
		}
		
		player = PlayerDataTC.getClientPlayerData();
		
		// With no player data, no player entity or no focus, keys are cleared and the alert is
		// reset; the controls screen still gets its preview.
		if(player == null || player.getPlayer() == null || !ClientProxy.gameFocused)
		{
			clearAll();
			quickHealAlert = 0;
			
			if(Minecraft.func_71410_x().field_71462_r instanceof GuiControls)
				keybindsMenu();
			
			return;
		}
		
		if(quickHealAlert != 0)
		{
			// During a heal alert, every key except the heal key is cleared instead of painting
			// movement.
			keys.forEach((key, value) -> {
				if(value != healKey)
					value.setClear();
			});
		} else
			movement();
		
		// quickHeal updates quickHealAlert, and that value decides on the next update whether
		// movement keys are painted or cleared.
		quickHeal();
		
		quickMana();
		
		// While the controls screen is open, the live colors just set are wiped and replaced by
		// the fixed preview.
		if(Minecraft.func_71410_x().field_71462_r instanceof GuiControls)
		{
			clearAll();
			keybindsMenu();
		}
		
		updateReactiveKeys();
	}
	
	/**
	 * Screen from the last GuiOpenEvent; onGuiOpen compares against it to detect leaving the
	 * controls menu.
	 */
	private GuiScreen prev;
	
	private void setGroupColorBase(List<PaintKey> keys, IVectorizable4 color)
	{
		keys.forEach(key -> key.setSolid(color));
	}
	
	private void setGroupClear(List<PaintKey> keys)
	{
		keys.forEach(PaintKey::setClear);
	}
	
	private static class PainterColors
	{
		/**
		 * A multiplier of 1 keeps the base colors; the cooldown and throw colors use 0.5 and 0.2
		 * instead to dim them.
		 */
		private static final float HOTKEY_COLOR_MULTIPLIER = 1F;
		
		public static final IVectorizable4 MOVEMENT_KEYS = DotNetColors.GRAY.toVec4().mult(HOTKEY_COLOR_MULTIPLIER);
		public static final IVectorizable4 QUICK_MOUNT = DotNetColors.ROYAL_BLUE.toVec4().mult(HOTKEY_COLOR_MULTIPLIER);
		/**
		 * Halfway blend between royal blue and blue.
		 */
		public static final IVectorizable4 QUICK_GRAPPLE = DotNetColors.ROYAL_BLUE.lerpTo(DotNetColors.BLUE, 0.5f).toVec4().mult(HOTKEY_COLOR_MULTIPLIER);
		public static final IVectorizable4 QUICK_HEAL_READY = DotNetColors.PINK.toVec4().mult(HOTKEY_COLOR_MULTIPLIER);
		public static final IVectorizable4 QUICK_HEAL_READY_URGENT = DotNetColors.DEEP_PINK.toVec4().mult(HOTKEY_COLOR_MULTIPLIER);
		public static final IVectorizable4 QUICK_HEAL_COOLDOWN = DotNetColors.HOT_PINK.toVec4().mult(0.5F);
		public static final IVectorizable4 QUICK_MANA = new DotNetColors.DNColor(40, 0, 230).toVec4().mult(HOTKEY_COLOR_MULTIPLIER);
		public static final IVectorizable4 THROW = DotNetColors.RED.toVec4().mult(0.2F);
		
		/**
		 * Red marks a blocked action: movement while the player cannot move, and the heal key at
		 * the start of its potion-sickness fade.
		 */
		public static final IVectorizable4 DANGER_KEY_BLOCKED = DotNetColors.RED.toVec4().mult(HOTKEY_COLOR_MULTIPLIER);
	}
	
	private void keybindsMenu()
	{
		setGroupColorBase(wasdKeys, PainterColors.MOVEMENT_KEYS);
		if(jumpKey != null)
			jumpKey.setSolid(PainterColors.MOVEMENT_KEYS);
		// Resetting the alert here makes the next live update start a fresh flash if health is
		// still low.
		quickHealAlert = 0;
		if(healKey != null)
			healKey.setSolid(PainterColors.QUICK_HEAL_READY);
		if(manaKey != null)
			manaKey.setSolid(PainterColors.QUICK_MANA);
		if(throwKey != null)
			throwKey.setSolid(PainterColors.THROW);
	}
	
	private void updateReactiveKeys()
	{
		// Expired keys are cleared and dropped. The engine binding is released only when no
		// PaintKey still uses that code, so a bound hotkey keeps its binding.
		reactiveKeys.removeIf(key ->
		{
			if(key.isExpired())
			{
				key.clear();
				if(keys.values().stream().noneMatch(k -> k.usesKey(key.glKey)))
					key.unbind();
				return true;
			}
			// Keys that have not expired get their faded color recomputed.
			key.update();
			return false;
		});
	}
	
	private void clearAll()
	{
		keys.values().forEach(PaintKey::setClear);
	}
	
	private void movement()
	{
		// A null or dead player leaves the movement keys unlit, a player who cannot move gets red,
		// and any other player gets gray.
		if(player == null)
		{
			setGroupClear(wasdKeys);
		} else if(player.isDead())
			setGroupClear(wasdKeys);
		else if(!player.canMove())
			setGroupColorBase(wasdKeys, PainterColors.DANGER_KEY_BLOCKED);
		else
			setGroupColorBase(wasdKeys, PainterColors.MOVEMENT_KEYS);
	}
	
	private void quickMana()
	{
		if(manaKey == null) return;
		
		if(player == null)
		{
			manaKey.setClear();
			return;
		}
		
		// The mana key lights only when the item from quickManaGetItemToUse fails func_190926_b,
		// the player is alive and needsMana is true; any other case clears it.
		if(!player.activeBuffs().quickManaGetItemToUse().func_190926_b() && !player.isDead() && player.mana().needsMana())
		{
			manaKey.setSolid(PainterColors.QUICK_MANA);
		} else
		{
			manaKey.setClear();
		}
	}
	
	private void quickHeal()
	{
		if(healKey == null) return;
		
		if(player == null)
		{
			healKey.setClear();
			return;
		}
		
		EntityPlayer pl = player.getPlayer();
		if(pl == null)
		{
			healKey.setClear();
			return;
		}
		
		// Checks run in this order: no usable item or a dead player, then potion sickness, then
		// the func_70996_bM gate, then the health thresholds; each branch that does not flash
		// resets the alert.
		if(player.activeBuffs().quickHealGetItemToUse().func_190926_b() || player.isDead())
		{
			healKey.setClear();
			quickHealAlert = 0;
		} else if(player.activeBuffs().isBuffActive(BuffsTC.POTION_SICKNESS))
		{
			float sickness = player.activeBuffs().getBuffEffect(BuffsTC.POTION_SICKNESS);
			
			// For an effect of 0.5, slide is 0.5, giving a half red, half cooldown-pink blend
			// scaled by 0.125. An effect of 1 gives slide 0, which scales the color to black.
			float slide = 1 - sickness;
			
			healKey.setSolid(PainterColors.DANGER_KEY_BLOCKED.lerpTo(PainterColors.QUICK_HEAL_COOLDOWN, slide).toVec4().mult(slide * slide * slide));
			
			quickHealAlert = 0;
		} else if(!pl.func_70996_bM())
		{
			healKey.setClear();
			quickHealAlert = 0;
		} else if(pl.func_110143_aJ() <= pl.func_110138_aP() / 4F)
		{
			if(quickHealAlert != 1)
			{
				quickHealAlert = 1;
				// A time of -1 makes setAlert use its long default; the key flashes between black
				// and deep pink twice per second.
				healKey.setAlert(DotNetColors.BLACK, PainterColors.QUICK_HEAL_READY_URGENT, -1, 2F);
			}
		} else if(pl.func_110143_aJ() <= pl.func_110138_aP() / 2F)
		{
			// Between a quarter and half of max, for example 8 of 20, the state is alert 2 with
			// the same flash; keeping it separate lets a drop from 2 to 1 call setAlert again.
			if(quickHealAlert != 2)
			{
				quickHealAlert = 2;
				healKey.setAlert(DotNetColors.BLACK, PainterColors.QUICK_HEAL_READY_URGENT, -1, 2F);
			}
		} else
		{
			// Above half health the key is solid pink and no alert is kept.
			healKey.setSolid(PainterColors.QUICK_HEAL_READY);
			quickHealAlert = 0;
		}
	}
	
	public boolean isPotionAlert()
	{
		// True while either low-health flash state is active.
		return quickHealAlert != 0;
	}
	
	/**
	 * One key code's color fading linearly to black over duration milliseconds; bind must run
	 * before update or clear, because rgbKey is assigned only there.
	 */
	private static class ReactiveRGBKey
	{
		private final int glKey;
		private final DotNetColors.DNColor color;
		private final long duration;
		private long startTime;
		private long expireTime;
		
		private RgbKey rgbKey;
		
		public ReactiveRGBKey(int glKey, DotNetColors.DNColor color, long duration)
		{
			this.glKey = glKey;
			this.color = color;
			this.duration = duration;
			this.startTime = System.currentTimeMillis();
			this.expireTime = startTime + duration;
		}
		
		public void update()
		{
			// Elapsed fraction of the fade: 250 ms into a 1000 ms fade gives 0.25, a quarter of
			// the way to black. updateReactiveKeys checks expiry first, so update runs only while
			// the fraction is below 1.
			float amount = (System.currentTimeMillis() - startTime) / (float) duration;
			
			rgbKey.setSolid(Vector4.lerp(color, DotNetColors.BLACK, amount));
		}
		
		public void clear()
		{
			rgbKey.clear();
		}
		
		public void unbind()
		{
			ChromaInitializer.getEngine().unbindKey(glKey);
		}
		
		public void bind()
		{
			rgbKey = ChromaInitializer.getEngine().bindKey(glKey);
		}
		
		/**
		 * Restarts the fade from full color for the same duration.
		 */
		public void refresh()
		{
			this.startTime = System.currentTimeMillis();
			this.expireTime = startTime + duration;
		}
		
		public boolean isExpired()
		{
			long now = System.currentTimeMillis();
			// Compares against startTime plus duration, the same instant stored in expireTime.
			return now >= startTime + duration;
		}
	}
	
	/**
	 * One binding's key code together with the engine keys bound for it; bind leaves the list with
	 * one entry while the engine is active and empty otherwise.
	 */
	private static class PaintKey
	{
		private final String trigger;
		private final int glKey;
		private final List<RgbKey> rgbKeys;
		
		public PaintKey(String triggerName, int key)
		{
			this.trigger = triggerName;
			this.glKey = key;
			this.rgbKeys = new ArrayList<>();
		}
		
		public void unbind()
		{
			// Releases the engine bindings but keeps the list; bind clears it afterwards.
			rgbKeys.forEach(key -> ChromaInitializer.getEngine().unbindKey(key.key));
		}
		
		public void bind()
		{
			unbind();
			rgbKeys.clear();
			if(ChromaInitializer.isEngineActive())
				rgbKeys.add(ChromaInitializer.getEngine().bindKey(glKey));
		}
		
		public void setSolid(IVectorizable4 color)
		{
			rgbKeys.forEach(key -> key.setSolid(color));
		}
		
		public void setClear()
		{
			rgbKeys.forEach(RgbKey::clear);
		}
		
		public boolean usesKey(int key)
		{
			return glKey == key;
		}
		
		public void setAlert(IVectorizable4 colorBase, IVectorizable4 colorFlash, float time, float flashesPerSecond)
		{
			// Non-positive time means the alert flashes practically indefinitely
			if(time <= 0) time = 10000F;
			
			for(RgbKey key : rgbKeys)
				key.setFlashing(colorBase, colorFlash, time, flashesPerSecond);
		}
		
		public int getGlKeyInUse()
		{
			return glKey;
		}
	}
}
