/*
 * Declares two player-side entity types with the same EntityTypesTC.$ builder as the hostile ones,
 * each given only a size and a renderer, with no egg colours or spawn rule.
 */
package org.evralor.terraria.init.entities;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.client.render.entity.minion.RenderBabySlime;
import org.evralor.terraria.common.content.entity.minions.MinionBabySlime;
import org.evralor.terraria.common.content.entity.misc.EntityMoneyTrough;
import org.evralor.terraria.init.EntityTypesTC;
import org.evralor.terraria.init.hammeranims.geometry.EntityGeomTC;

/**
 * No prefix is given here, unlike the hostile/ prefix on HostileEntityTypesTC.
 */
@SimplyRegister
public interface MinionEntityTypesTC
{
	@RegistryName("money_trough")
	EntityType<EntityMoneyTrough> MONEY_TROUGH = EntityTypesTC.$(EntityMoneyTrough.class, EntityMoneyTrough::new)
			.size(0.6F, 0.5F)
			.withRenderer(EntityTypesTC.bedrock(EntityGeomTC.MONEY_TROUGH, 0.1F));

	/**
	 * Renderer follows the nested-lambda form, while MONEY_TROUGH uses bedrock geometry from
	 * EntityGeomTC.
	 */
	@RegistryName("baby_slime")
	EntityType<MinionBabySlime> BABY_SLIME = EntityTypesTC.$(MinionBabySlime.class, MinionBabySlime::new)
			.size(0.75F, 0.5F)
			.withRenderer(() -> id -> RenderBabySlime::new);
}
