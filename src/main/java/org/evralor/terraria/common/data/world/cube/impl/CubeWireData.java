/*
 * Stores the wires placed in one cube, as one WireBundle per local position with each coordinate
 * masked into 0..15. pushWire and popWire change bundles through initBundle and getBundle, then
 * call sync to flag the cube data and the render state as dirty. getBundle hides bundles that are
 * invalid or empty behind the shared EmptyBundle, save and load skip them, and each tick prunes
 * them from the map. On the client a RenderableList is built on first request, draws every stored
 * position, and is told about unloading through onUnload.
 */
package org.evralor.terraria.common.data.world.cube.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.api.world.IUnloadHook;
import org.evralor.terraria.client.model.ModelWire;
import org.evralor.terraria.client.render.td.base.RenderableList;
import org.evralor.terraria.common.data.world.cube.BaseCubeDataTC;
import org.evralor.terraria.common.data.world.cube.CubeDataTC;
import org.evralor.terraria.common.data.world.wires.WireBundle;
import org.evralor.terraria.common.data.world.wires.WireRegistry;

public class CubeWireData
		extends BaseCubeDataTC
		implements ITickable
{
	/**
	 * Set by sync and readFromNBT; the renderer's last lambda reads it as its dirty test.
	 */
	public boolean renderDirty = false;
	/**
	 * Keys are local positions as produced by complicate; popWire treats the last id in a bundle
	 * as the newest.
	 */
	private final Map<BlockPos, WireBundle> WIRES_TO_IDS = new HashMap<>();
	
	/**
	 * Set to System.currentTimeMillis() each time readFromNBT runs.
	 */
	public long cl_syncTime;
	
	/**
	 * Typed as Object, created by getRenderer and cast back there; onUnload forwards to it only if
	 * it implements IUnloadHook.
	 */
	Object renderer;
	
	public CubeWireData(CubeDataTC data)
	{
		super(data);
	}
	
	/**
	 * Never returns null: a missing, invalid or empty bundle gives the shared EmptyBundle, so
	 * callers must not add wires to the result. Example: world position (35, -1, 18) is looked up
	 * under key (3, 15, 2).
	 */
	public WireBundle getBundle(BlockPos pos)
	{
		BlockPos key = complicate(pos);
		if(WIRES_TO_IDS.containsKey(key))
		{
			WireBundle wb = WIRES_TO_IDS.get(key);
			if(wb.isValid() && wb.size() != 0)
				return wb;
		}
		return WireBundle.EmptyBundle.instance;
	}
	
	/**
	 * Get-or-create with no validity check, so an invalid bundle already stored at the key is
	 * returned as is.
	 */
	public WireBundle initBundle(BlockPos pos)
	{
		BlockPos key = complicate(pos);
		if(!WIRES_TO_IDS.containsKey(key))
			WIRES_TO_IDS.put(key, new WireBundle());
		
		return WIRES_TO_IDS.get(key);
	}
	
	// Reduces a position to its local coordinates inside the 16x16x16 cube.
	public BlockPos complicate(BlockPos p)
	{
		return new BlockPos(p.func_177958_n() & 15, p.func_177956_o() & 15, p.func_177952_p() & 15);
	}
	
	/**
	 * Fails for an unregistered id or when the bundle's add refuses it; the bundle is created
	 * before add, so a refused add at a new position leaves an empty entry until the tick prunes
	 * it.
	 */
	public boolean pushWire(BlockPos pos, int id)
	{
		if(!WireRegistry.isRegistered(id))
			return false;
		if(!initBundle(pos).add(id))
			return false;
		sync(pos);
		return true;
	}
	
	public int popWire(BlockPos pos)
	{
		// Returns -1 when there is nothing to remove.
		if(!isWirePresent(pos))
			return -1;
		WireBundle wb = getBundle(pos);
		// The last id is read before removeNewest runs, because it is the value returned.
		int c = wb.getWires().getInt(wb.size() - 1);
		if(wb.removeNewest())
		{
			// An emptied position is dropped at once so getAllWires and size stop counting it.
			if(wb.size() == 0)
				WIRES_TO_IDS.remove(complicate(pos));
			
			sync(pos);
		}
		return c;
	}
	
	public void sync(BlockPos pos)
	{
		// The cube data is only flagged when a cube is attached and its world's field_72995_K flag
		// is false; renderDirty is set either way.
		if(data.cube != null && !data.cube.getWorld().field_72995_K)
			data.dirty = true;
		renderDirty = true;
	}
	
	public boolean isWirePresent(BlockPos pos)
	{
		WireBundle wb;
		// Because getBundle falls back to EmptyBundle, for a missing position the answer comes
		// from that shared instance's isValid.
		return (wb = getBundle(pos)) != null && wb.isValid();
	}
	
	public Set<BlockPos> getAllWires()
	{
		// This is the map's live key view, so later changes show through it and removing from it
		// removes the wire bundle too.
		return WIRES_TO_IDS.keySet();
	}
	
	public int size()
	{
		// Counts positions holding a bundle, not individual wires.
		return WIRES_TO_IDS.size();
	}
	
	public void removeAll()
	{
		WIRES_TO_IDS.clear();
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		for(BlockPos pos : WIRES_TO_IDS.keySet())
		{
			WireBundle bundle = WIRES_TO_IDS.get(pos);
			// Only valid, non-empty bundles are written; Pos holds the local coordinates as a
			// three-int array.
			if(pos != null && bundle != null && bundle.isValid() && bundle.size() != 0)
			{
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74783_a("Pos", new int[] { pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p() });
				tag.func_74782_a("Bundle", WIRES_TO_IDS.get(pos).serializeNBT());
				list.func_74742_a(tag);
			}
		}
		nbt.func_74782_a("Wires", list);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// Clears first so positions absent from the tag do not survive a reload.
		removeAll();
		NBTTagList list = nbt.func_150295_c("Wires", Constants.NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			WireBundle wb = new WireBundle();
			wb.deserializeNBT(tag.func_150295_c("Bundle", 3));
			// Bundles that fail to load as valid and non-empty are discarded before their position
			// is read.
			if(wb.isValid() && wb.size() > 0)
			{
				int[] posia = tag.func_74759_k("Pos");
				WIRES_TO_IDS.put(new BlockPos(posia[0], posia[1], posia[2]), wb);
			}
		}
		renderDirty = true;
		cl_syncTime = System.currentTimeMillis();
	}
	
	@Override
	public void func_73660_a()
	{
		// Drops bundles that became invalid or empty; removeIf on the entry set removes them from
		// the map itself.
		WIRES_TO_IDS.entrySet()
				.removeIf(e -> !e.getValue().isValid() || e.getValue().size() == 0);
	}
	
	@SideOnly(Side.CLIENT)
	public RenderableList<CubeWireData> getRenderer()
	{
		if(renderer == null)
		{
			renderer = new RenderableList<>(this, c ->
			{
				for(BlockPos pos : getAllWires())
				{
					if(pos != null)
					{
						// Keys are local, so each is converted to block coordinates through the
						// cube's coordinates before translating.
						BlockPos bp = data.cube.getCoords().localToBlock(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
						WireBundle wb = getBundle(pos);
						
						GL11.glPushMatrix();
						GL11.glTranslated(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p());
						
						try
						{
							// A failing wire is printed and skipped, so the glPopMatrix below
							// still runs and the push/pop pairs stay balanced.
							ModelWire.renderWire(bp, 0, 0, -0.1F, 0, 0, 0.0625F, wb);
						} catch(Throwable err)
						{
							err.printStackTrace();
						}
						
						// Colour is reset after each wire before the matrix is popped.
						GL11.glColor4f(1, 1, 1, 1);
						GL11.glPopMatrix();
					}
				}
			}, c -> c.renderDirty);
		}
		return (RenderableList<CubeWireData>) renderer;
	}
	
	@Override
	public void onUnload()
	{
		// A renderer that was never created is null and fails the instanceof, so nothing runs.
		if(renderer instanceof IUnloadHook)
			((IUnloadHook) renderer).onUnload();
	}
}
