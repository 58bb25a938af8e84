/*
 * Holds candidate loot stacks plus a chance, and picks one by handing a snapshot array, the random
 * source and the context to DropUtil.
 */
package org.evralor.terraria.common.loot;

import java.util.ArrayList;

import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.weighteddrops.DropUtil;

public class TerraLootCategory
		extends ArrayList<TerraLootStack>
{
	public float chance;
	
	public TerraLootStack chooseStack(TerraLootContext ctx, ImprovedRandom rand)
	{
		return DropUtil.chooseDrop(toArray(new TerraLootStack[0]), rand.rand, ctx);
	}
}
