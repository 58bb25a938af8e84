// Stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityFallingBlock (host class; only what the mod calls).
package net.minecraft.entity.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class EntityFallingBlock extends Entity
{
	private IBlockState fallTile;
	public int field_145812_b;
	public boolean field_145813_c = true;
	public NBTTagCompound field_145810_d;

	public EntityFallingBlock(World worldIn)
	{
		super(worldIn);
	}

	public EntityFallingBlock(World worldIn, double x, double y, double z, IBlockState fallingBlockState)
	{
		super(worldIn);
		fallTile = fallingBlockState;
		func_70105_a(0.98F, 0.98F);
		func_70107_b(x, y + (1.0F - field_70131_O) / 2.0F, z);
		field_70169_q = x;
		field_70167_r = y;
		field_70166_s = z;
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	@Override
	public void func_70071_h_()
	{
		if(fallTile == null)
		{
			func_70106_y();
			return;
		}
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		++field_145812_b;
		if(!func_189652_ae())
			field_70181_x -= 0.04D;
		func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.98D;
		field_70181_x *= 0.98D;
		field_70179_y *= 0.98D;
		if(field_70170_p.field_72995_K)
			return;
		BlockPos pos = new BlockPos(this);
		// Minecraft also clears the source block on the first tick, drops an item when placement
		// fails and field_145813_c is set, and copies field_145810_d into the placed tile entity;
		// this stub places only into air and drops nothing.
		if(field_70122_E)
		{
			func_70106_y();
			if(field_70170_p.func_175623_d(pos))
				field_70170_p.func_175656_a(pos, fallTile);
		}
		else if(field_145812_b > 600 || pos.func_177956_o() < 1)
			func_70106_y();
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		if(fallTile != null)
		{
			Block block = fallTile.func_177230_c();
			compound.func_74778_a("Block", String.valueOf(block.getRegistryName()));
			compound.func_74774_a("Data", (byte) block.func_176201_c(fallTile));
		}
		compound.func_74768_a("Time", field_145812_b);
		compound.func_74757_a("DropItem", field_145813_c);
		if(field_145810_d != null)
			compound.func_74782_a("TileEntityData", field_145810_d);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(compound.func_74779_i("Block")));
		if(block != null)
			fallTile = block.func_176203_a(compound.func_74771_c("Data") & 255);
		field_145812_b = compound.func_74762_e("Time");
		field_145813_c = !compound.func_74764_b("DropItem") || compound.func_74767_n("DropItem");
		if(compound.func_74764_b("TileEntityData"))
			field_145810_d = compound.func_74775_l("TileEntityData");
	}
}
