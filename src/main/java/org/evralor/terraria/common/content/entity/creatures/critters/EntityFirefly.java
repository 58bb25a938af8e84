/*
 * A critter that blinks and gives off green coloured light while lit. Its fake flag lives in the
 * public fake field, which is the value saved and loaded; each update pushes the field into
 * IS_FAKE, and the change listener copies IS_FAKE back into the field. The lit state and lit timer
 * come from FireflyAI and set both the light radius and the texture.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.FireflyAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;

public class EntityFirefly
	extends EntityBaseCreature<FireflyAI>
	implements IGlowingEntity, IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityFirefly.class, DataSerializers.field_187198_h);
	
	public boolean fake;
	
	public EntityFirefly(World worldIn)
	{
		super(worldIn);
		func_189654_d(true);
	}
	
	@Override
	protected FireflyAI createAI()
	{
		return new FireflyAI(this, DATA_DIRECTION);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	public void makeFake()
	{
		fake = true;
		field_70180_af.func_187227_b(IS_FAKE, true);
	}
	
	@Override
	public float func_70047_e()
	{
		return field_70131_O / 2F;
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74757_a("Fake", fake);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		fake = nbt.func_74767_n("Fake");
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(IS_FAKE, false);
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		fake = field_70180_af.func_187225_a(IS_FAKE);
		// Keeps the AI's direction in step with DATA_DIRECTION.
		if(key == DATA_DIRECTION) ai.direction = field_70180_af.func_187225_a(DATA_DIRECTION);
		super.func_184206_a(key);
	}
	
	@Override
	public void func_70636_d()
	{
		// Runs on every update with no side check, so IS_FAKE is overwritten from the field each
		// time.
		field_70180_af.func_187227_b(IS_FAKE, fake);
		super.func_70636_d();
	}

	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		// glowMod peaks at 1 when litTime is 10 and falls off both ways, e.g. litTime 5 or 15
		// gives 0.5; the radius is 5 × glowMod while lit (2.5 at litTime 15) and 0 when unlit,
		// with a green colour at 0.4 alpha.
		float glowMod = (ai.litTime > 10 ? (20 - ai.litTime) : ai.litTime) / 10F;
		return ColoredLight.builder().pos(this).color(0.24705882F, 1F, 0.24705882F, 0.4F).radius(ai.isLit ? 5F * glowMod : 0F).build();
	}

	@Override
	public boolean isFake()
	{
		return fake;
	}

	final static ResourceLocation texture = InfoTC.tx("entity/creatures/firefly_0.png");
	final static ResourceLocation textureLit = InfoTC.tx("entity/creatures/firefly_1.png");

	public ResourceLocation getEntityTexture()
	{
		// The texture follows the AI's isLit flag.
		return ai.isLit ? textureLit : texture;
	}
}
