/*
 * Declares the three boss entity types. Each is a constant built by chaining a size and a renderer
 * onto the builder that $ returns for the entity class and its constructor.
 */
package org.evralor.terraria.init.entities;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.client.model.entity.hostile.bosses.ModelKingSlime;
import org.evralor.terraria.client.render.entity.creatures.RenderLivingSimple;
import org.evralor.terraria.client.render.entity.hostile.bosses.EyeOfCthulhuRenderer;
import org.evralor.terraria.common.content.entity.bosses.EyeOfCthulhu;
import org.evralor.terraria.common.content.entity.bosses.KingSlime;
import org.evralor.terraria.common.content.entity.bosses.QueenBee;
import org.evralor.terraria.init.hammeranims.geometry.BossGeomTC;

import static org.evralor.terraria.InfoTC.tx;
import static org.evralor.terraria.init.EntityTypesTC.*;

@SimplyRegister(prefix = "hostile/bosses/")
public interface BossEntityTypesTC
{
	@RegistryName("king_slime")
	EntityType<KingSlime> KING_SLIME = $(KingSlime.class, KingSlime::new)
			.size(6, 5.5F)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelKingSlime::new, 3, tx("entity/hostile/bosses/king_slime.png")));
	
	/**
	 * The F suffix makes 50 / 16F a float division, so the width is 3.125 and the height is
	 * 3.4375; written as 50 / 16 it would be the integer 3. The renderer factory is the
	 * EyeOfCthulhuRenderer constructor itself rather than a RenderLivingSimple build.
	 */
	@RegistryName("eye_of_cthulhu")
	EntityType<EyeOfCthulhu> EYE_OF_CTHULHU = $(EyeOfCthulhu.class, EyeOfCthulhu::new)
			.size(50 / 16F, 55 / 16F)
			.withRenderer(() -> id -> EyeOfCthulhuRenderer::new);
	
	/**
	 * 87.5F / 16F gives a height of 5.46875; the renderer comes from bedrock with the QUEEN_BEE
	 * geometry and 1.5F.
	 */
	@RegistryName("queen_bee")
	EntityType<QueenBee> QUEEN_BEE = $(QueenBee.class, QueenBee::new)
			.size(50 / 16F, 87.5F / 16F)
			.withRenderer(bedrock(BossGeomTC.QUEEN_BEE, 1.5F));
}
