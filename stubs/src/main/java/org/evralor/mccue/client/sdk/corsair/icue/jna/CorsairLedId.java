// Stand-in for the mccue mod's org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedId (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.client.sdk.corsair.icue.jna;

import java.awt.Color;

/**
 * The LEDs of Corsair devices, numbered from 1 in this order (0 is the invalid id). set keeps the
 * colour asked for each LED.
 */
public enum CorsairLedId
{
	CLI_Invalid,
	CLK_Escape,
	CLK_F1,
	CLK_F2,
	CLK_F3,
	CLK_F4,
	CLK_F5,
	CLK_F6,
	CLK_F7,
	CLK_F8,
	CLK_F9,
	CLK_F10,
	CLK_F11,
	CLK_GraveAccentAndTilde,
	CLK_1,
	CLK_2,
	CLK_3,
	CLK_4,
	CLK_5,
	CLK_6,
	CLK_7,
	CLK_8,
	CLK_9,
	CLK_0,
	CLK_MinusAndUnderscore,
	CLK_Tab,
	CLK_Q,
	CLK_W,
	CLK_E,
	CLK_R,
	CLK_T,
	CLK_Y,
	CLK_U,
	CLK_I,
	CLK_O,
	CLK_P,
	CLK_BracketLeft,
	CLK_CapsLock,
	CLK_A,
	CLK_S,
	CLK_D,
	CLK_F,
	CLK_G,
	CLK_H,
	CLK_J,
	CLK_K,
	CLK_L,
	CLK_SemicolonAndColon,
	CLK_ApostropheAndDoubleQuote,
	CLK_LeftShift,
	CLK_Z,
	CLK_X,
	CLK_C,
	CLK_V,
	CLK_B,
	CLK_N,
	CLK_M,
	CLK_CommaAndLessThan,
	CLK_PeriodAndBiggerThan,
	CLK_SlashAndQuestionMark,
	CLK_LeftCtrl,
	CLK_LeftAlt,
	CLK_Space,
	CLK_RightAlt,
	CLK_Application,
	CLK_F12,
	CLK_PrintScreen,
	CLK_ScrollLock,
	CLK_PauseBreak,
	CLK_Insert,
	CLK_Home,
	CLK_PageUp,
	CLK_BracketRight,
	CLK_Backslash,
	CLK_Enter,
	CLK_EqualsAndPlus,
	CLK_Backspace,
	CLK_Delete,
	CLK_End,
	CLK_PageDown,
	CLK_RightShift,
	CLK_RightCtrl,
	CLK_UpArrow,
	CLK_LeftArrow,
	CLK_DownArrow,
	CLK_RightArrow,
	CLK_Mute,
	CLK_Stop,
	CLK_ScanPreviousTrack,
	CLK_PlayPause,
	CLK_ScanNextTrack,
	CLK_NumLock,
	CLK_KeypadSlash,
	CLK_KeypadAsterisk,
	CLK_KeypadMinus,
	CLK_KeypadPlus,
	CLK_KeypadEnter,
	CLK_Keypad7,
	CLK_Keypad8,
	CLK_Keypad9,
	CLK_Keypad4,
	CLK_Keypad5,
	CLK_Keypad6,
	CLK_Keypad1,
	CLK_Keypad2,
	CLK_Keypad3,
	CLK_Keypad0,
	CLK_KeypadPeriodAndDelete,
	CLK_VolumeUp,
	CLK_VolumeDown;

	private volatile float r, g, b;

	public int id()
	{
		return ordinal();
	}

	/** Channels in 0..1. */
	public void set(float r, float g, float b)
	{
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public void set(Color color)
	{
		set(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F);
	}

	public Color getColor()
	{
		return new Color(Math.max(0F, Math.min(1F, r)), Math.max(0F, Math.min(1F, g)), Math.max(0F, Math.min(1F, b)));
	}
}
