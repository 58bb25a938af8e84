/*
 * Tracks partial block breaking. The server keeps, per dimension id, a map from block position to
 * BlockHarvestProgress; progressBreaking adds hit strength to an entry, and at 1 or more removes
 * it, captures drops, posts TerrariaBlockBreakEvent and, unless cancelled, queues drop spawning
 * and block removal as a task. update decays entries, sends update and remove packets to players
 * tracking the block, and deletes finished entries. On the client, CLIENT_PROGRESS is decayed by
 * update and read by getCLProgress. Every server entry point first passes the position through
 * TileLinkable.getBlockPosition and func_185334_h so all of them key on the same position.
 */
package org.evralor.terraria.common.data.world.harvest;

import com.zeitheron.hammercore.utils.base.EvtBus;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.IBlockHitListener;
import org.evralor.terraria.api.blocks.IExtendedDropsBlock;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.events.TerrariaBlockBreakEvent;
import org.evralor.terraria.api.items.functional.ITool;
import org.evralor.terraria.common.content.entity.projectile.EntityLargeItem;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.world.harvest.PacketRemoveHarvestProgress;
import org.evralor.terraria.net.world.harvest.PacketSendHarvestUpdate;

public class BlockHarvestManager
{
	/**
	 * update iterates and removes from this list while holding its lock.
	 */
	public static final List<BlockHarvestProgress> CLIENT_PROGRESS = new ArrayList<>();
	/**
	 * Outer key is the dimension id; getMap creates each inner ConcurrentHashMap on first use.
	 */
	private static final Int2ObjectMap<Map<BlockPos, BlockHarvestProgress>> SERVER_PROGRESS = new Int2ObjectOpenHashMap();
	
	public static float getCLProgress(BlockPos pos)
	{
		// Linear scan returning the first match, or 0 when no entry exists for the position.
		for(int i = 0; i < CLIENT_PROGRESS.size(); ++i)
			if(CLIENT_PROGRESS.get(i).getPos().equals(pos))
				return CLIENT_PROGRESS.get(i).getProgress();
		return 0;
	}
	
	private static Map<BlockPos, BlockHarvestProgress> getMap(World world)
	{
		// computeIfAbsent stores and returns a new map, so this never returns null.
		return SERVER_PROGRESS.computeIfAbsent(world.field_73011_w.getDimension(), h -> new ConcurrentHashMap<>());
	}
	
	public static void update(World world)
	{
		// When the world's field_72995_K flag is set, only the client list is updated; otherwise
		// the dimension's server map is.
		if(world.field_72995_K)
		{
			synchronized(CLIENT_PROGRESS)
			{
				for(int i = 0; i < CLIENT_PROGRESS.size(); ++i)
				{
					BlockHarvestProgress p = CLIENT_PROGRESS.get(i);
					p.update();
					// Client entries go once at 0.05 or below; the decay step zeroes anything
					// under 0.05, so a decayed entry always passes this test.
					if(p.getProgress() <= 0.05F)
					{
						CLIENT_PROGRESS.remove(i);
						// Steps back because remove shifted the next entry into index i.
						i--;
					}
				}
			}
		} else
		{
			Map<BlockPos, BlockHarvestProgress> map = getMap(world);
			if(map == null) return;
			
			Set<BlockPos> remove = null;
			
			for(BlockHarvestProgress p : map.values())
			{
				float prev = p.getProgress();
				p.update();
				
				// Progress only changes on a decay step, once every 101 untouched calls, so
				// packets stay rare; for example 0.4 becomes 0.2 and that value is sent.
				if(prev != p.getProgress())
					Net.sendToPlayersTrackingBlock(world, p.getPos(), new PacketSendHarvestUpdate(p));
				
				// An entry ends when decay has zeroed it or when world.func_175623_d is true for
				// its position.
				if(p.getProgress() <= 0.00005F || world.func_175623_d(p.getPos()))
				{
					// Removals are collected and applied after the loop; the set is made only when
					// needed.
					if(remove == null) remove = new HashSet<>();
					remove.add(p.getPos());
					Net.sendToPlayersTrackingBlock(world, p.getPos(), new PacketRemoveHarvestProgress(p));
				}
			}
			
			if(remove != null)
				remove.forEach(map::remove);
		}
	}
	
	public static void insert(World world, BlockHarvestProgress prog)
	{
		// All fields are replaced from prog, including position and dimension, not only the
		// progress.
		startBreaking(world, prog.getPos())
				.deserializeNBT(prog.serializeNBT());
	}
	
	public static List<BlockHarvestProgress> getByChunk(ICube c)
	{
		Map<BlockPos, BlockHarvestProgress> progs = getMap(c.getWorld());
		if(progs == null) return Collections.emptyList();
		List<BlockHarvestProgress> plist = new ArrayList<>();
		for(Map.Entry<BlockPos, BlockHarvestProgress> p : progs.entrySet())
		{
			CubePos cp = CubePos.fromBlockCoords(p.getKey());
			if(cp.equals(c.getCoords()))
				plist.add(p.getValue());
		}
		// With no match the shared immutable empty list is returned, so callers must not add to
		// it.
		return plist.isEmpty() ? Collections.emptyList() : plist;
	}
	
