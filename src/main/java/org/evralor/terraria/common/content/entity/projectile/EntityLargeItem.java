/*
 * A dropped-item entity that can be reserved for one player, whose UUID sits in synced entity
 * data; rendering, merging and pickup all check that reservation. Vanilla touch pickup does
 * nothing here, so items are only taken through onCollideWithPlayerTC. That method hands the stack
 * to PlayerDataTC through pickupByPlayer, fires the Forge and FML pickup events, plays a sound and
 * syncs the entity NBT to clients. The stack is also saved and loaded in BigDummyInventory's
 * big-stack format under "BigItem", and a force-noclip flag makes movement shift the bounding box
 * without collision. Two static event handlers cancel item hurt events and grant achievements on
 * pickups.
 */
package org.evralor.terraria.common.content.entity.projectile;

import com.zeitheron.hammercore.api.events.EntityItemHurtEvent;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;

import java.util.UUID;

import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.stats.StatList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.entity.IIgnoreStatueCollision;
import org.evralor.terraria.api.items.IPickupItem;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.client.gui.api.inventory.BigDummyInventory;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaHammer;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.internal.DataSerializersTC;
import org.evralor.terraria.net.entity.PacketSyncEntityNBT;

@Mod.EventBusSubscriber
public class EntityLargeItem
        extends EntityItem
        implements IIgnoreStatueCollision
{
    /**
     * Synced data, so clients can evaluate canPickUp when deciding whether to render; null means
     * the item is not reserved.
     */
    private static final DataParameter<UUID> DST_PLAYER = EntityDataManager.func_187226_a(EntityLargeItem.class, DataSerializersTC.UUID);
    private static final DataParameter<Boolean> FORCE_NOCLIP = EntityDataManager.func_187226_a(EntityLargeItem.class, DataSerializers.field_187198_h);

    static
    {
        // Turns on posting of EntityItemHurtEvent when the class loads, so preventItemDeath
        // receives it.
        EntityItemHurtEvent.enable();
    }

    public EntityLargeItem(World worldIn)
    {
        super(worldIn);
    }

    public EntityLargeItem(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }

    public EntityLargeItem(World worldIn, double x, double y, double z, ItemStack stack)
    {
        super(worldIn, x, y, z, stack);
    }

    public EntityLargeItem(World worldIn, BlockPos pos, ItemStack stack)
    {
        // Spawns at the block centre, e.g. pos (3, 64, -2) gives (3.5, 64.5, -1.5).
        super(worldIn, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
    }

    @Override
    public String func_70005_c_()
    {
        // The custom name is used when set, otherwise the stack's display name.
        return this.func_145818_k_() ? this.func_95999_t() : this.func_92059_d().func_82833_r();
    }

    public UUID getDestinyPlayer()
    {
        return field_70180_af.func_187225_a(DST_PLAYER);
    }

    public void setDestinyPlayer(EntityPlayer player)
    {
        field_70180_af.func_187227_b(DST_PLAYER, player.func_146103_bH().getId());
    }

    public void setDestinyPlayer(UUID id)
    {
        field_70180_af.func_187227_b(DST_PLAYER, id);
    }

    public boolean isForceNoclip()
    {
        return field_70180_af.func_187225_a(FORCE_NOCLIP);
    }

    public void forceNoclip(boolean noclip)
    {
        field_70180_af.func_187227_b(FORCE_NOCLIP, noclip);
    }

    @Override
    protected void func_70088_a()
    {
        // Defaults are no destined player and no forced noclip.
        this.field_70180_af.func_187214_a(DST_PLAYER, null);
        this.field_70180_af.func_187214_a(FORCE_NOCLIP, false);
        super.func_70088_a();
    }

    @Override
    public void func_70014_b(final NBTTagCompound compound)
    {
        super.func_70014_b(compound);

        // The UUID is written only when the item is reserved; reading treats a missing tag as
        // unreserved.
        if(getDestinyPlayer() != null)
            compound.func_186854_a("DestinyPlayer", getDestinyPlayer());

        // The big-stack copy is written after the superclass data, and only for a non-empty stack.
        if(!func_92059_d().func_190926_b())
            compound.func_74782_a("BigItem", BigDummyInventory.writeBigStack(func_92059_d(), new NBTTagCompound()));
    }

    @Override
    public boolean shouldRenderInPass(int pass)
    {
        // A client player who cannot pick the item up does not see it. With no client player, only
        // unreserved items pass.
        return this.canPickUp(ColoredLightManager.getClientPlayer()) && super.shouldRenderInPass(pass);
    }

    @Override
    public boolean func_70289_a(EntityItem other)
    {
        // Merging only happens between items with the same reservation. Two items reserved to the
        // same UUID defer to the superclass. A reserved item refuses everything else. An
        // unreserved item refuses reserved large items but can still merge with plain items.
        if(this.getDestinyPlayer() != null)
        {
            if(other instanceof EntityLargeItem && ((EntityLargeItem) other).getDestinyPlayer() != null && ((EntityLargeItem) other).getDestinyPlayer().equals(getDestinyPlayer()))
                return super.func_70289_a(other);

            return false;
        }
        else
        {
            if(other instanceof EntityLargeItem && ((EntityLargeItem) other).getDestinyPlayer() != null)
                return false;

            return super.func_70289_a(other);
        }
    }

    @Override
    public void func_70037_a(final NBTTagCompound compound)
    {
        super.func_70037_a(compound);

        // A missing tag clears the reservation instead of keeping the previous value.
        if(compound.func_186855_b("DestinyPlayer"))
            setDestinyPlayer(compound.func_186857_a("DestinyPlayer"));
        else
            setDestinyPlayer((UUID) null);

        // The big-stack read replaces whatever stack the superclass read.
        func_92058_a(BigDummyInventory.readBigStack(compound.func_74775_l("BigItem")));

        // An empty stack kills the entity. Otherwise isDead is cleared, undoing any earlier death
        // from the superclass read.
        if(this.func_92059_d().func_190926_b())
            this.func_70106_y();
        else
            this.field_70128_L = false;
    }

    public boolean canPickUp(EntityPlayer player)
    {
        UUID dst = getDestinyPlayer();
        // Unreserved items suit anyone, including a null player. Reserved items match only the
        // player whose profile id equals the stored UUID.
        return dst == null || (player != null && player.func_146103_bH().getId().equals(dst));
    }

    /**
     * Left empty so touching a player never triggers vanilla pickup.
     */
    @Override
    public void func_70100_b_(EntityPlayer entityIn)
    {
    }

    /**
     * Runs only on the server. It bails out on a reservation mismatch, an active pickup delay, a
     * negative Forge hook result, or the owner rule below.
     */
    public void onCollideWithPlayerTC(PlayerDataTC pd, EntityPlayer player)
    {
        if(!canPickUp(player))
            return;

        if(!field_70170_p.field_72995_K)
        {
            if(func_174874_s())
                return;

            ItemStack itemstack = this.func_92059_d();
            Item item = itemstack.func_77973_b();
            // The count before transfer; used for the pickup animation and the stat.
            int i = itemstack.func_190916_E();
            int hook;

            // A negative hook result cancels the pickup; a result of 1 forces the give branch
            // below.
            if((hook = ForgeEventFactory.onItemPickup(this, player)) < 0)
                return;

            // The clone keeps the original count so the amount taken can be measured afterwards.
            ItemStack clone = itemstack.func_77946_l();

            String owner = func_145798_i();
            IPickupItem theItem = IPickupItem.getPickupItem(func_92059_d());

            SoundEvent sound = theItem != null ? theItem.getPickupSound(func_92059_d()) : SoundsTC.GRAB.sound;

            // While an owner is set and more than 200 ticks of lifespan remain, only the owner can
            // take the item.
            if(owner != null && lifespan - field_70292_b > 200 && !owner.equals(player.func_70005_c_()))
                return;

            if(theItem != null)
                func_92058_a(theItem.onPickedUp(func_92059_d(), pd));

            // Short-circuit order matters: if hook is 1 or the count is not positive,
            // pickupByPlayer is never called and nothing is transferred.
            boolean cangiveitem = hook == 1 || i <= 0 || pickupByPlayer(pd, itemstack, clone) || clone.func_190916_E() > this.func_92059_d().func_190916_E();

            if(cangiveitem)
            {
                // The clone becomes the amount taken, e.g. 64 originally with 10 left gives 54,
                // which is passed to the FML event.
                clone.func_190920_e(clone.func_190916_E() - this.func_92059_d().func_190916_E());
                FMLCommonHandler.instance().firePlayerItemPickupEvent(player, this, clone);

                // Only a fully consumed stack plays the pickup animation and kills the entity; the
                // emptied stack then gets its original count back.
                if(itemstack.func_190926_b())
                {
                    player.func_71001_a(this, i);
                    this.func_70106_y();
                    itemstack.func_190920_e(i);
                }

                TerrariaCraftAPI.SOUNDS.playSound(sound, field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);

                // The stat counts the original count i, even on a partial pickup.
                player.func_71064_a(StatList.func_188056_d(item), i);

                // Clients receive the new NBT, including the remaining count.
                PacketSyncEntityNBT.sync(this);
            }
        }
    }

    /**
     * The stack shrinks to the leftover count, and the method returns true when anything was
     * taken. E.g. clone 64 with leftover 20 leaves the stack at 20 and returns true; leftover 64
     * returns false.
     */
    public boolean pickupByPlayer(PlayerDataTC pd, ItemStack stack, ItemStack clone)
    {
        ItemStack leftover = pd.giveAndReturnLeftover(stack);
        stack.func_190920_e(leftover.func_190916_E());

        return leftover.func_190926_b() || leftover.func_190916_E() < clone.func_190916_E();
    }

    @Override
    protected boolean func_145771_j(double x, double y, double z)
    {
        // With forced noclip the superclass is skipped, so the item is not pushed out of blocks.
        return isForceNoclip() || super.func_145771_j(x, y, z);
    }

    @Override
    public void func_70091_d(MoverType type, double x, double y, double z)
    {
        // Noclip movement offsets the box directly and resets the position from it, ignoring
        // terrain.
        if(isForceNoclip())
        {
            this.func_174826_a(func_174813_aQ().func_72317_d(x, y, z));
            this.func_174829_m();
        } else
            super.func_70091_d(type, x, y, z);
    }

    @SubscribeEvent
    public static void preventItemDeath(EntityItemHurtEvent e)
    {
        ItemStack stack;
        // Applies to every item entity. The hurt is cancelled for non-empty stacks whose extra
        // data says they should not burn in lava.
        if(!(stack = e.getEntityItem().func_92059_d()).func_190926_b())
        {
            if(!ItemExtraDataTC.get(stack.func_77973_b()).shouldBurnInLava())
                e.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void pickupItem(PlayerEvent.ItemPickupEvent e)
    {
        // Handles every pickup event, not only large items. The checks are independent, so one
        // stack can complete several achievements.
        ItemStack stack = e.getStack();
        EntityPlayer picker = e.player;
        PlayerDataTC pd = PlayerDataTC.get(picker);
        if(!stack.func_190926_b() && pd != null)
        {
            if(TagHelper.test(TagsTC.Items.WOOD, picker.field_70170_p, stack))
                AchievementsTC.TIMBER.complete(pd);

            if(stack.func_77973_b() instanceof ItemTerrariaHammer)
                AchievementsTC.HAMMER_TIME.complete(pd);

            if(stack.func_77973_b() == ItemsTC.TERRARIAN_YOYO)
                AchievementsTC.SICK_THROW.complete(pd);

            if(TagHelper.test(TagsTC.Items.BOSS_SUMMONS, picker.field_70170_p, stack))
                AchievementsTC.LIKE_A_BOSS.complete(pd);
        }
    }
}
