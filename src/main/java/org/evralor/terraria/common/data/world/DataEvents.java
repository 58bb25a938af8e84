/*
 * Connects Forge, FML and Cubic Chunks events to the mod's world and player data, and adds the
 * block-hit entry point that the server calls. In a Terraria-type world it places the spawn at the
 * origin surface, assigns space, underworld and ocean biomes by layer and by distance from the
 * origin, and unloads every dimension other than 0 once it has no players. Player falls, deaths
 * and respawns go to PlayerDataTC, which applies fall damage through its own health instead of the
 * vanilla fall damage. The watchedCubes map is filled by the cube watch and unwatch handlers and
 * read on each end-of-tick of dimension 0, which updates cube data and may spawn stars. In
 * survival, left clicks on blocks are cancelled, so breaking goes through handleHit and
 * BlockHarvestManager. Harvest progress is saved with each cube and restored when the cube loads.
 */
package org.evralor.terraria.common.data.world;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.CubeDataEvent;
import io.github.opencubicchunks.cubicchunks.api.world.CubeUnWatchEvent;
import io.github.opencubicchunks.cubicchunks.api.world.CubeWatchEvent;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldServer;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.evralor.terraria.GuiManager;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.DamageSourcesTC;
import org.evralor.terraria.api.blocks.IFallCallable;
import org.evralor.terraria.api.blocks.IHammerableBlock;
import org.evralor.terraria.api.blocks.IHarvestPrevention;
import org.evralor.terraria.api.entity.INonPersistentEntity;
import org.evralor.terraria.api.events.TerrariaBlockBreakEvent;
import org.evralor.terraria.api.events.calc.GetFallDamageTypeEvent;
import org.evralor.terraria.api.events.tools.CanPlayerToggleGravityEvent;
import org.evralor.terraria.api.events.world.WorldSetupEvent;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.IArtifact;
import org.evralor.terraria.api.items.artifact.params.BlockFallParam;
import org.evralor.terraria.api.items.functional.ITool;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.biome.api.BiomeSelectEvent;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.cube.CubeDataTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestProgress;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.events.StarEvents;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.world.harvest.PacketLeftClickAir;
import org.evralor.terraria.utils.server.PlayerMotionHandler;
import org.evralor.terraria.world.api.WorldgenHelper;

@Mod.EventBusSubscriber
public class DataEvents
{
	@SubscribeEvent
	public static void figureOutSpawn(WorldEvent.CreateSpawnPosition e)
	{
		// Only Terraria-type worlds are handled: the spawn goes one block above the surface height
		// at column (0, 0), and the event is cancelled so the vanilla spawn search does not run.
		if(e.getSettings().func_77165_h() == TerrariaCraft.TERRARIA_WORLD_TYPE)
		{
			e.getWorld().func_72912_H().func_176143_a(new BlockPos(0, WorldgenHelper.getSurfaceY(e.getWorld(), 0, 0, true) + 1, 0));
			e.setCanceled(true);
			// The new world is set up: listeners place what it starts with (the Guide).
			if(e.getWorld() instanceof WorldServer)
				MinecraftForge.EVENT_BUS.post(new WorldSetupEvent((WorldServer) e.getWorld(), WorldDataTC.get(e.getWorld())));
		}
	}