	public static BlockHarvestProgress startBreaking(World world, BlockPos pos)
	{
		// Same get-or-create as in progressBreaking, with the dimension taken from the world.
		pos = TileLinkable.getBlockPosition(world, pos).func_185334_h();
		
		Map<BlockPos, BlockHarvestProgress> progs = getMap(world);
		
		if(!progs.containsKey(pos))
			progs.put(pos, new BlockHarvestProgress().setPos(pos).setWorld(world.field_73011_w.getDimension()));
		
		return progs.get(pos);
	}
	
	public static void progressBreaking(EntityPlayerMP player, WorldServer ws, BlockPos pos, float by, RayTraceResult rtr, boolean majorHit)
	{
		// Dimension id is read up front; the stored entry is tagged with it.
		int world = ws.field_73011_w.getDimension();
		
		pos = TileLinkable.getBlockPosition(ws, pos).func_185334_h();
		
		// Hook into the events so Block Breaking Speed may be modified by other mods.
		PlayerEvent.BreakSpeed evt = new PlayerEvent.BreakSpeed(player, ws.func_180495_p(pos), by, pos);
		// When the posted event's isClosed() is true, the method returns with no progress and no
		// sound; otherwise the event's new speed replaces by.
		if(EvtBus.postSafe(MinecraftForge.EVENT_BUS, evt)
				.isClosed()) return;
		by = evt.getNewSpeed();
		
		IBlockState state = ws.func_180495_p(pos);
		
		// A strength of zero or less skips all progress and only plays the hit sound below.
		if(by > 0.0F)
		{
			if(state.func_177230_c() instanceof IBlockHitListener)
				((IBlockHitListener) state.func_177230_c()).onBlockHit(player, ws, pos, state, by, rtr, majorHit);
			
			Map<BlockPos, BlockHarvestProgress> progs = getMap(ws);
			if(!progs.containsKey(pos))
				progs.put(pos, new BlockHarvestProgress().setPos(pos).setWorld(world));
			
			BlockHarvestProgress p = progs.get(pos);
			p.progress += by;
			// Resets the decay timer so a block being hit keeps its progress.
			p.setUntouchedTime(0);
			
			// Example: hits of 0.3 give 0.3, 0.6, 0.9, and the fourth reaches 1.2 and breaks the
			// block. The entry is removed before the event, so a cancelled break starts again from
			// zero.
			if(p.progress >= 1F)
			{
				progs.remove(p.pos);
				
				NonNullList<ItemStack> drops = NonNullList.func_191196_a();
				IExtendedDropsBlock.captureDrops(drops, ws, pos, state, player, 0);
				if(MinecraftForge.EVENT_BUS.post(new TerrariaBlockBreakEvent(player, ws, pos, drops)))
				{
					Net.sendToAll(new PacketRemoveHarvestProgress(p));
					return;
				}
				
				BlockPos posf = pos;
				// Drops and block removal run later as a task given to func_152344_a on the
				// player's field_71133_b, using the drops captured above.
				player.field_71133_b.func_152344_a(() ->
				{
					// With the player's field_75098_d flag set, no drops spawn and removedByPlayer
					// is told not to harvest.
					boolean harvest = !player.field_71075_bZ.field_75098_d;
					
					if(harvest)
						for(ItemStack is : drops)
						{
							EntityLargeItem item = new EntityLargeItem(ws, (float) posf.func_177958_n() + 0.5F, (float) posf.func_177956_o() + 0.5F, (float) posf.func_177952_p() + 0.5F, is);
							// Each horizontal velocity is a difference of two random floats over
							// 10, so it lies between -0.1 and 0.1.
							item.field_70159_w = (player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat()) / 10F;
							item.field_70179_y = (player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat()) / 10F;
							TerrariaCraft.proxy.spawn(item);
						}
					
					// World event 2001 is played only when removedByPlayer reports success.
					if(state.func_177230_c().removedByPlayer(state, ws, posf, player, harvest))
						ws.func_175718_b(2001, posf, Block.func_176210_f(state));
				});
				Net.sendToAll(new PacketRemoveHarvestProgress(p));
				// Stores TCBlockHarvestCD as 0 with the MINING buff active and 3 otherwise.
				player.getEntityData().func_74768_a("TCBlockHarvestCD", IBuffData.get(player).isBuffActive(BuffsTC.MINING) ? 0 : 3);
				return;
			}
			
			// Unfinished progress goes to every player, unlike update, which sends only to players
			// tracking the block.
			Net.sendToAll(new PacketSendHarvestUpdate(p));
		}
		
		SoundType type = state.func_177230_c().getSoundType(state, ws, pos, player);
		// Sound plays unless TCPlayBlockHitSound exists and is false; volume is (v + 1) / 4, so
		// 1.0 gives 0.5, and pitch is divided by 1.2.
		if(!player.getEntityData().func_74764_b("TCPlayBlockHitSound") || player.getEntityData().func_74767_n("TCPlayBlockHitSound"))
			TerrariaCraftAPI.SOUNDS.playSound(type.func_185846_f(), ws, new Vec3d(pos), (type.func_185843_a() + 1.0F) / 4.0F, type.field_185861_n / 1.2F, SoundCategory.BLOCKS);
	}
	
