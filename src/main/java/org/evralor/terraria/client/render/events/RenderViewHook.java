/*
 * Client render hooks spawn an HP indicator for every rendered living entity other than the view
 * entity while the damage indicator config is on. On camera setup and hand rendering they apply
 * hurt and death roll rotations derived from the view entity. In first person they also flip the
 * camera 180 degrees about Z when the client player's gravity is inverted.
 */
package org.evralor.terraria.client.render.events;

import com.zeitheron.hammercore.api.events.RenderEntityEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.client.fx.FXEntityHP;
import org.evralor.terraria.common.config.TerrariaConfigs;
import org.evralor.terraria.common.data.player.PlayerDataTC;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class RenderViewHook
{
	static
	{
		// RenderEntityEvent is enabled when this class loads, before renderEntityHP can receive
		// any events.
		RenderEntityEvent.enable();
	}
	
	public static boolean prevent;
	
	@SubscribeEvent
	public static void renderEntityHP(RenderEntityEvent e)
	{
		Entity rendered = e.getEntity();
		if(rendered instanceof EntityLivingBase && rendered != Minecraft.func_71410_x().func_175606_aa() && TerrariaConfigs.damageIndicator)
			FXEntityHP.spawn((EntityLivingBase) rendered);
	}
	
	@SubscribeEvent
	public static void orientCamera(EntityViewRenderEvent.CameraSetup e)
	{
		negateHurtCameraEffect((float) e.getRenderPartialTicks());
		
		// The 180 degree roll is applied only in first person, after the hurt rotations.
		if(PlayerDataTC.getClientPlayerData().inversedGravity && Minecraft.func_71410_x().field_71474_y.field_74320_O == 0)
			GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
	}
	
	@SubscribeEvent
	public static void renderHand(RenderHandEvent e)
	{
		negateHurtCameraEffect(e.getPartialTicks());
	}
	
	public static void negateHurtCameraEffect(float partialTicks)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if(mc.func_175606_aa() instanceof EntityLivingBase)
		{
			EntityLivingBase living = (EntityLivingBase) mc.func_175606_aa();
			// The hurt counter minus partialTicks; a negative value ends the method after any
			// death roll.
			float hurt = (float) living.field_70737_aN - partialTicks;
			if(living.func_110143_aJ() <= 0.0F)
			{
				float deathProgress = (float) living.field_70725_aQ + partialTicks;
				// The roll grows with death time: 0 degrees at 0, about 3.6 degrees at 20.
				GlStateManager.func_179114_b(40.0F - 8000.0F / (deathProgress + 200.0F), 0.0F, 0.0F, 1.0F);
			}
			if(hurt < 0.0F)
				return;
			// Normalised by the maximum hurt time and then passed through sin(h^4 * pi), e.g. 5 of
			// 10 gives sin(0.0625 * pi) ≈ 0.195, so a roll of about 2.7 degrees.
			hurt = hurt / (float) living.field_70738_aO;
			hurt = MathHelper.func_76126_a(hurt * hurt * hurt * hurt * (float) Math.PI);
			float attackedAtYaw = living.field_70739_aP;
			// Rotating to the attack yaw, rolling and rotating back tilts the view toward the
			// direction of the hit.
			GlStateManager.func_179114_b(attackedAtYaw, 0.0F, 1.0F, 0.0F);
			GlStateManager.func_179114_b(hurt * 14.0F, 0.0F, 0.0F, 1.0F);
			GlStateManager.func_179114_b(-attackedAtYaw, 0.0F, 1.0F, 0.0F);
		}
	}
}