	/**
	 * At LOWEST priority this runs after every other listener, and a listener that cancels the
	 * event keeps it from being reached, so only breaks that go ahead update the list.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void breakMeteorite(TerrariaBlockBreakEvent e)
	{
		if(e.getState().func_177230_c() == BlocksTC.METEORITE_ORE)
		{
			WorldDataTC wd = WorldDataTC.get(e.getWorld());
			
			if(wd != null)
			{
				List<BlockPos> mps = wd.getMeteoritePositions();
				// The list's remove(Object) drops a single matching entry; the log line reports
				// how many meteorite positions remain.
				if(mps.remove(e.getPos().func_185334_h()))
					TerrariaCraft.LOG.info("Remove meteorite pos {} from list. {} more to go.", e.getPos(), mps.size());
			}
		}
	}
	
	@SubscribeEvent
	public static void unloadUnusedDimensions(TickEvent.ServerTickEvent tick)
	{
		// Runs at the end of every server tick, so a dimension other than the overworld is
		// unloaded on the first tick it has no players.
		if(tick.phase == TickEvent.Phase.END)
		{
			WorldServer overworld = net.minecraftforge.common.DimensionManager.getWorld(0);
			if(overworld.func_175624_G() == TerrariaCraft.TERRARIA_WORLD_TYPE)
			{
				for(int dimension : net.minecraftforge.common.DimensionManager.getIDs())
				{
					WorldServer worldServer = net.minecraftforge.common.DimensionManager.getWorld(dimension);
					if(dimension != 0 && worldServer.field_73010_i.isEmpty())
					{
						try
						{
							// Saves every chunk of the dimension. The finally block still posts
							// Unload, flushes and clears the DimensionManager entry when the save
							// throws, so the world is dropped either way.
							worldServer.func_73044_a(true, null);
						} catch(net.minecraft.world.MinecraftException e)
						{
							TerrariaCraft.LOG.error("Caught an exception while saving all chunks:", e);
						} finally
						{
							net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.world.WorldEvent.Unload(worldServer));
							worldServer.func_73041_k();
							net.minecraftforge.common.DimensionManager.setWorld(dimension, null, worldServer.func_73046_m());
						}
					}
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void breakSubTile(BlockEvent.BreakEvent e)
	{
		// Only creative players are routed here; other players never start a vanilla break because
		// leftClick(LeftClickBlock) cancels it. The event gets an empty drop list, and cancelling
		// it also cancels the vanilla break.
		if(e.getPlayer().field_71075_bZ.field_75098_d)
		{
			TerrariaBlockBreakEvent evt = new TerrariaBlockBreakEvent(e.getPlayer(), e.getWorld(), e.getPos(), NonNullList.func_191196_a());
			MinecraftForge.EVENT_BUS.post(evt);
			if(evt.isCanceled())
				e.setCanceled(true);
		}
	}
	
	@SubscribeEvent
	public static void detectSpaceAndHell(BiomeSelectEvent.Pre e)
	{
		BlockPos pos = e.getActualPosition();
		World world = e.getWorld();
		WorldDataTC wd = WorldDataTC.get(world);
		
		if(world.field_73011_w.func_186058_p() == DimensionType.OVERWORLD)
		{
			EnumLayer layer = wd.getWorldSize().getWorldLayer(pos);
			// The underworld check runs second, so if both tests passed the underworld would be
			// the biome that stays set.
			if(EnumLayer.SPACE.thisOrHigher(layer))
				e.setOverridenBiome(BiomesTC.SPACE);

			if(EnumLayer.UNDERWORLD.thisOrLower(layer))
				e.setOverridenBiome(BiomesTC.UNDERWORLD);
		}
	}

	@SubscribeEvent
	public static void ocean(BiomeSelectEvent.Last e)
	{
		BlockPos pos = e.getActualPosition();
		World world = e.getWorld();
		WorldDataTC wd = WorldDataTC.get(world);
		
		// Server side only. A snow biome becomes frozen ocean; every other biome becomes plain
		// ocean.
		if(!world.field_72995_K && world.field_73011_w.func_186058_p() == DimensionType.OVERWORLD)
		{
			TerrariaBiome ocean = e.getOverridenBiome();
			if(ocean == BiomesTC.SNOW)
				ocean = BiomesTC.FROZEN_OCEAN;
			else ocean = BiomesTC.OCEAN;

			int rad = e.getRadius();
			// Columns more than 65 blocks inside the world radius count as ocean. For example,
			// with radius 1000 the limit is 935, so at pos x=930, z=0 with radius 8 the column
			// x=938 lies beyond it and the biome becomes ocean.
			int worldRad = wd.worldSize.getWorldRadius() - 65;
			for(int x = -rad; x <= rad; x++)
				for(int z = -rad; z <= rad; z++)
				{
					int xf = pos.func_177958_n() + x;
					int zf = pos.func_177952_p() + z;
					if(Math.sqrt(xf * xf + zf * zf) > worldRad)
					{
						e.setOverridenBiome(ocean);
						return;
					}
				}
		}
	}
	
	@SubscribeEvent
	public static void playerFall(LivingFallEvent e)
	{
		if(e.getEntityLiving() instanceof EntityPlayerMP)
		{
			EntityPlayerMP mp = (EntityPlayerMP) e.getEntityLiving();
			PlayerDataTC pd = PlayerDataTC.get(mp);
			float safeFallDistance = pd.safeFallDistance;
			boolean stoned = pd.activeBuffs().isBuffActive(BuffsTC.STONED);
			BlockPos pos = mp.func_180425_c().func_177977_b();
			World world = mp.func_130014_f_();
			
			// A player with the Stoned buff gets no artifact fall callbacks.
			if(!stoned)
				for(int i = 0; i < pd.artifactInventory.func_70302_i_(); i++)
				{
					ItemStack stack = pd.artifactInventory.func_70301_a(i);
					IArtifact art = IArtifact.get(stack);
					if(art != null) art.onPlayerFall(mp, stack, i, pd, e);
				}

			// The bounding box moved 0.01 down touches only the blocks the player stands on. Each
			// of the 3x3 blocks below the player that it intersects is checked for IFallCallable.
			AxisAlignedBB aabb = mp.func_174813_aQ().func_72317_d(0, -0.01, 0);
			for(int x = -1; x <= 1; x++)
				nextBlock:
					for(int z = -1; z <= 1; z++)
					{
						BlockPos bp = pos.func_177982_a(x, 0, z);
						if(aabb.func_186668_a(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p(), bp.func_177958_n() + 1, bp.func_177956_o() + 1, bp.func_177952_p() + 1))
						{
							IBlockState state = world.func_180495_p(bp);
							if(state.func_177230_c() instanceof IFallCallable)
							{
								IFallCallable fc = (IFallCallable) state.func_177230_c();
								BlockFallParam param = new BlockFallParam(mp, world, bp, state, fc, e);
								
								for(int i = 0; i < pd.artifactInventory.func_70302_i_(); i++)
								{
									ItemStack stack = pd.artifactInventory.func_70301_a(i);
									if(!stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact)
									{
										IArtifact artifact = (IArtifact) stack.func_77973_b();
										Boolean bool = artifact.getCapability(ArtifactCapability.PREVENT_BLOCK_FALL_CALL, param);
										// If any artifact reports that it prevents the block's
										// fall call, the labelled continue skips that block and
										// moves on to the next z.
										if(bool != null && bool)
											continue nextBlock;
									}
								}
								
								fc.onPlayerFall((EntityPlayerMP) e.getEntityLiving(), world, bp, state, e);
							}
						}
					}

			// If every block under the player is air, the fall event fired without real ground
			// beneath.
			boolean allClear = true;
			outer:
			for(int x = -1; x <= 1; x++)
				for(int z = -1; z <= 1; z++)
				{
					BlockPos bp = pos.func_177982_a(x, 0, z);
					if(aabb.func_186668_a(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p(), bp.func_177958_n() + 1, bp.func_177956_o() + 1, bp.func_177952_p() + 1) && !world.func_175623_d(bp))
					{
						allClear = false;
						break outer;
					}
				}

			// Such a fall is treated as still in progress: the distance is kept and forced. The
			// vertical speed is set to the smaller of the last two motion values, which is the
			// faster downward one, and the event is cancelled.
			if(allClear)
			{
				pd.isStillFalling = true;
				pd.forceFallDistance = e.getDistance();
				mp.field_70143_R = e.getDistance();
				PlayerMotionHandler.setVelocityY(mp, Math.min(pd.prevMotionY, pd.prevPrevMotionY));
				e.setCanceled(true);
			} else
			{
				pd.isStillFalling = false;
				// The distance is scaled by 3.281 and compared with the safe distance. For
				// example, a 10-block fall gives h=32.81; with a safe distance of 25 the damage is
				// 3.0478513*7.81, about 23.8, and it is never less than 1. Listeners to
				// GetFallDamageTypeEvent can change the amount and the damage source.
				float h = e.getDistance() * 3.281F;
				if(h > safeFallDistance)
				{
					float damage = Math.max(1F, 3.0478513F * (h - safeFallDistance));
					GetFallDamageTypeEvent evt = new GetFallDamageTypeEvent(pd, damage, DamageSourcesTC.FALLING);
					MinecraftForge.EVENT_BUS.post(evt);
					pd.health().damage(evt.getDamage(), evt.getType(), false);
				}
				// The distance is zeroed so the vanilla fall damage never adds to the custom
				// damage. Entities that are not server players also get zero, so they take no fall
				// damage at all.
				e.setDistance(0.0F);
			}
		} else e.setDistance(0.0F);
	}
	
	@SubscribeEvent
	public static void playerDied(LivingDeathEvent e)
	{
		if(e.getEntityLiving() instanceof EntityPlayer)
			PlayerDataTC.get((EntityPlayer) e.getEntityLiving()).playerDied((EntityPlayer) e.getEntityLiving(), e);
	}

	@SubscribeEvent
	public static void playerRespawn(PlayerEvent.PlayerRespawnEvent e)
	{
		PlayerDataTC.get(e.player).playerRespawn();
	}

	/** The Gravitation buff lets its player reverse gravity ("Press UP to reverse gravity"). */
	@SubscribeEvent
	public static void gravitation(CanPlayerToggleGravityEvent e)
	{
		if(e.getPlayerData().activeBuffs().isBuffActive(BuffsTC.GRAVITATION))
			e.setCanToggle();
	}

