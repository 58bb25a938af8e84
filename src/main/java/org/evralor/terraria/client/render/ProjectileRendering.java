/*
 * Registers one render callback for each thrown-ammo id with AmmoRenderingRegistry; none is
 * registered until init runs. Explosive and glowstick ids share one model instance per kind, and
 * the other ids draw as flat textured squares turned toward the camera. Each callback pushes the
 * matrix, positions and rotates the object, binds its texture, draws, then pops, leaving the
 * matrix stack as it found it. Texture names resolve to entity/projectile/<name>.png through
 * InfoTC.tx.
 */
package org.evralor.terraria.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.render.AmmoRenderingRegistry;
import org.evralor.terraria.client.model.entity.projectiles.ModelBomb;
import org.evralor.terraria.client.model.entity.projectiles.ModelDynamite;
import org.evralor.terraria.client.model.entity.projectiles.ModelGlowstick;
import org.evralor.terraria.client.model.entity.projectiles.ModelGrenade;
import org.evralor.terraria.client.model.entity.projectiles.ModelHolyHandGrenade;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;

/**
 * The looks of thrown ammo: explosives and glowsticks fly as tumbling models, the rest as
 * sprites turned toward the viewer. The ids are what the projectiles carry; init registers the
 * renderers under them.
 */
public class ProjectileRendering
{
	/**
	 * These are the ids the ammo carries, and init registers every one of them with its own
	 * texture.
	 */
	public static final ResourceLocation BOMB = InfoTC.id("bomb");
	public static final ResourceLocation BOMB_BOUNCY = InfoTC.id("bomb_bouncy");
	public static final ResourceLocation BOMB_STICKY = InfoTC.id("bomb_sticky");
	public static final ResourceLocation DYNAMITE = InfoTC.id("dynamite");
	public static final ResourceLocation DYNAMITE_BOUNCY = InfoTC.id("dynamite_bouncy");
	public static final ResourceLocation DYNAMITE_STICKY = InfoTC.id("dynamite_sticky");
	public static final ResourceLocation GRENADE = InfoTC.id("grenade");
	public static final ResourceLocation GRENADE_BOUNCY = InfoTC.id("grenade_bouncy");
	public static final ResourceLocation GRENADE_STICKY = InfoTC.id("grenade_sticky");
	public static final ResourceLocation HOLY_HAND_GRENADE = InfoTC.id("holy_hand_grenade");
	public static final ResourceLocation GLOWSTICK = InfoTC.id("glowstick");
	public static final ResourceLocation GLOWSTICK_BOUNCY = InfoTC.id("glowstick_bouncy");
	public static final ResourceLocation GLOWSTICK_STICKY = InfoTC.id("glowstick_sticky");
	public static final ResourceLocation THROWN_BONE = InfoTC.id("thrown_bone");
	public static final ResourceLocation THROWN_ROTTEN_EGG = InfoTC.id("thrown_rotten_egg");
	public static final ResourceLocation THROWN_KNIFE_POISONED = InfoTC.id("thrown_knife_poisoned");
	public static final ResourceLocation THROWN_KNIFE = InfoTC.id("thrown_knife");
	public static final ResourceLocation SHURIKEN = InfoTC.id("shuriken");
	public static final ResourceLocation TERRARIAN = InfoTC.id("terrarian");
	public static final ResourceLocation JUNGLE_STINGER = InfoTC.id("jungle_stinger");
	public static final ResourceLocation GRAVE = InfoTC.id("grave");
	
	public static void init()
	{
		// One model instance per kind serves its plain, bouncy and sticky variants, so only the
		// texture differs between them.
		ModelBase bomb = new ModelBomb(), dynamite = new ModelDynamite(), grenade = new ModelGrenade(), glowstick = new ModelGlowstick();
		model(BOMB, bomb, "bomb");
		model(BOMB_BOUNCY, bomb, "bomb_bouncy");
		model(BOMB_STICKY, bomb, "bomb_sticky");
		model(DYNAMITE, dynamite, "dynamite");
		model(DYNAMITE_BOUNCY, dynamite, "dynamite_bouncy");
		model(DYNAMITE_STICKY, dynamite, "dynamite_sticky");
		model(GRENADE, grenade, "grenade");
		model(GRENADE_BOUNCY, grenade, "grenade_bouncy");
		model(GRENADE_STICKY, grenade, "grenade_sticky");
		// The holy hand grenade has its own model and no variants.
		model(HOLY_HAND_GRENADE, new ModelHolyHandGrenade(), "holy_hand_grenade");
		model(GLOWSTICK, glowstick, "glowstick");
		model(GLOWSTICK_BOUNCY, glowstick, "glowstick_bouncy");
		model(GLOWSTICK_STICKY, glowstick, "glowstick_sticky");
		
		// The arguments are the texture name, the square's size in world units and its spin in
		// degrees per tick; a spin of 0 keeps the sprite upright.
		sprite(THROWN_BONE, "bone", 0.5F, 24F);
		sprite(THROWN_ROTTEN_EGG, "rotten_egg", 0.4F, 12F);
		sprite(THROWN_KNIFE_POISONED, "thrown_knife_poisoned", 0.5F, 0F);
		sprite(THROWN_KNIFE, "thrown_knife", 0.5F, 0F);
		sprite(SHURIKEN, "shuriken", 0.5F, 36F);
		sprite(TERRARIAN, "terrarian", 0.75F, 0F);
		sprite(JUNGLE_STINGER, "jungle_stinger", 0.5F, 0F);
		sprite(GRAVE, "grave", 1F, 0F);
	}
	
