/*
 * Defines the graveyard minibiome, counted from every registered BlockGrave. It plays one
 * graveyard track and refuses town music, and spawns rats and maggots. getAuxWeight needs far
 * fewer blocks than the brick biomes. applyToPlayer stores the same grave count on the player and
 * sends it in a packet. Entering completes an achievement after the superclass entry handling.
 */
package org.evralor.terraria.common.content.biome;

import com.google.common.base.Predicates;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.biome.api.BlockCounter;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.impl.SurfaceBiomeEntity;
import org.evralor.terraria.common.content.blocks.simple.graves.BlockGrave;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.entities.FriendlyEntityTypesTC;
import org.evralor.terraria.net.player.PacketUpdateGraveCount;

public class BiomeGraveyard
		extends TerrariaBiome
{
	@Override
	protected void initBiome()
	{
		this.isMinibiome = true;
		this.music.replaceNightMusic = true;
		this.music.replaceRainMusic = true;
		this.music.tolerateTownMusic = false;
		this.music.setAllMusic(InfoTC.id("music/graveyard"));
		
		this.entities.add(new SurfaceBiomeEntity(0.5F, (w, pos
				) -> w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.RAT, false)
				.setBiome(this));
		
		// Maggots require func_72896_J() as well as solid ground, whereas rats need only solid
		// ground.
		this.entities.add(new SurfaceBiomeEntity(0.4F, (w, pos
				) -> w.func_72896_J() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.MAGGOT, false)
				.setBiome(this));
		
		// Scans the block registry when initBiome runs, so only grave blocks already registered
		// then are counted.
		ForgeRegistries.BLOCKS.getValuesCollection()
				.stream()
				.filter(Predicates.instanceOf(BlockGrave.class))
				.forEach(blocks::add);
	}
	
	@Override
	public float getAuxWeight(BlockCounter counter)
	{
		int c = counter.getBlockCount(blocks);
		// The threshold is 6 graves: 5 give 0, and 6 or more give 1000000.
		return c >= 6 ? 1000000 : 0;
	}
	
	@Override
	public void applyToPlayer(PlayerDataTC pd, BlockCounter counter)
	{
		// The count is stored on the player data first, and the same value is then sent to that
		// player.
		int c = counter.getBlockCount(blocks);
		pd.graves = c;
		pd.send(new PacketUpdateGraveCount(c));
	}
	
	@Override
	public void onEnter(PlayerDataTC player)
	{
		super.onEnter(player);
		AchievementsTC.QUIET_NEIGHBORHOOD.complete(player);
	}
}