	@SubscribeEvent
	public static void openInventory(PlayerContainerEvent.Open e)
	{
		// Any opening of the vanilla player inventory container also opens the mod's Terraria
		// inventory GUI.
		if(e.getContainer() instanceof ContainerPlayer)
			GuiManager.EnumGuiID.TERRARIA_INVENTORY.openGui(e.getEntityPlayer(), e.getEntityPlayer().field_70170_p, e.getEntityPlayer().func_180425_c());
	}
	
	@SubscribeEvent
	public static void cubeSave(CubeDataEvent.Save e)
	{
		World world = e.getWorld();
		if(!world.field_72995_K)
		{
			List<BlockHarvestProgress> progress = BlockHarvestManager.getByChunk(e.getCube());
			// The TCHarvestProgress list is written only when the cube has progress entries, so
			// cubes without harvest progress store no extra tag.
			if(!progress.isEmpty())
			{
				NBTTagList tl = new NBTTagList();
				for(BlockHarvestProgress p : progress)
					tl.func_74742_a(p.serializeNBT());
				e.getData().func_74782_a("TCHarvestProgress", tl);
			}
		}
	}
	
	@SubscribeEvent
	public static void cubeLoad(CubeDataEvent.Load e)
	{
		World world = e.getWorld();
		if(!world.field_72995_K)
		{
			ClassInheritanceMultiMap<Entity> entSet = e.getCube().getEntitySet();
			
			// The entity set is copied before the loop so that entities can be removed from the
			// real set while the copy is walked.
			for(Entity ent : new HashSet<>(entSet))
				if(ent instanceof INonPersistentEntity && ((INonPersistentEntity) ent).shouldNotBeSaved())
					entSet.remove(ent);
			
			// Reads the compound list that cubeSave wrote, and re-registers each progress entry
			// with BlockHarvestManager for this world.
			NBTTagList hl = e.getData().func_150295_c("TCHarvestProgress", Constants.NBT.TAG_COMPOUND);
			if(!hl.func_82582_d())
				for(int i = 0; i < hl.func_74745_c(); i++)
				{
					NBTTagCompound comp = hl.func_150305_b(i);
					BlockHarvestProgress hp = new BlockHarvestProgress();
					hp.deserializeNBT(comp);
					BlockHarvestManager.insert(e.getWorld(), hp);
				}
		}
	}
	
