// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.PlayerInteractionManager (host class, with Forge's hooks; only what the player's actions need).
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractionManager
{
	public World field_73092_a;
	public EntityPlayerMP field_73090_b;
	private GameType gameType = GameType.NOT_SET;
	private boolean isDestroyingBlock;
	private int initialDamage;
	private BlockPos destroyPos = BlockPos.field_177992_a;
	private int curblockDamage;

	public PlayerInteractionManager(World worldIn)
	{
		field_73092_a = worldIn;
	}

	public void func_73076_a(GameType type)
	{
		gameType = type;
		type.func_77147_a(field_73090_b.field_71075_bZ);
	}

	public GameType func_73081_b()
	{
		return gameType;
	}

	public boolean func_73083_d()
	{
		return gameType == GameType.CREATIVE;
	}

	public void func_73075_a()
	{
		// Only counts ticks here; Minecraft's version also finishes a break left pending and sends
		// the crack progress to nearby players.
		++curblockDamage;
	}

	public void func_180784_a(BlockPos pos, EnumFacing side)
	{
		PlayerInteractEvent.LeftClickBlock event = ForgeHooks.onLeftClickBlock(field_73090_b, pos, side, new Vec3d(pos).func_72441_c(0.5D, 0.5D, 0.5D));
		if(event.isCanceled())
			return;
		// Unlike Minecraft, no adventure-mode or world-border check is made, and the block's own
		// click handler is never called.
		if(func_73083_d())
		{
			func_180237_b(pos);
			return;
		}
		IBlockState state = field_73092_a.func_180495_p(pos);
		if(state.func_177230_c().isAir(state, field_73092_a, pos))
			return;
		initialDamage = curblockDamage;
		float f = state.func_185903_a(field_73090_b, field_73092_a, pos);
		if(f >= 1F)
			func_180237_b(pos);
		else
		{
			isDestroyingBlock = true;
			destroyPos = pos;
		}
	}

	public void func_180785_a(BlockPos pos)
	{
		if(!isDestroyingBlock || !pos.equals(destroyPos))
			return;
		IBlockState state = field_73092_a.func_180495_p(pos);
		// A dig that falls short of 0.7 is simply dropped here, where Minecraft keeps it to finish
		// on later ticks.
		if(!state.func_177230_c().isAir(state, field_73092_a, pos) && state.func_185903_a(field_73090_b, field_73092_a, pos) * (curblockDamage - initialDamage + 1) >= 0.7F)
		{
			isDestroyingBlock = false;
			func_180237_b(pos);
		}
	}

	public void func_180238_e()
	{
		isDestroyingBlock = false;
	}

	private boolean removeBlock(BlockPos pos, boolean canHarvest)
	{
		IBlockState state = field_73092_a.func_180495_p(pos);
		return state.func_177230_c().removedByPlayer(state, field_73092_a, pos, field_73090_b, canHarvest);
	}

	public boolean func_180237_b(BlockPos pos)
	{
		if(ForgeHooks.onBlockBreakEvent(field_73092_a, gameType, field_73090_b, pos) == -1)
			return false;
		IBlockState state = field_73092_a.func_180495_p(pos);
		TileEntity te = field_73092_a.func_175625_s(pos);
		field_73092_a.func_180498_a(field_73090_b, 2001, pos, Block.func_176210_f(state));
		if(func_73083_d())
			return removeBlock(pos, false);
		// The held item is not worn down and no experience is dropped, both of which Minecraft
		// does on a break.
		ItemStack copy = field_73090_b.func_184614_ca().func_77946_l();
		boolean canHarvest = state.func_177230_c().canHarvestBlock(field_73092_a, pos, field_73090_b);
		boolean removed = removeBlock(pos, canHarvest);
		if(removed && canHarvest)
			state.func_177230_c().func_180657_a(field_73092_a, field_73090_b, pos, state, te, copy);
		return removed;
	}

	public EnumActionResult func_187250_a(EntityPlayer player, World worldIn, ItemStack stack, EnumHand hand)
	{
		if(gameType == GameType.SPECTATOR)
			return EnumActionResult.PASS;
		// Item cooldowns are not checked here, unlike Minecraft, which passes while the held item
		// is cooling down.
		EnumActionResult cancelResult = ForgeHooks.onItemRightClick(player, hand);
		if(cancelResult != null)
			return cancelResult;
		int count = stack.func_190916_E();
		ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(worldIn, player, hand);
		ItemStack after = result.func_188398_b();
		if(after == stack && after.func_190916_E() == count)
			return result.func_188397_a();
		player.func_184611_a(hand, after.func_190926_b() ? ItemStack.field_190927_a : after);
		return result.func_188397_a();
	}

	public EnumActionResult func_187251_a(EntityPlayer player, World worldIn, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if(gameType == GameType.SPECTATOR)
			return EnumActionResult.PASS;
		PlayerInteractEvent.RightClickBlock event = ForgeHooks.onRightClickBlock(player, hand, pos, facing, new Vec3d(hitX, hitY, hitZ));
		if(event.isCanceled())
			return EnumActionResult.PASS;
		if(!player.func_70093_af() || event.getUseBlock() == Event.Result.ALLOW)
		{
			IBlockState state = worldIn.func_180495_p(pos);
			if(event.getUseBlock() != Event.Result.DENY && state.func_177230_c().func_180639_a(worldIn, pos, state, player, hand, facing, hitX, hitY, hitZ))
				return EnumActionResult.SUCCESS;
		}
		if(stack.func_190926_b() || event.getUseItem() == Event.Result.DENY)
			return EnumActionResult.PASS;
		if(func_73083_d())
		{
			int meta = stack.func_77960_j(), count = stack.func_190916_E();
			EnumActionResult result = stack.func_77973_b().func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
			stack.func_77964_b(meta);
			stack.func_190920_e(count);
			return result;
		}
		return stack.func_77973_b().func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
	}
}
