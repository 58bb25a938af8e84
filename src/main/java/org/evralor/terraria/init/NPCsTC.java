/*
 * Declares the town NPC types as static fields annotated with registry names for registration by
 * the HammerCore annotations. Each NPCType pairs an NPC behavior instance with a supplier of a
 * model constructor for the matching client model class. The behavior object is created when this
 * class initializes, while the model constructor reference is only produced when the supplier is
 * called.
 */
package org.evralor.terraria.init;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.client.model.entity.npc.ModelNPCArmsDealer;
import org.evralor.terraria.client.model.entity.npc.ModelNPCDemolitionist;
import org.evralor.terraria.client.model.entity.npc.ModelNPCDryad;
import org.evralor.terraria.client.model.entity.npc.ModelNPCDyeTrader;
import org.evralor.terraria.client.model.entity.npc.ModelNPCGuide;
import org.evralor.terraria.client.model.entity.npc.ModelNPCMerchant;
import org.evralor.terraria.client.model.entity.npc.ModelNPCNurse;
import org.evralor.terraria.client.model.entity.npc.ModelNPCWitchDoctor;
import org.evralor.terraria.common.content.entity.npc.ArmsDealer;
import org.evralor.terraria.common.content.entity.npc.Demolitionist;
import org.evralor.terraria.common.content.entity.npc.Dryad;
import org.evralor.terraria.common.content.entity.npc.DyeTrader;
import org.evralor.terraria.common.content.entity.npc.Guide;
import org.evralor.terraria.common.content.entity.npc.Merchant;
import org.evralor.terraria.common.content.entity.npc.Nurse;
import org.evralor.terraria.common.content.entity.npc.WitchDoctor;

@SimplyRegister
public class NPCsTC
{
	/**
	 * The outer lambda returns the constructor reference ModelNPCGuide::new, so this line
	 * constructs no model; the same pattern repeats for every NPC below.
	 */
	@RegistryName("guide")
	public static final NPCType GUIDE = new NPCType(new Guide(), () -> ModelNPCGuide::new);

	@RegistryName("merchant")
	public static final NPCType MERCHANT = new NPCType(new Merchant(), () -> ModelNPCMerchant::new);

	@RegistryName("demolitionist")
	public static final NPCType DEMOLITIONIST = new NPCType(new Demolitionist(), () -> ModelNPCDemolitionist::new);

	@RegistryName("nurse")
	public static final NPCType NURSE = new NPCType(new Nurse(), () -> ModelNPCNurse::new);

	@RegistryName("arms_dealer")
	public static final NPCType ARMS_DEALER = new NPCType(new ArmsDealer(), () -> ModelNPCArmsDealer::new);

	@RegistryName("dye_trader")
	public static final NPCType DYE_TRADER = new NPCType(new DyeTrader(), () -> ModelNPCDyeTrader::new);

	@RegistryName("dryad")
	public static final NPCType DRYAD = new NPCType(new Dryad(), () -> ModelNPCDryad::new);

	@RegistryName("witch_doctor")
	public static final NPCType WITCH_DOCTOR = new NPCType(new WitchDoctor(), () -> ModelNPCWitchDoctor::new);
}
