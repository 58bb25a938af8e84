package org.evralor.terraria.compat.mccue.rgb;

/**
 * One shader to run this frame at a detail level, with how its picture is blended in.
 */
public class ShaderOperation
{
	/**
	 * The quality is fixed at construction, so one operation draws at a single detail level.
	 */
	public final ChromaShader shader;
	public final EffectDetailLevel quality;
	public final BlendState state;

	public ShaderOperation(ChromaShader shader, EffectDetailLevel quality, BlendState state)
	{
		this.shader = shader;
		this.quality = quality;
		this.state = state;
	}

	public void process(RgbDevice device, Fragment fragment, float time)
	{
		shader.process(device, fragment, quality, time);
	}

	public static class BlendState
	{
		public final BlendMode mode;
		/**
		 * This is in 0..1 as the selector produces it. render ignores it in NONE mode.
		 */
		public final float globalOpacity;

		public BlendState(BlendMode mode, float globalOpacity)
		{
			this.mode = mode;
			this.globalOpacity = globalOpacity;
		}
	}
}
