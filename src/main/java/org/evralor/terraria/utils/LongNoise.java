/*
 * Computes multi-octave 2D gradient noise entirely in fixed-point long arithmetic. Each octave
 * splits the scaled coordinates into a cell and an 8-bit fraction and hashes the cell's four
 * corners into pseudo-random values. It turns each value into a gradient dot product plus an
 * offset and blends the four with a cubic fade. The weighted result is added before the
 * coordinates double for the next octave.
 */
package org.evralor.terraria.utils;

public class LongNoise
{
    public static int noise(double x, double y, int nbOctave)
    {
        long result = 0;

        int frequence256 = 256;
        // Fixed point with 8 fractional bits: x = 1.5 gives sx = 384, a fraction of 128 and cell
        // 1.
        long sx = (long) (x * frequence256);
        long sy = (long) (y * frequence256);

        // Octaves run from nbOctave down to 1; nbOctave 0 skips the loop and returns 0.
        for(int octave = nbOctave; octave != 0; octave--, sx <<= 1, sy <<= 1)
        {
            // Coordonnes - la mise l'chelle est calcule sur 256 par long (8bits)
            long bX = sx & 0xFF; // pourcentage exprim sur 8 bits
            long bY = sy & 0xFF;
            long sxp = (sx >> 8); // valeur entire du pixel
            long syp = (sy >> 8);
            // Produits
            long Y1376312589_00 = syp * 1376312589L;
            long Y1376312589_01 = Y1376312589_00 + 1376312589L;
            // Calcul de XY la position en 2D (x,y) => une longueur
            long XY1376312589_00 = sxp + Y1376312589_00;
            long XY1376312589_10 = XY1376312589_00 + 1L;
            long XY1376312589_01 = sxp + Y1376312589_01;
            long XY1376312589_11 = XY1376312589_01 + 1L;
            // XYBASE
            long XYBASE_00 = (XY1376312589_00 << 13) ^ XY1376312589_00;
            long XYBASE_10 = (XY1376312589_10 << 13) ^ XY1376312589_10;
            long XYBASE_01 = (XY1376312589_01 << 13) ^ XY1376312589_01;
            long XYBASE_11 = (XY1376312589_11 << 13) ^ XY1376312589_11;
            // valeurs alatoires renvoyes
            long alt1 = (XYBASE_00 * (XYBASE_00 * XYBASE_00 * 15731L + 789221L)) + 1376312589L;
            long alt2 = (XYBASE_10 * (XYBASE_10 * XYBASE_10 * 15731L + 789221L)) + 1376312589L;
            long alt3 = (XYBASE_01 * (XYBASE_01 * XYBASE_01 * 15731L + 789221L)) + 1376312589L;
            long alt4 = (XYBASE_11 * (XYBASE_11 * XYBASE_11 * 15731L + 789221L)) + 1376312589L;
            // gradients tirés des valeurs aléatoires
            long grad1X = (alt1 & 0xFF) - 128;
            long grad1Y = ((alt1 >> 8) & 0xFF) - 128;
            long grad2X = (alt2 & 0xFF) - 128;
            long grad2Y = ((alt2 >> 8) & 0xFF) - 128;
            long grad3X = (alt3 & 0xFF) - 128;
            long grad3Y = ((alt3 >> 8) & 0xFF) - 128;
            long grad4X = (alt4 & 0xFF) - 128;
            long grad4Y = ((alt4 >> 8) & 0xFF) - 128;

            // The fraction is halved to a distance of 0..127 from the near corner, and 128 minus
            // that gives the distance from the far corner. Corner 4 uses the far distance on both
            // axes.
            long sX1 = bX >> 1, sY1 = bY >> 1;
            long sX2 = 128 - sX1, sY3 = 128 - sY1;
            long sX4 = 128 - sX1, sY4 = 128 - sY1;
            // Bits 16 to 23 of the hash add 0..32640, in steps of 128, on top of 16384.
            alt1 = ((grad1X * sX1) + (grad1Y * sY1) + ((16384) + ((alt1 & 0xFF0000) >> 9)));
            alt2 = ((grad2X * sX2) + (grad2Y * sY1) + ((16384) + ((alt2 & 0xFF0000) >> 9)));
            alt3 = ((grad3X * sX1) + (grad3Y * sY3) + ((16384) + ((alt3 & 0xFF0000) >> 9)));
            alt4 = ((grad4X * sX4) + (grad4Y * sY4) + ((16384) + ((alt4 & 0xFF0000) >> 9)));

            // bX2 and bX3 are the fraction squared and cubed, rescaled back to 0..255 by >> 8.
            long bX2 = (bX * bX) >> 8; // X au carr
            long bX3 = ((bX2 * bX) >> 8); // X au cube
            long _3bX2 = 3 * bX2;
            long _2bX3 = 2 * bX3;
            // Fade weight 3t^2 - 2t^3: bX 0 gives weight 0 (alt1), 128 gives 192 - 64 = 128
            // (midpoint), and 255 gives 762 - 506 = 256 (alt2).
            long alt12 = alt1 - ((((_3bX2 - _2bX3) * (alt1 - alt2))) >> 8);
            long alt34 = alt3 - ((((_3bX2 - _2bX3) * (alt3 - alt4))) >> 8);
            long bY2 = (bY * bY) >> 8; // Y au carr
            long bY3 = ((bY2 * bY) >> 8); // Y au cube
            long _3bY2 = 3 * bY2;
            long _2bY3 = 2 * bY3;
            // The same fade on y blends the two x-blended rows.
            long val = alt12 - ((((_3bY2 - _2bY3) * (alt12 - alt34))) >> 8);
            val *= 256;
            // Shifting by octave gives the first, lowest-frequency octave the largest weight, and
            // each later octave half the weight of the one before.
            result += val << octave;
        }

        // The unsigned shift by 17 + nbOctave rescales the summed value before the int cast.
        return (int) (result >>> (16 + nbOctave + 1));
    }
}
