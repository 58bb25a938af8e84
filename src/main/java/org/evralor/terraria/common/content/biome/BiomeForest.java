/*
 * Defines the forest biome, which holds the largest spawn table here: critters and hostile
 * creatures. Each entry pairs a weight with a condition lambda over world and position. Most
 * conditions combine a func_72935_r() or isDaytime test with a solid top face on the block at
 * pos.func_177977_b(). Music is not fixed in initBiome. updateAltMusic picks one of two numbered
 * tracks each for the surface and for the underground and caverns layers.
 */
package org.evralor.terraria.common.content.biome;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.EnumSkyBlock;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.world.Wind;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.impl.SurfaceBiomeEntity;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityLadybug;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.SpawnRates;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.entities.FriendlyEntityTypesTC;
import org.evralor.terraria.init.entities.HostileEntityTypesTC;
import org.evralor.terraria.world.api.WorldgenHelper;

public class BiomeForest
		extends TerrariaBiome
{
	@Override
	protected void initBiome()
	{
		this.music.tolerateWindyDayMusic = true;
		
		// CREATURES
		this.entities.add(new SurfaceBiomeEntity(0.5F, (w, pos
				) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.BUNNY, false)
				.setBiome(this));
		
		this.entities.add(new SurfaceBiomeEntity(0.5F, (w, pos
				) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.SQUIRREL, false)
				.setBiome(this));
		
		this.entities.add(new SurfaceBiomeEntity(0.5F, (w, pos
				) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.BIRD, false)
				.setBiome(this));
		
		this.entities.add(new SurfaceBiomeEntity(0.4F, (w, pos
				) -> w.func_72896_J() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.WORM, false)
				.setBiome(this));
		
		// The owl is the one critter that needs height: isDaytime false, the block below not
		// matching func_175623_d, and a func_177956_o() more than 6 above WorldgenHelper's surface
		// Y. With a surface at 64, it spawns only at 71 or higher.
		this.entities.add(new SurfaceBiomeEntity(0.4F, (w, pos
				) -> !TerrariaCraft.isDaytime(w) && !w.func_175623_d(pos.func_177977_b()) && pos.func_177956_o() > WorldgenHelper.getSurfaceY(w, pos) + 6,
				FriendlyEntityTypesTC.OWL, false)
				.setBiome(this));
		
		// Math.abs treats wind in either direction alike, so -15 mph passes, while 25 or -25 fails
		// the under-20 limit.
		this.entities.add(new SurfaceBiomeEntity(0.4F, (w, pos
				) -> !w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && Math.abs(Wind.getMPH(w)) < 20.0F, FriendlyEntityTypesTC.FIREFLY, false)
				.setBiome(this));
		
		// The base weight 1.0 is passed through SpawnRates.mult(SpawnRates::butterflies) rather
		// than used as is.
		this.entities.add(new SurfaceBiomeEntity(1.0F, (w, pos
				) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && Math.abs(Wind.getMPH(w)) < 20.0F, FriendlyEntityTypesTC.BUTTERFLY, false)
				.setWeightTransformer(SpawnRates.mult(SpawnRates::butterflies)).setBiome(this));
		
		this.entities.add(new SurfaceBiomeEntity(0.35F, (w, p
				) -> {
			// The lookup uses p's three coordinates and 256.0, and the result goes to
			// PlayerDataTC.get.
			PlayerDataTC pd = PlayerDataTC.get(w.func_184137_a(p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), 256.0, false));
			// A null pd returns false before any field is read. Otherwise the player must be in
			// town during daytime, and a windy day event must be active in that player's world
			// data.
			return pd != null && pd.inTown && TerrariaCraft.isDaytime(w) && pd.world.isEventActive(WorldDataTC.EventIDs.WINDY_DAY);
		}, EntityLadybug::createNatural, false)
				.applyEntityType(FriendlyEntityTypesTC.LADYBUG).setBiome(this));
		
		this.entities.add(new SurfaceBiomeEntity(0.2F, (w, pos
				) -> !w.func_72935_r(), HostileEntityTypesTC.DEMON_EYE, true)
				.setBiome(this));
		
		this.entities.add(new SurfaceBiomeEntity(0.3F, (w, pos
				) -> !w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), HostileEntityTypesTC.ZOMBIE, true)
				.setBiome(this));
		
		// The weight 0.003 makes this the second rarest entry. It needs sky light at pos of at
		// most 1 plus solid ground, and has no time-of-day test.
		this.entities.add(new SurfaceBiomeEntity(0.003F, (w, pos
				) -> w.func_175642_b(EnumSkyBlock.SKY, pos) <= 1 && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), HostileEntityTypesTC.GNOME, true)
				.setBiome(this));
		
		this.entities.add(new SurfaceBiomeEntity(0.6F, (w, pos
				) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), HostileEntityTypesTC.GREEN_SLIME, true)
				.setBiome(this));
		
		this.entities.add(new SurfaceBiomeEntity(0.6F, (w, pos
				) -> {
			// Reads the block directly beneath pos; only forest grass or stone qualifies.
			Block d = w.func_180495_p(pos.func_177977_b()).func_177230_c();
			return TerrariaCraft.isDaytime(w) && (d == BlocksTC.GRASS_FOREST || d == BlocksTC.STONE);
		}, HostileEntityTypesTC.BLUE_SLIME, true)
				.setBiome(this));
		
		this.entities.add(new SurfaceBiomeEntity(0.3F, (w, pos
				) -> {
			Block d = w.func_180495_p(pos.func_177977_b()).func_177230_c();
			// Purple slime adds one more test to the blue slime rule: func_185332_f(0, y, 0) on
			// pos must be at least 400, or the world must be in expert mode.
			return TerrariaCraft.isDaytime(w) && (d == BlocksTC.GRASS_FOREST || d == BlocksTC.STONE) && (pos.func_185332_f(0, pos.func_177956_o(), 0) >= 400 || WorldDataTC
					.get(w).expert);
		}, HostileEntityTypesTC.PURPLE_SLIME, true)
				.setBiome(this));
		
		this.entities.add(new SurfaceBiomeEntity(0.001F, (w, pos
				) -> {
			Block d = w.func_180495_p(pos.func_177977_b()).func_177230_c();
			// The pinky has no time test and the lowest weight, 0.001, so it depends only on the
			// block beneath.
			return d == BlocksTC.GRASS_FOREST || d == BlocksTC.STONE;
		}, HostileEntityTypesTC.PINKY_SLIME, true)
				.setBiome(this));
	}
	
	@Override
	public void updateAltMusic()
	{
		// Each call picks 1 or 2 with equal odds: a draw of 0.3 doubles to 0.6 and floors to 0,
		// giving "music/day1", while 0.7 gives 1.4 and "music/day2". The two lines draw
		// separately, so the surface and underground numbers need not match.
		this.music.setSurfaceMusic(InfoTC.id("music/day" + (Math.floor(Math.random() * 2) == 0 ? 1 : 2)));
		this.music.setUndergroundAndCavernsMusic(InfoTC.id("music/underground" + (Math.floor(Math.random() * 2) == 0 ? 1 : 2)));
	}
}