	/**
	 * Maps each dimension ID to the cube positions being watched there. Each watch adds an entry
	 * and each unwatch removes one equal entry, so a position added twice stays until it is
	 * removed twice. worldTick also drops positions whose cube is no longer loaded.
	 */
	public static final Int2ObjectArrayMap<List<CubePos>> watchedCubes = new Int2ObjectArrayMap();

	@SubscribeEvent
	public static void cubeWatch(CubeWatchEvent e)
	{
		watchedCubes.computeIfAbsent(e.getCube().getWorld().field_73011_w.getDimension(), i -> new ArrayList<>())
				.add(e.getCubePos());
	}

	@SubscribeEvent
	public static void cubeUnwatch(CubeUnWatchEvent e)
	{
		int w;
		List<CubePos> cps = watchedCubes.get(w = e.getCube().getWorld().field_73011_w.getDimension());
		if(cps != null)
		{
			cps.remove(e.getCubePos());
			// An empty list is removed, so a dimension key stays only while it has watched
			// positions.
			if(cps.isEmpty()) watchedCubes.remove(w);
		}
	}

	@SubscribeEvent
	public static void worldTick(TickEvent.WorldTickEvent e)
	{
		World w = e.world;
		// Only the end phase of dimension 0 is handled. Every profiler section opened below is
		// closed before the method returns.
		if(e.phase != TickEvent.Phase.END || w.field_73011_w.getDimension() != 0)
			return;
		Profiler prof = w.field_72984_F;
		prof.func_76320_a("terrariaCraft");
		WorldDataTC wd = WorldDataTC.get(w);
		if(!w.field_72995_K)
		{
			prof.func_76320_a("worldData");
			wd.func_73660_a();
			prof.func_76319_b();
		}

		// Cube updates and stars need a cubic server world with at least one watched cube.
		if(w instanceof ICubicWorldServer && ((ICubicWorldServer) w).isCubicWorld())
		{
			prof.func_76320_a("cubeData");
			int randomTickSpeed = w.func_82736_K().func_180263_c("randomTickSpeed");
			int worldAltarsBroken = wd.altarsBroken;
			ICubicWorldServer ws = (ICubicWorldServer) w;
			List<CubePos> cubes = watchedCubes.get(w.field_73011_w.getDimension());
			if(cubes != null)
			{
				prof.func_76320_a("update");
				for(int i = 0; i < cubes.size(); i++)
				{
					CubePos cpos = cubes.get(i);
					ICube cube = ws.getCubeCache().getLoadedCube(cpos);
					if(cube != null)
					{
						CubeDataTC cd = CubeDataTC.get(cube);
						// Each loaded cube receives the current randomTickSpeed game rule and the
						// world's count of broken altars before its own update runs.
						cd.randomTickSpeed = randomTickSpeed;
						cd.worldAltarsBroken = worldAltarsBroken;
						cd.func_73660_a();
					}
					else
					{
						// A cube that is no longer loaded is dropped from the list, and i is
						// stepped back so the element that moves into slot i is not skipped.
						cubes.remove(i);
						--i;
					}
				}

				prof.func_76318_c("stars");
				// Stars are only tried at night while starTickCooldown is zero or below. The
				// chance comes from the number of watched cubes.
				if(!wd.day && wd.starTickCooldown <= 0)
				{
					double c = wd.worldSize.getStarChance(cubes.size());
					if(c > 0)
					{
						// The roll is uniform in [0, 1) in steps of 5e-7, and a meteor shower
						// divides it by three. For example, with c=1e-4 the threshold is 0.15, so
						// about 15% of rolls pass, or about 45% during a shower.
						double roll = w.field_73012_v.nextInt(2000000) / 2.0e6;
						roll /= wd.isEventActive(WorldDataTC.EventIDs.METEOR_SHOWER) ? 3 : 1;
						if(roll <= c * 1500)
						{
							// After a star spawns, starTickCooldown is set to 10, which blocks
							// further attempts until it drops to zero or below.
							StarEvents.spawnStar(w, cubes, wd.getWorldSize().getWorldHeight());
							wd.starTickCooldown = 10;
						}
					}
				}
				prof.func_76319_b();
			}
			prof.func_76319_b();
		}

		BlockHarvestManager.update(w);
		prof.func_76319_b();
	}
	
