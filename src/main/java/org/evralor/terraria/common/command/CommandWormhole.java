/*
 * Checks the target in order: it must not be the sender, must be in the same world, and the sender
 * must carry a wormhole potion. Only then does it take one potion and move the sender to the
 * target's position. Every check runs before the potion is used, so a refused call costs nothing.
 */
package org.evralor.terraria.common.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.items.PotionsTC;

/**
 * /wormhole PLAYER: a player carrying a wormhole potion uses one up to move to another player of
 * the same world.
 */
public class CommandWormhole
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "wormhole";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/wormhole <player>";
	}

	@Override
	public int func_82362_a()
	{
		return 0;
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
	{
		return true;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		if(args.length < 1)
			throw new WrongUsageException(func_71518_a(sender));
		EntityPlayerMP player = func_71521_c(sender);
		// Resolves the name to an online player; an unknown name ends the command here.
		EntityPlayerMP target = func_184888_a(server, sender, args[0]);
		if(target == player)
			throw new CommandException("You cannot wormhole to yourself!");
		// Compares world objects, so a player in another dimension is refused.
		if(target.field_70170_p != player.field_70170_p)
			throw new CommandException(target.func_70005_c_() + " is in another world!");

		ItemStack potion = findPotion(player);
		if(potion.func_190926_b())
			throw new CommandException("You need a Wormhole Potion!");
		// Shrinks the found stack in place, so the potion comes out of whichever inventory held
		// it.
		potion.func_190918_g(1);

		// Only the position is copied; the sender keeps their own rotation.
		player.func_70634_a(target.field_70165_t, target.field_70163_u, target.field_70161_v);
		sender.func_145747_a(new TextComponentString("Teleported to " + target.func_70005_c_() + "."));
	}

	/**
	 * Searches the TerrariaCraft player inventory first, then the vanilla main inventory. It
	 * returns the first non-empty wormhole potion stack, or the empty stack when neither inventory
	 * has one.
	 */
	static ItemStack findPotion(EntityPlayerMP player)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		if(pd != null)
			for(int i = 0; i < pd.playerInventory.func_70302_i_(); ++i)
			{
				ItemStack s = pd.playerInventory.func_70301_a(i);
				if(!s.func_190926_b() && s.func_77973_b() == PotionsTC.WORMHOLE_POTION)
					return s;
			}
		for(ItemStack s : player.field_71071_by.field_70462_a)
			if(!s.func_190926_b() && s.func_77973_b() == PotionsTC.WORMHOLE_POTION)
				return s;
		return ItemStack.field_190927_a;
	}
}
