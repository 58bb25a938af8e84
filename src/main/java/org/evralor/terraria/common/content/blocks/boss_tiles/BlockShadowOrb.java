/*
 * Supplies the orb's two drop choices to the base evil-orb block. It replaces the boss summon with
 * dropped loot and a server-wide message, and gives the block a coloured light of radius 8.
 */
package org.evralor.terraria.common.content.blocks.boss_tiles;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.common.content.blocks.base.BlockBaseEvilOrb;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.items.ArtifactsTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.evralor.terraria.utils.ImprovedRandom;

/**
 * The corruption's orb, the counterpart of the crimson heart.
 */
public class BlockShadowOrb
		extends BlockBaseEvilOrb
		implements IGlowingBlock
{
	@Override
	protected void addDrops(List<IOrbDropSpawner> registry)
	{
		// The musket entry carries the musket and 100 musket balls; the other holds the band
		// alone.
		registry.add(simpleDrop(ItemsTC.MUSKET.stack(), ItemsTC.MUSKET_BALL.stack(100)));
		registry.add(simpleDrop(ArtifactsTC.BAND_OF_STARPOWER.stack()));
	}

	@Override
	protected void spawnBoss(WorldServer world, BlockPos pos)
	{
		// No boss is summoned: the loot it would leave is dropped at the orb instead, scaled
		// from 20 segments as for the crimson heart.
		ImprovedRandom rng = new ImprovedRandom(world.field_73012_v);
		int segments = 20;
		// With 20 segments this rolls between 40 and 100 shadow scales, then between 140 and 330
		// demonite ore below, and between 5 and 15 healing potions.
		Block.func_180635_a(world, pos, ItemsTC.SHADOW_SCALE.stack(rng.nextInt(segments * 2, segments * 5)));
		Block.func_180635_a(world, pos, BlocksTC.DEMONITE_ORE.stack(rng.nextInt(segments * 5 + 40, segments * 12 + 90)));
		Block.func_180635_a(world, pos, PotionsTC.HEALING_POTION.stack(rng.nextInt(5, 15)));

		// Sent to every player; false marks it as a system message rather than chat.
		world.func_73046_m().func_184103_al().func_148544_a(
				new TextComponentString("Eater of Worlds burrowed off somewhere else, please come back at a later date.")
						.func_150255_a(new Style().func_150238_a(TextFormatting.DARK_PURPLE)), false);
	}

	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// RGB 0.6, 0.2, 0.9 at full alpha gives a purple glow.
		return ColoredLight.builder()
				.pos(pos)
				.color(0.6F, 0.2F, 0.9F, 1F)
				.radius(8F)
				.build();
	}
}
