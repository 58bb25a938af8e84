/*
 * Gives a creature base class a golden variant flag, held both in the `golden` field and in the
 * tracked `GOLDEN` parameter. `setGolden` writes both, and the key-change override copies the
 * tracked value back into the field. The flag is saved to NBT as "IsGolden", added to state
 * properties and used to pick the display name key. While golden, it makes the side where
 * `field_72995_K` is true spawn gold sparkles.
 */
package org.evralor.terraria.common.content.entity.creatures;

import com.zeitheron.hammercore.utils.AABBUtils;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.client.fx.ParticleSparkle;
import org.evralor.terraria.common.content.entity.ai.behaviors.AI;

public abstract class EntityGolden<T extends AI<?>>
		extends EntityBaseCreature<T>
{
	public static final DataParameter<Boolean> GOLDEN = EntityDataManager.func_187226_a(EntityGolden.class, DataSerializers.field_187198_h);
	protected boolean golden;
	
	public EntityGolden(World worldIn)
	{
		super(worldIn);
	}
	
	public static boolean isGolden(Entity e)
	{
		return e instanceof EntityGolden && ((EntityGolden) e).isGolden();
	}
	
	public boolean isGolden()
	{
		return field_70180_af.func_187225_a(GOLDEN);
	}
	
	public void setGolden(boolean golden)
	{
		// The assignment stores into the field and also passes the same value on as the tracked
		// value.
		field_70180_af.func_187227_b(GOLDEN, this.golden = golden);
	}
	
	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		props.put("golden", Boolean.toString(isGolden()));
		super.gatherEntityStateProperties(props);
	}
	
	@Override
	public String func_70005_c_()
	{
		// A custom name wins over both the plain and the gold translation key.
		if(func_145818_k_()) return func_95999_t();
		
		String s = EntityList.func_75621_b(this);
		if(s == null) s = "generic";
		
		// For example, "mod:bunny" becomes "mod:gold/bunny", so the key is
		// "entity.mod:gold/bunny.name".
		if(isGolden())
		{
			ResourceLocation id = new ResourceLocation(s);
			s = id.func_110624_b() + ":gold/" + id.func_110623_a();
		}
		
		return I18n.func_74838_a("entity." + s + ".name");
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(GOLDEN, golden);
	}
	
	protected int fxtimer = 0;
	
	@Override
	public void func_70071_h_()
	{
		// Every 20th counter value where `field_72995_K` is false, the field is pushed into the
		// tracked value again, so a flag loaded from NBT spreads later.
		if(field_70173_aa % 20 == 0 && !field_70170_p.field_72995_K)
			setGolden(golden);
		
		if(field_70170_p.field_72995_K && isGolden() && --fxtimer < 0)
		{
			// The next burst waits 5 to 9 more calls.
			fxtimer = 5 + field_70146_Z.nextInt(5);
			
			spawnGoldenFX();
		}
		
		super.func_70071_h_();
	}
	
	public static final int[] GOLD_FX_COLORS = {
			0x533E0B,
			0x937D1E,
			0xCBB349,
			0xFFF9B5
	};
	
	@SideOnly(Side.CLIENT)
	public void spawnGoldenFX()
	{
		// Each burst spawns 3 to 8 particles at random spots in the bounding box.
		for(int i = 0, count = 3 + field_70146_Z.nextInt(6); i < count; ++i)
		{
			ParticleSparkle sp = new ParticleSparkle(field_70170_p, AABBUtils.randomPosWithin(func_174813_aQ(), field_70146_Z), null);
			sp.setColor(GOLD_FX_COLORS[field_70146_Z.nextInt(GOLD_FX_COLORS.length)]);
			sp.setAgeMax(20);
			sp.func_70541_f(0.5F);
			sp.spawn();
		}
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		// Keeps the field equal to the tracked value when `GOLDEN` changes.
		if(key == GOLDEN) golden = field_70180_af.func_187225_a(GOLDEN);
		super.func_184206_a(key);
	}
	
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74757_a("IsGolden", golden);
		super.func_70014_b(compound);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		// Only the field is set here; the tracked value catches up through the periodic resync in
		// the update method.
		golden = compound.func_74767_n("IsGolden");
		super.func_70037_a(compound);
	}
}
