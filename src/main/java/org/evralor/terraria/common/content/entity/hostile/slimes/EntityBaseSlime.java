package org.evralor.terraria.common.content.entity.hostile.slimes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.ITintedEntity;
import org.evralor.terraria.common.content.entity.IEntityItemHolder;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.SlimeAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;

/**
 * A slime: it hops toward its target, drops gel and may carry an item it drops on death. The
 * subclasses give the stats and the tint.
 */
public abstract class EntityBaseSlime
		extends EntityGenericTerrariaMob<SlimeAI>
		implements ITintedEntity, IEntityItemHolder
{
	public static final DataParameter<Integer> TICKS_BEFORE_JUMP = EntityDataManager.func_187226_a(EntityBaseSlime.class, DataSerializers.field_187192_b);
	public static final DataParameter<ItemStack> CONTAINED_STACK = EntityDataManager.func_187226_a(EntityBaseSlime.class, DataSerializers.field_187196_f);
	
	/**
	 * Set once an item has been rolled, set or loaded, so a slime never rolls its carried item
	 * twice.
	 */
	protected boolean carriedItemChosen;
	
	public EntityBaseSlime(World worldIn)
	{
		super(worldIn);
		// The AI moves the slime by its motion; the mob's velocity must not overwrite it.
		props.overrideVel = false;
	}
	
	@Override
	protected SlimeAI createAI()
	{
		// The jump value comes from func_175134_bD (0.5 here), so a subclass changes it by
		// overriding that method.
		SlimeAI ai = new SlimeAI(this, TICKS_BEFORE_JUMP, true, false, func_175134_bD());
		ai.aggressiveInitially = isAggressiveInitially();
		return ai;
	}
	
	protected boolean isAggressiveInitially()
	{
		return true;
	}
	
	/**
	 * The RGB colour the slime's body is drawn in.
	 */
	@Override
	public abstract int getTintColor();
	
	/**
	 * The item a newly spawned slime carries: one slime in eight holds a few torches or a rope
	 * coil, the rest nothing.
	 */
	protected ItemStack chooseCarriedItem()
	{
		// nextInt(8) is 0 one time in 8 (12.5%); torches then come in stacks of 1 to 5 and rope in
		// stacks of 5 to 15.
		if(field_70146_Z.nextInt(8) != 0)
			return ItemStack.field_190927_a;
		return field_70146_Z.nextBoolean() ? BlocksTC.TORCH.stack(1 + field_70146_Z.nextInt(5)) : BlocksTC.ROPE.stack(5 + field_70146_Z.nextInt(11));
	}
	
	@Override
	public ItemStack getContainedStack()
	{
		return field_70180_af.func_187225_a(CONTAINED_STACK);
	}
	
	@Override
	public void setContainedStack(ItemStack stack)
	{
		// Any call counts as a choice, even with an empty stack, so a slime that rolled nothing
		// stays empty; null is stored as empty.
		carriedItemChosen = true;
		field_70180_af.func_187227_b(CONTAINED_STACK, stack == null ? ItemStack.field_190927_a : stack);
	}
	
	public int getTicksBeforeJump()
	{
		return aiObj.getTicksBeforeJump();
	}
	
	@Override
	protected float func_175134_bD()
	{
		return 0.5F;
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// The first jump comes after 50 ticks.
		field_70180_af.func_187214_a(TICKS_BEFORE_JUMP, 50);
		field_70180_af.func_187214_a(CONTAINED_STACK, ItemStack.field_190927_a);
	}
	
	@Override
	public void func_70636_d()
	{
		// Rolled on the server at the first living tick, not in the constructor, so data loaded
		// from NBT can mark the choice as already made.
		if(!carriedItemChosen && !field_70170_p.field_72995_K)
			setContainedStack(chooseCarriedItem());
		// A target given from outside (slime rain, King Slime) goes to the AI, which then keeps
		// or drops it; the mob's target follows the AI's.
		if(target instanceof EntityPlayer && aiObj.target == null && !aiObj.mindsPlayer)
			aiObj.target = (EntityPlayer) target;
		super.func_70636_d();
		// A target that can no longer be attacked is dropped, and then the mob's target is copied
		// from the AI's, so both agree after every tick.
		if(aiObj.target != null && !isAttackable(aiObj.target))
			aiObj.target = null;
		target = aiObj.target;
	}
	
	/**
	 * One or two gel, and the carried item.
	 */
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// Gives 1 or 2 gel.
		drops.add(ItemsTC.GEL.stack(1 + field_70146_Z.nextInt(2)));
		ItemStack contained = getContainedStack();
		if(!contained.func_190926_b())
			drops.add(contained.func_77946_l());
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74782_a("Contained", getContainedStack().serializeNBT());
		// The flag is saved so a loaded slime keeps its item, or its lack of one, instead of
		// rolling again.
		nbt.func_74757_a("ContainedChosen", carriedItemChosen);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		// Without the flag nothing is set here, and the slime rolls its item on its first tick.
		if(nbt.func_74767_n("ContainedChosen"))
			setContainedStack(new ItemStack(nbt.func_74775_l("Contained")));
	}
}
