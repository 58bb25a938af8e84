/*
 * An evil-orb block that uses TileCrimsonHeart, always renders as ENTITYBLOCK_ANIMATED and gives
 * off a fixed red light. Its boss spawn summons no boss. Instead it hands out item stacks at the
 * orb's position with random counts and sends a dark purple chat message through the server's
 * player list. The four drop entries are registered through addDrops; how the base class picks
 * among them is left to BlockBaseEvilOrb.
 */
package org.evralor.terraria.common.content.blocks.boss_tiles;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.content.blocks.base.BlockBaseEvilOrb;
import org.evralor.terraria.common.content.tiles.boss_tiles.TileCrimsonHeart;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.items.ArtifactsTC;
import org.evralor.terraria.init.items.GlowingPetsTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.evralor.terraria.utils.ImprovedRandom;

public class BlockCrimsonHeart
		extends BlockBaseEvilOrb
		implements IGlowingBlock, ITileBlock<TileCrimsonHeart>
{
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Override
	protected void addDrops(List<IOrbDropSpawner> registry)
	{
		// One entry bundles two stacks, the weapon with 100 musket balls, so both come together.
		registry.add(simpleDrop(ItemsTC.UNDERTAKER.stack(), ItemsTC.MUSKET_BALL.stack(100)));
		registry.add(simpleDrop(GlowingPetsTC.CRIMSON_HEART.stack()));
		registry.add(simpleDrop(ArtifactsTC.PANIC_NECKLACE.stack()));
		registry.add(simpleDrop(ItemsTC.ROTTED_FORK.stack()));
	}

	@Override
	protected void spawnBoss(WorldServer world, BlockPos pos)
	{
		// The base class's random draws come from the world's own random source.
		ImprovedRandom rng = new ImprovedRandom(world.field_73012_v);

		// creepers scales the rewards: tissue samples range from 40 to 100, crimtane ore from 140
		// to 330, and healing potions from 5 to 15, with the bounds handled under ImprovedRandom's
		// rules.
		int creepers = 20;

		Block.func_180635_a(world, pos, ItemsTC.TISSUE_SAMPLE.stack(rng.nextInt(creepers * 2, creepers * 5)));
		Block.func_180635_a(world, pos, BlocksTC.CRIMTANE_ORE.stack(rng.nextInt(creepers * 5 + 40, creepers * 12 + 90)));
		Block.func_180635_a(world, pos, PotionsTC.HEALING_POTION.stack(rng.nextInt(5, 15)));

		// The message goes to every player on the server rather than just near the orb.
		world.func_73046_m().func_184103_al().func_148544_a(
				new TextComponentString("Brain of Chuthulu was confused and got lost on its way to you, please come back at a later date.")
						.func_150255_a(new Style().func_150238_a(TextFormatting.DARK_PURPLE)), false);
	}

	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// The light ignores state and partialTicks, so every frame gets the same red light of
		// radius 8 at the block's position.
		return ColoredLight.builder()
				.pos(pos)
				.color(DotNetColors.RED.getRGB(), false)
				.radius(8F)
				.build();
	}

	@Override
	public Class<TileCrimsonHeart> getTileClass()
	{
		return TileCrimsonHeart.class;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_190946_v(IBlockState state)
	{
		return true;
	}
}
