/*
 * Lights a Corsair keyboard's keys with per-key game colors. The static table maps Corsair LED ids
 * to key codes, and each constructor uses it to fill glKeyToIndex from key code to LED index.
 * render looks up every visible key and sets its LED color by that index; present then converts
 * all processed colors to 0–255 and sends them to iCUE in one flushed batch.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair;

import it.unimi.dsi.fastutil.ints.Int2IntArrayMap;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import org.evralor.mccue.client.sdk.corsair.icue.CueSDK;
import org.evralor.mccue.client.sdk.corsair.icue.LedColor;
import org.evralor.mccue.client.sdk.corsair.icue.LedPosition;
import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedId;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceVendor;
import org.evralor.terraria.compat.mccue.rgb.RgbKey;
import org.evralor.terraria.compat.mccue.rgb.RgbKeyboard;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

import static org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedId.*;

public class CorsairKeyboard
		extends RgbKeyboard
{
	private final LedColor[] ledColors;
	
	public CorsairKeyboard(Fragment fragment, LedPosition[] ledPositions, DeviceColorProfile colorProfile)
	{
		super(RgbDeviceVendor.CORSAIR, fragment, colorProfile);
		// LEDs start white here, where the generic Corsair device starts black; slot i follows
		// ledPositions[i].
		this.ledColors = new LedColor[this.ledCount.getAsInt()];
		for(int i = 0; i < ledPositions.length; i++)
		{
			LedPosition pos = ledPositions[i];
			this.ledColors[i] = new LedColor(pos.getLedId(), Color.WHITE);
			
			// LEDs with no table entry, such as the media keys, get no key code, so render never
			// colors them.
			if(corsairToGlKeys.containsKey(pos.getLedId()))
			{
				int glKey = corsairToGlKeys.get(pos.getLedId());
				// CLK_Delete and CLK_KeypadPeriodAndDelete both map to 211, so the later of the
				// two in ledPositions wins this put and key 211 colors only that LED.
				glKeyToIndex.put(glKey, i);
			}
		}
	}
	
	@Override
	public void present()
	{
		int count = this.ledCount.getAsInt();
		for(int i = 0; i < count; i++)
		{
			var ledColor = getProcessedLedColor(i);
			var color = this.ledColors[i];
			// A channel of 0.5 becomes round(127.5) = 128.
			color.setR(Math.round(ledColor.r * 255));
			color.setG(Math.round(ledColor.g * 255));
			color.setB(Math.round(ledColor.b * 255));
			CueSDK.icueInstance.queueLed(color);
		}
		
		// One flush after the loop sends every queued LED together.
		CueSDK.icueInstance.flushLedQueue();
	}
	
	@Override
	public void render(Iterable<RgbKey> keys)
	{
		for(RgbKey key : keys)
		{
			// Hidden keys and keys without a mapped LED are skipped, leaving their LED slots
			// untouched by this call.
			if(!key.isVisible.getAsBoolean()) continue;
			if(!glKeyToIndex.containsKey(key.key)) continue;
			int idx = glKeyToIndex.get(key.key);
			this.setLedColor(idx, Vector4.rgb2vec(key.getCurrentColor().getRGB()));
		}
	}
	
	public static CorsairKeyboard create(int deviceIndex, DeviceColorProfile colorProfile)
	{
		LedPosition[] positions = CorsairHelper.getLedPositions(deviceIndex);
		// The fragment starts at the origin and, unlike the stand factory, positions are not
		// checked for being empty.
		return new CorsairKeyboard(CorsairHelper.createFragment(positions, Vector2.ZERO), positions, colorProfile);
	}
	
	/**
	 * Though declared after the constructor, this initializer runs before the constructor body, so
	 * the map exists when the constructor loop fills it.
	 */
	private final Int2IntArrayMap glKeyToIndex = new Int2IntArrayMap();
	/**
	 * Filled once by the static block, which runs at class initialization before any constructor
	 * reads it.
	 */
	public static final Map<CorsairLedId, Integer> corsairToGlKeys = new HashMap<>();
	
	static
	{
		// Corsair LED id -> keyboard key code; entries without a key code are not mapped
		Object[][] kvMap = {
				{ CLK_Escape, 1 },
				
				{ CLK_F1, 59 },
				{ CLK_F2, 60 },
				{ CLK_F3, 61 },
				{ CLK_F4, 62 },
				{ CLK_F5, 63 },
				{ CLK_F6, 64 },
				{ CLK_F7, 65 },
				{ CLK_F8, 66 },
				{ CLK_F9, 67 },
				{ CLK_F10, 68 },
				{ CLK_F11, 87 },
				{ CLK_GraveAccentAndTilde, 41 },
				
				{ CLK_1, 2 },
				{ CLK_2, 3 },
				{ CLK_3, 4 },
				{ CLK_4, 5 },
				{ CLK_5, 6 },
				{ CLK_6, 7 },
				{ CLK_7, 8 },
				{ CLK_8, 9 },
				{ CLK_9, 10 },
				{ CLK_0, 11 },
				{ CLK_MinusAndUnderscore, 12 },
				
				{ CLK_Tab, 15 },
				{ CLK_Q, 16 },
				{ CLK_W, 17 },
				{ CLK_E, 18 },
				{ CLK_R, 19 },
				{ CLK_T, 20 },
				{ CLK_Y, 21 },
				{ CLK_U, 22 },
				{ CLK_I, 23 },
				{ CLK_O, 24 },
				{ CLK_P, 25 },
				{ CLK_BracketLeft, 26 },
				{ CLK_CapsLock, 58 },
				
				{ CLK_A, 30 },
				{ CLK_S, 31 },
				{ CLK_D, 32 },
				{ CLK_F, 33 },
				{ CLK_G, 34 },
				{ CLK_H, 35 },
				{ CLK_J, 36 },
				{ CLK_K, 37 },
				{ CLK_L, 38 },
				{ CLK_SemicolonAndColon, 39 },
				{ CLK_ApostropheAndDoubleQuote, 40 },
				{ CLK_LeftShift, 42 },
				
				{ CLK_Z, 44 },
				{ CLK_X, 45 },
				{ CLK_C, 46 },
				{ CLK_V, 47 },
				{ CLK_B, 48 },
				{ CLK_N, 49 },
				{ CLK_M, 50 },
				{ CLK_CommaAndLessThan, 51 },
				{ CLK_PeriodAndBiggerThan, 52 },
				{ CLK_SlashAndQuestionMark, 53 },
				
				{ CLK_LeftCtrl, 29 },
				{ CLK_LeftAlt, 56 },
				{ CLK_Space, 57 },
				{ CLK_RightAlt, 184 },
				
				{ CLK_Application, 221 },
				{ CLK_F12, 88 },
				{ CLK_PrintScreen, 183 },
				{ CLK_ScrollLock, 70 },
				{ CLK_PauseBreak, 197 },
				{ CLK_Insert, 210 },
				{ CLK_Home, 199 },
				{ CLK_PageUp, 201 },
				{ CLK_BracketRight, 27 },
				{ CLK_Backslash, 43 },
				{ CLK_Enter, 28 },
				{ CLK_EqualsAndPlus, 13 },
				{ CLK_Backspace, 14 },
				{ CLK_Delete, 211 },
				{ CLK_End, 207 },
				{ CLK_PageDown, 209 },
				{ CLK_RightShift, 54 },
				{ CLK_RightCtrl, 157 },
				{ CLK_UpArrow, 200 },
				{ CLK_LeftArrow, 203 },
				{ CLK_DownArrow, 208 },
				{ CLK_RightArrow, 205 },
				{ CLK_Mute, },
				{ CLK_Stop, },
				{ CLK_ScanPreviousTrack, },
				{ CLK_PlayPause, },
				{ CLK_ScanNextTrack, },
				
				{ CLK_NumLock, 69 },
				{ CLK_KeypadSlash, 181 },
				{ CLK_KeypadAsterisk, 55 },
				{ CLK_KeypadMinus, 74 },
				{ CLK_KeypadPlus, 78 },
				{ CLK_Keypad7, 71 },
				{ CLK_Keypad8, 72 },
				{ CLK_Keypad9, 73 },
				{ CLK_Keypad4, 75 },
				{ CLK_Keypad5, 76 },
				{ CLK_Keypad6, 77 },
				{ CLK_Keypad1, 79 },
				{ CLK_Keypad2, 80 },
				{ CLK_Keypad3, 81 },
				{ CLK_Keypad0, 82 },
				{ CLK_KeypadPeriodAndDelete, 211 },
				{ CLK_VolumeUp, },
				{ CLK_VolumeDown, },
		};
		// Rows such as { CLK_Mute, } have length 1 because the trailing comma adds no element, so
		// they are skipped.
		for(Object[] objects : kvMap)
		{
			CorsairLedId k = (CorsairLedId) objects[0];
			if(objects.length == 2)
			{
				// The Integer stored in the row is unboxed by this cast.
				int v = (int) objects[1];
				corsairToGlKeys.put(k, v);
			}
		}
	}
}
