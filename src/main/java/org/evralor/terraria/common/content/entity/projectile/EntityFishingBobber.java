/*
 * Runs a thrown fishing bobber. setThrower places it at the angler's eye and launches it, then
 * each tick moves it as FLYING until it meets fluid and as BOBBING while it rests on the surface,
 * where a server-side timer decides when a fish bites and how long it stays hooked. Synced data
 * parameters carry the pole, thrower id, bait, fishing power, catch quality and string colour to
 * the other side. Position and motion travel through animation packets (id 1), and bites trigger a
 * dip and splash (id 2). The angler's attack data records this bobber's entity id, and the update
 * loop removes any bobber whose id no longer matches. handleHookRetraction turns a hooked fish
 * into an item thrown at the angler, may consume bait, and sets the bobber retreating.
 */
package org.evralor.terraria.common.content.entity.projectile;

import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.raytracer.RayTracer;
import com.zeitheron.hammercore.utils.AABBUtils;

import java.util.Objects;
import java.util.UUID;

import lombok.val;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.entity.IAnimatableEntity;
import org.evralor.terraria.api.fishing.FishingRegistry;
import org.evralor.terraria.api.fishing.FishingUtils;
import org.evralor.terraria.api.fishing.IFishingBaitItem;
import org.evralor.terraria.api.items.artifact.typed.ITackleBox;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.common.content.fluids.IFluid;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.player.impl.PlayerAttackData;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.internal.DataSerializersTC;

