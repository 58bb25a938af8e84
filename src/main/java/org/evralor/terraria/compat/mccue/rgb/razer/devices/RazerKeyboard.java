/*
 * Drives a Razer keyboard on a 22-by-6 grid. Each frame, render() looks up every key whose effect
 * is not CLEAR in the static key map and queues a pair of grid position and color. present() then
 * fills the native keyboard effect from the processed per-LED colors, lays the queued keys over it
 * and applies the result. render() has to run before present() for key effects to appear, because
 * present() empties the queue.
 */
package org.evralor.terraria.compat.mccue.rgb.razer.devices;

import it.unimi.dsi.fastutil.ints.Int2IntArrayMap;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceVendor;
import org.evralor.terraria.compat.mccue.rgb.RgbKey;
import org.evralor.terraria.compat.mccue.rgb.RgbKeyEffect;
import org.evralor.terraria.compat.mccue.rgb.RgbKeyboard;
import org.evralor.terraria.compat.mccue.rgb.razer.EffectHandle;
import org.evralor.terraria.compat.mccue.rgb.razer.RazerHelper;
import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomKeyboardEffect;

public class RazerKeyboard
		extends RgbKeyboard
{
	private final EffectHandle handle = new EffectHandle();
	private final CustomKeyboardEffect effect = new CustomKeyboardEffect();
	/**
	 * Each entry is {encoded grid position, Razer color}. render() adds entries and present()
	 * removes them all, so a queued key lasts for one frame only.
	 */
	private final List<int[]> pendingKeys = new ArrayList<>();

	public RazerKeyboard(DeviceColorProfile colorProfile)
	{
		super(
				RgbDeviceVendor.RAZER,
				Fragment.fromGrid(new Rectangle(0, 0, 22, 6)),
				colorProfile
		);
	}

	@Override
	public void render(Iterable<RgbKey> keys)
	{
		for(var key : keys)
		{
			if(key.getEffect() == RgbKeyEffect.CLEAR)
				continue;
			// Codes missing from the map return its default of -1 and are skipped.
			var rz = glToRazerKeys.get(key.key);
			if(rz == -1)
				continue;
			pendingKeys.add(new int[]
			{
					rz,
					RazerHelper.toRazerColor(this.processLedColor(key.getCurrentColor()))
			});
		}
	}

	@Override
	public void present()
	{
		var colors = this.effect.struct.colors;
		var keys = this.effect.struct.keys;
		// Zeroing both arrays first means slots beyond ledCount hold 0 instead of last frame's
		// values.
		Arrays.fill(colors, 0);
		Arrays.fill(keys, 0);
		for(var j = 0; j < this.ledCount.getAsInt(); j++)
		{
			colors[j] = RazerHelper.toRazerColor(this.getProcessedLedColor(j));
			// The base layer clears the top byte of each color. Queued keys below set that byte to
			// 0x01 and overwrite the same slot.
			keys[j] = colors[j] & 0x00FFFFFF;
		}
		while(!pendingKeys.isEmpty())
		{
			var t = pendingKeys.remove(0);
			var num = t[0];
			var col = t[1];
			// The position decodes as row num >> 8 and column num & 255 into a row-major index 22
			// wide. For example, 1031 is row 4, column 7, which gives slot 4 * 22 + 7 = 95.
			keys[(num >> 8) * 22 + (num & 255)] = col | 0x01000000;
		}
		this.handle.setAsKeyboardEffect(this.effect);
		this.handle.Apply();
	}

	/**
	 * An Int2IntArrayMap scans its entries linearly, and render() does one lookup per key.
	 */
	public static final Int2IntArrayMap glToRazerKeys = new Int2IntArrayMap();

	static
	{
		glToRazerKeys.defaultReturnValue(-1);

		// Key code -> Razer grid position, encoded as (row << 8) | column
		for(var o : new Object[][]
				{
						{ 1, 1 }, { 59, 3 }, { 60, 4 }, { 61, 5 }, { 62, 6 }, { 63, 7 }, { 64, 8 }, { 65, 9 }, { 66, 10 }, { 67, 11 },
						{ 68, 12 }, { 87, 13 }, { 88, 14 }, { 30, 770 }, { 48, 1031 }, { 46, 1029 }, { 32, 772 }, { 18, 516 }, { 33, 773 },
						{ 34, 774 }, { 35, 775 }, { 23, 521 }, { 36, 776 }, { 37, 777 }, { 38, 778 }, { 50, 1033 }, { 49, 1032 }, { 24, 522 },
						{ 25, 523 }, { 16, 514 }, { 19, 517 }, { 31, 771 }, { 20, 518 }, { 22, 520 }, { 47, 1030 }, { 17, 515 }, { 45, 1028 },
						{ 21, 519 }, { 44, 1027 }, { 69, 274 }, { 82, 1299 }, { 79, 1042 }, { 80, 1043 }, { 81, 1044 }, { 75, 786 }, { 76, 787 },
						{ 77, 788 }, { 71, 530 }, { 72, 531 }, { 73, 532 }, { 181, 275 }, { 55, 276 }, { 74, 277 }, { 78, 533 }, { 156, 1045 },
						{ 83, 1300 }, { 183, 15 }, { 70, 16 }, { 197, 17 }, { 210, 271 }, { 199, 272 }, { 201, 273 }, { 211, 527 }, { 207, 528 },
						{ 209, 529 }, { 200, 1040 }, { 203, 1295 }, { 208, 1296 }, { 205, 1297 }, { 15, 513 }, { 58, 769 }, { 14, 270 },
						{ 29, 1281 }, { 219, 1282 }, { 56, 1283 }, { 57, 1287 }, { 184, 1291 }, { 221, 1293 }, { 157, 1294 }, { 42, 1025 },
						{ 54, 1038 }, { 41, 257 }, { 12, 268 }, { 13, 269 }, { 26, 524 }, { 27, 525 }, { 43, 526 }, { 39, 779 }, { 40, 780 },
						{ 51, 1034 }, { 52, 1035 }
				}
		)
		{
			int k = (int) o[0];
			// Every row in the table has two entries; a row of any other length would be skipped
			// without an error.
			if(o.length == 2)
			{
				int v = (int) o[1];
				glToRazerKeys.put(k, v);
			}
		}
	}

}
