/*
 * Base for world generation passes that fill in cubes. Each concrete pass takes its registry name
 * and priority from its @GenPass annotation. All passes gather in one static list, filled from the
 * ASM data table or by hand, which callers read through a read-only view that shows later
 * additions.
 */
package org.evralor.terraria.world.api.passes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.asm.ASMHarvester;

public abstract class CubeGenPass
		extends IForgeRegistryEntry.Impl<CubeGenPass>
{
	private static final List<CubeGenPass> PASSES = new ArrayList<>();
	private static final List<CubeGenPass> PASSES_VIEW = Collections.unmodifiableList(PASSES);
	
	private final GenPass info;
	
	public CubeGenPass()
	{
		// getDeclaredAnnotation ignores inherited annotations, so each concrete subclass needs its
		// own @GenPass or the next line throws NullPointerException.
		this.info = this.getClass().getDeclaredAnnotation(GenPass.class);
		setRegistryName(info.name());
	}
	
	public abstract void populate(PassData data);
	
	public float getPriority()
	{
		return info.priority();
	}
	
	@Override
	public String toString()
	{
		return "CubeGenPass{" + getRegistryName() + "}";
	}
	
	public static void register(ASMDataTable table)
	{
		PASSES.addAll(ASMHarvester.harvestCubeGen(table));
	}
	
	public static void register(CubeGenPass pass)
	{
		if(pass.getRegistryName() == null)
			throw new NullPointerException("pass.getRegistryName");
		
		TerrariaCraft.LOG.warn("Warning: CubeGenPass " + pass.getClass().getName() + " (" + pass.getRegistryName() + ") is was registered manually. Please use @GenPass annotation instead!");
		
		// Duplicates are skipped here, unlike in the bulk register above.
		if(!PASSES.contains(pass))
			PASSES.add(pass);
	}
	
	public static List<CubeGenPass> getAllPasses()
	{
		return PASSES_VIEW;
	}
}
