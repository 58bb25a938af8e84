// Stand-in for Minecraft 1.12.2's net.minecraft.init.SoundEvents (host class; only what the mod calls).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents
{
	public static final SoundEvent field_187638_cR = of("entity.generic.small_fall");
	public static final SoundEvent field_187718_dS = of("entity.player.attack.crit");
	public static final SoundEvent field_187724_dU = of("entity.player.attack.nodamage");
	public static final SoundEvent field_187798_ea = of("entity.player.hurt");
	public static final SoundEvent field_187800_eb = of("entity.player.hurt_drown");
	public static final SoundEvent field_187812_eh = of("entity.player.small_fall");
	public static final SoundEvent field_193806_fH = of("entity.player.hurt_on_fire");

	/**
	 * Each event is made new here, whereas Minecraft looks each one up in the sound registry.
	 */
	private static SoundEvent of(String name)
	{
		ResourceLocation rl = new ResourceLocation(name);
		SoundEvent e = new SoundEvent(rl);
		e.setRegistryName(rl);
		return e;
	}
}
