/*
 * Registers the wooden work bench under "crafting/work_benches/" as a BlockWorkbench given 8F, the
 * same first value the wooden chairs pass.
 */
package org.evralor.terraria.init.blocks.crafting;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.stations.BlockWorkbench;

@SimplyRegister(prefix = "crafting/work_benches/")
public interface WorkBenchesTC
{
	@RegistryName("wood")
	BlockWorkbench WORK_BENCH = new BlockWorkbench(8F);
}
