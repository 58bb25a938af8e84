/*
 * Replaces makeBakedQuad so that the emission stored on a model face carries over to the quad
 * baked from it. Vertex data is built from the face UVs, which are UV-locked against the model
 * rotation when that is requested. The quad's facing is then derived from that data, and normals
 * are filled in. Finally the new BakedQuad receives the face's emission through IHasEmission.
 */
package org.evralor.terraria.asm.mixins.client.renderer.model;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.client.renderer.block.model.BlockPartFace;
import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.client.renderer.block.model.FaceBakery;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.model.ITransformation;

import org.lwjgl.util.vector.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.evralor.terraria.api.client.render.model.IHasEmission;

@Mixin(FaceBakery.class)
public abstract class FaceBakeryMixin
{
	@Shadow
	protected abstract int[] makeQuadVertexData(BlockFaceUV uvs, TextureAtlasSprite sprite, EnumFacing facing, float[] positions, ITransformation transform, @Nullable BlockPartRotation partRotation, boolean shade);
	
	@Shadow
	protected abstract float[] func_178403_a(Vector3f from, Vector3f to);
	
	/**
	 * Only the signature of a shadow matters. The null-returning body never runs, and calls go to
	 * the target class's static method.
	 */
	@Shadow
	public static EnumFacing func_178410_a(int[] faceData)
	{
		return null;
	}
	
	@Shadow
	protected abstract void func_178408_a(int[] vertexData, EnumFacing facing);
	
	@Overwrite(remap = false)
	public BakedQuad makeBakedQuad(Vector3f posFrom, Vector3f posTo, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing, ITransformation modelRotationIn, BlockPartRotation partRotation, boolean uvLocked, boolean shade)
	{
		BlockFaceUV face4 = face.field_178243_e;
		
		// With UV lock on, the UVs come from ForgeHooksClient.applyUVLock instead of the face's
		// own values.
		if(uvLocked)
			face4 = ForgeHooksClient.applyUVLock(face.field_178243_e, facing, modelRotationIn);
		
		int[] aint = this.makeQuadVertexData(face4, sprite, facing, func_178403_a(posFrom, posTo), modelRotationIn, partRotation, false);
		// The facing is recomputed from the built vertex data rather than taken from the facing
		// argument.
		EnumFacing enumfacing = func_178410_a(aint);
		
		// func_178408_a runs only for parts without their own rotation.
		if(partRotation == null)
			this.func_178408_a(aint, enumfacing);
		
		ForgeHooksClient.fillNormal(aint, enumfacing);
		BakedQuad quad = new BakedQuad(aint, face.field_178245_c, enumfacing, sprite, shade, DefaultVertexFormats.field_176599_b);
		((IHasEmission) (Object) quad).makeEmissive(((IHasEmission) (Object) face).isEmissive());
		return quad;
	}
}
