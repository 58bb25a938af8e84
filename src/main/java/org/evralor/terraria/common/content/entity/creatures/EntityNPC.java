/*
 * Defines a town NPC creature that is tied to one occupation record per NPC type in world data,
 * claims a house, decides when it should shelter, and opens a GUI or runs an action when a player
 * right-clicks it. On each server tick it fetches the occupation for its type. The first entity to
 * claim that record owns it and keeps its house, last position and synced home flags current,
 * while any other server-side entity of the same type is removed. Type, name index and home data
 * live in the synced data manager and are also written to and read from NBT. An inner wander task
 * pauses while walkingCD counts down.
 */
package org.evralor.terraria.common.content.entity.creatures;

import com.zeitheron.hammercore.utils.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.INpc;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.EntityAIWatchClosest2;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.entity.IEntityState;
import org.evralor.terraria.api.entity.INameableEntity;
import org.evralor.terraria.api.events.npc.PlayerTalkToNpcEvent;
import org.evralor.terraria.api.npc.INPC;
import org.evralor.terraria.api.npc.INPCInteractionAction;
import org.evralor.terraria.api.npc.INPCInteractionBase;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.npc.ui.INPCInteractionGUI;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.api.TerrariaBiomeRegistry;
import org.evralor.terraria.common.content.entity.ai.mc.EntityAIOpenTCDoor;
import org.evralor.terraria.common.content.entity.ai.mc.NPCAICloseHouseDoors;
import org.evralor.terraria.common.content.entity.ai.mc.NPCAIMoveIndoors;
import org.evralor.terraria.common.content.entity.ai.mc.NPCAIMoveWithinHouse;
import org.evralor.terraria.common.content.entity.ai.mc.NPCAISitOnChair;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.spawn.MobDespawner;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TranslationKeysTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.init.internal.DataSerializersTC;
import org.evralor.terraria.net.gui.PacketOpenNPCInteraction;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.utils.Luck;
import org.evralor.terraria.utils.forge.TextComponentTranslationMultiple;
import org.evralor.terraria.utils.home.House;