	private static ResourceLocation texture(String name)
	{
		return InfoTC.tx("entity/projectile/" + name + ".png");
	}
	
	/**
	 * Tumbles end over end in the throw direction until it lands.
	 */
	private static void model(ResourceLocation id, ModelBase model, String tex)
	{
		ResourceLocation texture = texture(tex);
		AmmoRenderingRegistry.register(id, (ammo, x, y, z, yaw, partialTicks) ->
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x, y, z);
			// The object is turned to the throw direction first, so the tumble below turns about
			// the sideways axis of the flight path.
			GlStateManager.func_179114_b(-ammo.getThrowYaw(), 0F, 1F, 0F);
			// In flight the object spins 20 degrees per tick, which is 180 degrees after 9 ticks.
			// Once it is on the ground it holds the throw pitch instead.
			if(ammo.getInGroundTime(partialTicks) <= 0F)
				GlStateManager.func_179114_b((ammo.field_70173_aa + partialTicks) * 20F, 1F, 0F, 0F);
			else
				GlStateManager.func_179114_b(ammo.getThrowPitch(), 1F, 0F, 0F);
			// X and Y are mirrored for the model's coordinate convention, and the -1.5 + 0.25
			// offset is applied in that flipped, unscaled space, giving -1.25 along the flipped Y
			// axis.
			GlStateManager.func_179152_a(-1F, -1F, 1F);
			GlStateManager.func_179109_b(0F, -1.5F + 0.25F, 0F);
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
			// 0.0625 is 1/16, the model's scale. The tick count plus partialTicks is passed as the
			// age argument.
			model.func_78088_a(ammo, 0F, 0F, ammo.field_70173_aa + partialTicks, 0F, 0F, 0.0625F);
			GlStateManager.func_179121_F();
		});
	}
	
	/**
	 * A square of the given size facing the viewer, spinning by spin degrees a tick in flight.
	 */
	private static void sprite(ResourceLocation id, String tex, float size, float spin)
	{
		ResourceLocation texture = texture(tex);
		AmmoRenderingRegistry.register(id, (ammo, x, y, z, yaw, partialTicks) ->
		{
			RenderManager rm = Minecraft.func_71410_x().func_175598_ae();
			GlStateManager.func_179094_E();
			// Lifting by half the size makes an unrotated square rest on the entity's position, so
			// a size of 0.5 lifts it by 0.25.
			GlStateManager.func_179137_b(x, y + size / 2D, z);
			// The two view angles from the render manager turn the square about Y and then X so
			// that it faces the camera.
			GlStateManager.func_179114_b(-rm.field_78735_i, 0F, 1F, 0F);
			GlStateManager.func_179114_b(rm.field_78732_j, 1F, 0F, 0F);
			// The spin runs about the view axis, so the sprite turns in its own plane: at 36
			// degrees a tick, the shuriken makes a full turn every 10 ticks.
			if(spin != 0F && ammo.getInGroundTime(partialTicks) <= 0F)
				GlStateManager.func_179114_b((ammo.field_70173_aa + partialTicks) * spin, 0F, 0F, 1F);
			// Scaling after the rotations turns the unit quad from drawQuad into a size-by-size
			// square.
			GlStateManager.func_179152_a(size, size, size);
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
			drawQuad();
			GlStateManager.func_179121_F();
		});
	}
	
	/**
	 * Draws a unit square centred on the origin in the XY plane. The v coordinate is 1 at the
	 * bottom and 0 at the top, so the texture shows upright.
	 */
	private static void drawQuad()
	{
		Tessellator tess = Tessellator.func_178181_a();
		BufferBuilder buf = tess.func_178180_c();
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(-0.5, -0.5, 0).func_187315_a(0, 1).func_181675_d();
		buf.func_181662_b(0.5, -0.5, 0).func_187315_a(1, 1).func_181675_d();
		buf.func_181662_b(0.5, 0.5, 0).func_187315_a(1, 0).func_181675_d();
		buf.func_181662_b(-0.5, 0.5, 0).func_187315_a(0, 0).func_181675_d();
		tess.func_78381_a();
	}
}
