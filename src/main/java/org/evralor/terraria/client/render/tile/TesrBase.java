/*
 * Wraps a subclass's render call in a fixed GL setup: standard lighting off, blending by source
 * alpha, culling off, and smooth or flat shading chosen by a client setting. When destroyStage is
 * non-negative, the matching breaking texture replaces the subclass texture, and a scaling
 * transform is pushed only for the duration of render. Otherwise getTexture supplies the texture.
 * setLighting is a helper subclasses call to set the lightmap from the brightest of the block and
 * its six neighbours.
 */
package org.evralor.terraria.client.render.tile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public abstract class TesrBase<T extends TileEntity>
		extends TileEntitySpecialRenderer<T>
{

	/**
	 * Scales by 4, 2 and 1 and offsets by one sixteenth; it is applied only between the push and
	 * pop around render, so it does not reach later draws.
	 */
	protected void taransformBreaking()
	{
		GlStateManager.func_179152_a(4.0F, 2.0F, 1.0F);
		GlStateManager.func_179109_b(0.0625F, 0.0625F, 0.0625F);
	}
	
	@Override
	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		RenderHelper.func_74518_a();
		GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		GlStateManager.func_179147_l();
		GlStateManager.func_179129_p();
		
		if(Minecraft.func_71379_u())
			GlStateManager.func_179103_j(GL11.GL_SMOOTH);
		else
			GlStateManager.func_179103_j(GL11.GL_FLAT);
	
		ResourceLocation texture;
		// A negative destroyStage means no breaking overlay; a non-negative one must be a valid
		// index into the breaking textures.
		if(destroyStage >= 0)
		{
			texture = field_178460_a[destroyStage];
			GlStateManager.func_179128_n(5890);
			GlStateManager.func_179094_E();
			taransformBreaking();
			GlStateManager.func_179128_n(5888);
		} else texture = getTexture(te);
		
		render(te, x, y, z, partialTicks, texture, alpha);
		
		// This uses the same condition as the push, so push and pop stay paired. The mode is
		// switched back and forth around the pop just as around the push, so the pop hits the
		// stack that was pushed.
		if(destroyStage >= 0)
		{
			GlStateManager.func_179128_n(5890);
			GlStateManager.func_179121_F();
			GlStateManager.func_179128_n(5888);
		}
		
		RenderHelper.func_74519_b();
	}
	
	protected abstract void render(T te, double x, double y, double z, float partialTicks, ResourceLocation texture, float alpha);
	
	protected abstract ResourceLocation getTexture(T te);
	
	/**
	 * Takes the highest packed light among the block and its six neighbours, so light reaching any
	 * neighbour is used even where the block's own position is dark. The packed int splits by
	 * 65536: 15728880 gives low 240 and high 240. The packed value is also returned to the caller.
	 */
	public int setLighting(World world, BlockPos pos)
	{
		int light = world.func_175626_b(pos, 0);
		
		for(EnumFacing facing : EnumFacing.field_82609_l)
			light = Math.max(world.func_175626_b(pos.func_177972_a(facing), 0), light);
		
		int lightLow = light % 65536;
		int lightHigh = light / 65536;
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lightLow, lightHigh);
		return light;
	}
	
}
