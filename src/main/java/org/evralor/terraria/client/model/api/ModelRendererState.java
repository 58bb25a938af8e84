/*
 * Snapshots one part's offsets, rotation point and rotation angles, plus the scale for this
 * package's ModelRenderer, so they can be written back later. capture reads the part, restore or
 * applyTo writes the saved values, and captureCopy makes a new snapshot without changing this one.
 * Nothing is written until a capture has happened.
 */
package org.evralor.terraria.client.model.api;

public class ModelRendererState
{
	private float offsetX, offsetY, offsetZ;
	private float rotationPointX, rotationPointY, rotationPointZ;
	private float rotateAngleX, rotateAngleY, rotateAngleZ;
	/**
	 * Stays 1 for base-class parts, which have no scale field.
	 */
	private float scale = 1F;
	
	final net.minecraft.client.model.ModelRenderer part;
	/**
	 * Guards applyTo: an uncaptured state writes nothing and returns false.
	 */
	private boolean captured = false;
	
	public ModelRendererState(net.minecraft.client.model.ModelRenderer part)
	{
		this.part = part;
	}
	
	public ModelRendererState captureCopy()
	{
		return new ModelRendererState(part).capture();
	}
	
	public ModelRendererState capture()
	{
		offsetX = part.field_82906_o;
		offsetY = part.field_82908_p;
		offsetZ = part.field_82907_q;
		rotationPointX = part.field_78800_c;
		rotationPointY = part.field_78797_d;
		rotationPointZ = part.field_78798_e;
		rotateAngleX = part.field_78795_f;
		rotateAngleY = part.field_78796_g;
		rotateAngleZ = part.field_78808_h;
		scale = part instanceof org.evralor.terraria.client.model.api.ModelRenderer ? ((org.evralor.terraria.client.model.api.ModelRenderer) part).scale : 1;
		captured = true;
		return this;
	}
	
	public boolean restore()
	{
		return applyTo(part);
	}
	
	/**
	 * Can target a part other than the captured one, copying this pose onto it, e.g. capture one
	 * arm and apply to the other. The scale is written only when the target is this package's
	 * ModelRenderer. Returns false when nothing was captured or part is null.
	 */
	public boolean applyTo(net.minecraft.client.model.ModelRenderer part)
	{
		if(captured && part != null)
		{
			part.field_82906_o = offsetX;
			part.field_82908_p = offsetY;
			part.field_82907_q = offsetZ;
			part.field_78800_c = rotationPointX;
			part.field_78797_d = rotationPointY;
			part.field_78798_e = rotationPointZ;
			part.field_78795_f = rotateAngleX;
			part.field_78796_g = rotateAngleY;
			part.field_78808_h = rotateAngleZ;
			if(part instanceof org.evralor.terraria.client.model.api.ModelRenderer)
				((org.evralor.terraria.client.model.api.ModelRenderer) part).scale = scale;
			return true;
		}
		return false;
	}
	
	@Override
	public ModelRendererState clone()
	{
		// The copy points at the same part object and holds the same saved values.
		ModelRendererState part = new ModelRendererState(this.part);
		part.offsetX = offsetX;
		part.offsetY = offsetY;
		part.offsetZ = offsetZ;
		part.rotationPointX = rotationPointX;
		part.rotationPointY = rotationPointY;
		part.rotationPointZ = rotationPointZ;
		part.rotateAngleX = rotateAngleX;
		part.rotateAngleY = rotateAngleY;
		part.rotateAngleZ = rotateAngleZ;
		part.scale = scale;
		return part;
	}
	
	@Override
	public String toString()
	{
		return "ModelRendererState{" +
				"offsetX=" + offsetX +
				", offsetY=" + offsetY +
				", offsetZ=" + offsetZ +
				", rotationPointX=" + rotationPointX +
				", rotationPointY=" + rotationPointY +
				", rotationPointZ=" + rotationPointZ +
				", rotateAngleX=" + rotateAngleX +
				", rotateAngleY=" + rotateAngleY +
				", rotateAngleZ=" + rotateAngleZ +
				", scale=" + scale +
				", captured=" + captured +
				", part=" + part +
				'}';
	}
}
