/*
 * Base yoyo weapon that holds a yoyo's stats and launches one EntityYoyo per throw. It also
 * controls how the held item looks while the yoyo is out. onLeftClick spawns the projectile with
 * the converted reach and the throwing stack, unless the player's attack data already reports a
 * yoyo out. onYoyoTick and attack are hooks that subclasses override for effects and on-hit
 * behavior. The default attack deals melee damage. Tooltips, crit chance and knockback all come
 * from the constructor values. A single shared YoyoAnimator hides the item in both first and third
 * person while the yoyo is out, except early in a swing, and it poses the player's arms.
 */
package org.evralor.terraria.common.content.items.tools.weapons.yoyo;

import com.zeitheron.hammercore.utils.AABBUtils;
import com.zeitheron.hammercore.utils.forge.RegisterHook;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.client.animators.item.BaseItemAnimator;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.items.IAnimatableItem;
import org.evralor.terraria.api.items.IKnockbackItem;
import org.evralor.terraria.api.items.functional.IWeapon;
import org.evralor.terraria.api.tooltip.TextureTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.animations.item.ItemVanillaAnimator;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.render.entity.player.IBasePlayerRender;
import org.evralor.terraria.client.util.SkinHelper;
import org.evralor.terraria.common.content.entity.projectile.EntityYoyo;
import org.evralor.terraria.common.content.items.artifact.combat.ItemString;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;

