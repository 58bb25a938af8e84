/*
 * Saves and restores one part's field_78807_k flag in the same capture/restore pattern as
 * ModelRendererState. applyTo returns false without writing until capture has run, or when it is
 * given null.
 */
package org.evralor.terraria.client.model.api;

public class ModelRendererVisibility
{
	private boolean isHidden;
	
	final net.minecraft.client.model.ModelRenderer part;
	private boolean captured = false;
	
	public ModelRendererVisibility(net.minecraft.client.model.ModelRenderer part)
	{
		this.part = part;
	}
	
	public ModelRendererVisibility captureCopy()
	{
		return new ModelRendererVisibility(part).capture();
	}
	
	public ModelRendererVisibility capture()
	{
		isHidden = part.field_78807_k;
		captured = true;
		return this;
	}
	
	public boolean restore()
	{
		return applyTo(part);
	}
	
	public boolean applyTo(net.minecraft.client.model.ModelRenderer part)
	{
		if(captured && part != null)
		{
			part.field_78807_k = isHidden;
			return true;
		}
		return false;
	}
}
