/*
 * A floating, non-colliding, invulnerable animated entity that opens the money trough GUI when a
 * player interacts with it. Each server update it finds its player: the owner by UUID, or without
 * an owner the nearest player within 32 blocks. On tick 1 it records itself as that player's
 * active trough. It removes itself once that player's data no longer points back to it, or after
 * 6000 ticks. The "action" animation layer restarts every 10 ticks. The owner is saved only when
 * set.
 */
package org.evralor.terraria.common.content.entity.misc;

import com.google.common.base.Optional;

import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.AnimationLayer;
import org.evralor.hammeranims.joml.Vector3f;
import org.evralor.terraria.GuiManager;
import org.evralor.terraria.api.entity.IAnimatedEntityTc;
import org.evralor.terraria.api.entity.IInvulnerableToPlayer;
import org.evralor.terraria.api.entity.IShowEntityHealth;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.hammeranims.animations.EntityAnimsTC;

public class EntityMoneyTrough
		extends EntityLiving
		implements IAnimatedEntityTc, IShowEntityHealth, IInvulnerableToPlayer
{
	private static final DataParameter<Optional<UUID>> OWNER = EntityDataManager.func_187226_a(EntityMoneyTrough.class, DataSerializers.field_187203_m);
	
	protected final AnimationSystem animations;
	protected final Vector3f offset;
	
	public EntityMoneyTrough(World worldIn)
	{
		super(worldIn);
		animations = AnimationSystem.create(this);
		offset = new Vector3f(0);
		// No-clip, so the trough passes through blocks.
		field_70145_X = true;
		this.func_189654_d(true);
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(OWNER, Optional.absent());
	}
	
	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		// Invulnerability and extinguishing are reapplied every update.
		this.func_184224_h(true);
		
		this.func_70066_B();
		// Motion decays each update, by 0.8 horizontally and 0.9 vertically.
		this.field_70159_w *= 0.8;
		this.field_70181_x *= 0.9;
		this.field_70179_y *= 0.8;
		
		this.animations.tick();
		
		if(field_70173_aa % 10 == 0)
			this.animations.startAnimationAt("action", EntityAnimsTC.MONEY_TROUGH);
		
		if(!field_70170_p.field_72995_K)
		{
			UUID owner = getOwnerId().orNull();
			EntityPlayer player;
			if(owner == null)
				player = field_70170_p.func_72890_a(this, 32);
			else
				player = field_70170_p.func_152378_a(owner);
			
			// The link is made only on tick 1. A newer trough for the same player takes over
			// activeTrough, and the older one then fails isOwning and removes itself.
			if(field_70173_aa == 1 && player != null)
				PlayerDataTC.optionally(player).ifPresent(pd -> pd.activeTrough = func_110124_au());
			
			// Removed when the player's data is absent or names another trough, or once the trough
			// is older than 6000 ticks.
			if(!PlayerDataTC.optionally(player).filter(this::isOwning).isPresent() || field_70173_aa > 6000)
				func_70106_y();
		}
	}
	
	@Override
	protected boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		if(!player.field_70170_p.field_72995_K)
		{
			GuiManager.EnumGuiID.MONEY_TROUGH.openGui(player, field_70170_p, func_180425_c());
			SoundsTC.ITEMS_59_PIGGY_BANK.playAsPlayer(player, 1, 1);
		}
		
		// Returns true on both sides so the interaction is consumed; the GUI and sound are started
		// only on the server.
		return true;
	}
	
	public Optional<UUID> getOwnerId()
	{
		return field_70180_af.func_187225_a(OWNER);
	}
	
	public EntityMoneyTrough withOwner(@Nullable UUID owner)
	{
		this.field_70180_af.func_187227_b(OWNER, Optional.fromNullable(owner));
		return this;
	}
	
	public boolean isOwning(PlayerDataTC pd)
	{
		// A null activeTrough never matches, because the entity's own UUID is compared.
		return Objects.equals(pd.activeTrough, func_110124_au());
	}
	
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		
		UUID uuid = getOwnerId().orNull();
		if(uuid != null) compound.func_186854_a("Owner", uuid);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		
		// A missing Owner tag clears any owner rather than keeping the one already set.
		if(compound.func_186855_b("Owner"))
			withOwner(compound.func_186857_a("Owner"));
		else withOwner(null);
	}
	
	@Override
	public Vector3f getRenderOffset()
	{
		// Always the same zero vector created in the constructor.
		return offset;
	}
	
	@Override
	public void setupSystem(AnimationSystem.Builder builder)
	{
		builder.addLayers(AnimationLayer.builder("action"));
	}
	
	@Override
	public AnimationSystem getAnimationSystem()
	{
		return animations;
	}
	
	@Override
	public boolean showNameplate()
	{
		return false;
	}
	
	@Override
	public boolean showHealth()
	{
		return false;
	}
}