	@SubscribeEvent
	public static void leftClick(PlayerInteractEvent.LeftClickBlock e)
	{
		if(e.getEntityPlayer().field_71075_bZ.field_75098_d)
			return;
		// In survival the vanilla block-hit handling is cancelled; mining goes through handleHit
		// instead.
		e.setCanceled(true);
	}
	
	/**
	 * Client-side cooldown counter for sending air left-clicks to the server.
	 */
	public static int clientLeftClickCD;
	
	@SubscribeEvent
	public static void leftClick(PlayerInteractEvent.LeftClickEmpty e)
	{
		EntityPlayer player = e.getEntityPlayer();
		// Only the client sends the packet, and only while the counter is zero or below; sending
		// resets it to 6.
		if(player.field_70170_p.field_72995_K && clientLeftClickCD <= 0)
		{
			clientLeftClickCD = 6;
			Net.sendToServer(new PacketLeftClickAir());
		}
	}
	
	/**
	 * Called with the block a player struck. It does nothing if there is no world, if
	 * IHarvestPrevention forbids harvesting there, or if a hammer has already handled the block.
	 */
	public static void handleHit(EntityPlayerMP player, WorldServer world, BlockPos hitPos, RayTraceResult rtr, boolean majorHit)
	{
		if(world != null)
		{
			if(!IHarvestPrevention.canBeHarvested(world, hitPos)) return;
			
			IBlockState state = world.func_180495_p(hitPos);
			ItemStack held = player.func_184614_ca();
			// A hammer reshapes a hammerable block instead of breaking it; a block it left unchanged takes the hit as usual.
			if(state.func_177230_c() instanceof IHammerableBlock && held.func_77973_b() instanceof ITool && ((ITool) held.func_77973_b()).getToolType(player, held).contains(BlockHarvestManager.ToolTypeBase.HAMMER)
					&& ((IHammerableBlock) state.func_177230_c()).onHammeredBy(world, hitPos, state, player)) return;
			// The player-relative hardness is negative for blocks that cannot be broken, so those
			// are left alone. Any other value feeds BlockHarvestManager's break progress, together
			// with whether this was a major hit.
			float hardness = state.func_185903_a(player, world, hitPos);
			
			if(hardness < 0) return;
			
			BlockHarvestManager.progressBreaking(player, world, hitPos, hardness, rtr, majorHit);
		}
	}
}
