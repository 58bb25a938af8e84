package org.evralor.terraria.api.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.achievements.Icon;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.common.content.entity.bosses.BossState;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.SoundsTC;

/**
 * A boss: it is summoned near a player, has a boss bar and music, and is remembered as defeated.
 */
public interface IBoss
{
	/**
	 * The id under which the world remembers the boss as defeated (see WorldDataTC.BossIDs).
	 */
	String getBossID();

	/**
	 * True for any object implementing this interface, entity or not.
	 */
	static boolean isBoss(Object entity)
	{
		return entity instanceof IBoss;
	}

	ResourceLocation getBossMusic();

	Icon createBossBarIcon();

	/**
	 * A changed boss bar icon, handed out once; null when it stays.
	 */
	default Icon updateBossBarIcon()
	{
		// BossBar polls this every client tick; any non-null icon replaces the bar's icon.
		return null;
	}

	/**
	 * Health as a share of maximum health, 0 to 1.
	 */
	default float getBossHealthNorm()
	{
		EntityLivingBase entity = (EntityLivingBase) this;
		// A maximum of zero gives 0 rather than a division by zero; e.g. 150 of 200 gives 0.75.
		return entity.func_110138_aP() > 0F ? Math.max(0F, Math.min(1F, entity.func_110143_aJ() / entity.func_110138_aP())) : 0F;
	}

	/**
	 * How far above the player's feet the boss is summoned.
	 */
	default int getSpawnLocationYOffset()
	{
		return 8;
	}

	/**
	 * How much the boss adds to the difficulty shown on the boss bar.
	 */
	default float getBossDifficulty()
	{
		return 1F;
	}

	default void handleDespawn()
	{
	}

	/**
	 * The boss leaves: on a victory the world remembers it as defeated and everyone is told.
	 */
	default void defeatBoss(boolean victory)
	{
		Entity entity = (Entity) this;
		// Only the server records a victory; a loss or a call on the client changes nothing.
		if(entity.field_70170_p.field_72995_K || !victory)
			return;
		WorldDataTC wd = WorldDataTC.get(entity.field_70170_p);
		if(wd != null)
			wd.defeatBoss(getBossID());
		MinecraftServer server = entity.field_70170_p.func_73046_m();
		if(server != null)
			sendBossMessage(BossState.DEFEAT, server);
	}

	/**
	 * Tells every player on the server that the boss reached the state.
	 */
	default void sendBossMessage(BossState state, MinecraftServer server)
	{
		Entity entity = (Entity) this;
		// The key comes from the state name, e.g. DEFEAT gives "chat.terraria:boss.defeat", with
		// the boss's display name as argument.
		server.func_184103_al().func_148539_a(new TextComponentTranslation("chat.terraria:boss." + state.name().toLowerCase(), entity.func_145748_c_()));
	}

	/**
	 * A place 24 to 32 blocks away from the player, above their head.
	 */
	default Vec3d findSuitableSpawnLocationAround(EntityPlayer player)
	{
		// The angle is uniform all around; the distance runs from 24 up to, but not including, 32.
		double angle = player.func_70681_au().nextDouble() * Math.PI * 2;
		double dist = 24 + player.func_70681_au().nextDouble() * 8;
		// The height is the player's feet plus the Y offset, 8 by default.
		return new Vec3d(player.field_70165_t + Math.cos(angle) * dist, player.field_70163_u + getSpawnLocationYOffset(), player.field_70161_v + Math.sin(angle) * dist);
	}

	default void teleport(Vec3d pos)
	{
		((Entity) this).func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
	}

	/**
	 * Puts the boss into its world.
	 *
	 * @return whether it was spawned.
	 */
	default boolean activateBoss()
	{
		Entity entity = (Entity) this;
		// False when the world refuses to add the entity.
		return entity.field_70170_p.func_72838_d(entity);
	}

	default void playSpawnSound()
	{
		Entity entity = (Entity) this;
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ROAR_0, entity.field_70170_p, entity.func_174791_d(), 1F, 1F, SoundCategory.HOSTILE);
	}

	/**
	 * The health bar of a boss shown on top of the screen.
	 */
	class BossBar
	{
		public final UUID barId;
		@Nullable
		public EntityLivingBase linkedBoss;
		public Icon icon;
		public float health, maxHealth;

		public BossBar(UUID barId, Icon icon)
		{
			this.barId = barId;
			this.icon = icon;
		}

		public <E extends EntityLivingBase & IBoss> BossBar(E boss)
		{
			// The bar takes the boss's UUID as its id.
			this(boss.func_110124_au(), boss.createBossBarIcon());
			this.linkedBoss = boss;
			this.health = boss.func_110143_aJ();
			this.maxHealth = boss.func_110138_aP();
		}

		public float getProgress()
		{
			return maxHealth > 0F ? Math.max(0F, Math.min(1F, health / maxHealth)) : 0F;
		}

		public void clientTick()
		{
			if(linkedBoss != null)
			{
				// Health is copied from the boss on every tick while it is linked.
				health = linkedBoss.func_110143_aJ();
				maxHealth = linkedBoss.func_110138_aP();
				Icon changed = linkedBoss instanceof IBoss ? ((IBoss) linkedBoss).updateBossBarIcon() : null;
				if(changed != null)
					icon = changed;
				// After death the last values stay, and the bar is no longer updated.
				if(linkedBoss.field_70128_L)
					linkedBoss = null;
			}
		}

		@SideOnly(Side.CLIENT)
		public void render(float x, float y, float partialTicks)
		{
			// The bar is 182 pixels wide and 5 high; at progress 0.5 the fill is 91 pixels.
			int left = Math.round(x), top = Math.round(y), width = 182;
			Gui.func_73734_a(left, top, left + width, top + 5, 0xFF3A0A0A);
			Gui.func_73734_a(left, top, left + Math.round(width * getProgress()), top + 5, 0xFFD02020);
			// The name is drawn 10 pixels above the bar, and only while a boss is linked.
			if(linkedBoss != null)
				Minecraft.func_71410_x().field_71466_p.func_175063_a(linkedBoss.func_145748_c_().func_150254_d(), left, top - 10, 0xFFFFFF);
		}
	}
}
