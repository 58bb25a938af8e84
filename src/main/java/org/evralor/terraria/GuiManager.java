/*
 * Answers Forge's GUI requests by turning an integer id into a server-side container or a
 * client-side screen over a matching container. The id is the ordinal of an EnumGuiID constant:
 * openGui sends that ordinal through FMLNetworkHandler with the mod instance, and both get methods
 * map it back with toEnum. Reordering the constants therefore changes which GUI each id opens.
 */
package org.evralor.terraria;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

import org.evralor.terraria.client.gui.terra.GuiMoneyTrough;
import org.evralor.terraria.client.gui.terra.GuiNewInventory;
import org.evralor.terraria.common.container.ContainerMoneyTrough;
import org.evralor.terraria.common.container.ContainerNewInventory;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class GuiManager
		implements IGuiHandler
{
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer user, World world, int x, int y, int z)
	{
		BlockPos pos = new BlockPos(x, y, z);
		EnumGuiID e = EnumGuiID.toEnum(ID);
		if(e != null)
			switch(e)
			{
				case TERRARIA_INVENTORY:
					return new ContainerNewInventory(user);
				case MONEY_TROUGH:
					// The money trough container works on the piggyBankInventory held in the
					// player's PlayerDataTC.
					return new ContainerMoneyTrough(user, PlayerDataTC.get(user).piggyBankInventory);
				default:
					return null;
			}
		return null;
	}
	
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer user, World world, int x, int y, int z)
	{
		BlockPos pos = new BlockPos(x, y, z);
		EnumGuiID e = EnumGuiID.toEnum(ID);
		if(e != null)
			switch(e)
			{
				case TERRARIA_INVENTORY:
					// Each screen gets a newly built container of the same kind the server returns
					// for that id, so both sides hold matching containers.
					return new GuiNewInventory<>(new ContainerNewInventory(user));
				case MONEY_TROUGH:
					return new GuiMoneyTrough(new ContainerMoneyTrough(user, PlayerDataTC.get(user).piggyBankInventory));
				default:
					return null;
			}
		return null;
	}
	
	public enum EnumGuiID
	{
		TERRARIA_INVENTORY,
		MONEY_TROUGH;
		
		public void openGui(EntityPlayer user, World world, BlockPos pos)
		{
			openGui(user, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		
		public void openGui(EntityPlayer user, World world, int x, int y, int z)
		{
			// The request is sent only when world.field_72995_K is false; otherwise the call does
			// nothing.
			if(!world.field_72995_K)
				FMLNetworkHandler.openGui(user, TerrariaCraft.instance, this.ordinal(), world, x, y, z);
		}
		
		public int toInt()
		{
			return this.ordinal();
		}
		
		/**
		 * Indexes values() directly, so 1 gives MONEY_TROUGH; an id outside 0 to 1 throws
		 * ArrayIndexOutOfBoundsException instead of returning null.
		 */
		public static EnumGuiID toEnum(int integer)
		{
			return values()[integer];
		}
	}
}
