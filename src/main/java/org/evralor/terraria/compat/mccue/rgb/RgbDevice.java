package org.evralor.terraria.compat.mccue.rgb;

import java.awt.Color;
import java.util.function.IntSupplier;

import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector3;
import org.evralor.terraria.utils.math.Vector4;

/**
 * One lit device. Each frame the shaders draw into the working fragment, every layer is blended
 * into the device's picture, and present sends that picture to the hardware.
 */
public abstract class RgbDevice
{
	public final RgbDeviceVendor vendor;
	public final RgbDeviceType type;
	public EffectDetailLevel preferredLevelOfDetail = EffectDetailLevel.HIGH;

	private final Fragment picture;
	private final Fragment working;
	private final DeviceColorProfile colorProfile;

	public final IntSupplier ledCount;

	protected RgbDevice(RgbDeviceVendor vendor, RgbDeviceType type, Fragment fragment, DeviceColorProfile colorProfile)
	{
		this.vendor = vendor;
		this.type = type;
		this.picture = fragment;
		// Shaders draw into working, and the picture changes only in render.
		this.working = fragment.createCopy();
		// A null profile falls back to a new default profile.
		this.colorProfile = colorProfile != null ? colorProfile : new DeviceColorProfile();
		// The count is read on each call, so it always follows the picture.
		this.ledCount = () -> picture.count;
	}

	/**
	 * The fragment the next shader draws into, cleared.
	 */
	public Fragment rasterize()
	{
		working.clear();
		return working;
	}

	/**
	 * Blends a drawn fragment over the picture.
	 */
	public void render(Fragment fragment, ShaderOperation.BlendState state)
	{
		// Only indices that both fragments have are blended. A null source colour leaves that LED
		// as it is.
		for(int i = 0; i < picture.count && i < fragment.count; ++i)
		{
			IVectorizable4 src = fragment.colors[i];
			if(src == null) continue;
			switch(state.mode)
			{
			case NONE:
				picture.setColor(i, src.toVec4());
				break;
			case GLOBAL_OPACITY_ONLY:
				// The whole fragment is weighted by the global opacity.
				picture.setColor(i, Vector4.lerp(picture.colors[i], src, state.globalOpacity));
				break;
			case PER_PIXEL_OPACITY:
				// The weight is the source alpha times the global opacity: alpha 0.5 at opacity
				// 0.5 gives 0.25.
				picture.setColor(i, Vector4.lerp(picture.colors[i], src.toVec4().alpha(1F), src.getAF() * state.globalOpacity));
				break;
			}
		}
	}

	public abstract void present();

	public void setLedColor(int index, IVectorizable4 color)
	{
		picture.setColor(index, color.toVec4());
	}

	/**
	 * The colour of an LED as sent to the device, with the device's colour profile applied.
	 */
	public Vector3 getProcessedLedColor(int index)
	{
		// The profile is applied on read, so the stored picture keeps the colours the shaders
		// drew.
		Vector4 c = colorProfile.apply(picture.colors[index]);
		return new Vector3(c.r, c.g, c.b);
	}

	public Vector3 processLedColor(Color color)
	{
		// AWT channels of 0..255 are scaled to 0..1 before the profile is applied; 255 gives 1.
		return colorProfile.apply(new Vector3(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F));
	}
}
