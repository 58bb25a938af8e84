/*
 * An invisible, tiny seat entity placed on a chair block for a rider. The constructor puts it at
 * the block centre, raised by a height given in pixels and nudged 0.15 along the facing direction
 * when the chair has a backrest. It stores the backrest flag and the block position in synced
 * data. The server removes it after several ticks without a passenger, or once the stored block is
 * no longer an IChair. Clients ask the server to confirm it every 20 ticks. With a backrest, the
 * rider's yaw is held within 105 degrees of the chair's.
 */
package org.evralor.terraria.common.content.entity.misc;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IChair;
import org.evralor.terraria.net.entity.existence.PacketCheckEntityValidity;
import org.evralor.terraria.net.entity.existence.PacketRemoveEntity;
import org.evralor.terraria.net.util.Net;

public class EntityChair
		extends Entity
{
	private static final DataParameter<Boolean> HAS_BACKREST = EntityDataManager.func_187226_a(EntityChair.class, DataSerializers.field_187198_h);
	private static final DataParameter<BlockPos> CHAIR_POS = EntityDataManager.func_187226_a(EntityChair.class, DataSerializers.field_187200_j);
	
	public EntityChair(World worldIn)
	{
		super(worldIn);
		func_70105_a(0.0125F, 0.0125F);
	}
	
	public EntityChair(World worldIn, BlockPos chairPos, EnumFacing look, float heightPx, boolean hasBackrest)
	{
		this(worldIn);
		
		// Pixels are divided by 16 to get blocks, so a heightPx of 8 puts the seat half a block
		// above the block's bottom.
		Vec3d pos = new Vec3d(chairPos.func_177958_n() + 0.5, chairPos.func_177956_o() + heightPx / 16D, chairPos.func_177952_p() + 0.5);
		if(hasBackrest) pos = pos.func_178787_e(new Vec3d(look.func_176730_m()).func_186678_a(0.15F));
		
		func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		
		func_70101_b(look.func_185119_l(), 0.0F);
		func_184212_Q().func_187227_b(HAS_BACKREST, hasBackrest);
		func_184212_Q().func_187227_b(CHAIR_POS, chairPos.func_185334_h());
	}
	
	@Override
	public void func_70106_y()
	{
		// Tracking clients are told to remove the entity before the vanilla removal, and only from
		// the server.
		if(field_70170_p != null && !field_70170_p.field_72995_K)
			Net.sendToTrackingEntity(this, new PacketRemoveEntity(func_110124_au()));
		super.func_70106_y();
	}
	
	/**
	 * Counts consecutive server ticks with no passenger; it resets whenever someone rides.
	 */
	int nooneRiding = 0;
	
	@Override
	public void func_70071_h_()
	{
		this.func_189654_d(true);
		
		// Motion is zeroed before the vanilla update so the seat never drifts.
		this.field_70179_y = this.field_70181_x = this.field_70159_w = 0.0D;
		
		super.func_70071_h_();
		
		if(field_70170_p.field_72995_K && field_70173_aa % 20 == 0)
		{
			Net.sendToServer(new PacketCheckEntityValidity(func_110124_au()));
		}
		
		if(!field_70170_p.field_72995_K)
		{
			if(!func_184207_aI())
			{
				// Post-increment means the check fails for counts 0 to 4 and succeeds on the sixth
				// empty tick in a row.
				if(nooneRiding++ > 4)
					func_70106_y();
			} else nooneRiding = 0;
			
			if(!(field_70170_p.func_180495_p(func_184212_Q().func_187225_a(CHAIR_POS)).func_177230_c() instanceof IChair))
			{
				// Riders are dismounted before the seat is removed.
				func_184226_ay();
				func_70106_y();
			}
		}
	}
	
	/**
	 * A negative mounted offset lowers the rider by a quarter block.
	 */
	public double func_70042_X()
	{
		return -0.25D;
	}
	
	protected void func_70088_a()
	{
		func_184212_Q().func_187214_a(HAS_BACKREST, false);
		func_184212_Q().func_187214_a(CHAIR_POS, BlockPos.field_177992_a);
	}
	
	protected void func_70037_a(NBTTagCompound compound)
	{
		func_184212_Q().func_187227_b(HAS_BACKREST, compound.func_74767_n("HasBackrest"));
		// The chair position is read back from the packed long written below.
		func_184212_Q().func_187227_b(CHAIR_POS, BlockPos.func_177969_a(compound.func_74763_f("ChairPos")));
	}
	
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74757_a("HasBackrest", func_184212_Q().func_187225_a(HAS_BACKREST));
		compound.func_74772_a("ChairPos", func_184212_Q().func_187225_a(CHAIR_POS).func_177986_g());
	}
	
	@Override
	public void func_184232_k(Entity passenger)
	{
		super.func_184232_k(passenger);
		
		if(this.func_184196_w(passenger))
		{
			this.applyYawToEntity(passenger);
		}
	}
	
	protected void applyYawToEntity(Entity entityToUpdate)
	{
		if(this.func_184212_Q().func_187225_a(HAS_BACKREST))
		{
			// Example: with the chair at yaw 0 and the rider at 150, the delta clamps to 105. Both
			// current and previous yaw shift by -45, and the head rotation follows.
			float yawDelta = MathHelper.func_76142_g(entityToUpdate.field_70177_z - this.field_70177_z);
			float clampedDelta = MathHelper.func_76131_a(yawDelta, -105.0F, 105.0F);
			entityToUpdate.field_70126_B += clampedDelta - yawDelta;
			entityToUpdate.field_70177_z += clampedDelta - yawDelta;
			entityToUpdate.func_70034_d(entityToUpdate.field_70177_z);
		}
	}
	
	@SideOnly(Side.CLIENT)
	public void func_184190_l(Entity entityToUpdate)
	{
		// Applies the same clamp when the client updates the passenger's rotation.
		this.applyYawToEntity(entityToUpdate);
	}
}
