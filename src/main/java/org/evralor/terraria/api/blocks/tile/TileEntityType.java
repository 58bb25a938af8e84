/*
 * Wraps a tile entity class and an optional renderer supplier, and registers the class under its
 * id when the registry event is for blocks. Instances come from the builder. Its type method
 * rejects null, and build passes the collected values to the package-private constructor, which
 * checks type again.
 */
package org.evralor.terraria.api.blocks.tile;

import com.zeitheron.hammercore.utils.forge.ICustomRegistrar;
import com.zeitheron.hammercore.utils.forge.RegisterEvent;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;

import org.jetbrains.annotations.NotNull;
import org.evralor.terraria.utils.SidedExecutor;

public class TileEntityType<TILE extends TileEntity>
		implements ICustomRegistrar
{
	@NotNull
	private final Class<TILE> type;
	private Supplier<Supplier<TileEntitySpecialRenderer<TILE>>> renderer;
	
	@Override
	public void register(ResourceLocation id, RegisterEvent event)
	{
		if(event.is(Block.class))
		{
			// Registers the tile class under the full string form of the id, with the namespace
			// included.
			TileEntity.func_190560_a(id.toString(), type);
			SidedExecutor.runOn(Side.CLIENT, () ->
			{
			});
		}
	}
	
	TileEntityType(@NotNull Class<TILE> type, Supplier<Supplier<TileEntitySpecialRenderer<TILE>>> renderer)
	{
		if(type == null)
			throw new NullPointerException("type is marked non-null but is null");
		this.type = type;
		this.renderer = renderer;
	}
	
	public static <TILE extends TileEntity> TileEntityTypeBuilder<TILE> builder()
	{
		return new TileEntityTypeBuilder<>();
	}
	
	public static class TileEntityTypeBuilder<TILE extends TileEntity>
	{
		private Class<TILE> type;
		private Supplier<Supplier<TileEntitySpecialRenderer<TILE>>> renderer;
		
		TileEntityTypeBuilder()
		{
		}
		
		public TileEntityTypeBuilder<TILE> type(@NotNull Class<TILE> type)
		{
			if(type == null)
				throw new NullPointerException("type is marked non-null but is null");
			this.type = type;
			return this;
		}
		
		public TileEntityTypeBuilder<TILE> renderer(Supplier<Supplier<TileEntitySpecialRenderer<TILE>>> renderer)
		{
			this.renderer = renderer;
			return this;
		}
		
		/**
		 * Throws NullPointerException from the constructor if type was never set.
		 */
		public TileEntityType<TILE> build()
		{
			return new TileEntityType<TILE>(type, renderer);
		}
		
		/**
		 * Shows both fields, so an unset type or renderer prints as null.
		 */
		public String toString()
		{
			return "TileEntityType.TileEntityTypeBuilder(type=" + this.type + ", renderer=" + this.renderer + ")";
		}
	}
}