public class EntityFishingBobber
        extends EntityThrowable
        implements IAnimatableEntity
{
    /**
     * Registry name of the pole, resolved lazily by getType.
     */
    private static final DataParameter<ResourceLocation> TYPE = EntityDataManager.func_187226_a(EntityFishingBobber.class, DataSerializersTC.RESOURCE_LOCATION);
    /**
     * Game profile id of the thrower, used on the other side to find the angler when it is still
     * missing there.
     */
    private static final DataParameter<UUID> THROWER_SYNC = EntityDataManager.func_187226_a(EntityFishingBobber.class, DataSerializersTC.UUID);
    /**
     * Bait chosen at the throw; an empty stack zeroes fishing power and blocks bites.
     */
    private static final DataParameter<ItemStack> BAIT_STACK = EntityDataManager.func_187226_a(EntityFishingBobber.class, DataSerializers.field_187196_f);
    /**
     * Synced copy of fishingPower, written only by updateFishingStats.
     */
    private static final DataParameter<Float> EFFECTIVE_FP = EntityDataManager.func_187226_a(EntityFishingBobber.class, DataSerializers.field_187193_c);
    /**
     * Angler yaw captured at the throw, read back through getRotation.
     */
    private static final DataParameter<Float> RENDER_ROTATION = EntityDataManager.func_187226_a(EntityFishingBobber.class, DataSerializers.field_187193_c);
    /**
     * Once true, the bobber ignores terrain and flies back to the angler.
     */
    private static final DataParameter<Boolean> IS_RETREATING = EntityDataManager.func_187226_a(EntityFishingBobber.class, DataSerializers.field_187198_h);
    /**
     * Quality rolled when a fish bites, -1 while none is pending.
     */
    private static final DataParameter<Integer> CATCH_QUALITY = EntityDataManager.func_187226_a(EntityFishingBobber.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> STRING_COLOR = EntityDataManager.func_187226_a(EntityFishingBobber.class, DataSerializers.field_187192_b);

    /**
     * Assigned only in init; while it is null the update loop removes the bobber.
     */
    private EntityPlayer angler;
    /**
     * fishOnHookTimeLeft counts down while a fish is hooked; fishIdleTimer accumulates until it
     * reaches 660, after which bites can be rolled.
     */
    private int fishOnHookTimeLeft, fishIdleTimer;
    /**
     * Every bobber starts FLYING; the update loop switches it to BOBBING on first contact with
     * fluid.
     */
    private State currentState = State.FLYING;
    /**
     * Cache filled by getType.
     */
    private ItemTerrariaFishingPole poleItem;
    /**
     * Server-side fishing power, 0 without bait; inWaterUpdate works with it multiplied by 100.
     */
    public float fishingPower;
    public int pondSize;
    /**
     * Block where stats were last computed; entering a different block triggers a recomputation.
     */
    public BlockPos computePos;

    /**
     * Vertical render offset that dips by 0.23 per bite animation and decays each tick;
     * prevYOffset holds the previous tick's value for interpolation.
     */
    public float yOffset;
    public float prevYOffset;

    public EntityFishingBobber(World worldIn)
    {
        super(worldIn);
    }

    /**
     * Shared by the server throw and the rebuild on the other side. Writing fishingBobberId here
     * makes any older bobber of the same player fail its id check on its next server tick and
     * remove itself.
     */
    private void init(EntityPlayer player)
    {
        func_70105_a(0.25F, 0.25F);
        field_70158_ak = true;
        angler = player;
        field_70192_c = player;
        PlayerDataTC.get(player).attack().fishingBobberId = func_145782_y();
    }

    /**
     * Must run before the bobber can tick with an angler. It sets angler through init, fills the
     * synced parameters, then launches through shoot, which reads the angler's pose. Returns this
     * for chaining.
     */
    public EntityFishingBobber setThrower(EntityPlayer player, ItemTerrariaFishingPole pole, float vel, ItemStack bait, ItemStack poleStack)
    {
        init(player);
        field_70180_af.func_187227_b(TYPE, pole.getRegistryName());
        field_70180_af.func_187227_b(THROWER_SYNC, player.func_146103_bH().getId());
        field_70180_af.func_187227_b(BAIT_STACK, bait);
        field_70180_af.func_187227_b(STRING_COLOR, pole.getStringColor(poleStack));
        shoot(vel);
        return this;
    }

    public boolean isRetreating()
    {
        return field_70180_af.func_187225_a(IS_RETREATING);
    }

    /**
     * Runs only on the server, and only when the bobber has entered a new block and is not
     * retreating, so a resting bobber reuses its last values.
     */
    public void updateFishingStats()
    {
        if(field_70170_p.field_72995_K)
            return;
        val newPos = new BlockPos(this);
        if(!newPos.equals(computePos) && !isRetreating())
        {
            computePos = newPos;
            int pps = pondSize;
            pondSize = FishingUtils.calculatePondSize(field_70170_p, computePos, 16);
            Fluid fluid = FluidAPI.getFluid(field_70170_p, computePos);

            // A zero pond reading right after a positive one keeps the old size.
            if(pondSize == 0 && pps > 0)
                pondSize = pps;

            ItemStack bait = field_70180_af.func_187225_a(BAIT_STACK);
            // Empty bait forces 0. With bait present and no fluid, the previous power is kept
            // unchanged.
            if(bait.func_190926_b())
                fishingPower = 0.0F;
            else if(fluid != null)
                fishingPower = FishingUtils.computeFishingPower(PlayerDataTC.get(angler), pondSize, bait, fluid);

            // Publishes the value both to the synced parameter and to the thrower's attack data.
            field_70180_af.func_187227_b(EFFECTIVE_FP, fishingPower);

            EntityLivingBase thr = func_85052_h();
            if(thr instanceof EntityPlayerMP)
            {
                EntityPlayerMP mp = (EntityPlayerMP) thr;
                PlayerDataTC.get(mp).attack().setFishingBobberPower(fishingPower);
            }
        }
    }

    /**
     * Records the entity id again once the bobber joins the world. This is skipped when
     * PlayerDataTC.optionally yields nothing for the angler.
     */
    @Override
    public void onAddedToWorld()
    {
        super.onAddedToWorld();
        PlayerDataTC.optionally(angler)
                .map(PlayerDataTC::attack)
                .ifPresent(pad -> pad.fishingBobberId = func_145782_y());
    }

    /**
     * Clears both the id and the power on the angler's data, so no stale values remain after the
     * bobber leaves.
     */
    @Override
    public void onRemovedFromWorld()
    {
        super.onRemovedFromWorld();
        PlayerDataTC.optionally(angler)
                .map(PlayerDataTC::attack)
                .ifPresent(pad -> {
                    pad.fishingBobberPower = 0;
                    pad.fishingBobberId = null;
                });
    }

    /**
     * Looks the pole up once from the synced registry name and caches it. If the name does not map
     * to an ItemTerrariaFishingPole, null is returned and the lookup repeats on the next call.
     */
    public ItemTerrariaFishingPole getType()
    {
        if(poleItem == null)
        {
            Item item = ForgeRegistries.ITEMS.getValue(field_70180_af.func_187225_a(TYPE));
            if(item instanceof ItemTerrariaFishingPole)
                poleItem = (ItemTerrariaFishingPole) item;
        }
        return poleItem;
    }

    /**
     * Launch direction follows the angler's look: speed is normalised to about 1.1 for a level
     * throw, then scaled by vel / 1.5.
     */
    private void shoot(float vel)
    {
        // prev + (cur - prev) is an interpolation with factor 1, so pitch and yaw equal the
        // current values.
        float pitch = this.angler.field_70127_C + (this.angler.field_70125_A - this.angler.field_70127_C);
        float yaw = this.angler.field_70126_B + (this.angler.field_70177_z - this.angler.field_70126_B);
        // The minus-pi shift makes yaw 0 give yawSin 0 and yawCos -1, so the motion below points
        // along +Z.
        float yawCos = MathHelper.func_76134_b(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
        float yawSin = MathHelper.func_76126_a(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
        float pitchCos = -MathHelper.func_76134_b(-pitch * ((float) Math.PI / 180F));
        float pitchSin = MathHelper.func_76126_a(-pitch * ((float) Math.PI / 180F));
        // Starts at the angler's eye height, 0.3 blocks out along the throw direction.
        double x = this.angler.field_70169_q + (this.angler.field_70165_t - this.angler.field_70169_q) - yawSin * 0.3D;
        double y = this.angler.field_70167_r + (this.angler.field_70163_u - this.angler.field_70167_r) + this.angler.func_70047_e();
        double z = this.angler.field_70166_s + (this.angler.field_70161_v - this.angler.field_70166_s) - yawCos * 0.3D;
        func_70012_b(x, y, z, yaw, pitch);
        this.field_70159_w = (-yawSin);
        // This equals tan(-pitch): pitch 0 gives 0 and pitch -45 gives 1. The clamp to ±5 bounds
        // the value near vertical looks, where the tangent grows without limit.
        this.field_70181_x = MathHelper.func_76131_a(-(pitchSin / pitchCos), -5.0F, 5.0F);
        this.field_70179_y = (-yawCos);
        float length = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
        // Each component is scaled by 0.6 / length + 0.5 plus a small gaussian jitter. A level
        // throw has length 1, so the factor is about 1.1, and vel 1.5 then leaves it unchanged.
        this.field_70159_w *= (0.6D / length + 0.5D + this.field_70146_Z.nextGaussian() * 0.0045D);
        this.field_70181_x *= (0.6D / length + 0.5D + this.field_70146_Z.nextGaussian() * 0.0045D);
        this.field_70179_y *= (0.6D / length + 0.5D + this.field_70146_Z.nextGaussian() * 0.0045D);
        this.field_70159_w *= vel / 1.5D;
        this.field_70181_x *= vel / 1.5D;
        this.field_70179_y *= vel / 1.5D;
        // Aligns yaw and pitch, and their previous values, with the launch velocity so
        // updateRotation starts without a swing.
        float horizontal = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        this.field_70177_z = (float) (MathHelper.func_181159_b(this.field_70159_w, this.field_70179_y) * (180D / Math.PI));
        this.field_70125_A = (float) (MathHelper.func_181159_b(this.field_70181_x, horizontal) * (180D / Math.PI));
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        // Later rotation changes do not touch this value.
        field_70180_af.func_187227_b(RENDER_ROTATION, yaw);
    }

    public float getRotation()
    {
        return field_70180_af.func_187225_a(RENDER_ROTATION);
    }

    /**
     * Registers each synced parameter with its default. TYPE and THROWER_SYNC stay null until
     * setThrower runs, CATCH_QUALITY starts at -1 and STRING_COLOR starts white.
     */
    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        field_70180_af.func_187214_a(TYPE, null);
        field_70180_af.func_187214_a(THROWER_SYNC, null);
        field_70180_af.func_187214_a(BAIT_STACK, ItemStack.field_190927_a);
        field_70180_af.func_187214_a(EFFECTIVE_FP, 0F);
        field_70180_af.func_187214_a(RENDER_ROTATION, 0F);
        field_70180_af.func_187214_a(IS_RETREATING, false);
        field_70180_af.func_187214_a(CATCH_QUALITY, -1);
        field_70180_af.func_187214_a(STRING_COLOR, 0xFFFFFF);
    }

    public int getStringColor()
    {
        return field_70180_af.func_187225_a(STRING_COLOR);
    }

    @Override
    public void func_184206_a(DataParameter<?> key)
    {
        EntityPlayer clientPlayer = ColoredLightManager.getClientPlayer();
        if(key == EFFECTIVE_FP && clientPlayer != null && Objects.equals(field_70180_af.func_187225_a(THROWER_SYNC), clientPlayer.func_146103_bH().getId()))
        {
        }
        super.func_184206_a(key);
    }

    /**
     * Accepts the distance argument when it is below 4096, which is 64 squared.
     */
    @SideOnly(Side.CLIENT)
    public boolean func_70112_a(double distance)
    {
        return distance < 64D * 64D;
    }

    /**
     * Left empty, so these position and rotation updates are ignored. On this side the bobber
     * moves through its own ticks and through handleAnimation id 1.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport)
    {
        ;
    }

    /**
     * Blends prevYOffset and yOffset by partialTime, so the dip moves smoothly between ticks.
     */
    public float getYOffset(float partialTime)
    {
        return (float) MathHelper.func_151238_b(prevYOffset, yOffset, partialTime);
    }

    /**
     * Each tick runs in this order: remember the last position, decay the dip, check ownership,
     * run FLYING or BOBBING physics, apply gravity outside fluid, check for retreat, then move
     * with drag. It returns early when the id check fails and on the tick the bobber first touches
     * fluid.
     */
    @Override
    public void func_70071_h_()
    {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;

        prevYOffset = yOffset;
        // Decays a dip toward zero: the -0.23 from a splash becomes about -0.204 after one tick
        // and about -0.071 after ten.
        yOffset /= 1.125;

        // Sends the server's position and motion once early on. The copy on the other side
        // launches itself with its own random jitter, and this corrects it.
        if(field_70173_aa == 2 && !field_70170_p.field_72995_K)
            syncPosAndMotion();

        EntityLivingBase throwerEntity;
        if((throwerEntity = func_85052_h()) instanceof EntityPlayer && !field_70170_p.field_72995_K)
        {
            EntityPlayer player = (EntityPlayer) throwerEntity;
            PlayerDataTC pd = PlayerDataTC.get(player);
            PlayerAttackData pad = pd.attack();
            // Calls cooldown(2) on every server tick while this bobber belongs to a player.
            pd.cooldown(2);

            if(!field_70170_p.field_72995_K)
                if(pad.fishingBobberId == null || !pad.fishingBobberId.equals(func_145782_y()))
                {
                    func_70106_y();
                    return;
                }
        } else
        {
            // Here the angler is rebuilt from the synced thrower id with one setThrower call. That
            // also relaunches the bobber at three fifths of the pole's velocity with a fresh pole
            // stack.
            if(field_70170_p.field_72995_K)
            {
                UUID throwerId = field_70180_af.func_187225_a(THROWER_SYNC);
                if(throwerId != null)
                {
                    EntityPlayer throwerPlayer = field_70170_p.func_152378_a(throwerId);
                    if(angler == null && throwerPlayer != null)
                    {
                        setThrower(throwerPlayer, getType(), getType().velocity * 3 / 5F, field_70180_af.func_187225_a(BAIT_STACK), new ItemStack(getType()));
                        PlayerDataTC.get(throwerPlayer).attack().fishingBobberId = func_145782_y();
                    }
                }
            }
            // On the server, a thrower that is not a player ends the bobber, though this tick's
            // movement still runs when angler is set.
            if(!field_70170_p.field_72995_K)
                func_70106_y();
        }

        if(angler == null)
            func_70106_y();
        else
        {
            BlockPos blockpos = new BlockPos(this);
            // Fluid surface height inside the current block, where 0 means no fluid to float on.
            float level = IFluid.BlockFiniteFluidMixing.getFluidHeight(field_70170_p, blockpos);

            Fluid fluid = FluidAPI.getFluid(field_70170_p, blockpos);
            if(currentState == State.FLYING)
            {
                // Touching fluid damps motion sharply and switches to BOBBING. The method returns
                // before the move step, so the bobber does not move on this tick.
                if(level > 0.0F)
                {
                    field_70159_w *= 0.3D;
                    field_70181_x *= 0.2D;
                    field_70179_y *= 0.3D;
                    currentState = State.BOBBING;

                    if(field_70170_p.field_72995_K && field_70173_aa % 2 == 0)
                        syncPosAndMotion();

                    return;
                } else
                    fishIdleTimer = 0;

                // A bobber that has landed or hit a wall stops; the gravity step below still pulls
                // it when no fluid is present.
                if(field_174854_a || field_70122_E || field_70123_F)
                {
                    field_70159_w = 0.0D;
                    field_70181_x = 0.0D;
                    field_70179_y = 0.0D;
                }
            } else if(fluid != null && currentState == State.BOBBING)
            {
                updateFishingStats();

                // Fluid in the block above means the bobber is submerged. It returns to FLYING
                // with an upward push, and pond size and power are zeroed until updateFishingStats
                // next runs in a new block.
                if(FluidAPI.getFluid(field_70170_p, blockpos.func_177984_a()) != null)
                {
                    currentState = State.FLYING;
                    field_70181_x += 0.20000000298023224D;
                    pondSize = 0;
                    fishingPower = 0.0F;
                } else
                {
                    field_70159_w *= 0.9D;
                    field_70179_y *= 0.9D;
                    // Predicted height above the surface at blockY + level; motionY is pushed
                    // against it by a random 0 to 20% each tick. Example: y 64.5, motionY 0, block
                    // 64 and level 0.875 give -0.375, so motionY gains up to 0.075.
                    double heightDiff = field_70163_u + field_70181_x - blockpos.func_177956_o() - level;

                    // Near rest on the surface a small wobble is added; its sine repeats every 12
                    // ticks at 30 degrees per tick.
                    if(Math.abs(heightDiff) < 0.01D)
                        yOffset += 0.01D * Math.sin(field_70173_aa * 30 * Math.PI / 180D);

                    field_70181_x -= heightDiff * field_70146_Z.nextFloat() * 0.2D;

                    // Bites are rolled only when the pond is larger than the fluid's minimum size,
                    // the angler is not in water and bait is present.
                    boolean requirements = true;
                    requirements &= pondSize > FishingUtils.getPondMinRequiredSize(fluid);
                    requirements &= !PlayerDataTC.get(angler).inWater();
                    requirements &= !field_70180_af.func_187225_a(BAIT_STACK).func_190926_b();

                    if(!field_70170_p.field_72995_K && level > 0.0F && requirements)
                        inWaterUpdate(blockpos);
                }
            }

            // Gravity applies in either state whenever the block holds no fluid.
            if(fluid == null)
                field_70181_x -= 0.03D;

            val start = RayTracer.getStartVec(angler);
            val end = func_174791_d();
            val mainHand = angler.func_184614_ca();
            val offHand = angler.func_184592_cb();

            // Retreat starts when the bobber is more than 24 blocks from the angler's ray start,
            // or when neither hand holds a fishing pole. The code never sets IS_RETREATING back to
            // false.
            if(start.func_72438_d(end) > 24 || (!(mainHand.func_77973_b() instanceof ItemTerrariaFishingPole) && !(offHand.func_77973_b() instanceof ItemTerrariaFishingPole)))
                field_70180_af.func_187227_b(IS_RETREATING, true);

            // While retreating, the bobber passes through blocks and moves one block per tick
            // straight at the angler. On the server it is removed once its squared distance is
            // below 3, about 1.73 blocks, and the angler gets cooldown(25).
            if(isRetreating())
            {
                field_70145_X = true;
                if(!field_70170_p.field_72995_K && end.func_72436_e(start) < 3)
                {
                    func_70106_y();
                    PlayerDataTC pd = PlayerDataTC.get(angler);
                    pd.cooldown(25);
                }

                Vec3d motion = start.func_178788_d(end).func_72432_b();
                this.field_70159_w = motion.field_72450_a;
                this.field_70181_x = motion.field_72448_b;
                this.field_70179_y = motion.field_72449_c;
            }

            // Moves by the current motion, eases the rotation toward it, then applies 0.92 drag.
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            updateRotation();
            field_70159_w *= 0.92D;
            field_70181_x *= 0.92D;
            field_70179_y *= 0.92D;
        }
    }

    /**
     * Left empty, so impacts do nothing; stopping is handled by the checks in the update loop.
     */
    protected void func_70184_a(RayTraceResult result)
    {
    }

    /**
     * Computes the target yaw and pitch from motion and shifts the previous angles by 360 until
     * they lie within 180 of the target, so the ease takes the short way. Example: previous yaw
     * 170 and target -170 make the previous value -190, and the yaw becomes -186.
     */
    private void updateRotation()
    {
        float horizontal = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        this.field_70177_z = (float) (MathHelper.func_181159_b(this.field_70159_w, this.field_70179_y) * (180D / Math.PI));
        this.field_70125_A = (float) (MathHelper.func_181159_b(this.field_70181_x, horizontal) * (180D / Math.PI));

        while(this.field_70125_A - this.field_70127_C < -180.0F)
            this.field_70127_C -= 360.0F;

        while(this.field_70125_A - this.field_70127_C >= 180.0F)
            this.field_70127_C += 360.0F;

        while(this.field_70177_z - this.field_70126_B < -180.0F)
            this.field_70126_B -= 360.0F;

        while(this.field_70177_z - this.field_70126_B >= 180.0F)
            this.field_70126_B += 360.0F;

        // Covers 20% of the remaining angle per tick.
        this.field_70125_A = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F;
        this.field_70177_z = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F;
    }

    /**
     * Server-side bite logic, run on each tick the bobber sits in a valid pond. While a fish is
     * hooked it counts down; otherwise it grows fishIdleTimer and, from 660 on, rolls for a bite
     * every tick.
     */
    private void inWaterUpdate(BlockPos pos)
    {
        WorldServer worldserver = (WorldServer) this.field_70170_p;
        if(this.fishOnHookTimeLeft > 0)
        {
            --this.fishOnHookTimeLeft;
            // When the hook time runs out, the fish is released: the timer restarts and
            // CATCH_QUALITY returns to -1.
            if(this.fishOnHookTimeLeft <= 0)
            {
                this.fishIdleTimer = 0;
                this.syncPosAndMotion();
                field_70180_af.func_187227_b(CATCH_QUALITY, -1);
            } else if(fishOnHookTimeLeft % 10 == 0)
                playAnimation(2);
        } else
        {
            // Base gain is 3 or 6 per tick.
            float add = (1 + field_70146_Z.nextInt(2)) * 3;

            // fishingPower 0.5 becomes 50 here.
            float fp = fishingPower * 100;

            if(field_70146_Z.nextInt(20) == 0) // Fishing luck: 5% to add 20 "automatically"
                add = 20F;

            add += fp / 30F; // Fishing power adds some bonus

            if(field_70146_Z.nextInt(10000) / 10000F < fp / 300F) // Extra luck scaled by fishing power
                add += (1 + field_70146_Z.nextInt(2));

            if(this.fishIdleTimer == 0) // First time estimation
                this.syncPosAndMotion();

            // fishIdleTimer is an int, so the sum is truncated. Starting from 0 with add 3 + 50/30
            // = 4.67, it reaches 4, then 8, gaining 4 per tick.
            fishIdleTimer += add;

            // fp 0 gives 0.375, fp 50 gives 0.625, and fp 125 or more gives 1.0.
            float chancePercent = (75 + Math.min(fp, 125)) / 2F / 100F;

            if(this.fishIdleTimer >= 660 && field_70146_Z.nextInt(10000) / 10000F < chancePercent)
            {
                // Hook time is 30, 40, 50 or 60 ticks.
                this.fishOnHookTimeLeft = (3 + this.field_70146_Z.nextInt(4)) * 10;
                this.fishIdleTimer = 0;
                playAnimation(2);
                syncPosAndMotion();
                // The quality is fixed at the bite so that handleHookRetraction can reuse it.
                field_70180_af.func_187227_b(CATCH_QUALITY, FishingUtils.rollDropLevel(PlayerDataTC.get(angler), fishingPower).asInt());
            }
        }

    }

    /**
     * Server only: packs position and motion into NBT under Pos and Motion and sends them as
     * animation 1, which handleAnimation applies.
     */
    public void syncPosAndMotion()
    {
        if(!field_70170_p.field_72995_K)
        {
            val tag = new NBTTagCompound();
            IPacket.Helper.setVec3d(tag, "Pos", this.func_174791_d());
            IPacket.Helper.setVec3d(tag, "Motion", new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y));
            playAnimation(1, tag);
        }
    }

    /**
     * Id 1 snaps position and motion to the server's values. Id 2 dips the float by 0.23, which
     * the update loop decays, and plays a splash with a pitch between 0.88 and 1.12.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void handleAnimation(int id, NBTTagCompound data)
    {
        if(id == 1)
        {
            Vec3d pos = IPacket.Helper.getVec3d(data, "Pos");
            Vec3d motion = IPacket.Helper.getVec3d(data, "Motion");
            this.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
            this.func_70016_h(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
        }

        if(id == 2)
        {
            this.yOffset -= 0.23F;
            field_70170_p.func_184134_a(field_70165_t, field_70163_u, field_70161_v, SoundsTC.SPLASH_1.sound, SoundCategory.PLAYERS, 1, 1 + (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.12F, false);
        }
    }

    /**
     * Nothing is written here or read back below, so none of the bobber's state is kept in the
     * saved entity data.
     */
    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
    }

    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
    }

    public boolean isFishOnHook()
    {
        return this.fishOnHookTimeLeft > 0;
    }

    /**
     * Acts only on the server with an angler and a bobber that is not yet retreating. With no fish
     * hooked, the result list stays empty and the bobber just retreats.
     */
    public void handleHookRetraction()
    {
        if(!field_70170_p.field_72995_K && angler != null && !isRetreating())
        {
            NonNullList<ItemStack> result = NonNullList.func_191196_a();
            PlayerDataTC pd = PlayerDataTC.get(angler);

            ItemStack bait = field_70180_af.func_187225_a(BAIT_STACK);
            if(this.isFishOnHook())
            {
                // Fluid is read at computePos, the block where stats were last computed, before
                // updateFishingStats may change it.
                Fluid catchFluid = FluidAPI.getFluid(field_70170_p, computePos);
                updateFishingStats();

                FishingRegistry.FishingQuality quality = FishingRegistry.FishingQuality.fromInt(field_70180_af.func_187225_a(CATCH_QUALITY));

                // A missing stored quality is replaced by a fresh roll.
                if(quality == null)
                    quality = FishingUtils.rollDropLevel(pd, fishingPower);

                FishingRegistry.CatchResult ourCatch = FishingRegistry.pickEntry(pd, catchFluid, pondSize, fishingPower, quality);

                if(ourCatch.brokenFishingLine)
                    TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_17_SHOOT, field_70170_p, func_174791_d(), 1F, 1.2F, SoundCategory.HOSTILE);

                if(ourCatch.entry != null)
                    result.add(ourCatch.entry.drop.stack(PlayerDataTC.get(angler), 1));

                if(!bait.func_190926_b() && !pd.isCreative())
                {
                    float baitPower = IFishingBaitItem.getFishingPowerFromStack(bait, angler);
                    // Chance is 1 in (1, or 2 with a tackle box) + round(baitPower * 100) / 6,
                    // using integer division. baitPower 0.15 gives 15 / 6 = 2, so 1 in 3, or 1 in
                    // 4 with a tackle box.
                    if(field_70146_Z.nextInt((pd.artifactInventory.contains(ITackleBox.class) ? 2 : 1) + Math.round(baitPower * 100) / 6) == 0)
                    {
                        // Consume one bait, preferring the ammo slots; stop here if none is left anywhere
                        boolean consumed = false;
                        for(ItemStack stack : pd.ammoInventory)
                            if(!stack.func_190926_b() && bait.func_77969_a(stack))
                            {
                                stack.func_190918_g(1);
                                consumed = true;
                                break;
                            }
                        if(!consumed)
                            for(ItemStack stack : pd.playerInventory)
                                if(!stack.func_190926_b() && bait.func_77969_a(stack))
                                {
                                    stack.func_190918_g(1);
                                    consumed = true;
                                    break;
                                }
                        // With no matching stack, the method returns before any drop spawns and
                        // before the bobber is set retreating.
                        if(!consumed)
                            return;
                    }
                }
            }

            // The bait item's result decides what follows: anything but DENY sets the bobber
            // retreating, and anything but DEFAULT returns early. So only DEFAULT both retreats
            // and spawns the drops below.
            if(!bait.func_190926_b() && bait.func_77973_b() instanceof IFishingBaitItem)
            {
                IFishingBaitItem baitItem = (IFishingBaitItem) bait.func_77973_b();

                Event.Result res;
                if((res = baitItem.onBobberRetract(this, result)) != Event.Result.DENY)
                    field_70180_af.func_187227_b(IS_RETREATING, true);

                if(res != Event.Result.DEFAULT)
                    return;

            }

            // Drops spawn at the centre of the bobber's bounding box and ignore terrain on their
            // way.
            val pos = AABBUtils.getCenter(func_174813_aQ());
            for(ItemStack drop : result)
            {
                EntityLargeItem ent = new EntityLargeItem(field_70170_p, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, drop);
                ent.forceNoclip(true);
                double dx = angler.field_70165_t - this.field_70165_t;
                double dy = angler.field_70163_u - this.field_70163_u;
                double dz = angler.field_70161_v - this.field_70161_v;
                double dist = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
                // Each drop gets 0.18 of its offset to the angler plus a lift of 0.08 *
                // sqrt(distance). An angler 16 blocks away at the same height gives a horizontal
                // speed of 2.88 and a vertical speed of 0.32.
                ent.field_70159_w = (dx * 0.18D);
                ent.field_70181_x = (dy * 0.18D + MathHelper.func_76133_a(dist) * 0.08D);
                ent.field_70179_y = (dz * 0.18D);
                this.field_70170_p.func_72838_d(ent);
            }
            field_70180_af.func_187227_b(IS_RETREATING, true);
        }
    }

    protected boolean func_70041_e_()
    {
        return false;
    }

    /**
     * After the base behaviour, also clears the angler's recorded bobber id.
     */
    @Override
    public void func_70106_y()
    {
        super.func_70106_y();
        if(angler != null)
            PlayerDataTC.get(angler).attack().fishingBobberId = null;
    }

    public EntityPlayer getAngler()
    {
        return angler;
    }

    /**
     * Compares the unique ids of the thrower and the player; returns false before the bobber joins
     * the world or when it has no thrower.
     */
    public boolean isOwner(EntityPlayer player)
    {
        return isAddedToWorld() && func_85052_h() != null
                && func_85052_h().func_110124_au().equals(player.func_110124_au());
    }

    /**
     * FLYING covers the throw, falling and recovery from being submerged; BOBBING is resting on a
     * fluid surface, the only state in which bites are rolled.
     */
    enum State
    {
        FLYING,
        BOBBING;
    }
}
