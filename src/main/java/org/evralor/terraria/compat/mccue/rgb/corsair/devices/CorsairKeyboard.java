/*
 * Drives a Corsair keyboard's per-key lighting through the iCUE native library. The constructor
 * builds one native color struct per LED, tags each with its LED id, starts it white, and records
 * which game key code maps to which LED index using the static Corsair-to-key table. render passes
 * the current color of each visible, mapped key to setLedColor. present reads getProcessedLedColor
 * for every index, converts it to 0–255 values and sends the whole array to iCUE in one call, so
 * only colors set before present runs reach the device.
 */
package org.evralor.terraria.compat.mccue.rgb.corsair.devices;

import it.unimi.dsi.fastutil.ints.Int2IntArrayMap;

import java.util.HashMap;
import java.util.Map;

import org.evralor.mccue.client.sdk.corsair.icue.jna.CUESDKLibrary;
import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairError;
import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedColor;
import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedId;
import org.evralor.mccue.client.sdk.corsair.icue.jna.CorsairLedPosition;
import org.evralor.terraria.compat.mccue.rgb.DeviceColorProfile;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceVendor;
import org.evralor.terraria.compat.mccue.rgb.RgbKey;
import org.evralor.terraria.compat.mccue.rgb.RgbKeyboard;
import org.evralor.terraria.compat.mccue.rgb.corsair.CorsairHelper;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

