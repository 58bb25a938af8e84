/*
 * Builds and animates an owl model for the EntityOwl critter. The constructor assembles boxes into
 * a tree rooted at Body, sets the fixed angles of the small angled parts, and snapshots everything
 * into idle. Each render call restores that snapshot, adds four weighted poses on top, and then
 * draws from Body. The poses are flying, the looping idle, and two timed poses driven by the
 * entity's idle1 and idle2 counters, weighted from limbSwingAmount and from those counters. All
 * four pose methods read one shared query.anim_time, so render sets it right before each call. A
 * pose with weight zero adds nothing to any part.
 */
package org.evralor.terraria.client.model.entity.critters;

import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityOwl;

public class ModelOwl
        extends ModelBase
{
    /**
     * Body is the root: Head, Tail, both wings and both legs are linked under it with
     * func_78792_a, and only Body is passed to func_78785_a in render.
     */
    private final ModelRenderer Body;
    private final ModelRenderer Head;
    /**
     * The cube_r parts only carry a fixed tilt from setRotationAngle, so angled boxes can sit
     * inside an unrotated parent. The pose methods never touch them.
     */
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer Tail;
    private final ModelRenderer cube_r3;
    private final ModelRenderer LeftWing;
    private final ModelRenderer RightWing;
    private final ModelRenderer LeftLeg;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer RightLeg;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;

    /**
     * Snapshot of every part, captured once at the end of the constructor. Every pose method only
     * adds with +=, so render restores this state first to stop offsets from piling up across
     * frames.
     */
    public final ModelState idle = new ModelState();
    /**
     * One time value shared by all pose methods. Each method reads whatever anim_time was set
     * last, so an assignment must directly precede its pose call.
     */
    protected final AnimationQuery<?> query = new AnimationQuery<>();

    public ModelOwl()
    {
        // Texture sheet size that the u,v offsets of every ModelBox below index into.
        field_78090_t = 64;
        field_78089_u = 32;

        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, 19.0F, 1.0F);
        // ModelBox arguments are texture u, v, corner x, y, z, box size, inflate amount and a
        // mirror flag.
        Body.field_78804_l.add(new ModelBox(Body, 0, 9, -3.0F, 2.0F, -3.0F, 6, 1, 6, 0.0F, false));
        Body.field_78804_l.add(new ModelBox(Body, 0, 16, -3.0F, -7.0F, -4.0F, 6, 9, 7, 0.0F, false));

        Head = new ModelRenderer(this);
        Head.func_78793_a(0.0F, -7.0F, -0.5F);
        Body.func_78792_a(Head);
        Head.field_78804_l.add(new ModelBox(Head, 26, 20, -3.5F, -6.0F, -3.25F, 7, 6, 6, 0.0F, false));
        Head.field_78804_l.add(new ModelBox(Head, 46, 23, -0.5F, -3.0F, -4.25F, 1, 2, 1, 0.0F, false));
        // The inflate of -0.1F shrinks this box slightly, so it does not z-fight with the box
        // above it, which it overlaps.
        Head.field_78804_l.add(new ModelBox(Head, 46, 20, -0.5F, -2.5F, -4.75F, 1, 2, 1, -0.1F, false));
        Head.field_78804_l.add(new ModelBox(Head, 19, 19, -2.0F, -3.0F, 2.25F, 4, 3, 1, 0.0F, false));
        Head.field_78804_l.add(new ModelBox(Head, 54, 16, -4.0F, -5.0F, -3.0F, 1, 4, 4, 0.0F, false));
        Head.field_78804_l.add(new ModelBox(Head, 54, 24, 3.0F, -5.0F, -3.0F, 1, 4, 4, 0.0F, false));

        // cube_r1 and cube_r2 are a mirrored pair: x pivots of -1 and 1, opposite y and z angles,
        // and only the left one has the mirror flag set.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-1.0F, -4.25F, -4.25F);
        Head.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.0F, 0.2618F, 0.4363F);
        cube_r1.field_78804_l.add(new ModelBox(cube_r1, 19, 16, -5.0F, -1.0F, 0.0F, 5, 1, 2, 0.0F, true));

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(1.0F, -4.25F, -4.25F);
        Head.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, -0.2618F, -0.4363F);
        cube_r2.field_78804_l.add(new ModelBox(cube_r2, 19, 16, 0.0F, -1.0F, 0.0F, 5, 1, 2, 0.0F, false));

        Tail = new ModelRenderer(this);
        Tail.func_78793_a(0.0F, 2.0F, 3.0F);
        Body.func_78792_a(Tail);

        // The tail boxes hang on cube_r3 so they keep a fixed tilt of -0.5236 about x, while
        // flying and idle still swing the parent Tail.
        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
        Tail.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, -0.5236F, 0.0F, 0.0F);
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 0, 3, -1.5F, 0.0F, 3.0F, 3, 1, 1, 0.0F, false));
        cube_r3.field_78804_l.add(new ModelBox(cube_r3, 0, 5, -2.0F, 0.0F, 0.0F, 4, 1, 3, 0.0F, false));

        LeftWing = new ModelRenderer(this);
        LeftWing.func_78793_a(3.0F, -6.5F, -1.5F);
        Body.func_78792_a(LeftWing);
        LeftWing.field_78804_l.add(new ModelBox(LeftWing, 54, 0, 0.0F, 0.5F, -0.5F, 1, 10, 4, 0.0F, false));
        LeftWing.field_78804_l.add(new ModelBox(LeftWing, 46, 0, 0.0F, 0.5F, -1.5F, 1, 7, 1, 0.0F, false));
        LeftWing.field_78804_l.add(new ModelBox(LeftWing, 50, 0, 0.0F, 3.5F, 3.5F, 1, 7, 1, 0.0F, false));
        LeftWing.field_78804_l.add(new ModelBox(LeftWing, 38, 0, 0.0F, -0.5F, -0.5F, 1, 1, 3, 0.0F, false));
        LeftWing.field_78804_l.add(new ModelBox(LeftWing, 38, 4, 0.0F, 10.5F, 1.5F, 1, 1, 3, 0.0F, false));

        RightWing = new ModelRenderer(this);
        RightWing.func_78793_a(-3.0F, -6.5F, -1.5F);
        Body.func_78792_a(RightWing);
        // The right wing copies the left wing with x shifted from 0 to -1 and the mirror flag on,
        // so the texture flips to match.
        RightWing.field_78804_l.add(new ModelBox(RightWing, 54, 0, -1.0F, 0.5F, -0.5F, 1, 10, 4, 0.0F, true));
        RightWing.field_78804_l.add(new ModelBox(RightWing, 46, 0, -1.0F, 0.5F, -1.5F, 1, 7, 1, 0.0F, true));
        RightWing.field_78804_l.add(new ModelBox(RightWing, 50, 0, -1.0F, 3.5F, 3.5F, 1, 7, 1, 0.0F, true));
        RightWing.field_78804_l.add(new ModelBox(RightWing, 38, 0, -1.0F, -0.5F, -0.5F, 1, 1, 3, 0.0F, true));
        RightWing.field_78804_l.add(new ModelBox(RightWing, 38, 4, -1.0F, 10.5F, 1.5F, 1, 1, 3, 0.0F, true));

        LeftLeg = new ModelRenderer(this);
        LeftLeg.func_78793_a(1.5F, 3.0F, 0.0F);
        Body.func_78792_a(LeftLeg);
        LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 0, 0, -0.5F, 0.0F, -0.5F, 1, 1, 1, 0.0F, false));

        // Four claws per foot: two pivot at x -0.25 and two at x 0.25, angled ±0.3491 about y,
        // with z extents reaching forward (-2) or back (+2).
        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(-0.25F, 1.0F, 0.0F);
        LeftLeg.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, 0.3491F, 0.0F);
        cube_r4.field_78804_l.add(new ModelBox(cube_r4, 22, 0, 0.0F, 0.0F, 0.0F, 1, 1, 2, 0.0F, false));

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(0.25F, 1.0F, 0.0F);
        LeftLeg.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.0F, 0.3491F, 0.0F);
        cube_r5.field_78804_l.add(new ModelBox(cube_r5, 4, 0, -1.0F, 0.0F, -2.0F, 1, 1, 2, 0.0F, false));

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(0.25F, 1.0F, 0.0F);
        LeftLeg.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, -0.3491F, 0.0F);
        cube_r6.field_78804_l.add(new ModelBox(cube_r6, 16, 0, -1.0F, 0.0F, 0.0F, 1, 1, 2, 0.0F, false));

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(-0.25F, 1.0F, 0.0F);
        LeftLeg.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.0F, -0.3491F, 0.0F);
        cube_r7.field_78804_l.add(new ModelBox(cube_r7, 10, 0, 0.0F, 0.0F, -2.0F, 1, 1, 2, 0.0F, false));

        RightLeg = new ModelRenderer(this);
        RightLeg.func_78793_a(-1.5F, 3.0F, 0.0F);
        Body.func_78792_a(RightLeg);
        RightLeg.field_78804_l.add(new ModelBox(RightLeg, 0, 0, -0.5F, 0.0F, -0.5F, 1, 1, 1, 0.0F, true));

        // The right foot mirrors the left. Each claw's y angle, x pivot and box x are sign-swapped
        // from its left counterpart, with the mirror flag set.
        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(0.25F, 1.0F, 0.0F);
        RightLeg.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0F, -0.3491F, 0.0F);
        cube_r8.field_78804_l.add(new ModelBox(cube_r8, 22, 0, -1.0F, 0.0F, 0.0F, 1, 1, 2, 0.0F, true));

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(-0.25F, 1.0F, 0.0F);
        RightLeg.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.0F, -0.3491F, 0.0F);
        cube_r9.field_78804_l.add(new ModelBox(cube_r9, 4, 0, 0.0F, 0.0F, -2.0F, 1, 1, 2, 0.0F, true));

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(-0.25F, 1.0F, 0.0F);
        RightLeg.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.0F, 0.3491F, 0.0F);
        cube_r10.field_78804_l.add(new ModelBox(cube_r10, 16, 0, 0.0F, 0.0F, 0.0F, 1, 1, 2, 0.0F, true));

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(0.25F, 1.0F, 0.0F);
        RightLeg.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.0F, 0.3491F, 0.0F);
        cube_r11.field_78804_l.add(new ModelBox(cube_r11, 10, 0, -1.0F, 0.0F, -2.0F, 1, 1, 2, 0.0F, true));

        // Captured last so the snapshot already holds every part and all the fixed cube_r angles
        // set above.
        idle
                .addAll(this)
                .capture();
    }

    @Override
    public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Must run before any pose: every call below adds to the current angles instead of setting
        // them.
        idle.restore();

        EntityOwl birb = Cast.cast(entityIn, EntityOwl.class);
        // Flight weight saturates at half of limbSwingAmount. For example, 0.3 gives flyMult 0.6
        // and idleMult 0.4, and 0.5 or more gives 1 and 0.
        float flyMult = Math.min(limbSwingAmount * 2F, 1F);
        float idleMult = 1F - flyMult;

        // For any other entity, birb is null and both timed blocks are skipped, leaving just
        // flying and idle, weighted by limbSwingAmount.
        if(birb != null)
        {
            // Fraction of the current tick, for example 123.4 gives 0.4. It smooths the integer
            // counter between ticks.
            float partialTick = ageInTicks % 1F;

            int idle1 = (int) birb.idle1;
            // v grows from 0 at idle1 = 60 to 1 at idle1 = 0. With idle1 = 30 and partialTick 0, v
            // = 30 / 60 = 0.5.
            float v = Math.min(60F, Math.max(0F, 60 - idle1 + partialTick)) / 60F;
            float mult = 0F;
            // Weight ramps in over counts 59 to 56, holds at 1 from 55 down to 6, ramps out over 5
            // to 1, and is 0 at 0 or below. For example, idle1 = 58 with partialTick 0.5 gives (60
            // - 58 + 0.5) / 5 = 0.5, and idle1 = 3 with partialTick 0.5 gives 0.5.
            if(idle1 > 55)
                mult = (60 - idle1 + partialTick) / 5F;
            else if(idle1 > 5)
                mult = 1F;
            else if(idle1 > 0)
                mult = (idle1 - partialTick) / 5F;

            // A timed pose takes weight away from the looping idle. At mult 1 the idle share
            // becomes 0; at 0.5 it halves.
            idleMult *= 1F - mult;

            // Since v stays in 0..1, anim_time stays in 0..0.05 here.
            query.anim_time = v / 20F;
            idlePose1(mult);
        }

        // Same weighting as the block above, driven by the idle2 counter and applied through
        // idlePose2. Both timed weights multiply into idleMult.
        if(birb != null)
        {
            float partialTick = ageInTicks % 1F;

            int idle1 = (int) birb.idle2;
            float v = Math.min(60F, Math.max(0F, 60 - idle1 + partialTick)) / 60F;
            float mult = 0F;
            if(idle1 > 55)
                mult = (60 - idle1 + partialTick) / 5F;
            else if(idle1 > 5)
                mult = 1F;
            else if(idle1 > 0)
                mult = (idle1 - partialTick) / 5F;

            idleMult *= 1F - mult;

            query.anim_time = v / 20F;
            idlePose2(mult);
        }

        // Flying and idle run on ageInTicks with different divisors. At ageInTicks 30, flying sees
        // anim_time 2 and idle sees 1.5.
        query.anim_time = ageInTicks / 15F;
        flying(flyMult);

        query.anim_time = ageInTicks / 20F;
        idle(idleMult);

        // Applied after the poses so the look direction stacks on top of them. Multiplying by
        // 0.017453292 turns netHeadYaw from degrees into radians.
        Head.field_78796_g += netHeadYaw * 0.017453292F;
        Body.func_78785_a(scale);
    }

    public void flying(float mult)
    {
        // Folds the degree-to-radian factor into the weight, so each term below is written in
        // degrees. For example, with mult 1 the -75 on Head becomes about -1.309 radians.
        mult *= 0.017453292F;

        LeftLeg.field_78795_f += (-DegreeMath.cos(query.anim_time * 180.0F * 2.0F) * 2.0D) * mult;
        // Constant tilts (Head -75, Tail -45, wings -80, Body +80) apply as long as mult is
        // nonzero, plus small cosine bobs of 1 to 2 units.
        Head.field_78795_f += ((-DegreeMath.cos(query.anim_time * 180.0F * 2.0F) * 1.0D) - 75) * mult;
        RightLeg.field_78795_f += (-DegreeMath.cos(query.anim_time * 180.0F * 2.0F) * 2.0D) * mult;
        Tail.field_78795_f += ((-DegreeMath.cos(query.anim_time * 180.0F * 2.0F) * 1.0D) - 45.0D) * mult;
        LeftWing.field_82908_p += -1.0F * mult;
        LeftWing.field_82907_q += 2.0F * mult;
        LeftWing.field_78795_f += -80.0F * mult;
        // The wings flap at three times the rate of the leg and head terms (factor 6 against 2).
        // The left wing's y term is 45·c - 90 and the right wing's is its negation: at c = 1, left
        // is -45 and right is +45; at c = -1, they are -135 and +135.
        LeftWing.field_78796_g += (((DegreeMath.cos(query.anim_time * 180.0F * 6.0F) * 45.0D) - 90.0D)) * mult;
        RightWing.field_82908_p += -1.0F * mult;
        RightWing.field_82907_q += 2.0F * mult;
        RightWing.field_78795_f += -80.0F * mult;
        RightWing.field_78796_g += ((-(DegreeMath.cos(query.anim_time * 180.0F * 6.0F) * 45.0D) + 90.0D)) * mult;
        Body.field_78795_f += ((DegreeMath.sin(query.anim_time * 180.0F * 2.0F) * 2.0D) + 80) * mult;
    }

    public void idle(float mult)
    {
        // Weight is converted to radians per degree, as in flying.
        mult *= 0.017453292F;

        LeftLeg.field_78795_f += (-(DegreeMath.sin(query.anim_time * 180.0F) * 0.5D)) * mult;
        Head.field_78795_f += (-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) * mult;
        RightLeg.field_78795_f += (-(DegreeMath.sin(query.anim_time * 180.0F) * 0.5D)) * mult;
        Tail.field_78795_f += (-DegreeMath.cos(query.anim_time * 180.0F) * 2.0D) * mult;
        LeftWing.field_78795_f += ((-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) + 1) * mult;
        // The z terms of the two wings are exact negations: at cosine 1, the left gets -2 and the
        // right +2, so both wings move symmetrically.
        LeftWing.field_78808_h += ((-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) - 1) * mult;
        RightWing.field_78795_f += ((-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) + 1) * mult;
        RightWing.field_78808_h += ((DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) + 1) * mult;
        Body.field_78795_f += ((DegreeMath.sin(query.anim_time * 180.0F) * 0.5D)) * mult;
    }

    /**
     * Matches idle term for term, adding only a head turn about y of up to 75 units scaled by
     * mult. Because render sets anim_time to at most 0.05, the cosine argument here stays between
     * 0 and 4.5.
     */
    public void idlePose1(float mult)
    {
        mult *= 0.017453292F;

        LeftLeg.field_78795_f += (-(DegreeMath.sin(query.anim_time * 180.0F) * 0.5D)) * mult;
        Head.field_78795_f += (-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) * mult;
        Head.field_78796_g += (DegreeMath.cos(query.anim_time * 90.0F) * 75.0D) * mult;
        RightLeg.field_78795_f += (-(DegreeMath.sin(query.anim_time * 180.0F) * 0.5D)) * mult;
        Tail.field_78795_f += (-DegreeMath.cos(query.anim_time * 180.0F) * 2.0D) * mult;
        LeftWing.field_78795_f += ((-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) + 1) * mult;
        LeftWing.field_78808_h += ((-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) - 1) * mult;
        RightWing.field_78795_f += ((-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) + 1) * mult;
        RightWing.field_78808_h += ((DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) + 1) * mult;
        Body.field_78795_f += ((DegreeMath.sin(query.anim_time * 180.0F) * 0.5D)) * mult;
    }

    /**
     * Matches idle term for term, adding only a head tilt about z of up to 15 units, with the same
     * small cosine argument as idlePose1.
     */
    public void idlePose2(float mult)
    {
        mult *= 0.017453292F;

        LeftLeg.field_78795_f += (-(DegreeMath.sin(query.anim_time * 180.0F) * 0.5D)) * mult;
        Head.field_78795_f += (-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) * mult;
        Head.field_78808_h += (DegreeMath.cos(query.anim_time * 90.0F) * 15.0D) * mult;
        RightLeg.field_78795_f += (-(DegreeMath.sin(query.anim_time * 180.0F) * 0.5D)) * mult;
        Tail.field_78795_f += (-DegreeMath.cos(query.anim_time * 180.0F) * 2.0D) * mult;
        LeftWing.field_78795_f += ((-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) + 1) * mult;
        LeftWing.field_78808_h += ((-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) - 1) * mult;
        RightWing.field_78795_f += ((-DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) + 1) * mult;
        RightWing.field_78808_h += ((DegreeMath.cos(query.anim_time * 180.0F) * 1.0D) + 1) * mult;
        Body.field_78795_f += ((DegreeMath.sin(query.anim_time * 180.0F) * 0.5D)) * mult;
    }

    /**
     * Plain overwrite, not an add. It is used only in the constructor to set the fixed tilts
     * before idle captures them.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
    {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
