/*
 * Runs a batch of fishing attempts at given coordinates for the sending player and reports the
 * totals. Bait comes from the player's ammo slots first, then the general inventory. The command
 * then finds the fluid and pond size at the target and computes fishing power once for the whole
 * batch. Each attempt rolls a quality and picks a catch, and any entry's drop is handed to the
 * player data. Messages along the way echo the amount, bait, fluid, pond size, power and the final
 * counts.
 */
package org.evralor.terraria.common.command.tc.server;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.SyntaxErrorException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.evralor.terraria.api.fishing.FishingRegistry;
import org.evralor.terraria.api.fishing.FishingUtils;
import org.evralor.terraria.api.fishing.IFishingBaitItem;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class SubcommandCatch
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "catch";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return func_71517_b();
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// Three coordinate arguments are required; args[0] to args[2] are read as the block
		// position below.
		if(args.length < 3)
			throw new SyntaxErrorException("Missing mandatory <x> <y> <z> argument.");
		
		BlockPos pos = func_175757_a(sender, args, 0, true);
		
		int amt = 1;
		
		// An optional fourth argument sets the attempt count, bounded to 1 through 1000; without
		// it a single attempt runs.
		if(args.length >= 4)
		{
			amt = func_175764_a(args[3], 1, 1000);
		}
		
		sender.func_145747_a(new TextComponentString("Attempting to fish " + amt + " times at " + pos.func_177958_n() + ", " + pos.func_177956_o() + ", " + pos.func_177952_p()));
		
		EntityPlayerMP player = func_71521_c(sender);
		PlayerDataTC pd = PlayerDataTC.get(player);
		// The first non-empty stack with positive fishing power is used as bait, ammo inventory
		// before player inventory. If neither inventory has one, bait stays at
		// ItemStack.field_190927_a and fishing still goes ahead with that value.
		ItemStack bait = ItemStack.field_190927_a;
		{
			int ammoSlots = pd.ammoInventory.func_70302_i_();
			for(int i = 0; i < ammoSlots; i++)
			{
				ItemStack stack = pd.ammoInventory.func_70301_a(i);
				if(!stack.func_190926_b())
				{
					if(IFishingBaitItem.getFishingPowerFromStack(stack, player) > 0)
					{
						// The single item is split from stack.func_77946_l(), not from the stack
						// object held in the slot.
						stack = stack.func_77946_l();
						bait = stack.func_77979_a(1);
						break;
					}
				}
			}
			
			if(bait.func_190926_b())
			{
				int inventorySlots = pd.playerInventory.func_70302_i_();
				for(int i = 0; i < inventorySlots; i++)
				{
					ItemStack stack = pd.playerInventory.func_70301_a(i);
					if(!stack.func_190926_b())
					{
						if(IFishingBaitItem.getFishingPowerFromStack(stack, player) > 0)
						{
							stack = stack.func_77946_l();
							bait = stack.func_77979_a(1);
							break;
						}
					}
				}
			}
		}
		sender.func_145747_a(new TextComponentString("Fishing with ").func_150257_a(bait.func_151000_E()));
		
		Fluid fluid = FluidAPI.getFluid(sender.func_130014_f_(), pos);
		// Unlike missing bait, a position with no fluid aborts the command before any attempt
		// runs.
		if(fluid == null) throw new CommandException("No fluid present, unable to fish in nothing!");
		
		int pondSize = FishingUtils.calculatePondSize(sender.func_130014_f_(), pos, 12);
		// Pond size (scanned with 12 as the third argument) and fishing power stay fixed for the
		// batch; only quality and catch are rolled per attempt.
		float fp = FishingUtils.computeFishingPower(pd, pondSize, bait, fluid);
		
		// fp is shown multiplied by 100, so a power of 0.5 prints as 50.0%.
		sender.func_145747_a(new TextComponentString("Fluid: " + fluid.getLocalizedName(new FluidStack(fluid, 1000))).func_150258_a(", Pond Size: " + pondSize + ", Fishing Power: " + fp * 100F + "%"));
		
		int broken = 0;
		int fish = 0;
		int crates = 0;
		int junk = 0;
		int nothing = 0;
		
		for(int i = 0; i < amt; i++)
		{
			FishingRegistry.FishingQuality quality = FishingUtils.rollDropLevel(pd, fp);
			FishingRegistry.CatchResult result = FishingRegistry.pickEntry(pd, fluid, pondSize, fp, quality);
			
			// A broken line counts only as broken: no catch type is counted and nothing is given
			// for that attempt.
			if(result.brokenFishingLine) ++broken;
			else
			{
				if(result.type == FishingRegistry.EnumCatchType.FISH) ++fish;
				if(result.type == FishingRegistry.EnumCatchType.CRATE) ++crates;
				if(result.type == FishingRegistry.EnumCatchType.JUNK) ++junk;
				if(result.type == FishingRegistry.EnumCatchType.NOTHING) ++nothing;
				
				// Catches really are delivered, so each non-broken attempt with a non-null entry
				// gives one stack built for pd.
				if(result.entry != null)
					pd.giveOrDrop(result.entry.drop.stack(pd, 1));
			}
		}
		
		// For example, 3 attempts with one broken line and two fish print "3 fishing attempts: 1
		// broke, 2 fish, 0 crates, 0 junk, 0 nothing."
		sender.func_145747_a(new TextComponentString("Fishing result for " + amt + " fishing attempts: " + broken + " broke, " + fish + " fish, " + crates + " crates, " + junk + " junk, " + nothing + " nothing."));
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		// The fourth argument suggests preset attempt counts up to the 1000 cap. The first three
		// arguments go to func_175771_a with the sender's func_180425_c() position.
		if(args.length == 4)
			return func_71530_a(args, "1", "2", "3", "4", "5", "10", "20", "50", "100", "250", "500", "1000");
		return args.length > 0 && args.length < 4 ? func_175771_a(args, 0, sender.func_180425_c()) : Collections.emptyList();
	}
}