	/**
	 * Breaks the block at once whatever its progress, clearing its entry first; playEvent only
	 * controls world event 2001, and a remove packet is sent whether or not the break event is
	 * cancelled.
	 */
	public static void harvestBlockByPlayer(EntityPlayer player, World world, BlockPos pos, boolean playEvent)
	{
		pos = TileLinkable.getBlockPosition(world, pos).func_185334_h();
		
		Map<BlockPos, BlockHarvestProgress> progs = getMap(world);
		progs.remove(pos);
		
		IBlockState state = world.func_180495_p(pos);
		
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		IExtendedDropsBlock.captureDrops(drops, world, pos, state, player, 0);
		if(MinecraftForge.EVENT_BUS.post(new TerrariaBlockBreakEvent(player, world, pos, drops)))
		{
			Net.sendToAll(new PacketRemoveHarvestProgress(new BlockHarvestProgress().setPos(pos).setWorld(world.field_73011_w.getDimension())));
			return;
		}
		
		boolean harvest = !player.field_71075_bZ.field_75098_d;
		
		if(harvest)
			for(ItemStack is : drops)
			{
				EntityLargeItem item = new EntityLargeItem(world, (float) pos.func_177958_n() + 0.5F, (float) pos.func_177956_o() + 0.5F, (float) pos.func_177952_p() + 0.5F, is);
				item.field_70159_w = (player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat()) / 10F;
				item.field_70179_y = (player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat()) / 10F;
				TerrariaCraft.proxy.spawn(item);
			}
		
		if(state.func_177230_c().removedByPlayer(state, world, pos, player, harvest) && playEvent)
			world.func_175718_b(2001, pos, Block.func_176210_f(state));
		
		Net.sendToAll(new PacketRemoveHarvestProgress(new BlockHarvestProgress().setPos(pos).setWorld(world.field_73011_w.getDimension())));
	}
	
	/**
	 * With an ITool in the main hand whose type fits: 0 if its power is under minPower, else speed
	 * * power * mineMod / 700, so speed 1, power 35, mineMod 100 gives 5. Otherwise mineMod / 100
	 * when ttype is null and -1 when a tool type is required; a null ttype accepts any ITool.
	 */
	public static float getPlayerRelativeBlockHardness(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos, ToolTypeBase ttype, float minPower, float mineMod)
	{
		ItemStack main = player.func_184614_ca();
		
		if(main.func_77973_b() instanceof ITool)
		{
			ITool tool = (ITool) main.func_77973_b();
			ToolType type = tool.getToolType(player, main);
			
			if(ttype == null || type.contains(ttype))
			{
				float pow = tool.getPower(player, main);
				if(pow < minPower) return 0F;
				
				// Multiplier fixed at 1 in the result below.
				float prefix = 1;
				
				return tool.getToolSpeed(player, main) * prefix * pow * mineMod / 700F;
			}
		}
		
		if(ttype == null)
			return mineMod / 100F;
		return -1F;
	}
	
	/**
	 * Set of base type names one tool counts as; HAMMER_AXE fits both HAMMER and AXE.
	 */
	public static class ToolType
	{
		public static final ToolType PICKAXE = new ToolType("pickaxe"), AXE = new ToolType("axe"), HAMMER = new ToolType("hammer"), HAMMER_AXE = new ToolType("hammer", "axe"), PICKAXE_AXE = new ToolType("pickaxe", "axe");
		
		/**
		 * getIdArray returns this same array, and idList is an Arrays.asList view over it, so
		 * writes into the returned array change what contains reports.
		 */
		final String[] ids;
		final List<String> idList;
		
		public ToolType(String... ids)
		{
			this.ids = ids;
			this.idList = Arrays.asList(ids);
		}
		
		public String[] getIdArray()
		{
			return ids;
		}
		
		public List<String> getIdList()
		{
			return idList;
		}
		
		public boolean contains(ToolTypeBase id)
		{
			// Compares by name, so any ToolTypeBase with a matching id fits, not only the
			// constants.
			return idList.contains(id.name());
		}
	}
	
	public static class ToolTypeBase
	{
		public static final ToolTypeBase PICKAXE = new ToolTypeBase("pickaxe"), AXE = new ToolTypeBase("axe"), HAMMER = new ToolTypeBase("hammer");
		
		final String id;
		
		public ToolTypeBase(String id)
		{
			this.id = id;
		}
		
		public String name()
		{
			return id;
		}
	}
}