public class EntityNPC
		extends EntityCreature
		implements INpc, INameableEntity, IEntityState
{
	/**
	 * Type and name index are synced entries so both sides can build the name and look up the
	 * type; NBT save and load keep them across restarts.
	 */
	private static final DataParameter<ResourceLocation> DP_NPC_TYPE = EntityDataManager.func_187226_a(EntityNPC.class, DataSerializersTC.RESOURCE_LOCATION);
	private static final DataParameter<Integer> DP_NPC_NAME = EntityDataManager.func_187226_a(EntityNPC.class, DataSerializers.field_187192_b);

	/**
	 * Written only by the owning entity's server tick; inHome() and the home check read these
	 * flags back.
	 */
	private static final DataParameter<Boolean> IN_HOME = EntityDataManager.func_187226_a(EntityNPC.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> HAS_HOME = EntityDataManager.func_187226_a(EntityNPC.class, DataSerializers.field_187198_h);
	private static final DataParameter<BlockPos> LAST_HOME_POS = EntityDataManager.func_187226_a(EntityNPC.class, DataSerializersTC.BLOCK_POS);

	/**
	 * Ticks left during which the wander task below will not start or continue. It drops by one
	 * per server tick and stops at zero.
	 */
	public int walkingCD;
	/**
	 * Refreshed every server tick from the world's NPC data. It is shared by every entity of this
	 * type, so only the entity whose UUID matches its identifier may change it.
	 */
	public NPCType.NPCOccupation occupation;

	public EntityNPC(World worldIn)
	{
		// The constructor defaults to the guide type and marks the entity persistent. Code that
		// spawns a different type calls withType afterwards.
		super(worldIn);
		withType(NPCsTC.GUIDE);
		func_110163_bv();
	}

	/**
	 * Returns this so a spawn can be chained. The name index is a random value in 0 to
	 * Integer.MAX_VALUE - 1, and getThisEntityName later hands it to the translation.
	 */
	public EntityNPC withType(NPCType type)
	{
		func_184212_Q().func_187227_b(DP_NPC_TYPE, type.getRegistryName());
		int name = field_70170_p.field_73012_v.nextInt(Integer.MAX_VALUE);
		// On this particular world seed the guide always gets the first name
		if(type == NPCsTC.GUIDE && field_70170_p.func_72905_C() == -1176865542L)
			name = 0;
		func_184212_Q().func_187227_b(DP_NPC_NAME, name);
		return this;
	}

	/**
	 * Builds a price multiplier from crowding, biome preference and neighbour preferences, then
	 * clamps it to between 2/3 and 1.5. Example: with 4 NPCs close by, the penalty is 2 and mod =
	 * 1.04^2 ≈ 1.082. With 1 close and 2 far, mod = 0.95 instead. Biome and neighbour factors then
	 * multiply onto that.
	 */
	public float calculatePriceModifier(EntityPlayer player)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		NPCType type = getNpcType();

		NPCType.BiomePreferencesBuilder biomes = type.biomes;
		NPCType.NeighborPreferencesBuilder neighbors = type.neighbors;

		// The biome comes from the player's stored data, not from the NPC's position. A null
		// result means no preference and leaves mod unchanged.
		NPCType.PreferenceLevel biomePref = biomes.get(pd.biome, pd.playerWorldLayer);

		int near = INPC.countCloseNPCs(this);
		int far = INPC.countFarNPCs(this);

		float mod = 1F;

		if(near >= 3)
		{
			int penalty = near - 2;
			mod *= Math.pow(1.04F, penalty);
		}

		// A small discount applies only when the NPC is nearly alone: at most 1 close and at most
		// 3 far.
		if(near <= 1 && far <= 3) mod *= 0.95F;

		if(biomePref != null) mod *= biomePref.mod;

		// Each neighbour type found within 32 blocks multiplies its own factor in. Several matches
		// stack before the final clamp.
		for(Map.Entry<NPCType, NPCType.PreferenceLevel> entry : neighbors.entrySet())
		{
			NPCType t = entry.getKey();
			NPCType.PreferenceLevel lvl = entry.getValue();
			if(INPC.isNearNPC(this, t, 32))
				mod *= lvl.mod;
		}

		return MathHelper.func_76131_a(mod, 2F / 3F, 1.5F);
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Checks the true source, so projectiles fired by a player are rejected too. Other sources
		// still go through normal damage handling.
		if(source.func_76346_g() instanceof EntityPlayer) return false; // Players can't hurt NPCs.
		return super.func_70097_a(source, amount);
	}

	@Override
	protected void func_184651_r()
	{
		// Lower numbers take priority when tasks share mutex bits. Swimming comes first so the NPC
		// does not drown while another task runs.
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(1, new NPCAISitOnChair(this));
		this.field_70714_bg.func_75776_a(2, new NPCAIMoveIndoors(this));
		this.field_70714_bg.func_75776_a(4, new EntityAIOpenTCDoor(this, true));
		this.field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 0.3D));
		this.field_70714_bg.func_75776_a(9, new EntityAIWatchClosest2(this, EntityPlayer.class, 3.0F, 1.0F));
		this.field_70714_bg.func_75776_a(1, new EntityAIWanderAvoidWaterAndStayWhileInteracting(this, 0.3D));
		this.field_70714_bg.func_75776_a(2, new NPCAIMoveWithinHouse(this));
		this.field_70714_bg.func_75776_a(6, new NPCAICloseHouseDoors(this));
		this.field_70714_bg.func_75776_a(10, new EntityAIWatchClosest(this, EntityNPC.class, 4.0F));
	}

	/**
	 * Checks are ordered from cheapest to most costly: night, dusk or rain first, then world
	 * events, then a biome lookup. Each later step runs only while hide is still false.
	 */
	public boolean shouldHideInHome()
	{
		boolean hide = TerrariaCraft.isNearingNight(field_70170_p) || !TerrariaCraft.isDaytime(field_70170_p) || field_70170_p.func_72896_J();

		if(!hide)
		{
			WorldDataTC wd = WorldDataTC.get(field_70170_p);
			if(wd != null)
			{
				if(wd.isEventActive(WorldDataTC.EventIDs.SOLAR_ECLIPSE)) hide = true;
				if(wd.isEventActive(WorldDataTC.EventIDs.SLIME_RAIN)) hide = true;
			}
		}

		if(!hide)
		{
			// Samples the biome around the entity's block with radius 6. Standing near snow is
			// enough to make it shelter.
			TerrariaBiome biome = TerrariaBiomeRegistry.forPosition(field_70170_p, func_180425_c(), 6, null).biome;
			if(biome == BiomesTC.SNOW) hide = true;
		}

		return hide;
	}

	@Override
	public void func_70071_h_()
	{
		if(func_180486_cf() == null) func_175449_a(func_180486_cf(), 32);

		// The parent update runs on both sides. Everything after the client-side return below,
		// including occupation handling, runs only on the server.
		super.func_70071_h_();

		if(field_70170_p.field_72995_K) return;

		if(walkingCD > 0) --walkingCD;

		WorldNPCDataTC wd = WorldDataTC.get(field_70170_p).getNPCs();
		NPCType type = getNpcType();

		// Fetches the occupation for this type. It is shared, so two entities of one type both
		// reach this point.
		occupation = wd.computeNPC(type);

		UUID ourId = func_110124_au();

		// The first entity to see an unclaimed occupation stamps its UUID onto it. From then on
		// the equals check picks the owner, and non-owners go to the removal branch.
		if(occupation.identifier == null) occupation.identifier = ourId;

		if(occupation.identifier.equals(ourId))
		{
			occupation.entity = this;

			if(occupation.name == null) occupation.name = getThisEntityName();

			// The stored position is refreshed every 10 ticks, or immediately when none is stored
			// yet.
			if(occupation.lastKnownPosition == null || field_70173_aa % 10 == 0) occupation.lastKnownPosition = func_174791_d();

			// The house search runs every 30 ticks while homeless and every 120 ticks in any case,
			// so a better or lost house is noticed.
			if((occupation.theHouse == null && field_70173_aa % 30 == 0) || field_70173_aa % 120 == 0)
			{
				House house = wd.getHouseById(occupation.houseIdentifier);

				// If the recorded house is gone or invalid, tries the house at the block above the
				// NPC's feet. It is taken only if free or already marked for this type.
				if(house == null || !house.isValid())
				{
					House h0 = wd.getHouseAt(func_180425_c().func_177984_a());
					if(h0 != null && (!h0.isOccupied() || h0.occuppant == getNpcType())) house = h0;
				}

				if(house != null && house.isValid())
				{
					occupation.houseIdentifier = house.hid;
					occupation.houseCenter = house.getCenter();

					// Moves the centre down through air until the block below is solid, so the
					// home point sits on the floor. A teleport to it then lands on the ground.
					while(field_70170_p.func_175623_d(occupation.houseCenter.func_177977_b()))
						occupation.houseCenter = occupation.houseCenter.func_177977_b();

					occupation.theHouse = house;
					occupation.hasHouse = true;

					house.occuppant = getNpcType();

					// A home radius of 32 also records the centre in LAST_HOME_POS through the
					// override further down.
					func_175449_a(occupation.houseCenter, 32);
				} else
				{
					// -1 marks "no house". The home restriction is dropped so the NPC can wander
					// freely.
					occupation.houseIdentifier = -1;
					occupation.hasHouse = false;
					occupation.theHouse = null;

					func_110177_bN();
				}
			}

			// Re-checks the current house every 20 ticks between the slower searches. This clears
			// it as soon as it breaks.
			if(occupation.theHouse != null && field_70173_aa % 20 == 0)
				if(!occupation.theHouse.isValid())
				{
					occupation.theHouse = null;
					occupation.houseIdentifier = -1;
				}

			// In home means the block's packed long is among the house's visited cells and is not
			// an exit cell. Standing in a doorway therefore counts as outside.
			field_70180_af.func_187227_b(IN_HOME, occupation.theHouse != null && occupation.theHouse.visited.contains(func_180425_c()
					.func_177986_g()) && !occupation.theHouse.exits.contains(func_180425_c().func_177986_g()));

			field_70180_af.func_187227_b(HAS_HOME, occupation.hasHouse());

			if(field_70173_aa % 20 == 0)
			{
				// Runs only at night, with a known house, while the NPC stands outside its visited
				// cells, and while no player within 16 blocks has it in view.
				if(!TerrariaCraft.isDaytime(field_70170_p) && occupation.houseCenter != null && occupation.theHouse != null && !occupation.theHouse.visited.contains(func_180425_c()
						.func_177986_g()) && !MobDespawner.isInViewAngleOfAnyPlayer(this, 16))
				{
					// At night, teleport back home while no player is looking
					func_70107_b(occupation.houseCenter.func_177958_n() + 0.5, occupation.houseCenter.func_177956_o(), occupation.houseCenter.func_177952_p() + 0.5);
					// Clears the current path so the NPC does not walk back out towards its old
					// target.
					field_70699_by.func_75499_g();
				}
			}

		} else if(!field_70170_p.field_72995_K) this.func_70106_y();

		// Heals 1 health every 60 ticks, on owners and removed duplicates alike.
		if(field_70173_aa % 60 == 0) func_70691_i(1F);

		// Hands the per-type behaviour its update after the shared bookkeeping, including for a
		// duplicate that was just marked dead.
		if(type != null) type.npc.updateNPC(this);
	}

	public boolean inHome()
	{
		return field_70180_af.func_187225_a(IN_HOME);
	}

	@Override
	public boolean func_110175_bO()
	{
		return field_70180_af.func_187225_a(HAS_HOME);
	}

	/**
	 * Empty and paired with a false despawn check, so these NPCs are never despawned.
	 */
	@Override
	protected void func_70623_bb()
	{
	}

	@Override
	protected boolean func_70692_ba()
	{
		return false;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// Base max health is 250.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(250D);
	}

	/**
	 * Pools of chat message keys. ListUtils.random picks one per message, so adding ids here adds
	 * variety.
	 */
	static final List<ResourceLocation> NPC_SLAIN = new ArrayList<>(Arrays.asList(InfoTC.id("npc.slain")));
	static final List<ResourceLocation> NPC_MOVE_IN = new ArrayList<>(Arrays.asList(InfoTC.id("npc.move_in")));

	@Override
	public void func_70645_a(DamageSource cause)
	{
		super.func_70645_a(cause);

		WorldNPCDataTC wd = WorldDataTC.get(field_70170_p).getNPCs();
		// The occupation is cleared without a second kill. The death message uses the name index
		// still stored on this entity.
		NPCType.NPCOccupation occ = wd.computeNPC(getNpcType());

		if(occ != null) occ.deleteNoKill(wd);

		MinecraftServer srv = field_70170_p.func_73046_m();

		if(srv != null)
		{
			TextComponentTranslation txt = TranslationKeysTC.CHAT.toTextComponent(ListUtils.random(NPC_SLAIN, Luck.RNG), getThisEntityName());
			txt.func_150256_b().func_150238_a(TextFormatting.DARK_RED);
			srv.func_184103_al().func_148539_a(txt);
		}
	}

	public void spawnMessage(MinecraftServer srv)
	{
		if(srv != null)
		{
			// Uses the full display name, type title included, whereas the death message uses only
			// the personal name.
			TextComponentTranslation txt = TranslationKeysTC.CHAT.toTextComponent(ListUtils.random(NPC_MOVE_IN, Luck.RNG), func_145748_c_());
			txt.func_150256_b().func_150238_a(TextFormatting.DARK_AQUA);
			srv.func_184103_al().func_148539_a(txt);
		}
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Defaults match the constructor's guide type. The sign-off values are then replaced by
		// withType or readEntityFromNBT.
		field_70180_af.func_187214_a(DP_NPC_TYPE, NPCsTC.GUIDE.getRegistryName());
		field_70180_af.func_187214_a(DP_NPC_NAME, 0);
		field_70180_af.func_187214_a(IN_HOME, false);
		field_70180_af.func_187214_a(HAS_HOME, false);
		field_70180_af.func_187214_a(LAST_HOME_POS, null);
	}

	public NPCType getNpcType()
	{
		// Resolves the synced id through the NPC registry on every call, so callers should expect
		// null for an id that is not registered.
		return RegistriesTC.NPCS().getValue(func_184212_Q().func_187225_a(DP_NPC_TYPE));
	}

	public BlockPos getLastKnownHome()
	{
		return field_70180_af.func_187225_a(LAST_HOME_POS);
	}

	@Override
	public void func_175449_a(BlockPos pos, int distance)
	{
		if(pos != null && distance > 0) field_70180_af.func_187227_b(LAST_HOME_POS, pos);
		super.func_175449_a(pos, distance);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// The type is stored as a registry-name string, and the home as BlockPos.toLong so it can
		// be read back with fromLong.
		compound.func_74778_a("NPC", Objects.toString(func_184212_Q().func_187225_a(DP_NPC_TYPE)));
		compound.func_74768_a("Name", func_184212_Q().func_187225_a(DP_NPC_NAME));
		BlockPos lastKnownHome = field_70180_af.func_187225_a(LAST_HOME_POS);
		if(lastKnownHome != null) compound.func_74772_a("LastKnownHome", lastKnownHome.func_177986_g());
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);

		// A string tag is read as a registry id. An integer tag is an index form mapped through
		// the switch below, and any index outside 0 to 7 falls back to the guide.
		if(compound.func_150297_b("NPC", Constants.NBT.TAG_STRING)) func_184212_Q().func_187227_b(DP_NPC_TYPE, new ResourceLocation(compound.func_74779_i("NPC")));
		else if(compound.func_150297_b("NPC", 3))
		{
			int type = compound.func_74762_e("NPC");

			NPCType npc = NPCsTC.GUIDE;

			switch(type)
			{
				case 0:
					npc = NPCsTC.GUIDE;
					break;
				case 1:
					npc = NPCsTC.MERCHANT;
					break;
				case 2:
					npc = NPCsTC.DEMOLITIONIST;
					break;
				case 3:
					npc = NPCsTC.NURSE;
					break;
				case 4:
					npc = NPCsTC.ARMS_DEALER;
					break;
				case 5:
					npc = NPCsTC.DYE_TRADER;
					break;
				case 6:
					npc = NPCsTC.DRYAD;
					break;
				case 7:
					npc = NPCsTC.WITCH_DOCTOR;
					break;
			}

			func_184212_Q().func_187227_b(DP_NPC_TYPE, npc.getRegistryName());
		}

		// A missing name tag draws a fresh random index, so the NPC gets a new name instead of
		// index 0.
		if(compound.func_150297_b("Name", 3)) func_184212_Q().func_187227_b(DP_NPC_NAME, compound.func_74762_e("Name"));
		else func_184212_Q().func_187227_b(DP_NPC_NAME, field_70170_p.field_73012_v.nextInt(Integer.MAX_VALUE));

		BlockPos lastKnownHome;
		// Clears LAST_HOME_POS when the tag is absent, so no stale position survives the load.
		if(compound.func_150297_b("LastKnownHome", Constants.NBT.TAG_LONG)) lastKnownHome = BlockPos.func_177969_a(compound.func_74763_f("LastKnownHome"));
		else lastKnownHome = null;
		field_70180_af.func_187227_b(LAST_HOME_POS, lastKnownHome);
	}

	@Override
	protected boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		// Returns true on both sides so the click is consumed. Only the server posts the talk
		// event, and only an unhandled event opens the type's default interaction.
		if(!field_70170_p.field_72995_K)
		{
			if(player instanceof EntityPlayerMP)
			{
				EntityPlayerMP mp = (EntityPlayerMP) player;

				PlayerTalkToNpcEvent evt;
				MinecraftForge.EVENT_BUS.post(evt = new PlayerTalkToNpcEvent(player, this));
				if(!evt.isHandled()) openInteraction(mp, getNpcType().getInteraction());
			}
		}
		return true;
	}

	/**
	 * A null interaction does nothing. A type that is neither GUI nor action is ignored as well.
	 */
	public void openInteraction(EntityPlayerMP mp, INPCInteractionBase interaction)
	{
		if(interaction == null) return;

		if(interaction instanceof INPCInteractionGUI)
		{
			INPCInteractionGUI i = (INPCInteractionGUI) interaction;
			NBTTagCompound tag = i.createDataOnServer(mp, this);
			Container ctr = i.createContainer(mp, this, tag, null);
			if(ctr != null)
			{
				// The window id is advanced and the previous container closed before the packet is
				// sent. That way the client opens its screen with the same id the server then
				// gives the new container.
				mp.func_71117_bO();
				mp.func_71128_l();

				int windowId = mp.field_71139_cq;
				Net.sendTo(mp, new PacketOpenNPCInteraction(this, tag, windowId));

				// Registering the player as a listener after setting the id starts the container's
				// slot sync. The Forge open event fires last, once the container is fully in
				// place.
				mp.field_71070_bA = ctr;
				mp.field_71070_bA.field_75152_c = windowId;
				mp.field_71070_bA.func_75132_a(mp);
				MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(mp, mp.field_71070_bA));
			}
		} else if(interaction instanceof INPCInteractionAction)
		{
			INPCInteractionAction a = (INPCInteractionAction) interaction;
			a.performAction(mp, this);
		}
	}

	@Override
	public boolean func_70075_an()
	{
		return false;
	}

	@Override
	protected SoundEvent func_184615_bR()
	{
		return SoundsTC.DEATH_1.sound;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource src)
	{
		return SoundsTC.HIT_1.sound;
	}

	@Override
	public ITextComponent getThisEntityName()
	{
		// Passes the stored index and a comma separator with the key npc.<type id>.names to the
		// multi-translation component.
		return new TextComponentTranslationMultiple("npc." + getNpcType().getRegistryName() + ".names", ",", field_70180_af.func_187225_a(DP_NPC_NAME));
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		// The display name wraps the personal name inside the type's own translation key.
		return new TextComponentTranslation("npc." + getNpcType().getRegistryName(), getThisEntityName());
	}

	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		// Reports the synced state for inspection. Home coordinates appear only when a home
		// restriction exists and a last position is known, and a red "none" is shown otherwise.
		props.put("type", Objects.toString(getNpcType().getRegistryName()));
		props.put("has_home", Boolean.toString(func_110175_bO()));
		props.put("in_home", Boolean.toString(inHome()));
		BlockPos lastHomePos = getLastKnownHome();
		if(func_110175_bO() && lastHomePos != null)
			props.put("home", String.format("%d %d %d", lastHomePos.func_177958_n(), lastHomePos.func_177956_o(), lastHomePos.func_177952_p()));
		else props.put("home", TextFormatting.DARK_RED + "none" + TextFormatting.RESET);
	}

	@Override
	public boolean func_180431_b(DamageSource source)
	{
		// Makes the NPC immune to in-wall suffocation, which can happen after the night teleport
		// places it inside a house.
		if(source == DamageSource.field_76368_d) return true;
		return super.func_180431_b(source);
	}

	public static class EntityAIWanderAvoidWaterAndStayWhileInteracting
			extends EntityAIWanderAvoidWater
	{
		public final EntityNPC npc;

		public EntityAIWanderAvoidWaterAndStayWhileInteracting(EntityNPC npcIn, double speedIn)
		{
			super(npcIn, speedIn);
			npc = npcIn;
		}

		public EntityAIWanderAvoidWaterAndStayWhileInteracting(EntityNPC npcIn, double speedIn, float probability)
		{
			super(npcIn, speedIn, probability);
			npc = npcIn;
		}

		/**
		 * Stops an ongoing wander as soon as walkingCD is set above zero.
		 */
		@Override
		public boolean func_75253_b()
		{
			return super.func_75253_b() && npc.walkingCD <= 0;
		}

		@Override
		public boolean func_75250_a()
		{
			// Also refuses to start while the NPC is riding something, so a seated NPC is not
			// pulled away to wander.
			return super.func_75250_a() && npc.walkingCD <= 0 && !npc.func_184218_aH();
		}
	}
}
