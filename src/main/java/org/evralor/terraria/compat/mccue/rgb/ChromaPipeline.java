/*
 * Renders each device in turn: it rasterizes a fragment, runs every shader over it and renders
 * after each one, then paints bound hotkeys on keyboards and presents the device.
 */
package org.evralor.terraria.compat.mccue.rgb;

public class ChromaPipeline
{
	private Iterable<RgbKey> hotkeys;
	
	public void setHotkeys(final Iterable<RgbKey> hotkeys)
	{
		this.hotkeys = hotkeys;
	}
	
	public void process(final Iterable<RgbDevice> devices, final Iterable<ShaderOperation> shaders, final float time)
	{
		for(final RgbDevice device : devices)
		{
			this.processDevice(device, shaders, time);
			device.present();
		}
	}
	
	private void processDevice(final RgbDevice device, final Iterable<ShaderOperation> shaders, final float time)
	{
		final Fragment fragment = device.rasterize();
		if(shaders != null) for(final ShaderOperation shader : shaders)
		{
			shader.process(device, fragment, time);
			device.render(fragment, shader.state);
		}
		// Hotkeys are drawn after all shaders, so they appear on top of shader output.
		if(this.hotkeys != null && device instanceof RgbKeyboard)
		{
			final RgbKeyboard kb = (RgbKeyboard) device;
			kb.render(this.hotkeys);
		}
	}
}
