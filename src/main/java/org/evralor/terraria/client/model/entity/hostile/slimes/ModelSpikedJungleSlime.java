/*
 * Builds and draws a stacked slime body with four tipped spikes and a cluster of small petal boxes
 * on top. The constructor links six layers, a spike ring under the fourth layer and the petal
 * group under the base, then records the finished pose into idle. Each render call restores that
 * pose, then moves layers and spikes along field_82908_p with sine waves whose strength and phase
 * depend on how many ticks remain before an EntityBaseSlime jumps. Other entities get a fixed
 * half-strength wobble at scale 1.
 */
package org.evralor.terraria.client.model.entity.hostile.slimes;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityBaseSlime;

public class ModelSpikedJungleSlime
		extends ModelBase
{
	/**
	 * Slime_1 to Slime_6 are body layers from bottom to top, each linked under the previous one.
	 */
	private final ModelRenderer Slime_1;
	private final ModelRenderer Slime_2;
	private final ModelRenderer Slime_3;
	private final ModelRenderer Slime_4;
	private final ModelRenderer Slime_5;
	private final ModelRenderer Slime_6;
	/**
	 * Holds no box of its own; it only turns the four spikes and their tips as one group.
	 */
	private final ModelRenderer Spike_Rotation;
	private final ModelRenderer Spike_1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer Spike_2;
	private final ModelRenderer cube_r2;
	private final ModelRenderer Spike_3;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Spike_4;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Rose;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;

	public final ModelState idle = new ModelState();

	public ModelSpikedJungleSlime()
	{
		field_78090_t = 64;
		field_78089_u = 64;

		Slime_1 = new ModelRenderer(this);
		Slime_1.func_78793_a(0.0F, 24.0F, 0.0F);
		Slime_1.field_78804_l.add(new ModelBox(Slime_1, 1, 41, -4.5F, -1.0F, -4.5F, 9, 1, 9, 0.0F, false));
		Slime_1.field_78804_l.add(new ModelBox(Slime_1, 0, 26, -5.0F, -1.5F, -5.0F, 10, 1, 10, 0.0F, false));

		Slime_2 = new ModelRenderer(this);
		// Pivot y -1.5 equals the top of Slime_1's upper box, so Slime_2 starts at that face;
		// -2.75, -1.75 and -1.0 below follow the same rule for the next layers.
		Slime_2.func_78793_a(0.0F, -1.5F, 0.0F);
		Slime_1.func_78792_a(Slime_2);
		Slime_2.field_78804_l.add(new ModelBox(Slime_2, 0, 0, -5.5F, -2.75F, -5.5F, 11, 3, 11, 0.0F, false));

		Slime_3 = new ModelRenderer(this);
		Slime_3.func_78793_a(0.0F, -2.75F, 0.0F);
		Slime_2.func_78792_a(Slime_3);
		Slime_3.field_78804_l.add(new ModelBox(Slime_3, 0, 14, -5.0F, -1.75F, -5.0F, 10, 2, 10, 0.0F, false));

		Slime_4 = new ModelRenderer(this);
		Slime_4.func_78793_a(0.0F, -1.75F, 0.0F);
		Slime_3.func_78792_a(Slime_4);
		Slime_4.field_78804_l.add(new ModelBox(Slime_4, 30, 26, -4.0F, -1.0F, -4.0F, 8, 1, 8, 0.0F, false));

		Slime_5 = new ModelRenderer(this);
		Slime_5.func_78793_a(0.0F, -1.0F, 0.0F);
		Slime_4.func_78792_a(Slime_5);
		Slime_5.field_78804_l.add(new ModelBox(Slime_5, 33, 0, -3.0F, -1.0F, -3.0F, 6, 1, 6, 0.0F, false));

		Slime_6 = new ModelRenderer(this);
		Slime_6.func_78793_a(0.0F, -1.0F, 0.0F);
		Slime_5.func_78792_a(Slime_6);
		Slime_6.field_78804_l.add(new ModelBox(Slime_6, 36, 36, -2.0F, -0.5F, -2.0F, 4, 1, 4, 0.0F, false));

		Spike_Rotation = new ModelRenderer(this);
		// Yawed by -0.7854 rad (about -45 degrees), so spikes placed at ±3.5 on x and z below land
		// on the layer's diagonals rather than its faces.
		Spike_Rotation.func_78793_a(0.0F, -0.5F, 0.0F);
		Slime_4.func_78792_a(Spike_Rotation);
		setRotationAngle(Spike_Rotation, 0.0F, -0.7854F, 0.0F);

		Spike_1 = new ModelRenderer(this);
		Spike_1.func_78793_a(0.0F, 0.0F, 3.5F);
		Spike_Rotation.func_78792_a(Spike_1);
		// Each spike is tilted 0.7854 rad about the axis across its offset; Spike_2 to Spike_4
		// repeat this with axis and sign matched to their side.
		setRotationAngle(Spike_1, -0.7854F, 0.0F, 0.0F);
		Spike_1.field_78804_l.add(new ModelBox(Spike_1, 0, 0, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, false));

		cube_r1 = new ModelRenderer(this);
		// The tip starts at the shaft's upper end (y -3) and adds 0.5236 rad (about 30 degrees) in
		// the same sense, so the thinner tip bends further than the shaft.
		cube_r1.func_78793_a(0.0F, -3.0F, -0.5F);
		Spike_1.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.5236F, 0.0F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 7, -0.5F, -2.0F, 0.0F, 1, 2, 1, 0.0F, false));

		Spike_2 = new ModelRenderer(this);
		Spike_2.func_78793_a(0.0F, 0.0F, -3.5F);
		Spike_Rotation.func_78792_a(Spike_2);
		setRotationAngle(Spike_2, 0.7854F, 0.0F, 0.0F);
		Spike_2.field_78804_l.add(new ModelBox(Spike_2, 0, 37, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, false));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -3.0F, 0.5F);
		Spike_2.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.5236F, 0.0F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 46, -0.5F, -2.0F, -1.0F, 1, 2, 1, 0.0F, false));

		Spike_3 = new ModelRenderer(this);
		Spike_3.func_78793_a(3.5F, 0.0F, 0.0F);
		Spike_Rotation.func_78792_a(Spike_3);
		setRotationAngle(Spike_3, 0.0F, 0.0F, 0.7854F);
		Spike_3.field_78804_l.add(new ModelBox(Spike_3, 0, 14, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, false));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-0.5F, -3.0F, 0.0F);
		Spike_3.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, 0.5236F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 0, 21, 0.0F, -2.0F, -0.5F, 1, 2, 1, 0.0F, false));

		Spike_4 = new ModelRenderer(this);
		Spike_4.func_78793_a(-3.5F, 0.0F, 0.0F);
		Spike_Rotation.func_78792_a(Spike_4);
		setRotationAngle(Spike_4, 0.0F, 0.0F, -0.7854F);
		Spike_4.field_78804_l.add(new ModelBox(Spike_4, 0, 26, -1.0F, -3.0F, -1.0F, 2, 4, 2, 0.0F, false));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.5F, -3.0F, 0.0F);
		Spike_4.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -0.5236F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 33, -1.0F, -2.0F, -0.5F, 1, 2, 1, 0.0F, false));

		Rose = new ModelRenderer(this);
		// Rose sits 5.75 above Slime_1's pivot and each petal child is offset back down by 5.75,
		// so the petals turn about Slime_1's origin while Rose adds a 45-degree yaw.
		Rose.func_78793_a(0.0F, -5.75F, 0.0F);
		Slime_1.func_78792_a(Rose);
		setRotationAngle(Rose, 0.0F, 0.7854F, 0.0F);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 5.75F, 0.0F);
		Rose.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.8727F, 1.2654F, -0.3491F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 30, 17, -0.8855F, -4.2325F, -2.8729F, 2, 2, 2, 0.0F, false));

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 5.75F, 0.0F);
		Rose.func_78792_a(cube_r6);
		// cube_r6 and cube_r7 carry identical boxes; their yaws -0.8727 and 2.2689 differ by about
		// 3.1416, a half turn, so the copies face opposite ways.
		setRotationAngle(cube_r6, 0.0F, -0.8727F, 0.0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 30, 14, -1.9489F, -5.3F, 0.9803F, 1, 2, 1, 0.0F, false));
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 30, 14, -1.5498F, -3.3F, 0.1585F, 1, 1, 1, 0.0F, false));
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 30, 14, -2.325F, -6.3F, 1.6727F, 1, 1, 1, 0.0F, false));

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 5.75F, 0.0F);
		Rose.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 2.2689F, 0.0F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 30, 14, -1.9489F, -5.3F, 0.9803F, 1, 2, 1, 0.0F, false));
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 30, 14, -1.5498F, -3.3F, 0.1585F, 1, 1, 1, 0.0F, false));
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 30, 14, -2.325F, -6.3F, 1.6727F, 1, 1, 1, 0.0F, false));

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, 5.75F, 0.0F);
		Rose.func_78792_a(cube_r8);
		// Rotating by 3.1416 about both x and z equals a half turn about y, so this acts as one
		// yaw of about 3.927, a half turn from cube_r9's 0.7854.
		setRotationAngle(cube_r8, -3.1416F, -0.7854F, 3.1416F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 30, 14, -2.15F, -5.3F, 0.8F, 1, 2, 1, 0.0F, false));
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 30, 14, -1.75F, -3.3F, 0.0F, 1, 1, 1, 0.0F, false));
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 30, 14, -2.65F, -6.3F, 1.4F, 1, 1, 1, 0.0F, false));

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, 5.75F, 0.0F);
		Rose.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.7854F, 0.0F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 30, 14, -2.15F, -5.3F, 1.55F, 1, 2, 1, 0.0F, false));
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 30, 14, -2.0F, -3.3F, 0.75F, 1, 1, 1, 0.0F, false));
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 30, 14, -2.65F, -6.3F, 1.4F, 1, 1, 1, 0.0F, false));
		// These last three boxes sit within about one unit of the pivot, unlike the outer petal
		// boxes.
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 30, 14, -0.1F, -2.8F, -1.0F, 1, 1, 1, 0.0F, false));
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 30, 14, -1.0F, -2.8F, 0.0F, 1, 1, 1, 0.0F, false));
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 30, 14, -0.5F, -2.05F, -0.5F, 1, 2, 1, 0.0F, false));

		// Must run after every pivot and angle above is set, since render restores to exactly this
		// captured pose.
		idle.addAll(this).capture();
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The -= updates below build on the current field_82908_p values and nothing else in this
		// class resets them, so this must stay first.
		this.idle.restore();

		GlStateManager.func_179147_l();
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);

		// Defaults for entities that are not EntityBaseSlime: scale 1, breathing strength 0.5 and
		// no phase boost.
		float slimeScale = 1;
		float idleMult = 0.5F;
		float extraTicks = 0;

		if(entityIn instanceof EntityBaseSlime)
		{
			EntityBaseSlime slime = (EntityBaseSlime) entityIn;

			// Subtracting the fractional tick smooths the countdown: 10 ticks left at ageInTicks
			// 100.25 gives 9.75.
			float ticksToJump = slime.getTicksBeforeJump() - (ageInTicks % 1);
			float idleTicks = Math.max(0, ticksToJump + 20);

			// In the last 30 ticks extraTicks grows quadratically, advancing the breathing phase:
			// 30 gives 0, 15 gives 7.5, 0 gives 30.
			if(ticksToJump >= 0 && ticksToJump <= 30)
				extraTicks = (float) Math.pow((30 - ticksToJump) / 15F, 2) * 7.5F;

			// Runs only once ticksToJump is 0 or below: -10 gives idleTicks 10, idleMult 0.25 and
			// mult 0.5; at 0 mult is 0, and from -20 on idleMult is 0 and mult is 1.
			if(idleTicks <= 20)
			{
				idleMult = idleTicks / 40F;

				float mult = (0.5F - idleMult) * 2;

				// frame is ageInTicks times 5, so sin(frame / 8) repeats about every 10 ticks.
				float frame = ageInTicks / 10F * 50F;

				this.Slime_2.field_82908_p -= Math.sin(frame / 8F) / 64D * mult;
				this.Slime_3.field_82908_p -= Math.cos(frame / 8F) / 64D * mult;
				// The negated sine moves Slime_4 against Slime_2 and Slime_6, while Slime_3 and
				// Slime_5 follow the cosine a quarter cycle apart.
				this.Slime_4.field_82908_p -= -Math.sin(frame / 8F) / 64D * mult;
				this.Slime_5.field_82908_p -= Math.cos(frame / 8F) / 64D * mult;
				this.Slime_6.field_82908_p -= Math.sin(frame / 8F) / 64D * mult;

				// Spikes swing at 1/32, twice the layers' 1/64.
				this.Spike_1.field_82908_p -= Math.sin(frame / 8F) / 32D * mult;
				this.Spike_2.field_82908_p -= Math.sin(frame / 8F) / 32D * mult;
				this.Spike_3.field_82908_p -= Math.sin(frame / 8F) / 32D * mult;
				this.Spike_4.field_82908_p -= Math.sin(frame / 8F) / 32D * mult;
			}

			slimeScale = slime.getScale();
		}

		// frame is (ageInTicks + extraTicks) times 4, so with steady extraTicks sin(frame / 16)
		// repeats about every 25 ticks.
		float frame = (ageInTicks + extraTicks) / 25F * 100F;

		// sin / 128 - 0.0125 lies between about -0.0203 and -0.0047, so the term is never positive
		// and -= always raises field_82908_p by it times idleMult.
		this.Slime_2.field_82908_p -= (Math.sin(frame / 16F) / 128D - 0.0125F) * idleMult;
		this.Slime_3.field_82908_p -= (Math.sin(frame / 16F) / 128D - 0.0125F) * idleMult;
		this.Slime_4.field_82908_p -= (Math.sin(frame / 16F) / 128D - 0.0125F) * idleMult;
		this.Slime_5.field_82908_p -= (Math.sin(frame / 16F) / 128D - 0.0125F) * idleMult;
		this.Slime_6.field_82908_p -= (Math.sin(frame / 16F) / 128D - 0.0125F) * idleMult;

		// Spikes use the cosine, a quarter cycle away from the layers' sine.
		this.Spike_1.field_82908_p -= -Math.cos(frame / 16F) / 64D * idleMult;
		this.Spike_2.field_82908_p -= -Math.cos(frame / 16F) / 64D * idleMult;
		this.Spike_3.field_82908_p -= -Math.cos(frame / 16F) / 64D * idleMult;
		this.Spike_4.field_82908_p -= -Math.cos(frame / 16F) / 64D * idleMult;

		GlStateManager.func_179094_E();
		{
			GlStateManager.func_179152_a(slimeScale, slimeScale, slimeScale);

			GlStateManager.func_179094_E();
			{
				// This 1.5 shift on y applies only to Rose; Slime_1 is drawn after the inner block
				// closes and gets only the outer scale.
				GlStateManager.func_179109_b(0F, 1.5F, 0F);
				this.Rose.func_78785_a(scale);
			}
			GlStateManager.func_179121_F();

			this.Slime_1.func_78785_a(scale);
		}
		GlStateManager.func_179121_F();
	}

	/**
	 * Overwrites all three angles at once, replacing any earlier values; called here only from the
	 * constructor.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
