/*
 * Gives an extra jump through the JUMP_MODIFIER capability. Each query builds a result with one
 * jump, the double-jump sound and the bottle's velocity, and attaches a particle effect from the
 * fx factory. On the client a skeleton model is loaded at construction and drawn on the body part.
 * withCustomFx swaps the particle type and count and returns this, so it can be chained after the
 * constructor.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import com.zeitheron.hammercore.client.utils.UtilsFX;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import org.evralor.terraria.api.client.animators.skeleton.IOptionalSkeleton;
import org.evralor.terraria.api.client.render.ArtifactRenderIDs;
import org.evralor.terraria.api.client.render.ArtifactRenderManager;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.IArtifact;
import org.evralor.terraria.api.items.artifact.IRenderableArtifact;
import org.evralor.terraria.api.items.artifact.params.JumpModificationParam;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.SidedExecutor;
import java.util.function.Function;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * A double jump bottle: one more jump in the air, as high as its velocity, with a puff of its
 * particles.
 */
public class ItemCloundInBottle
		extends ItemBaseArtifactTC
		implements IRenderableArtifact
{
	/**
	 * Particle presets for the bottle variants; two of them share CLOUD.
	 */
	public static final EnumParticleTypes CLOUD_IN_A_BOTTLE = EnumParticleTypes.CLOUD;
	public static final EnumParticleTypes FART_IN_A_JAR = EnumParticleTypes.SMOKE_NORMAL;
	public static final EnumParticleTypes BLIZZARD_IN_A_BOTTLE = EnumParticleTypes.CLOUD;
	public static final EnumParticleTypes SANDSTORM_IN_A_BOTTLE = EnumParticleTypes.FALLING_DUST;

	protected final double velocity;
	/**
	 * Defaults to 32 cloud particles until withCustomFx replaces it.
	 */
	protected Function<JumpModificationParam, Consumer<EntityPlayerMP>> fx = createParticle(EnumParticleTypes.CLOUD, 32);
	/**
	 * Stays null wherever the client branch does not run, and renderArtifact draws nothing while
	 * it is null.
	 */
	@SideOnly(Side.CLIENT)
	private IOptionalSkeleton info;

	public ItemCloundInBottle(double velocity, Supplier<Supplier<IOptionalSkeleton>> modelFactory)
	{
		this.velocity = velocity;
		hasTooltip = true;
		// The factory is resolved only inside runOn for Side.CLIENT, so info is set only there.
		SidedExecutor.runOn(Side.CLIENT, () -> this.info = modelFactory.get().get());
		inTab(ItemTabsTC.TI_ACCESSORIES.sub("double_jump_bottles"));
	}

	/**
	 * Rebinds the factory used for results built after this call; results already handed out keep
	 * their old effect.
	 */
	public ItemCloundInBottle withCustomFx(int count, EnumParticleTypes particle)
	{
		fx = createParticle(particle, count);
		return this;
	}

	/**
	 * Particles around the jumping player's feet, count of them every tick of the jump.
	 */
	public static Function<JumpModificationParam, Consumer<EntityPlayerMP>> createParticle(EnumParticleTypes particle, int count)
	{
		// Sends count particles at the player's position, spread by field_70130_N / 2 horizontally
		// and 0.1 vertically, at speed 0.02. The jump parameter is not used.
		return param -> player -> player.func_71121_q().func_175739_a(particle, player.field_70165_t, player.field_70163_u, player.field_70161_v, count, player.field_70130_N / 2D, 0.1D, player.field_70130_N / 2D, 0.02D);
	}

	@Override
	public <RESULT, PARAM> RESULT getCapability(ArtifactCapability<PARAM, RESULT> cap, PARAM parameter)
	{
		if(cap == ArtifactCapability.JUMP_MODIFIER)
		{
			JumpModificationParam param = ArtifactCapability.JUMP_MODIFIER.param(parameter);
			// One extra jump; the double velocity is narrowed to float.
			JumpModificationParam.Result result = new JumpModificationParam.Result(1, SoundsTC.DOUBLE_JUMP, (float) velocity);
			result.fx = fx.apply(param);
			return cap.out(result);
		}
		// Unlike the other artifacts here, any capability other than JUMP_MODIFIER returns null
		// instead of going to the base class.
		return null;
	}

	@Override
	public UUID getArtifactRendererID()
	{
		// Every bottle reports the shared BOTTLES renderer id.
		return ArtifactRenderIDs.BOTTLES;
	}

	@Override
	public boolean renderArtifact(ItemStack stack, int slot, ArtifactRenderManager.RenderBodyPart type, float partialTicks, PlayerDataTC playerData)
	{
		// Draws only for the Body part and only once the model has loaded; every other case
		// returns false.
		if(type == ArtifactRenderManager.RenderBodyPart.Body && info != null)
		{
			UtilsFX.bindTexture(info.Texture());
			info.Body().func_78785_a(0.071875F);
			return true;
		}
		return false;
	}
}
