/*
 * Turns a native XInput gamepad snapshot into plain fields. fetchData reads the shared
 * XInputState's Gamepad and fills button booleans, triggers scaled to 0..1, sticks scaled to -1..1
 * with dead zones, and a pov value for the D-pad. The state is only read here, so the caller must
 * refresh it before each fetchData. reset clears only the booleans; analog values and pov keep
 * their last values.
 */
package org.evralor.terraria.client.natives.xinput;

public class XInputButtonsState
{
	/**
	 * Held by reference, so whatever the caller writes into it is seen on the next fetchData.
	 */
	private final XInputState state;
	
	public boolean x;
	public boolean y;
	public boolean a;
	public boolean b;
	public boolean lb;
	public boolean rb;
	public boolean lthumb;
	public boolean rthumb;
	public boolean start;
	public boolean back;
	public float lt, rt, lx, ly, rx, ry;
	public boolean left;
	public boolean up;
	public boolean right;
	public boolean down;
	/**
	 * D-pad direction as a fraction, 0 when no direction is held.
	 */
	public float pov;
	
	public XInputButtonsState(XInputState state)
	{
		this.state = state;
	}
	
	public void fetchData()
	{
		fetchButtonData();
		fetchTriggerData();
		fetchThumbStickData();
	}
	
	public void reset()
	{
		x = false;
		y = false;
		a = false;
		b = false;
		lb = false;
		rb = false;
		lthumb = false;
		rthumb = false;
		start = false;
		back = false;
		down = false;
		right = false;
		up = false;
		left = false;
	}
	
	private void fetchTriggerData()
	{
		XInputGamepad gamepad = state.Gamepad;
		lt = calcTriggerData(gamepad.bLeftTrigger);
		rt = calcTriggerData(gamepad.bRightTrigger);
	}
	
	private float calcTriggerData(byte value)
	{
		// Scales the unsigned byte to 0..1, so 255 gives about 1.0 and 128 about 0.502;
		// toUnsignedInt keeps bytes above 127 from turning negative.
		float factor = 0.003921569f * Byte.toUnsignedInt(value);
		return Math.min(1F, factor);
	}
	
	private float calcThumbStickData(int deadzone, short value)
	{
		// The short is widened to int before abs, so -32768 becomes 32768 without overflow; times
		// the factor that is just over 1 and gets clamped.
		int abs = Math.abs(value);
		// Values inside the dead zone become 0 and others are not rescaled, so with 7849 the
		// output jumps from 0 to about 0.24 at the edge, and 16384 gives about 0.5.
		float factor = 3.0518509475997192E-5f * (abs < deadzone ? 0 : abs);
		factor = Math.min(1F, factor);
		return value < 0 ? -factor : factor;
	}
	
	private void fetchThumbStickData()
	{
		XInputGamepad gamepad = state.Gamepad;
		// left and right thumb stick dead zones
		lx = calcThumbStickData(7849, gamepad.sThumbLX);
		ly = calcThumbStickData(7849, gamepad.sThumbLY);
		
		rx = calcThumbStickData(8689, gamepad.sThumbRX);
		ry = calcThumbStickData(8689, gamepad.sThumbRY);
	}
	
	private void fetchButtonData()
	{
		short buttons = state.Gamepad.wButtons;
		x = isDown(buttons, 0x4000);
		y = isDown(buttons, 0x8000);
		a = isDown(buttons, 0x1000);
		b = isDown(buttons, 0x2000);
		lb = isDown(buttons, 0x0100);
		rb = isDown(buttons, 0x0200);
		lthumb = isDown(buttons, 0x0040);
		rthumb = isDown(buttons, 0x0080);
		start = isDown(buttons, 0x0010);
		back = isDown(buttons, 0x0020);
		left = isDown(buttons, 0x0004);
		up = isDown(buttons, 0x0001);
		right = isDown(buttons, 0x0008);
		down = isDown(buttons, 0x0002);
		
		// Diagonals are tested first so two held directions give their own value: up+left 0.125,
		// up+right 0.375, down+right 0.625, down+left 0.875; single directions give up 0.25, right
		// 0.5, down 0.75, left 1.0.
		if(up && left) pov = 1 / 8F;
		else if(up && right) pov = 3 / 8F;
		else if(down && left) pov = 7 / 8F;
		else if(down && right) pov = 5 / 8F;
		else

            if(up) pov = 1 / 4F;
		else if(left) pov = 1F;
		else if(right) pov = 1 / 2F;
		else if(down) pov = 3 / 4F;
		else pov = 0F;
	}
	
	private boolean isDown(short buttons, int button)
	{
		// The short is sign-extended, but the masks fit in 16 bits, so the 0x8000 test still holds
		// when buttons is negative.
		return (buttons & button) != 0;
	}
	
	@Override
	public String toString()
	{
		return "XInputButtonsState{" +
				"x=" + x +
				", y=" + y +
				", a=" + a +
				", b=" + b +
				", lb=" + lb +
				", rb=" + rb +
				", lthumb=" + lthumb +
				", rthumb=" + rthumb +
				", start=" + start +
				", back=" + back +
				", lt=" + lt +
				", rt=" + rt +
				", lx=" + lx +
				", ly=" + ly +
				", rx=" + rx +
				", ry=" + ry +
				", left=" + left +
				", up=" + up +
				", right=" + right +
				", down=" + down +
				", pov=" + pov +
				'}';
	}
}
