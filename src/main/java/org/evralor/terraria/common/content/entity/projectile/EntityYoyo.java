/*
 * Defines the yoyo entity a player throws. The yoyo stack and the thrower's entity id are kept in
 * synced data, so any side can find the thrower again through func_85052_h. Every tick computes a
 * render spin on both sides. The server then checks the thrower, the held item and the attack key,
 * and moves the yoyo toward its aim point or back to the eyes. It then calls the item's tick hook
 * and hits living entities it touches, each no more than once per cooldown.
 */
package org.evralor.terraria.common.content.entity.projectile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.IArtifact;
import org.evralor.terraria.common.content.items.artifact.combat.ItemString;
import org.evralor.terraria.common.content.items.tools.weapons.yoyo.ItemTerrariaYoyo;
import org.evralor.terraria.common.data.player.KeyMapTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A thrown yoyo. While its thrower holds attack and the yoyo item, it flies to the point the
 * thrower looks at (no farther than its range) and hits what it touches; when the attack is let
 * go, the item is put away or its time is over, it comes back and disappears in the hand.
 */
public class EntityYoyo
		extends Entity
{
	/**
	 * Read by getType; an empty stack gives no type, and the server then ends the yoyo on its next
	 * tick.
	 */
	private static final DataParameter<ItemStack> STACK = EntityDataManager.func_187226_a(EntityYoyo.class, DataSerializers.field_187196_f);
	/**
	 * The thrower's entity id, -1 until setThrower runs; func_85052_h looks it up whenever the
	 * thrower field is null.
	 */
	private static final DataParameter<Integer> THROWER = EntityDataManager.func_187226_a(EntityYoyo.class, DataSerializers.field_187192_b);
	
	/**
	 * Ticks an entity is safe from this yoyo after a hit.
	 */
	public static final int HIT_COOLDOWN = 10;
	
	/**
	 * Filled by setThrower, or on first use by func_85052_h from the synced id.
	 */
	protected EntityPlayer thrower;
	/**
	 * Aim distance in blocks from the thrower's eyes; the position clamp lets the yoyo sit up to
	 * one block beyond it. Saved to NBT.
	 */
	protected float range = 5F;
	/**
	 * Once the tick sets this it never clears it again, so the yoyo only heads home and no longer
	 * hits.
	 */
	public boolean isRetreating;
	/**
	 * Boxed so that null means no spin has been computed yet; the previous values then read as 0.
	 */
	public Float renderPitch, renderYaw;
	public float prevRenderPitch, prevRenderYaw;
	/**
	 * Entity id mapped to the ticks left before this yoyo may hit that entity again.
	 */
	protected final Map<Integer, Integer> hitCooldowns = new HashMap<>();
	
	public EntityYoyo(World worldIn)
	{
		super(worldIn);
		func_70105_a(0.25F, 0.25F);
	}
	
	public EntityYoyo(World worldIn, double x, double y, double z)
	{
		this(worldIn);
		func_70107_b(x, y, z);
	}
	
	public EntityYoyo setRange(float range)
	{
		this.range = range;
		return this;
	}
	
	/**
	 * A yoyo needs a thrower holding a yoyo item; without one it is dead at once.
	 */
	public EntityYoyo setThrower(EntityPlayer player, ItemStack stack)
	{
		// A null player or stack, or an item that is not a yoyo, ends the yoyo at once and leaves
		// both data values at their defaults.
		if(player == null || stack == null || !(stack.func_77973_b() instanceof ItemTerrariaYoyo))
		{
			func_70106_y();
			return this;
		}
		thrower = player;
		field_70180_af.func_187227_b(STACK, stack.func_77946_l());
		field_70180_af.func_187227_b(THROWER, player.func_145782_y());
		return this;
	}
	
	public EntityLivingBase func_85052_h()
	{
		if(thrower == null && field_70170_p != null)
		{
			// An id that matches no player leaves the field null, and the lookup runs again on the
			// next call.
			Entity e = field_70170_p.func_73045_a(field_70180_af.func_187225_a(THROWER));
			if(e instanceof EntityPlayer) thrower = (EntityPlayer) e;
		}
		return thrower;
	}
	
	public ItemStack getStack()
	{
		return field_70180_af.func_187225_a(STACK);
	}
	
	public ItemTerrariaYoyo getType()
	{
		ItemStack s = getStack();
		// Gives null for an empty or non-yoyo stack; the tick ends the yoyo when it gets null.
		return s.func_77973_b() instanceof ItemTerrariaYoyo ? (ItemTerrariaYoyo) s.func_77973_b() : null;
	}
	
	/**
	 * The colour of a string the thrower wears, else the yoyo's own.
	 */
	public ItemString.StringColor getStringColor()
	{
		EntityLivingBase t = func_85052_h();
		if(t instanceof EntityPlayer)
		{
			PlayerDataTC pd = PlayerDataTC.get((EntityPlayer) t);
			if(pd != null)
				for(int i = 0; i < pd.artifactInventory.func_70302_i_(); ++i)
				{
					ItemStack s = pd.artifactInventory.func_70301_a(i);
					if(!s.func_190926_b() && s.func_77973_b() instanceof IArtifact)
					{
						ItemString.StringColor c = ((IArtifact) s.func_77973_b()).getCapability(ArtifactCapability.YOYO_STRING_COLOR, s);
						// An artifact with no colour capability gives null, and the search moves
						// on to the next slot.
						if(c != null) return c;
					}
				}
		}
		ItemTerrariaYoyo type = getType();
		// With no type, as on a client before the stack has synced, white is used.
		return type != null ? type.getFallbackStringColor() : ItemString.StringColor.WHITE;
	}
	
	@Override
	protected void func_70088_a()
	{
		field_70180_af.func_187214_a(STACK, ItemStack.field_190927_a);
		field_70180_af.func_187214_a(THROWER, -1);
	}
	
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		
		EntityLivingBase t = func_85052_h();
		ItemTerrariaYoyo type = getType();
		
		// Spin for the renderer: the yoyo faces away from the hand and rolls forward.
		prevRenderPitch = renderPitch != null ? renderPitch : 0F;
		prevRenderYaw = renderYaw != null ? renderYaw : 0F;
		if(t != null)
		{
			// func_181159_b takes the z and x offsets from the thrower; the result is turned from
			// radians to degrees and 90 is taken off.
			renderYaw = (float) (MathHelper.func_181159_b(field_70161_v - t.field_70161_v, field_70165_t - t.field_70165_t) * (180D / Math.PI)) - 90F;
			// Adds 36 degrees a tick, one full turn every 10 ticks.
			renderPitch = prevRenderPitch + 36F;
		}
		
		// Clients stop after the spin; movement, hits and ending happen only on the server.
		if(field_70170_p.field_72995_K)
			return;
		
		// The yoyo ends if the thrower is missing, is not a player or is dead, or if the stack has
		// no yoyo type.
		if(!(t instanceof EntityPlayer) || t.field_70128_L || type == null)
		{
			func_70106_y();
			return;
		}
		EntityPlayer player = (EntityPlayer) t;
		PlayerDataTC pd = PlayerDataTC.get(player);
		// Writes this yoyo's id into the player's attack data on every server tick while the yoyo
		// lives.
		if(pd != null) pd.attack().yoyoId = func_145782_y();
		
		ItemStack held = player.func_184614_ca();
		boolean holding = !held.func_190926_b() && held.func_77973_b() == type;
		// Without player data the key counts as pressed, so only the held item and the duration
		// can call the yoyo back.
		boolean attacking = pd == null || pd.keyboard.isPressed(KeyMapTC.KeyButtonTC.ATTACK);
		// duration is in seconds and compared with field_70173_aa in ticks: a duration of 3 starts
		// the return after tick 60, and 0 or less means no limit.
		if(!holding || !attacking || (type.duration > 0 && field_70173_aa > type.duration * 20F))
			isRetreating = true;
		
		Vec3d eyes = player.func_174824_e(1F);
		// Going out, the aim is range blocks along the look vector from the eyes; coming back, it
		// is a point 0.4 lower than the eyes.
		Vec3d target = isRetreating ? eyes.func_178786_a(0, 0.4, 0) : eyes.func_178787_e(player.func_70676_i(1F).func_186678_a(range));
		Vec3d pos = func_174791_d();
		Vec3d to = target.func_178788_d(pos);
		double dist = to.func_72433_c();
		
		// The yoyo ends once it is within one block of the return point.
		if(isRetreating && dist < 1D)
		{
			func_70106_y();
			return;
		}
		
		// Never farther than the range from the thrower's eyes.
		double speed = Math.min(dist, isRetreating ? 1.2D : 0.8D);
		// Below 1e-4 the direction can't be normalised, so the yoyo stays where it is.
		Vec3d next = dist > 1.0E-4 ? pos.func_178787_e(to.func_186678_a(speed / dist)) : pos;
		Vec3d fromEyes = next.func_178788_d(eyes);
		// A step ending more than range + 1 from the eyes is pulled back along the same line to
		// exactly range + 1; with range 5, a point 7 away is scaled by 6/7.
		if(fromEyes.func_72433_c() > range + 1)
			next = eyes.func_178787_e(fromEyes.func_186678_a((range + 1) / fromEyes.func_72433_c()));
		func_70107_b(next.field_72450_a, next.field_72448_b, next.field_72449_c);
		
		// The item's hook runs after the move on every server tick, including while the yoyo is
		// coming back.
		type.onYoyoTick(player, this);
		
		// Every cooldown counts down by one, then those at 0 are dropped; an entity given 10
		// reaches 0 ten ticks later and can be hit again in that same tick.
		hitCooldowns.replaceAll((id, cd) -> cd - 1);
		hitCooldowns.values().removeIf(cd -> cd <= 0);
		// A yoyo that is coming back hits nothing.
		if(!isRetreating)
			for(EntityLivingBase e : field_70170_p.func_72872_a(EntityLivingBase.class, func_174813_aQ().func_186662_g(0.25D)))
				if(e != player && e.func_70089_S() && !hitCooldowns.containsKey(e.func_145782_y()))
				{
					// The cooldown is stored before the item's attack runs; held is the yoyo stack
					// here, because a yoyo not in hand is already coming back.
					hitCooldowns.put(e.func_145782_y(), HIT_COOLDOWN);
					type.attack(player, this, e, held);
				}
	}
	
	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
		range = nbt.func_74760_g("Range");
		isRetreating = nbt.func_74767_n("Retreating");
		// The stack goes straight into the data without setThrower's type check; a non-yoyo stack
		// makes getType null, and the next tick ends the yoyo.
		field_70180_af.func_187227_b(STACK, new ItemStack(nbt.func_74775_l("Stack")));
	}
	
	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
		nbt.func_74776_a("Range", range);
		nbt.func_74757_a("Retreating", isRetreating);
		nbt.func_74782_a("Stack", getStack().serializeNBT());
	}
}
