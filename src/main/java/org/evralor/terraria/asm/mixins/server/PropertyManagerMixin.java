/*
 * Server-side hook that supplies its own defaults for server properties that are missing. Before a
 * string property is looked up, a key not yet present is filled from ServerPropertiesOverrides,
 * falling back to the caller's default. func_73668_b is then invoked. Since the key is now stored
 * in the same Properties object, the original lookup finds that value.
 */
package org.evralor.terraria.asm.mixins.server;

import java.util.Properties;

import net.minecraft.server.dedicated.PropertyManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.evralor.terraria.utils.server.ServerPropertiesOverrides;

@SideOnly(Side.SERVER)
@Mixin(PropertyManager.class)
public abstract class PropertyManagerMixin
{
	@Shadow
	@Final
	private Properties field_73672_b;
	
	@Shadow
	public abstract void func_73668_b();
	
	@Inject(method = "getStringProperty",
			at = @At("HEAD"))
	public void applyPropertyOverride(String key, String defaultValue, CallbackInfoReturnable<String> cir)
	{
		// Keys that are already present are left untouched, so the stored value is the one the
		// original lookup returns.
		if(!field_73672_b.containsKey(key))
		{
			defaultValue = ServerPropertiesOverrides.serverPropertiesDefaultOverrides.getOrDefault(key, defaultValue);
			field_73672_b.setProperty(key, defaultValue);
			this.func_73668_b();
			func_73668_b();
		}
	}
}