public class CorsairKeyboard
        extends RgbKeyboard
{
    /**
     * First struct of the native array; the SDK call in present receives it as a pointer to the
     * start of the contiguous block, so it must stay the element ledColors was built from.
     */
    private final CorsairLedColor headerLED;
    private final CorsairLedColor[] ledColors;

    public CorsairKeyboard(Fragment fragment, CorsairLedPosition[] ledPositions, DeviceColorProfile colorProfile)
    {
        super(RgbDeviceVendor.CORSAIR, fragment, colorProfile);

        // JNA's toArray lays out ledCount structs in one contiguous native block with headerLED as
        // element 0. The array is sized by ledCount rather than ledPositions.length, so the loop
        // below relies on ledPositions having no more entries than ledCount.
        ledColors = (CorsairLedColor[]) (headerLED = new CorsairLedColor()).toArray(ledCount.getAsInt());

        for(int i = 0; i < ledPositions.length; i++)
        {
            var pos = ledPositions[i];
            var led = ledColors[i];
            // Each struct carries the SDK LED id, so the color written at index i reaches the LED
            // at position i.
            led.ledId = pos.ledId;

            // Start every LED as white
            led.b = 255;
            led.g = 255;
            led.r = 255;

            // LEDs whose id has no key code, such as the media and volume keys, get a struct but
            // no mapping, so render never colors them. Delete and KeypadPeriodAndDelete both map
            // to 211, so the later LED's put overwrites the earlier index.
            if(corsairToGlKeys.containsKey(pos.ledId))
            {
                var glKey = corsairToGlKeys.get(pos.ledId).intValue();
                glKeyToIndex.put(glKey, i);
            }
        }
    }

    @Override
    public void present()
    {
        // Every index is refreshed on each call, including LEDs render never touched.
        var count = ledCount.getAsInt();
        for(int i = 0; i < count; i++)
        {
            var ledColor = getProcessedLedColor(i);
            var color = ledColors[i];
            // Each component is multiplied by 255 and rounded, so 0.5 gives 127.5 and rounds to
            // 128, while 1.0 gives 255.
            color.r = Math.round(ledColor.r * 255);
            color.g = Math.round(ledColor.g * 255);
            color.b = Math.round(ledColor.b * 255);
        }

        // One native call updates all LEDs, given the count and the address of headerLED.
        if(!CUESDKLibrary.INSTANCE.CorsairSetLedsColors(ledColors.length, headerLED))
        {
            int errorId = CUESDKLibrary.INSTANCE.CorsairGetLastError();
            CorsairError error = CorsairError.byOrdinal(errorId);

            // A missing iCUE server drops the frame quietly; any other error becomes a
            // RuntimeException carrying the SDK message.
            if(error == CorsairError.CE_ServerNotFound)
                return;

            throw new RuntimeException("Failed to update leds for iCUE keyboard! " + error.getMessage());
        }
    }

    @Override
    public void render(Iterable<RgbKey> keys)
    {
        for(var key : keys)
        {
            // The containsKey check matters because Int2IntArrayMap.get returns 0 for absent keys,
            // which would paint LED 0 for every unmapped key. Hidden keys keep their previous
            // color.
            if(key.isVisible.getAsBoolean() && glKeyToIndex.containsKey(key.key))
            {
                var idx = glKeyToIndex.get(key.key);
                this.setLedColor(idx, Vector4.rgb2vec(key.getCurrentColor().getRGB()));
            }
        }
    }

    /**
     * The same positions array feeds both the fragment, anchored at the origin, and the
     * constructor, so fragment order and LED indices line up.
     */
    public static CorsairKeyboard create(int deviceIndex, DeviceColorProfile colorProfile)
    {
        CorsairLedPosition[] positions = CorsairHelper.getLedPositions(deviceIndex);
        return new CorsairKeyboard(CorsairHelper.createFragment(positions, Vector2.ZERO), positions, colorProfile);
    }

    /**
     * Game key code to index into ledColors, filled by the constructor; instance field
     * initializers run before the constructor body, so it exists although declared later.
     */
    private final Int2IntArrayMap glKeyToIndex = new Int2IntArrayMap();
    /**
     * Shared, mutable table from the SDK LED id's int form to game key code, built once by the
     * static block and read by every keyboard's constructor.
     */
    public static final Map<Integer, Integer> corsairToGlKeys = new HashMap<>();
    static
    {
        // Entries without a key code have no mapping and are skipped
        var kvMap = new Object[][]{
                {CorsairLedId.CLK_Escape, 1},
                {CorsairLedId.CLK_F1, 59},
                {CorsairLedId.CLK_F2, 60},
                {CorsairLedId.CLK_F3, 61},
                {CorsairLedId.CLK_F4, 62},
                {CorsairLedId.CLK_F5, 63},
                {CorsairLedId.CLK_F6, 64},
                {CorsairLedId.CLK_F7, 65},
                {CorsairLedId.CLK_F8, 66},
                {CorsairLedId.CLK_F9, 67},
                {CorsairLedId.CLK_F10, 68},
                {CorsairLedId.CLK_F11, 87},
                {CorsairLedId.CLK_GraveAccentAndTilde, 41},
                {CorsairLedId.CLK_1, 2},
                {CorsairLedId.CLK_2, 3},
                {CorsairLedId.CLK_3, 4},
                {CorsairLedId.CLK_4, 5},
                {CorsairLedId.CLK_5, 6},
                {CorsairLedId.CLK_6, 7},
                {CorsairLedId.CLK_7, 8},
                {CorsairLedId.CLK_8, 9},
                {CorsairLedId.CLK_9, 10},
                {CorsairLedId.CLK_0, 11},
                {CorsairLedId.CLK_MinusAndUnderscore, 12},
                {CorsairLedId.CLK_Tab, 15},
                {CorsairLedId.CLK_Q, 16},
                {CorsairLedId.CLK_W, 17},
                {CorsairLedId.CLK_E, 18},
                {CorsairLedId.CLK_R, 19},
                {CorsairLedId.CLK_T, 20},
                {CorsairLedId.CLK_Y, 21},
                {CorsairLedId.CLK_U, 22},
                {CorsairLedId.CLK_I, 23},
                {CorsairLedId.CLK_O, 24},
                {CorsairLedId.CLK_P, 25},
                {CorsairLedId.CLK_BracketLeft, 26},
                {CorsairLedId.CLK_CapsLock, 58},
                {CorsairLedId.CLK_A, 30},
                {CorsairLedId.CLK_S, 31},
                {CorsairLedId.CLK_D, 32},
                {CorsairLedId.CLK_F, 33},
                {CorsairLedId.CLK_G, 34},
                {CorsairLedId.CLK_H, 35},
                {CorsairLedId.CLK_J, 36},
                {CorsairLedId.CLK_K, 37},
                {CorsairLedId.CLK_L, 38},
                {CorsairLedId.CLK_SemicolonAndColon, 39},
                {CorsairLedId.CLK_ApostropheAndDoubleQuote, 40},
                {CorsairLedId.CLK_LeftShift, 42},
                {CorsairLedId.CLK_Z, 44},
                {CorsairLedId.CLK_X, 45},
                {CorsairLedId.CLK_C, 46},
                {CorsairLedId.CLK_V, 47},
                {CorsairLedId.CLK_B, 48},
                {CorsairLedId.CLK_N, 49},
                {CorsairLedId.CLK_M, 50},
                {CorsairLedId.CLK_CommaAndLessThan, 51},
                {CorsairLedId.CLK_PeriodAndBiggerThan, 52},
                {CorsairLedId.CLK_SlashAndQuestionMark, 53},
                {CorsairLedId.CLK_LeftCtrl, 29},
                {CorsairLedId.CLK_LeftAlt, 56},
                {CorsairLedId.CLK_Space, 57},
                {CorsairLedId.CLK_RightAlt, 184},
                {CorsairLedId.CLK_Application, 221},
                {CorsairLedId.CLK_F12, 88},
                {CorsairLedId.CLK_PrintScreen, 183},
                {CorsairLedId.CLK_ScrollLock, 70},
                {CorsairLedId.CLK_PauseBreak, 197},
                {CorsairLedId.CLK_Insert, 210},
                {CorsairLedId.CLK_Home, 199},
                {CorsairLedId.CLK_PageUp, 201},
                {CorsairLedId.CLK_BracketRight, 27},
                {CorsairLedId.CLK_Backslash, 43},
                {CorsairLedId.CLK_Enter, 28},
                {CorsairLedId.CLK_EqualsAndPlus, 13},
                {CorsairLedId.CLK_Backspace, 14},
                {CorsairLedId.CLK_Delete, 211},
                {CorsairLedId.CLK_End, 207},
                {CorsairLedId.CLK_PageDown, 209},
                {CorsairLedId.CLK_RightShift, 54},
                {CorsairLedId.CLK_RightCtrl, 157},
                {CorsairLedId.CLK_UpArrow, 200},
                {CorsairLedId.CLK_LeftArrow, 203},
                {CorsairLedId.CLK_DownArrow, 208},
                {CorsairLedId.CLK_RightArrow, 205},
                {CorsairLedId.CLK_Mute},
                {CorsairLedId.CLK_Stop},
                {CorsairLedId.CLK_ScanPreviousTrack},
                {CorsairLedId.CLK_PlayPause},
                {CorsairLedId.CLK_ScanNextTrack},
                {CorsairLedId.CLK_NumLock, 69},
                {CorsairLedId.CLK_KeypadSlash, 181},
                {CorsairLedId.CLK_KeypadAsterisk, 55},
                {CorsairLedId.CLK_KeypadMinus, 74},
                {CorsairLedId.CLK_KeypadPlus, 78},
                {CorsairLedId.CLK_Keypad7, 71},
                {CorsairLedId.CLK_Keypad8, 72},
                {CorsairLedId.CLK_Keypad9, 73},
                {CorsairLedId.CLK_Keypad4, 75},
                {CorsairLedId.CLK_Keypad5, 76},
                {CorsairLedId.CLK_Keypad6, 77},
                {CorsairLedId.CLK_Keypad1, 79},
                {CorsairLedId.CLK_Keypad2, 80},
                {CorsairLedId.CLK_Keypad3, 81},
                {CorsairLedId.CLK_Keypad0, 82},
                {CorsairLedId.CLK_KeypadPeriodAndDelete, 211},
                {CorsairLedId.CLK_VolumeUp},
                {CorsairLedId.CLK_VolumeDown},
        };

        // Rows of length 1 are skipped; two-element rows store k.id() as the key, so lookups by
        // pos.ledId depend on that same int id.
        for(var objects : kvMap)
        {
            CorsairLedId k = (CorsairLedId) objects[0];
            if(objects.length == 2)
            {
                int v = (int) objects[1];
                corsairToGlKeys.put(k.id(), v);
            }
        }
    }
}
