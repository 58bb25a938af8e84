/*
 * Feeds the keymap's look axis into the camera rotation in EntityRenderer.updateCameraAndRender,
 * so a logical axis input turns the view the way mouse movement does. Both handlers read the same
 * sensitivity setting and keymap, scale one axis component, and add it to a float local captured
 * where the smooth-camera flag is read: local index 7 takes the x component and index 8 the y
 * component.
 */
package org.evralor.terraria.asm.mixins.client.settings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EntityRenderer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.evralor.terraria.api.client.input.logical.GameInputKeymap;
import org.evralor.terraria.api.client.input.logical.IGameSettingsWithKeymap;
import org.evralor.terraria.client.input.LogicalInputsTC;
import org.evralor.terraria.utils.math.Vector2;

@Mixin(EntityRenderer.class)
public class EntityRendererMixin
{
	@Shadow
	@Final
	private Minecraft field_78531_r;
	
	// Adds the logical look axis input to the horizontal mouse delta
	@ModifyVariable(method = "updateCameraAndRender", index = 7, at = @At(value = "FIELD", target = "Lnet/minecraft/client/settings/GameSettings;smoothCamera:Z"))
	private float TerrariaCraft_mouseXYChange_X(float value)
	{
		// A setting of 0.5 gives 0.5 * 0.6 + 0.2 = 0.5; cubed that is 0.125, times 32 is 4, so a
		// full axis value of 1 adds 4 to the local.
		float sensitivity = field_78531_r.field_71474_y.field_74341_c * 0.6F + 0.2F;
		float speed = sensitivity * sensitivity * sensitivity * 32F;
		
		// The cast works because GameSettingsMixin makes GameSettings implement
		// IGameSettingsWithKeymap.
		GameInputKeymap keymap = ((IGameSettingsWithKeymap) field_78531_r.field_71474_y).getKeymap();
		Vector2 movement = keymap.getAxial(LogicalInputsTC.LOOK_AXIAL);
		
		return value + movement.x * speed;
	}
	
	// Adds the logical look axis input to the vertical mouse delta
	@ModifyVariable(method = "updateCameraAndRender", index = 8, at = @At(value = "FIELD", target = "Lnet/minecraft/client/settings/GameSettings;smoothCamera:Z"))
	private float TerrariaCraft_mouseXYChange_Y(float value)
	{
		float sensitivity = field_78531_r.field_71474_y.field_74341_c * 0.6F + 0.2F;
		float speed = sensitivity * sensitivity * sensitivity * 32F;
		
		GameInputKeymap keymap = ((IGameSettingsWithKeymap) field_78531_r.field_71474_y).getKeymap();
		Vector2 movement = keymap.getAxial(LogicalInputsTC.LOOK_AXIAL);
		
		return value + movement.y * speed;
	}
}
