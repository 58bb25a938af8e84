/*
 * Gathers the eleven furniture interfaces into one type so that all of their constants can be
 * reached through FurnitureTC.
 */
package org.evralor.terraria.init.blocks;

import org.evralor.terraria.init.blocks.furniture.BedsTC;
import org.evralor.terraria.init.blocks.furniture.BookcasesTC;
import org.evralor.terraria.init.blocks.furniture.CandlesTC;
import org.evralor.terraria.init.blocks.furniture.ChairsTC;
import org.evralor.terraria.init.blocks.furniture.ChestsTC;
import org.evralor.terraria.init.blocks.furniture.DoorsTC;
import org.evralor.terraria.init.blocks.furniture.LanternsTC;
import org.evralor.terraria.init.blocks.furniture.PlanterBoxesTC;
import org.evralor.terraria.init.blocks.furniture.PlatformsTC;
import org.evralor.terraria.init.blocks.furniture.SofasTC;
import org.evralor.terraria.init.blocks.furniture.TablesTC;

public interface FurnitureTC
		extends DoorsTC, PlatformsTC, TablesTC, ChairsTC, BookcasesTC, BedsTC, SofasTC, LanternsTC, CandlesTC, PlanterBoxesTC, ChestsTC
{
}