public class ItemTerrariaYoyo
		extends ItemBaseTC
		implements IWeapon, IAnimatableItem, IKnockbackItem
{
	/**
	 * Icon added to the tooltip of one-drop yoyos.
	 */
	private static final ResourceLocation ONEDROP_LOGO = InfoTC.tx("ui/onedrop.png");

	/**
	 * In this class the flag only changes the tooltip.
	 */
	protected final boolean onedrop;
	/**
	 * Whether this yoyo's string is drawn colored.
	 */
	protected boolean coloredString;
	/**
	 * Reach holds the converted value, not the feet argument. The crit chance is kept as a percent
	 * and turned into a fraction in getCritChance.
	 */
	public final float damage, reach, duration, knockback, critChancePercent;
	/**
	 * Empty until yoyoRegistered gives it a path.
	 */
	protected final MaterialTexture texture = new MaterialTexture();

	public ItemTerrariaYoyo(boolean onedrop, float damage, float reachFt, float duration, float knockback, float crit)
	{
		this.onedrop = onedrop;
		this.damage = damage;
		// Feet times two thirds, so 16.5 becomes 11 and 23 becomes about 15.33.
		this.reach = (reachFt * 2 / 3F);
		this.duration = duration;
		this.knockback = knockback;
		this.critChancePercent = crit;
		inTab(ItemTabsTC.TI_YOYOS);
	}

	public float getKnockback(ItemStack stack)
	{
		// Knockback is divided by 4, so 4.5 gives 1.125. getItemKnockbackMultiplier returns this
		// value.
		return knockback / 4F;
	}

	/**
	 * Runs once the item has a registry name, which the path below depends on. For namespace:name
	 * the texture becomes namespace:textures/entity/projectile/name.png.
	 */
	@RegisterHook
	protected void yoyoRegistered()
	{
		ResourceLocation id = getRegistryName();
		texture.setTexture(new ResourceLocation(id.func_110624_b(), "textures/entity/projectile/" + id.func_110623_a() + ".png"));
	}

	@Override
	public boolean isActuallyAWeapon()
	{
		return true;
	}

	public ItemString.StringColor getFallbackStringColor()
	{
		// Default string color when no other color applies. Subclasses override it.
		return ItemString.StringColor.WHITE;
	}

	public boolean isColoredString()
	{
		// False unless a subclass sets the field or overrides this method.
		return coloredString;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		// Only one yoyo at a time: if one is already out, nothing happens and no cooldown is set.
		if(pd.attack().isYoyoOut()) return;
		// The cooldown of 25 matches getBaseUseTime.
		pd.cooldown(25);

		// The spawn point is the center of the player's bounding box, moved half a unit along the
		// look vector after the vector's yaw is turned by -70.
		Vec3d start = AABBUtils.getCenter(player.func_174813_aQ()).func_178787_e(player.func_70676_i(1).func_178785_b(-70F).func_186678_a(.5));
		EntityYoyo yoyo = new EntityYoyo(player.field_70170_p, start.field_72450_a, start.field_72448_b, start.field_72449_c)
				.setRange(reach)
				.setThrower(player, swingStack);
		// The entity is spawned only if it was not already marked dead during setRange or
		// setThrower.
		if(!yoyo.field_70128_L) TerrariaCraft.proxy.spawn(yoyo);

		// The sound plays at the spawn point, not at the player.
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, start, 1, 1, SoundCategory.PLAYERS);

		// This runs on every throw that gets past the yoyo-out check.
		AchievementsTC.THROWING_LINES.complete(pd);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void describeStackStats(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(EnumDamageType.MELEE.getTranslationTooltipElementCorrected(damage, stack));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		super.describeStack(stack, lines, player);

		// The logo is drawn 12 by 12 using the full texture, from UV 0,0 to 1,1.
		if(onedrop)
			lines.append(new TextureTooltipElement(ONEDROP_LOGO, 12, 12, 0, 0, 1, 1));
	}

	@Override
	public float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// Percent to fraction, so 4 becomes 0.04.
		return critChancePercent / 100F;
	}

	@Override
	public int getBaseUseTime()
	{
		return 25;
	}

	public MaterialTexture getTexture()
	{
		return texture;
	}

	/**
	 * Empty default, called with the live yoyo. Subclasses add per-tick effects here.
	 */
	public void onYoyoTick(EntityPlayer player, EntityYoyo yoyo)
	{
	}

	public void attack(EntityPlayer player, EntityYoyo yoyo, EntityLivingBase base, ItemStack stack)
	{
		// The default hit deals melee damage. Subclasses call the same method and use its boolean
		// result to gate on-hit buffs.
		EnumDamageType.MELEE.attackEntity(base, player, yoyo, damage, stack);
	}

	/**
	 * One stateless animator instance is shared by all yoyo items.
	 */
	protected static final YoyoAnimator ANIMATOR = new YoyoAnimator();

	@Override
	public BaseItemAnimator getItemAnimator(EntityPlayer player, ItemStack stack)
	{
		return ANIMATOR;
	}

	@Override
	public ItemStack overrideThirdPersonRenderStack(EntityPlayer player, ItemStack stack, float swingProgress)
	{
		// While the yoyo is out, an empty stack is returned so nothing is drawn in hand. The
		// exception is a swing progress strictly between 0 and 0.25: at 0.1 the item shows, while
		// at 0 or 0.3 it is hidden.
		return PlayerDataTC.get(player).attack().isYoyoOut() && !(swingProgress > 0 && swingProgress < .25F)
				? ItemStack.field_190927_a : stack;
	}

	@Override
	public float getItemKnockbackMultiplier(PlayerDataTC data, ItemStack stack)
	{
		return getKnockback(stack);
	}

	public static class YoyoAnimator
			extends ItemVanillaAnimator
	{
		@Override
		@SideOnly(Side.CLIENT)
		public void transformThirdPerson(EnumHandSide hand, float progress, IPlayerSkeleton model, EntityPlayer player)
		{
			// Players without attack data are left unposed.
			PlayerDataTC pd = PlayerDataTC.optionally(player).orElse(null);

			if(pd == null) return;

			// Only the right-hand side is posed; a left-side call changes nothing.
			if(hand == EnumHandSide.RIGHT)
			{
				float partialTicks = Minecraft.func_71410_x().func_184121_ak();
				// Running lowers runMult toward 0, and lastSwing scales the pose further. When
				// mult is 0, the lines below add nothing.
				float runMult = 1.0F - pd.animations.getRunTimer(partialTicks);
				float lastSwing = pd.animations.getLastSwing(partialTicks);
				// The progress is remapped into 0 to 25 with a phase shift of 17: 0 becomes 17 and
				// 0.5 becomes 29.5 % 25 = 4.5. Dividing by 4 gives about 6.25 radians, roughly one
				// full sine cycle per swing.
				progress = (progress * 25F + 17) % 25;
				float mult = runMult * lastSwing;
				// Every line adds a sine-driven offset to the current angles rather than setting
				// them, so earlier poses stay underneath.
				model.Head().field_78796_g -= (-sin(progress / 4F) / 4F - .25) * mult;
				model.Body().field_78795_f += (sin(progress / 4F) / 8F) * mult;
				model.Body().field_78796_g -= sin(progress / 4F) / 2F * mult;
				model.RightArmUpper().field_78795_f += (sin(progress / 4F) - 1.2) * mult;
				model.RightArmUpper().field_78808_h += (-sin(progress / 4F) / 2F - .4) * mult;
				model.RightArmLower().field_78795_f += (cos(progress / 4F) / 4F - .25) * mult;
				model.RightItem().field_78795_f += (sin(progress / 4F) + .5) * mult;

				// The left arm sways along with the same phase, even though only the right-hand
				// call reaches here.
				model.LeftArmUpper().field_78795_f += sin(progress / 4F) / 2F * mult;
				model.LeftArmUpper().field_78808_h += (sin(progress / 4F) / 4F - .5) * mult;
				model.LeftArmLower().field_78795_f += (-cos(progress / 4F) / 4F - .5) * mult;
			}
		}

		@Override
		@SideOnly(Side.CLIENT)
		public void renderItemInFirstPerson(AbstractClientPlayer player, float partialTicks, float pitch, EnumHand hand, float swingProgress, ItemStack stack, float equipProgress)
		{
			boolean isMainHand = hand == EnumHand.MAIN_HAND;
			EnumHandSide handSide = isMainHand ? player.func_184591_cq() : player.func_184591_cq().func_188468_a();
			// This push is paired with the pop at the end of the method, so every branch leaves
			// the GL matrix stack balanced.
			GlStateManager.func_179094_E();

			// Uses the same hide rule as the third-person override, so the hand is empty while the
			// yoyo is out and no early swing is in progress.
			if(PlayerDataTC.get(player).attack().isYoyoOut() && !(swingProgress > 0 && swingProgress < .25F))
				stack = ItemStack.field_190927_a;

			// With an empty stack only the bare arm is drawn, and only for the main hand of a
			// visible player. The off hand draws nothing.
			if(stack.func_190926_b())
			{
				if(isMainHand && !player.func_82150_aj())
				{
					Minecraft mc = Minecraft.func_71410_x();

					boolean isNotLeft = handSide != EnumHandSide.LEFT;
					// The sign mirrors every X offset and rotation for a left-handed main arm.
					float side = isNotLeft ? 1.0F : -1.0F;
					// Using the square root makes the sideways and vertical offsets peak earlier
					// in the swing. The forward offset uses the plain progress.
					float sqrtSwing = MathHelper.func_76129_c(swingProgress);
					float offsetX = -0.3F * MathHelper.func_76126_a(sqrtSwing * 3.1415927F);
					float offsetY = 0.4F * MathHelper.func_76126_a(sqrtSwing * 6.2831855F);
					float offsetZ = -0.4F * MathHelper.func_76126_a(swingProgress * 3.1415927F);
					GlStateManager.func_179109_b(side * (offsetX + 0.64000005F), offsetY + -0.6F + equipProgress * -0.6F, offsetZ + -0.71999997F);
					GlStateManager.func_179114_b(side * 45.0F, 0.0F, 1.0F, 0.0F);
					float tilt = MathHelper.func_76126_a(swingProgress * swingProgress * 3.1415927F);
					float yawSin = MathHelper.func_76126_a(sqrtSwing * 3.1415927F);
					GlStateManager.func_179114_b(side * yawSin * 70.0F, 0.0F, 1.0F, 0.0F);
					GlStateManager.func_179114_b(side * tilt * -20.0F, 0.0F, 0.0F, 1.0F);

					// The arm drawn is the local client player's, with that player's skin bound,
					// whatever player was passed in.
					AbstractClientPlayer localPlayer = mc.field_71439_g;
					SkinHelper.bindBentTexture(localPlayer);
					GlStateManager.func_179109_b(side * -1F + .7F, 3.9F, 3.23F);
					GlStateManager.func_179114_b(side * 120F, 0.0F, 0.0F, 1.0F);
					GlStateManager.func_179114_b(200F, 1.0F, 0.0F, 0.0F);
					GlStateManager.func_179114_b(side * -135F, 0.0F, 1.0F, 0.0F);
					GlStateManager.func_179109_b(side * 5.6F, 0.0F, 0.0F);

					// The renderer for the local player must implement IBasePlayerRender, or this
					// cast throws.
					IBasePlayerRender renderPlayer = (IBasePlayerRender) mc.func_175598_ae().func_78713_a(localPlayer);

					IPlayerSkeleton skeleton = renderPlayer.getPlayerModel();

					// Resetting the animation first keeps third-person poses from carrying into
					// the first-person arm.
					skeleton.resetAnimation();

					// Culling stays off only while the arm draws and is turned back on afterwards.
					GlStateManager.func_179129_p(); // disable cull
					// The hands are reset both before and after drawing, so the arm tweaks below
					// affect only this draw.
					skeleton.resetHands();

					if(isNotLeft)
					{
						// Only the right arm gets these angle and position tweaks; the left arm
						// draws with reset values.
						skeleton.RightArmUpper().field_78796_g -= 0.3F;
						skeleton.RightArmLower().field_78795_f -= 0.4F;
						skeleton.RightArmLower().field_82906_o -= 0.001F;
						skeleton.RightArmUpper().field_82907_q += 0.1F;
						skeleton.RightArmUpper().field_82908_p += 0.15F;
						skeleton.RightArmUpper().field_82906_o -= 0.2F;
						renderPlayer.renderRightArm(localPlayer);
					} else
					{
						renderPlayer.renderLeftArm(localPlayer);
					}

					skeleton.resetHands();

					GlStateManager.func_179089_o(); // enable cull

				}
			} else
			{
				boolean isRight = handSide == EnumHandSide.RIGHT;

				// While this hand is actively using its item with time remaining, only the side
				// transform is applied. Otherwise a swing bob is added, followed by the side and
				// swing transforms.
				if(player.func_184587_cr() && player.func_184605_cv() > 0 && player.func_184600_cs() == hand)
				{
					transformSideFirstPerson(handSide, equipProgress);
				} else
				{
					float bobX = -0.4F * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * 3.1415927F);
					float bobY = 0.2F * MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * (2.0F * (float) Math.PI));
					float bobZ = -0.2F * MathHelper.func_76126_a(swingProgress * 3.1415927F);
					// Mirrors the bob's X component for the left side.
					int offsetSign = isRight ? 1 : -1;
					GlStateManager.func_179109_b(offsetSign * bobX, bobY, bobZ);
					transformSideFirstPerson(handSide, equipProgress);
					transformFirstPerson(handSide, swingProgress);
				}

				// The item is drawn with the first-person transform for its side. The final
				// argument is true for the left hand.
				Minecraft.func_71410_x().func_175597_ag().func_187462_a(player, stack, isRight ? ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND, !isRight);
			}

			GlStateManager.func_179121_F();
		}
	}
}
