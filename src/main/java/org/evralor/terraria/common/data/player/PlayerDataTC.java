/*
 * Holds one player's mod state and runs its per-tick logic: custom inventories, fall, fluid and
 * air counters, biome tracking, coins, ammo and melee attacks. The player is held only weakly and
 * is rebound by update_start each tick, before update_end does most of the work. On the server,
 * update_end also runs update60 three times and, when the object is dirty, sends a sync packet to
 * players tracking this one and to the player. Sub-data objects (mana, buffs, health and others)
 * live in a watcher map keyed by class and are reached through getData. serializeNBT and
 * deserializeNBT carry the whole state for saving and syncing, and deserializeNBT rebuilds the
 * sub-data map from the tag.
 */
package org.evralor.terraria.common.data.player;

import com.google.common.base.Predicates;
import com.mojang.authlib.GameProfile;
import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;
import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.raytracer.RayTracer;
import com.zeitheron.hammercore.utils.AABBUtils;
import com.zeitheron.hammercore.utils.ListUtils;
import com.zeitheron.hammercore.utils.base.Cast;
import com.zeitheron.hammercore.utils.base.EvtBus;
import com.zeitheron.hammercore.utils.inventory.InventoryDummy;
import com.zeitheron.hammercore.utils.java.tuples.Tuple2;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.network.play.server.SPacketCooldown;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.DamageSourcesTC;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.annotation.ApiDescription;
import org.evralor.terraria.api.blocks.IBedBlock;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.blocks.IEntityAffector;
import org.evralor.terraria.api.blocks.IFallCallable;
import org.evralor.terraria.api.blocks.IPlayerAffectorBlock;
import org.evralor.terraria.api.blocks.IPlayerTriggerableBlock;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.entity.RayHelper;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.events.PlayerJumpInMidairEvent;
import org.evralor.terraria.api.events.PlayerUseAmmoEvent;
import org.evralor.terraria.api.events.calc.GetAoEAttackDataEvent;
import org.evralor.terraria.api.events.calc.GetArtifactInventorySizeEvent;
import org.evralor.terraria.api.events.calc.GetFishingSkillsEvent;
import org.evralor.terraria.api.events.calc.GetLuckEvent;
import org.evralor.terraria.api.events.tools.CanPlayerToggleGravityEvent;
import org.evralor.terraria.api.events.tools.CanUseItemEvent;
import org.evralor.terraria.api.items.IAutoUseItem;
import org.evralor.terraria.api.items.ICoin;
import org.evralor.terraria.api.items.IDefInventoryItem;
import org.evralor.terraria.api.items.IInvisibleUseItem;
import org.evralor.terraria.api.items.ILeftClickableItem;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.IArtifact;
import org.evralor.terraria.api.items.artifact.IGlowingArtifact;
import org.evralor.terraria.api.items.artifact.params.BlockFallParam;
import org.evralor.terraria.api.items.artifact.params.JumpModificationParam;
import org.evralor.terraria.api.items.artifact.params.ManaModificationParam;
import org.evralor.terraria.api.items.artifact.typed.IAnglerEarring;
import org.evralor.terraria.api.items.functional.IAmmo;
import org.evralor.terraria.api.items.functional.IArmor;
import org.evralor.terraria.api.items.functional.ICartItem;
import org.evralor.terraria.api.items.functional.IGlowingPetItem;
import org.evralor.terraria.api.items.functional.IHookItem;
import org.evralor.terraria.api.items.functional.IMeleeWeapon;
import org.evralor.terraria.api.items.functional.IMountItem;
import org.evralor.terraria.api.items.functional.IPetItem;
import org.evralor.terraria.api.items.weaponry.AmmoProperty;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.api.items.weaponry.IAoEMeleeWeapon;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.api.npc.INPC;
import org.evralor.terraria.api.npc.ui.INPCInteractionScreen;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.EnumWeather;
import org.evralor.terraria.api.world.data.IPlayerTC;
import org.evralor.terraria.asm.mixins.LivingAccessor;
import org.evralor.terraria.client.ClientMoneyDrop;
import org.evralor.terraria.client.gui.api.inventory.BigDummyInventory;
import org.evralor.terraria.client.render.ProjectileRendering;
import org.evralor.terraria.client.util.GraveyardPhaser;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.api.TerrariaBiomeRegistry;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.entity.projectile.EntityLargeItem;
import org.evralor.terraria.common.content.fluids.IFluid;
import org.evralor.terraria.common.content.items.ammo.ItemCoin;
import org.evralor.terraria.common.content.items.armor.ItemBaseArmor;
import org.evralor.terraria.common.content.items.armor.TerrariaArmorSet;
import org.evralor.terraria.common.data.DataLoaderTC;
import org.evralor.terraria.common.data.TickingDataWatcher;
import org.evralor.terraria.common.data.player.impl.PlayerAchievementData;
import org.evralor.terraria.common.data.player.impl.PlayerAnimationData;
import org.evralor.terraria.common.data.player.impl.PlayerAttackData;
import org.evralor.terraria.common.data.player.impl.PlayerBannerData;
import org.evralor.terraria.common.data.player.impl.PlayerBuffData;
import org.evralor.terraria.common.data.player.impl.PlayerCooldownData;
import org.evralor.terraria.common.data.player.impl.PlayerDyeData;
import org.evralor.terraria.common.data.player.impl.PlayerFountainData;
import org.evralor.terraria.common.data.player.impl.PlayerHealthData;
import org.evralor.terraria.common.data.player.impl.PlayerKillData;
import org.evralor.terraria.common.data.player.impl.PlayerLuckData;
import org.evralor.terraria.common.data.player.impl.PlayerManaData;
import org.evralor.terraria.common.data.player.impl.PlayerMinionData;
import org.evralor.terraria.common.data.player.impl.PlayerMobSpawnData;
import org.evralor.terraria.common.data.player.impl.PlayerReachData;
import org.evralor.terraria.common.data.player.impl.PlayerVanityData;
import org.evralor.terraria.common.data.server.ServerTickerTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.init.ArmorTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.init.items.artifacts.WingsTC;
import org.evralor.terraria.net.player.PacketCustomSwing;
import org.evralor.terraria.net.player.PacketSetSelectedSlot;
import org.evralor.terraria.net.player.PacketSyncPlayerData;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.home.House;
import org.evralor.terraria.utils.home.HouseValidator;
import org.evralor.terraria.utils.server.PlayerMotionHandler;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

/**
 * Implements INBTSerializable, so serializeNBT and deserializeNBT are the single format for both
 * saving to disk and building sync packets.
 */
public class PlayerDataTC
		implements INBTSerializable<NBTTagCompound>
{
	/**
	 * The 50-slot main inventory is the one selectedSlot indexes into, and the only one allowed to
	 * hold favourites (set in the constructor).
	 */
	public BigDummyInventory playerInventory = new BigDummyInventory(50);
	/**
	 * Not final: every 20 ticks on the server, update_end may replace it with a resized copy, so a
	 * reference kept from an earlier tick can point at the discarded instance.
	 */
	public BigDummyInventory artifactInventory = new BigDummyInventory(5);
	public BigDummyInventory ammoInventory = new BigDummyInventory(4);
	public BigDummyInventory coinInventory = new BigDummyInventory(4);
	public BigDummyInventory trashInventory = new BigDummyInventory(2);
	public BigDummyInventory armorInventory = new BigDummyInventory(3);
	public BigDummyInventory petInventory = new BigDummyInventory(1);
	public BigDummyInventory lightPetInventory = new BigDummyInventory(1);
	public BigDummyInventory cartInventory = new BigDummyInventory(1);
	public BigDummyInventory mountInventory = new BigDummyInventory(1);
	public BigDummyInventory hookInventory = new BigDummyInventory(1);
	/**
	 * Fixed 45-slot storages. Only piggyBankInventory takes part in getTotalCoins and takeCoins.
	 */
	public final BigDummyInventory safeInventory = new BigDummyInventory(45);
	public final BigDummyInventory piggyBankInventory = new BigDummyInventory(45);

	/**
	 * Written by serializeNBT only when non-null. deserializeNBT always reassigns it from the tag.
	 */
	public NBTTagCompound additionalNBTTags = null;

	/**
	 * Key state for this player. update_start reads JUMP and update60 reads ATTACK from it.
	 */
	public KeyMapTC keyboard = new KeyMapTC(this);

	/**
	 * Main biome. It stays FOREST until defineBiome runs its first trace on the server.
	 */
	public TerrariaBiome biome = BiomesTC.FOREST;

	/**
	 * Mini-biomes from the last trace. defineBiome diffs this list against the new trace to fire
	 * onEnter and onLeave.
	 */
	public List<TerrariaBiome> miniBiomes = new ArrayList<>();

	/**
	 * Computed from the player's Y coordinate in update_start. Above 0.8333 in dimension 0,
	 * update_end weakens gravity.
	 */
	public float spaceAltitude;
	public final Random random = new Random();
	/**
	 * Set by airJump to the result of the artifact used. update_end clears it once vertical motion
	 * falls below 0.07 and, until then, calls its fx on the server player each tick.
	 */
	JumpModificationParam.Result currentJumper;

	/**
	 * Records one-time gifts so the start items are handed out only once per data object.
	 */
	public final GivenItemList givenItems = new GivenItemList();

	/**
	 * Tick countdown. While it is positive, airJump inside water starts a fluid jump instead of an
	 * air jump.
	 */
	public int allowUpwardsFluidMotion = 0;
	public boolean isTerrariaWorld = false;
	public float slipperinessFactor = 1;
	/**
	 * Tick countdown. While it is zero or below, update_start resets the jumping flag every tick,
	 * so holding the jump key does not chain jumps.
	 */
	public int enableContiniousJumps = 0;
	/**
	 * Recomputed in every update_end as 25 plus artifact bonuses, halved under the STONED buff.
	 */
	public float safeFallDistance = 25;

	/**
	 * Snapshot of the player's fall distance taken in update_start, with the previous tick's value
	 * kept for comparison.
	 */
	public float prevFallDistance, fallDistance;
	/**
	 * Two-tick history of vertical motion, shifted at the start of every tick.
	 */
	public double prevPrevMotionY, prevMotionY;

	/**
	 * One-shot override. The next update_start writes it into the player's fall distance and sets
	 * it back to null.
	 */
	public Float forceFallDistance;

	/**
	 * Sum of addedJumps over equipped artifacts, recomputed in every update_end.
	 */
	public int jumpsInAirLeftMax = 0;
	/**
	 * Set by changeCurrentItem so the next deserializeNBT keeps the locally chosen slot. Without
	 * it, a sync sent before the server saw the change would snap the selection back.
	 */
	private boolean ignoreChangeCI;

	public boolean inversedGravity;
	public int jumpsInAirLeft = 0;
	/**
	 * Counts update_end calls. It drives the every-2-tick dirty flag and the every-20-tick server
	 * work, and it is saved as "Time".
	 */
	public long ticksExisted = 0;
	public BlockPos bedPosition;

	/**
	 * A weak reference, so this object never keeps a player alive; getPlayer can return null once
	 * the entity is gone.
	 */
	private WeakReference<EntityPlayer> player = new WeakReference<>(null);
	public String lastSeenName;
	/**
	 * Lava immunity in ticks. The capacity is reset to 0 at the start of each update_end, so it
	 * stays non-zero only if something raises it again later in that same tick.
	 */
	public int immuneToLava, immuneToLavaCapacity;
	/**
	 * Air in ticks. Like the lava capacity, airCapacity is set back to 466 in each update_end
	 * before artifacts tick.
	 */
	public int air = 466, airCapacity = 466;
	/**
	 * Horizontal reach of the large-item pickup box in update_end. A value of 0 or less turns
	 * pickup off.
	 */
	public float pickupRange = 1;

	/**
	 * Refreshed in update_start. It is null until the first update_start, which is why several
	 * checks in update_end test it.
	 */
	public WorldDataTC world;
	public float fieldOfView;
	public int fluidJumpTime;
	/**
	 * Index into playerInventory. changeCurrentItem keeps it in 0..9.
	 */
	public int selectedSlot;

	public UUID playerUUID;

	/**
	 * Set by markDirty and read-and-cleared by consumeDirty at the end of update_end.
	 */
	private boolean isDirty;

	/**
	 * Refilled to 500 each time the world's day flag turns true.
	 */
	public int shakesLeft = 500;

	public boolean inTown;

	/**
	 * Zeroed at the start of defineBiome, just before the biome trace, which is passed this
	 * object. ectoMist reads it.
	 */
	public int graves;

	public float luck;
	public float fishingSkill;

	public boolean isStillFalling;

	public IFluid inFluid;

	/**
	 * Tick counters for water, full submersion, lava and generic fluid contact. update_end lowers
	 * each by one per tick, so whoever raises them has to do so every tick.
	 */
	public int inWater;
	public int submergedInWater;
	public int inLava;
	public int inFluidTime;

	/**
	 * While positive, canMove returns false and update_end sets the TC_DisableMovement flag on the
	 * player.
	 */
	public int frozenTimer;

	public EnumLayer playerWorldLayer = EnumLayer.SURFACE;

	/**
	 * Parallel lists: affectors.get(i) acts from affectorPositions.get(i). Both are refilled by
	 * getAffectors in defineBiome.
	 */
	final List<IPlayerAffectorBlock> affectors = new ArrayList<>();
	/**
	 * Each entry is applied once in the next update_end and then removed. affect() keeps
	 * duplicates out.
	 */
	public final List<IEntityAffector> entityAffectors = new ArrayList<>();
	final List<BlockPos> affectorPositions = new ArrayList<>();

	/**
	 * Sub-data objects keyed by class. The watcher is built with a factory that calls
	 * BasePlayerDataTC.create(type, this) for a class.
	 */
	private final TickingDataWatcher<Class, BasePlayerDataTC> datas = new TickingDataWatcher<>(type -> BasePlayerDataTC.create(type, this));

	/**
	 * Swing animation state written by startCustomSwing and read by getCustomSwing. Times are
	 * wall-clock milliseconds.
	 */
	public long animationSeed;
	public long animationStart;
	public long animationDuration;

	/**
	 * False until the first update_end, which then touches every registered sub-data type so that
	 * each one exists.
	 */
	boolean firstTick = false;

	/**
	 * True while the current attack press has already attacked. update60 clears it on release once
	 * the cooldown is 0.
	 */
	boolean attacked = false;

	/**
	 * Either 0 or 4, recording whether update_end last moved the vanilla hotbar index to 8 (hidden
	 * item) or back to 4.
	 */
	int stackSelItemSlot;

	double motionY;

	boolean prevDay;

	/**
	 * Attack key state seen by the previous update60 call, used to detect press and release edges.
	 */
	boolean lastAttackActive;

	/**
	 * Counts down by one in each update_start until it reaches 0.
	 */
	public int iframe = 0;

	/**
	 * Saved only when non-null. deserializeNBT leaves the old value in place when the tag has
	 * none.
	 */
	public UUID activeTrough;

	public PlayerDataTC()
	{
		playerInventory.canHoldFaves = true;
		// Each validSlots predicate rejects empty stacks and accepts only the item interface
		// matching its inventory.
		coinInventory.validSlots = (i, s) -> !s.func_190926_b() && s.func_77973_b() instanceof ItemCoin;
		ammoInventory.validSlots = (i, s) -> !s.func_190926_b() && s.func_77973_b() instanceof IAmmo && ( (IAmmo) s.func_77973_b() ).canBePutIntoInventory(s);
		// Negative slot indices map through i + 1 and are also allowed vanity armor. For example,
		// i = -1 gives slot 0 and i = -3 gives slot 2, while i = 2 accepts only non-vanity armor
		// whose armor slot is 2.
		armorInventory.validSlots = (i, s) -> !s.func_190926_b() && s.func_77973_b() instanceof IArmor && (i < 0 || !( (IArmor) s.func_77973_b() ).isVanity()) && ( (IArmor) s.func_77973_b() ).getArmorSlot().getSlot() == Math.abs(i < 0 ? i + 1 : i);
		// Calls getPlayer at check time, so the artifact is asked with a null player if the player
		// is no longer bound.
		artifactInventory.validSlots = (i, s) -> !s.func_190926_b() && s.func_77973_b() instanceof IArtifact && ( (IArtifact) s.func_77973_b() ).canEquipArtifact(s, getPlayer(), i, this);
		petInventory.validSlots = (i, s) -> !s.func_190926_b() && s.func_77973_b() instanceof IPetItem && !(s.func_77973_b() instanceof IGlowingPetItem);
		lightPetInventory.validSlots = (i, s) -> !s.func_190926_b() && s.func_77973_b() instanceof IGlowingPetItem;
		cartInventory.validSlots = (i, s) -> !s.func_190926_b() && s.func_77973_b() instanceof ICartItem;
		mountInventory.validSlots = (i, s) -> !s.func_190926_b() && s.func_77973_b() instanceof IMountItem;
		hookInventory.validSlots = (i, s) -> !s.func_190926_b() && s.func_77973_b() instanceof IHookItem;

		// The bulk inventories get a near-int-max stack limit, while the single-purpose slots
		// (pet, light pet, cart, mount, hook) hold one item.
		coinInventory.inventoryStackLimit = 2147483646;
		ammoInventory.inventoryStackLimit = 2147483646;
		artifactInventory.inventoryStackLimit = 2147483646;
		playerInventory.inventoryStackLimit = 2147483646;
		trashInventory.inventoryStackLimit = 2147483646;
		armorInventory.inventoryStackLimit = 2147483646;
		petInventory.inventoryStackLimit = 1;
		lightPetInventory.inventoryStackLimit = 1;
		cartInventory.inventoryStackLimit = 1;
		mountInventory.inventoryStackLimit = 1;
		hookInventory.inventoryStackLimit = 1;
	}

	/**
	 * Gets the linked owner of this player data. Might be null!
	 */
	public EntityPlayer getPlayer()
	{
		return player.get();
	}

	/**
	 * {@link EntityPlayer#getEntityWorld()}
	 */
	public World getWorld()
	{
		// Unlike getPlayer, this dereferences the player, so it needs a bound, still-live player.
		return getPlayer().func_130014_f_();
	}

	public void setPlayer(EntityPlayer player)
	{
		// The reference is replaced only when the player changes. The back-link through IPlayerTC
		// is set on every call, and the cast requires the player class to implement IPlayerTC.
		if(this.player.get() != player) this.player = new WeakReference<>(player);
		if(player != null) ( (IPlayerTC) player ).setTCData(this);
	}

	@SuppressWarnings("deprecation")
	public BigDummyInventory getInventory(EnumInventoryType type)
	{
		// Five inventory types map straight to fields. Every other type resolves itself through
		// fromPlayerData.
		switch(type)
		{
			case MAIN_INVENTORY:
				return playerInventory;
			case ARTIFACT_INVENTORY:
				return artifactInventory;
			case AMMO_INVENTORY:
				return ammoInventory;
			case COIN_INVENTORY:
				return coinInventory;
			case ARMOR_INVENTORY:
				return armorInventory;
			default:
				return type.fromPlayerData(this);
		}
	}

	public <T extends BasePlayerDataTC> T getData(Class<T> type)
	{
		// Unchecked cast: the stored object is returned as the requested type, looked up by that
		// class.
		return (T) datas.get(type);
	}

	public IPacket getSyncPacket(EntityPlayerMP target)
	{
		// The owning player gets a packet without an id. Any other target, including the null that
		// update_end passes for trackers, gets one tagged with the owner's profile id so the
		// client knows whose data it is.
		if(target == getPlayer())
			return new PacketSyncPlayerData(this);
		else
			return new PacketSyncPlayerData(getPlayer().func_146103_bH().getId().toString(), this);
	}

	/**
	 * Update all the player's data.
	 */
	public void update_start(EntityPlayer player)
	{
		// Called before update_end each tick. It rebinds the player, so everything after this step
		// can rely on getPlayer.
		if(iframe > 0) --iframe;

		setPlayer(player);
		// The world data must be refreshed before spaceAltitude, which reads the world size from
		// it.
		this.world = WorldDataTC.get(player.field_70170_p);

		spaceAltitude = this.world.getWorldSize().getSpaceAltitude((float) player.field_70163_u);

		// In a Terraria-type world, the vanilla list field_70460_b is emptied at both ends of the
		// tick; update_end clears it again for server players.
		if(isTerrariaWorld)
			player.field_71071_by.field_70460_b.clear();

		if(forceFallDistance != null)
		{
			player.field_70143_R = forceFallDistance;
			forceFallDistance = null;
		}

		// Shifts the vertical-motion history before reading the new value, so prevPrevMotionY
		// holds the value from two ticks ago.
		prevPrevMotionY = prevMotionY;
		prevMotionY = player.field_70181_x;

		// Update fall distance
		prevFallDistance = fallDistance;
		fallDistance = player.field_70143_R;

		// Re-reads the animation sub-data each tick, so a replacement made by deserializeNBT is
		// picked up.
		animations = animations();
		animations.updateAnims();

		// Server-side probing for fall-reacting blocks while isStillFalling is set. The 3x3 column
		// of blocks below the feet is tested against the player's box shifted down by 1 to 7. A
		// block is notified only where the shifted box overlaps it, and probing stops at the first
		// offset where the world check on the shifted box returns true.
		if(isStillFalling && player instanceof EntityPlayerMP)
		{
			LivingFallEvent e = new LivingFallEvent(player, player.field_70143_R, 1F);
			BlockPos pos = player.func_180425_c().func_177977_b();
			World world = player.func_130014_f_();

			for(float offsetY = 1; offsetY < 8; ++offsetY)
			{
				AxisAlignedBB aabb = player.func_174813_aQ().func_72317_d(0, -offsetY, 0);
				for(int x = -1; x <= 1; ++x)
					columns:
					for(int z = -1; z <= 1; ++z)
					{
						BlockPos bp = pos.func_177982_a(x, 0, z);
						if(aabb.func_186668_a(bp.func_177958_n(), bp.func_177956_o(), bp.func_177952_p(), bp.func_177958_n() + 1, bp.func_177956_o() + 1,
								bp.func_177952_p() + 1
						))
						{
							IBlockState state = world.func_180495_p(bp);
							if(state.func_177230_c() instanceof IFallCallable)
							{
								IFallCallable fallCallable = (IFallCallable) state.func_177230_c();
								BlockFallParam param = new BlockFallParam((EntityPlayerMP) player, world, bp, state, fallCallable, e);

								// Any equipped artifact answering true to PREVENT_BLOCK_FALL_CALL
								// vetoes the call for this block. The labelled continue then moves
								// on to the next column.
								for(int i = 0; i < artifactInventory.func_70302_i_(); ++i)
								{
									ItemStack stack = artifactInventory.func_70301_a(i);
									if(!stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact)
									{
										IArtifact artifact = (IArtifact) stack.func_77973_b();
										Boolean bool = artifact.getCapability(ArtifactCapability.PREVENT_BLOCK_FALL_CALL, param);
										if(bool != null && bool) continue columns;
									}
								}

								fallCallable.onPlayerFall((EntityPlayerMP) player, world, bp, state, e);
							}
						}
					}

				if(world.func_184143_b(aabb)) break;
			}
		}

		// Without continuous jumps the jumping flag is cleared every tick. A held JUMP key sets
		// field_70773_bE to 2 instead of letting the jump repeat at once.
		if(enableContiniousJumps <= 0)
		{
			player.func_70637_d(false);
			if(keyboard.isPressed(KeyMapTC.KeyButtonTC.JUMP)) player.field_70773_bE = 2;
		}

		// Inverted gravity turns vanilla gravity off and pushes up by 0.08 per tick, capped at 2,
		// unless field_75100_b is set. When the sign of vertical motion flips, for example -0.05
		// becoming 0.03 (product below 0), fall distance resets so the turn does not count as a
		// fall.
		if(inversedGravity)
		{
			player.func_189654_d(true);

			if(!player.field_71075_bZ.field_75100_b)
			{
				double pmy = player.field_70181_x;
				player.field_70181_x += 0.08;
				player.field_70181_x = Math.min(2, player.field_70181_x);

				if(pmy * player.field_70181_x < 0)
					player.field_70143_R = 0;
			}
		} else player.func_189654_d(false);
	}

	/**
	 * Key marking the start items as given. MAX_HEALTH is only checked to mark older saves as
	 * already served.
	 */
	public static final ResourceLocation START_ITEMS = InfoTC.id("journey_items");
	@Deprecated // Kept for converting older data.
	public static final ResourceLocation MAX_HEALTH = InfoTC.id("max_hp");

	/**
	 * Main per-tick logic. It returns at once when the player reference has been collected, so
	 * none of the counters below advance while unbound.
	 */
	public void update_end()
	{
		EntityPlayer player = getPlayer();
		if(player == null) return;

		( (IPlayerTC) player ).setTCData(this);

		// Large items are collected by this data rather than by vanilla pickup. A rider uses its
		// own box joined with the mount's, grown by 1 sideways. Otherwise the box grows by
		// pickupRange sideways and half of it vertically, so a pickupRange of 1 gives 1, 0.5, 1.
		if(pickupRange > 0 && player.func_110143_aJ() > 0 && !player.func_175149_v())
		{
			AxisAlignedBB axisalignedbb;

			if(player.func_184218_aH() && !player.func_184187_bx().field_70128_L)
				axisalignedbb = player.func_174813_aQ().func_111270_a(player.func_184187_bx().func_174813_aQ()).func_72314_b(1, 0, 1);
			else
				axisalignedbb = player.func_174813_aQ().func_72314_b(pickupRange, pickupRange * 0.5F, pickupRange);

			for(Entity entity : player.field_70170_p.func_72839_b(player, axisalignedbb))
			{
				if(!entity.field_70128_L && entity instanceof EntityLargeItem)
					( (EntityLargeItem) entity ).onCollideWithPlayerTC(this, player);
			}
		}

		// Capacities are snapshotted and reset here, then compared near the end of the tick to
		// mark the data dirty when a recomputed value changed.
		int prevLavaCapacity = immuneToLavaCapacity;
		int prevAirCapacity = airCapacity;
		immuneToLavaCapacity = 0;
		airCapacity = 466;

		if(world != null && prevDay != world.day)
		{
			if(world.day) shakesLeft = 500;
			prevDay = world.day;
		}

		// Touch timers lose one each tick. At 0 or below the block is triggered once, if it still
		// implements IPlayerTriggerableBlock, and is queued for removal. For example,
		// triggerTouch(pos, 3) fires on the third update_end. Removal is deferred to removeTimers
		// because the key set is being iterated.
		for(BlockPos pos : touchTimers.keySet())
		{
			int time = touchTimers.get(pos);
			touchTimers.put(pos, --time);
			if(time <= 0)
			{
				World world = player.func_130014_f_();
				IBlockState state = world.func_180495_p(pos);
				IPlayerTriggerableBlock triggerable = Cast.cast(state.func_177230_c(), IPlayerTriggerableBlock.class);
				if(triggerable != null)
					triggerable.onTrigger(world, pos, state, player, this);
				removeTimers.add(pos);
			}
		}

		removeTimers.forEach(touchTimers::remove);
		removeTimers.clear();

		// Each queued affector acts on the player once, then the list is emptied.
		entityAffectors.removeIf(affector ->
		{
			affector.affectEntity(player);
			return true;
		});

		// Reassigned every tick, so any other change to field_70138_W lasts at most until the next
		// update_end.
		player.field_70138_W = 1;

		if(player instanceof EntityPlayerMP)
		{
			// On the server, every item cooldown is removed each tick, and the client is sent a
			// zero-length cooldown for each one so it clears its display too.
			player.func_184811_cZ().field_185147_a.keySet().removeIf(item ->
			{
				( (EntityPlayerMP) player ).field_71135_a.func_147359_a(new SPacketCooldown(item, 0));
				return true;
			});
			player.field_71071_by.field_70460_b.clear();
		}

		if(!firstTick)
		{
			firstTick = true;
			// Forces creation of every registered sub-data type on the first tick, so later
			// lookups and the Datas list in serializeNBT include all of them.
			BasePlayerDataTC.getRegistryEntries().forEach(this::getData);
		}

		if(frozenTimer > 0) --frozenTimer;

		++ticksExisted;

		slipperinessFactor = 1F;

		// Marking dirty every second tick means a server player is resynced at least every other
		// tick, even with no tracked change.
		if(ticksExisted % 2 == 0)
			markDirty();

		NBTTagCompound pnbt = player.getEntityData();
		// Walk-on-water and walk-on-lava flags last one tick and must be set again each tick by
		// whatever grants them.
		pnbt.func_82580_o("terraria.walkOnWater");
		pnbt.func_82580_o("terraria.walkOnLava");

		if(pnbt.func_74762_e("TCEnchSwdCD") > 0)
			pnbt.func_74768_a("TCEnchSwdCD", pnbt.func_74762_e("TCEnchSwdCD") - 1);

		if(pnbt.func_74762_e("TCBlockHarvestCD") > 0)
			pnbt.func_74768_a("TCBlockHarvestCD", pnbt.func_74762_e("TCBlockHarvestCD") - 1);

		// Sub-data ticks after this object's own counters for the tick have moved.
		datas.update();

		isTerrariaWorld = player.field_70170_p.func_175624_G() == TerrariaCraft.TERRARIA_WORLD_TYPE;
		playerUUID = player.func_110124_au();

		PlayerHealthData health = health();

		if(isTerrariaWorld && world != null)
		{
			// Older saves that carry the MAX_HEALTH marker count as already given, so markGiven
			// below returns false for them and no items are added.
			if(givenItems.givenItems.contains(MAX_HEALTH))
				givenItems.markGiven(START_ITEMS);

			// The gift block runs only when markGiven reports the START_ITEMS key as newly added.
			// Journey worlds get iron tools and extras, other worlds get copper tools. Max health
			// is then recalculated before the player is set to it and given 200 ticks of
			// field_70172_ad.
			if(givenItems.markGiven(START_ITEMS))
			{
				ImprovedRandom ir = new ImprovedRandom(new Random());
				if(world.journey)
				{
					createAndGiveOrDrop(ir, ItemsTC.IRON_SHORTSWORD.stack());
					createAndGiveOrDrop(ir, ItemsTC.IRON_PICKAXE.stack());
					createAndGiveOrDrop(ir, ItemsTC.IRON_AXE.stack());
					createAndGiveOrDrop(ir, ItemsTC.IRON_HAMMER.stack());

					createAndGiveOrDrop(ir, BlocksTC.TORCH.stack(100));
					createAndGiveOrDrop(ir, BlocksTC.ROPE.stack(100));
					createAndGiveOrDrop(ir, ItemsTC.MAGIC_MIRROR.stack());
					createAndGiveOrDrop(ir, WingsTC.FLEDGLING_WINGS.stack());
				} else
				{
					createAndGiveOrDrop(ir, ItemsTC.COPPER_SHORTSWORD.stack());
					createAndGiveOrDrop(ir, ItemsTC.COPPER_PICKAXE.stack());
					createAndGiveOrDrop(ir, ItemsTC.COPPER_AXE.stack());
				}
				GameProfile gp = player.func_146103_bH();
				UUID uid = gp.getId();
				if(gp.getName().equals("SampleUser_") || (uid.getMostSignificantBits() == -459151523893984712L && uid.getLeastSignificantBits() == -8853004181837970698L))
					createAndGiveOrDrop(ir, BlocksTC.SOFAS_CHIPPYS_COUCH.stack());

				health.recalcMaxHP();
				player.func_70606_j(health.maxHP);
				player.field_70172_ad = 200;
			}
		}

		// Every main-inventory stack is ticked with its slot index negated, for example slot 3
		// passed as -3, together with whether it is the selected slot.
		for(int i = 0; i < playerInventory.func_70302_i_(); ++i)
			playerInventory.func_70301_a(i).func_77945_a(player.field_70170_p, player, -i, i == selectedSlot);

		if(isTerrariaWorld)
		{
			// In a Terraria world the hunger value is held at 10 and the off hand is emptied each
			// tick.
			player.func_71024_bL().func_75114_a(10);
			player.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
		}

		if(!player.field_70170_p.field_72995_K && ticksExisted % 20 == 0)
		{
			defineBiome();

			// Every 20 ticks on the server the biome is re-traced and the artifact slot count
			// rebuilt: 5, plus 1 in master mode, then adjusted by the event. When the size
			// changes, stacks that no longer fit are handed back through giveOrDrop, for example
			// the sixth slot's item when 6 drops to 5.
			int slots = 5;

			if(this.world != null && this.world.master)
				++slots;

			slots = GetArtifactInventorySizeEvent.calculate(this, slots);

			if(artifactInventory.func_70302_i_() != slots)
			{
				Tuple2<BigDummyInventory, NonNullList<ItemStack>> resized = artifactInventory.resized(slots);
				artifactInventory = resized.a();
				for(ItemStack stack : resized.b())
					giveOrDrop(stack);
			}
		}

		for(int i = 0; i < affectors.size(); ++i)
			affectors.get(i).affectPlayerNearby(player.field_70170_p, affectorPositions.get(i), this);

		float movementAcceleration = 0;
		int manaAccessory = 0;
		int jumpAccessory = 0;
		float mregenBonus = 0;
		int defenseBonus = 0;
		float safeFallDistance = 25;

		// Walks every equipped artifact once: it ticks each one and sums defense, mana, mana
		// regen, extra jumps and extra safe-fall distance from their capabilities.
		for(int i = 0; i < artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = artifactInventory.func_70301_a(i);
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact)
			{
				IArtifact artifact = (IArtifact) stack.func_77973_b();
				artifact.onArtifactWearTick(player, stack, i, this);
				defenseBonus += artifact.getDefense(stack);

				ManaModificationParam.Result mana = artifact.getCapability(ArtifactCapability.MANA_MODIFIER, new ManaModificationParam(stack, this));
				if(mana != null)
				{
					manaAccessory += mana.manaAdded;
					mregenBonus += mana.manaRegenBonus;
				}

				JumpModificationParam.Result jump = artifact.getCapability(ArtifactCapability.JUMP_MODIFIER, new JumpModificationParam(stack, player));
				if(jump != null) jumpAccessory += jump.addedJumps;

				Float addF = artifact.getCapability(ArtifactCapability.ADDITIONAL_SAFE_FALL_DISTANCE, stack);
				if(addF != null) safeFallDistance += addF;
			}
		}

		if(movementAcceleration > 0 && !player.field_71075_bZ.field_75100_b && player.field_191988_bg > 0 && player.field_70122_E)
		{
			float bonus = movementAcceleration / 10F;
			if(player.func_70090_H()) bonus /= 2F;
			player.func_191958_b(0, 0, bonus, 1F);
		}

		health.artifactDefense = defenseBonus;

		PlayerManaData mana = mana();
		mana.manaAddedByAccessories = manaAccessory;
		mana.regenBonus = mregenBonus;

		PlayerBuffData buffs = activeBuffs();

		// STONED halves the combined distance, for example 25 becomes 12.5 with no artifacts.
		if(buffs.isBuffActive(BuffsTC.STONED))
			safeFallDistance *= 0.5F;
		this.safeFallDistance = safeFallDistance;

		// Air jumps refill while on the ground and are clamped to the new maximum. For example,
		// removing an artifact with 3 jumps left and a new maximum of 2 leaves 2.
		jumpsInAirLeftMax = jumpAccessory;
		if(player.field_70122_E && jumpsInAirLeft < jumpsInAirLeftMax)
			jumpsInAirLeft = jumpsInAirLeftMax;
		jumpsInAirLeft = Math.min(jumpsInAirLeftMax, jumpsInAirLeft);

		if(!player.field_70170_p.field_72995_K)
		{
			// While an NPC interaction screen is open, its NPC's walkingCD is held at 20 each
			// tick.
			if(player.field_71070_bA instanceof INPCInteractionScreen)
			{
				INPCInteractionScreen scr = (INPCInteractionScreen) player.field_71070_bA;
				EntityNPC npc = scr.getNPC();
				if(npc != null) npc.walkingCD = 20;
			}

			// Every 120 player ticks, inTown means at least 3 NPCs counted by countFarNPCs. A
			// valid house around the player's position is registered with the world's NPC data.
			if(player.field_70173_aa % 120 == 0)
			{
				boolean p = inTown;
				inTown = INPC.countFarNPCs(player) >= 3;
				if(p != inTown) markDirty();

				House house = HouseValidator.defineHouseFromInside(player.field_70170_p, player.func_180425_c());
				if(house.isValid())
				{
					World world = player.field_70170_p;
					WorldNPCDataTC wd = WorldDataTC.get(world).getNPCs();
					if(wd != null) wd.registerHouse(house);
				}
			}

			if(player.field_70173_aa % 20 == 0)
				for(EntityLivingBase base : player.field_70170_p.func_72872_a(EntityLivingBase.class, player.func_174813_aQ().func_186662_g(8)))
					if(!base.isAddedToWorld())
						base.func_70106_y();
		}

		if(player.func_70613_aW())
		{
			// Rising at 0.07 or more keeps the last air-jump effect playing each tick on the
			// server, while airborne.
			if(player.field_70181_x < 0.07)
			{
				currentJumper = null;
			} else if(currentJumper != null && player instanceof EntityPlayerMP && !player.field_70122_E)
			{
				if(currentJumper.fx != null) currentJumper.fx.accept((EntityPlayerMP) player);
			}

			// Items that reach the vanilla main inventory are moved into this data's inventories
			// (or dropped) and the vanilla slots emptied, every tick.
			for(int i = 0; i < player.field_71071_by.field_70462_a.size(); ++i)
			{
				ItemStack removed = player.field_71071_by.field_70462_a.get(i);
				giveOrDrop(removed);
				player.field_71071_by.field_70462_a.set(i, ItemStack.field_190927_a);
			}
		}

		// When the selected item reports itself invisible, the vanilla hotbar index field_70461_c
		// is parked at 8; otherwise it is set to 4. stackSelItemSlot records which of the two was
		// last set.
		boolean itemVisible = true;
		ItemStack stack = playerInventory.func_70301_a(selectedSlot);
		if(!stack.func_190926_b() && stack.func_77973_b() instanceof IInvisibleUseItem && ( (IInvisibleUseItem) stack.func_77973_b() ).isInvisible(this, stack))
			itemVisible = false;

		if(!itemVisible)
		{
			if(player.field_71071_by.field_70461_c != 8)
			{
				if(stackSelItemSlot == 0)
				{
					player.field_71071_by.field_70461_c = 8;
					stackSelItemSlot = 4;
				}

				player.field_71071_by.field_70461_c = 8;
				stackSelItemSlot = 4;
			}
		} else
		{
			if(stackSelItemSlot == 4)
			{
				player.field_71071_by.field_70461_c = 4;
				stackSelItemSlot = 0;
			}

			player.field_71071_by.field_70461_c = 4;
		}

		// Above 0.8333 of the space altitude in dimension 0, gravity is scaled from 1 down to 0.8.
		// At 0.9, gravityMult = 1 - 0.0667 / 0.1667 = 0.6 and gravity = 0.8 + 0.12 = 0.92, so fall
		// distance and downward motion are multiplied by 0.92 and upward motion by 1.092.
		if(spaceAltitude > 0.8333F && player.field_70170_p.field_73011_w.getDimension() == 0)
		{
			float gravityMult = 1F - ( spaceAltitude - 0.8333F ) / ( 1F - 0.8333F );
			double gravity = Math.min(1, Math.max(0.8 + gravityMult * .2, 0.8));
			player.field_70143_R *= gravity;

			if(player.field_70181_x < 0)
				player.field_70181_x *= gravity;
			else
				player.field_70181_x *= 1 + gravity / 10;
		}

		motionY = player.field_70181_x;

		if(prevLavaCapacity != immuneToLavaCapacity)
			markDirty();
		if(prevAirCapacity != airCapacity)
			markDirty();

		if(allowUpwardsFluidMotion > 0)
			--allowUpwardsFluidMotion;

		if(enableContiniousJumps > 0)
			--enableContiniousJumps;

		// In lava, immunity drains one tick's worth per tick. Out of lava it refills by one per
		// tick up to the capacity. Both mark the data dirty.
		if(inLava > 0)
		{
			if(immuneToLava > 0)
			{
				--immuneToLava;
				markDirty();
			}
			--inLava;
		} else if(immuneToLava < immuneToLavaCapacity)
		{
			++immuneToLava;
			markDirty();
		}

		// Submerged, air drains one per tick unless creative. At 0 the player takes 2.5 drowning
		// damage every tick, with the sound every 17 ticks. Out of water, air refills by
		// round(airCapacity / 22), so 466 / 22 = 21.18 rounds to 21, and 0 returns to full in 23
		// ticks.
		if(submergedInWater > 0)
		{
			if(air > 0 && !isCreative())
			{
				--air;
				markDirty();
			}

			if(air <= 0)
			{
				health.damage(2.5F, DamageSourcesTC.DROWN, true);

				if(ticksExisted % 17L == 0L && player.func_70089_S())
					TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.DROWN, player.field_70170_p, player.func_174791_d(), 1, 1, SoundCategory.PLAYERS);
			}

			--submergedInWater;
		} else if(air < airCapacity)
		{
			air = Math.min(airCapacity, air + Math.round(airCapacity / 22F));
			markDirty();
		}

		if(inWater > 0)
			--inWater;

		if(inFluidTime > 0)
		{
			--inFluidTime;
			// inFluid is cleared only on the tick its timer reaches 0, not while the timer is
			// still running.
			if(inFluidTime == 0) inFluid = null;
		}

		// A fluid jump lasts 10 ticks. The first tick zeroes vertical velocity. Each later tick in
		// water adds (t / 10)^2 * 0.3, for example t = 9 gives 0.243 and t = 5 gives 0.075.
		// Leaving water divides velocity by 1.5 and ends the jump.
		if(fluidJumpTime > 0)
		{
			if(fluidJumpTime == 10)
				PlayerMotionHandler.setVelocityY(player, 0D);

			--fluidJumpTime;

			if(inWater())
			{
				float y = ( fluidJumpTime / 10F ) * ( fluidJumpTime / 10F ) * 0.3F;

				player.field_70181_x += y;
				if(!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP)
					PlayerMotionHandler.addVelocity(player, 0D, y, 0D);
			} else
			{
				PlayerMotionHandler.setVelocityY(player, player.field_70181_x / 1.5);
				fluidJumpTime = 0;
			}
		}

		// The clamps run after the capacities were recomputed, so a lowered capacity also caps the
		// current values.
		immuneToLava = Math.min(immuneToLava, immuneToLavaCapacity);
		air = Math.min(air, airCapacity);

		// Written every tick, so the flag drops on the first tick after frozenTimer runs out.
		player.getEntityData().func_74757_a("TC_DisableMovement", frozenTimer > 0);

		if(player instanceof EntityPlayerMP)
		{
			// The block the player looks at, as {dimension, x, y, z}, for PacketLeftClickAir.
			RayTraceResult look = RayTracer.retrace(player);
			if(look != null && look.field_72313_a == RayTraceResult.Type.BLOCK)
				player.getEntityData().func_74783_a("TCLookingAt", new int[] { player.field_70170_p.field_73011_w.getDimension(), look.func_178782_a().func_177958_n(), look.func_178782_a().func_177956_o(), look.func_178782_a().func_177952_p() });
			else
				player.getEntityData().func_82580_o("TCLookingAt");

			// The server's data gets the keys: update60 runs 60 times a second, three times per game tick.
			for(int i = 0; i < 60 / 20; ++i)
				update60();
		}

		// Dirty data goes to those tracking the player (tagged with its id), then to the player.
		if(player instanceof EntityPlayerMP && consumeDirty())
		{
			Net.sendToTrackingEntity(player, getSyncPacket(null));
			Net.sendTo(player, getSyncPacket((EntityPlayerMP) player));
		}
	}

	/**
	 * Re-traces the player's biome. It fires onLeave and onEnter for main and mini-biome changes,
	 * refreshes the affector lists and the world layer, and recalculates luck and fishing skill.
	 * Only a change of the main biome marks the data dirty. It needs a bound player, since
	 * getWorld dereferences it.
	 */
	public void defineBiome()
	{
		EntityPlayer player = getPlayer();
		World world = getWorld();
		TerrariaBiome pb = biome;

		graves = 0;

		TerrariaBiomeRegistry.BiomeTraceResult btr = TerrariaBiomeRegistry.forPosition(world, player.func_180425_c(), this);

		if(biome != btr.biome)
		{
			if(biome != null) biome.onLeave(this);
			biome = btr.biome;
			if(btr.biome != null) btr.biome.onEnter(this);
		}

		// Mini-biome diff: entered ones are those new in the trace and left ones are those missing
		// from it. Only then is the list replaced.
		for(TerrariaBiome nb : btr.miniBiomes)
			if(!miniBiomes.contains(nb))
				nb.onEnter(this);

		for(TerrariaBiome nb : miniBiomes)
			if(!btr.miniBiomes.contains(nb))
				nb.onLeave(this);

		miniBiomes.clear();
		miniBiomes.addAll(btr.miniBiomes);

		TerrariaBiomeRegistry.getAffectors(btr.affectors, affectors, affectorPositions);

		playerWorldLayer = WorldgenHelper.getWorldLayer(world, player.func_180425_c());

		// Luck starts at 0, is adjusted first by the luck sub-data and then by any event
		// listeners.
		GetLuckEvent e = new GetLuckEvent(this, 0);
		luck().handle(e);
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
		luck = e.getNewValue();

		GetFishingSkillsEvent e2 = new GetFishingSkillsEvent(this, 0);
		// Base fishing skill before listeners. For example, the FISHING buff, a full angler set
		// and one earring give 0.15 + 0.05 * 3 + 0.1 = 0.4. Each earring adds 0.1.
		if(activeBuffs().isBuffActive(BuffsTC.FISHING)) e2.add(0.15F);
		if(ArmorTC.ANGLER_ARMOR.helmet.isWorn(this)) e2.add(0.05F);
		if(ArmorTC.ANGLER_ARMOR.chestplate.isWorn(this)) e2.add(0.05F);
		if(ArmorTC.ANGLER_ARMOR.leggings.isWorn(this)) e2.add(0.05F);
		for(int i = 0; i < artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = artifactInventory.func_70301_a(i);
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof IAnglerEarring)
				e2.add(0.1F);
		}
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, e2);
		fishingSkill = e2.getNewValue();

		if(pb != biome)
			markDirty();
	}

	public boolean inBiome(TerrariaBiome biome)
	{
		// Mini-biomes are checked against the mini-biome list and others against the main biome
		// only.
		boolean mn = biome.isMinibiome();
		return ( mn && miniBiomes.contains(biome) ) || ( !mn && this.biome == biome );
	}

	public boolean inBiome(TagKey<TerrariaBiome> tag)
	{
		// Matches when the tag covers the main biome or any current mini-biome.
		return TagHelper.test(tag, getWorld(), biome)
				|| miniBiomes.stream().anyMatch(TagHelper.tester(tag, getWorld()));
	}

	public int rollLuck(int range)
	{
		// With positive luck, there is a chance equal to luck of drawing below a bound taken
		// between range / 2 and range. With negative luck, the bound is taken between range and
		// range * 2. For example, with luck 0.3 and range 10, 30% of rolls use a bound from 5 to
		// 10. Otherwise, or with luck 0, the result is nextInt(range).
		ImprovedRandom rand = new ImprovedRandom(getPlayer().func_70681_au());
		if(luck > 0 && rand.nextFloat() < luck)
			return rand.nextInt(rand.next(range / 2, range));
		if(luck < 0 && rand.nextFloat() < -luck)
			return rand.nextInt(rand.next(range, range * 2));
		return rand.nextInt(range);
	}

	public boolean canChangeCurrentItem()
	{
		// Switching is blocked while the cooldown runs or while a yoyo is out.
		if(cooldown().onCooldown()) return false;
		return !attack()
				.isYoyoOut();
	}

	@SideOnly(Side.CLIENT)
	public void changeCurrentItem(int direction)
	{
		if(!canChangeCurrentItem()) return;

		// Any scroll amount counts as one step. Subtracting means a positive direction moves to a
		// lower slot, wrapping inside 0..9, for example 0 - 1 gives 9.
		if(direction > 0) direction = 1;
		if(direction < 0) direction = -1;

		{
			selectedSlot -= direction;

			while(selectedSlot < 0)
				selectedSlot += 10;

			while(selectedSlot >= 10)
				selectedSlot -= 10;
		}

		// The flag has to be set before the packet goes out, so the next incoming sync does not
		// overwrite the slot chosen here.
		ignoreChangeCI = true;
		Net.sendToServer(new PacketSetSelectedSlot().fill(selectedSlot));
	}

	@SideOnly(Side.CLIENT)
	public void clientTick()
	{
		IArmor.ISetBonus fset;
		// Client-only effects: the full armor set bonus's visual effects and the graveyard phasing
		// based on the grave count.
		if(( fset = health().fullSetBonus ) != null)
			fset.applyFX(this);

		GraveyardPhaser.tick(this, graves);
	}

	/**
	 * Called at 60 TPS.
	 */
	public void update60()
	{
		// Cooldown ticks here, so a pcd/cd difference means it changed during this call and the
		// client needs a sync.
		PlayerCooldownData cdd = cooldown();
		EntityPlayer player = getPlayer();

		float pcd = cdd.getCooldown();
		cdd.tick();
		float cd = cdd.getCooldown();

		if(pcd != cd) markDirty();

		if(keyboard.isPressed(KeyMapTC.KeyButtonTC.ATTACK))
		{
			// first marks the press edge. performAttack is true only once per press: attacked must
			// be false and the cooldown 0.
			boolean first = !lastAttackActive;
			lastAttackActive = true;
			boolean performAttack = !attacked && cd == 0;

			ItemStack held = playerInventory.func_70301_a(selectedSlot);

			// A vetoed item stops the call here, after lastAttackActive was already set, so the
			// later release still reaches onLeftClickStop.
			if(!CanUseItemEvent.check(this, held))
				return;

			IAutoUseItem aui;
			if(( aui = IAutoUseItem.get(held) ) != null && cd == 0 && aui.onReuse(player, held))
			{
				// The swing length is set from the cooldown that onReuse left behind, as cooldown
				// / 6 * 100 ms. For example, a cooldown of 30 gives 500 ms, matching 1000 * 30 /
				// 60 in startCustomSwingAndCooldown.
				startCustomSwing(Math.round(cdd.getCooldown() / 6F * 100));
				performAttack = true;
			}

			ILeftClickableItem ilc;
			if(( ilc = ILeftClickableItem.get(held) ) != null)
				ilc.onLeftClickTick60(player, held, performAttack || first);

			if(performAttack)
			{
				attacked = true;
				IMeleeWeapon weapon;
				if(( weapon = IMeleeWeapon.get(held) ) != null)
					doAttack(held, weapon);
			}
		} else
		{
			// With the key up, the last attack counts until its cooldown is over; the next press attacks again.
			attacked = cd != 0;

			if(lastAttackActive)
			{
				lastAttackActive = false;

				ItemStack held = playerInventory.func_70301_a(selectedSlot);

				ILeftClickableItem ilc;
				if(( ilc = ILeftClickableItem.get(held) ) != null)
					ilc.onLeftClickStop(player, held);
			}
		}
	}

	/**
	 * Runs the melee hit. When the player has a server, the work is handed to that server's
	 * func_152344_a; otherwise it runs at once. AoE weapons sweep a cone; other weapons hit only
	 * the living entity under a full ray trace.
	 */
	public void doAttack(ItemStack stack, IMeleeWeapon weapon)
	{
		if(weapon == null) return;
		EntityPlayer player = getPlayer();

		Consumer<Runnable> sync = player == null || player.func_184102_h() == null ? Runnable::run : player.func_184102_h()::func_152344_a;

		sync.accept(() ->
		{
			if(weapon instanceof IAoEMeleeWeapon)
			{
				IAoEMeleeWeapon aoe = (IAoEMeleeWeapon) weapon;
				float angle = aoe.getWeaponDamageAngle(stack, this);
				float range = aoe.getWeaponRange(stack, this);

				GetAoEAttackDataEvent evt = new GetAoEAttackDataEvent(this, aoe, stack, angle, range);
				// A closed event cancels the whole swing. Angle and range are read from the event
				// afterwards, so listeners may change them.
				if(!EvtBus.postSafe(MinecraftForge.EVENT_BUS, evt).isOpen())
					return;

				Vec3d start = RayTracer.getCorrectedHeadVec(player);

				angle = evt.getNewAngle();
				range = evt.getNewRange();
				float dmg;
				boolean attacked = false;

				if(( dmg = weapon.getMeleeDamage(stack, player) ) > 0)
				{
					// The search cube spans range in every direction from the head position.
					// Dart-harvestable blocks are scanned in that cube grown by 1.
					AxisAlignedBB searchAABB = new AxisAlignedBB(start.field_72450_a - range, start.field_72448_b - range, start.field_72449_c - range, start.field_72450_a + range, start.field_72448_b + range, start.field_72449_c + range);
					if(weapon.breaksDartHarvestables())
						for(BlockPos.MutableBlockPos pos : BlockPos.func_177975_b(new BlockPos(searchAABB.field_72340_a - 1, searchAABB.field_72338_b - 1, searchAABB.field_72339_c - 1), new BlockPos(searchAABB.field_72336_d + 1, searchAABB.field_72337_e + 1, searchAABB.field_72334_f + 1)))
						{
							IBlockState state = player.field_70170_p.func_180495_p(pos);
							if(state.func_177230_c() instanceof IDartHarvestable && ( (IDartHarvestable) state.func_177230_c() ).canHarvestWithDart(player.field_70170_p, pos, state))
							{
								AxisAlignedBB aabb = state.func_185900_c(player.field_70170_p, pos);
								if(aabb != null)
								{
									aabb = aabb.func_186670_a(pos);

									Vec3d center = AABBUtils.getCenter(aabb);

									Vec3d playerEye = RayTracer.getStartVec(player);
									Vec3d dir = center.func_178788_d(playerEye);
									Vec3d look = player.func_70676_i(1);

									// Angle, in degrees, between the look vector and the direction
									// to the block's box center.
									float degree = (float) Math.toDegrees(Math.acos(dir.func_72432_b().func_72430_b(look.func_72432_b())));

									// While the angle is within the limit, up to 32 random points
									// in the box are tried, keeping whichever lies closest to the
									// look direction.
									for(int i = 0; i < 32; ++i)
									{
										if(degree > angle) break;
										Vec3d newCenter = AABBUtils.randomPosWithin(aabb, player.func_70681_au());

										Vec3d newDir = newCenter.func_178788_d(playerEye);
										float newDegree = (float) Math.toDegrees(Math.acos(newDir.func_72432_b().func_72430_b(look.func_72432_b())));

										if(newDegree < degree)
										{
											degree = newDegree;
											center = newCenter;
										}
									}

									if(degree <= angle)
									{
										// A block hit on the way that is not this block hides it,
										// so the block is skipped.
										RayTraceResult result = player.field_70170_p.func_147447_a(start, center, false, true, false);
										if(result != null && result.field_72313_a == RayTraceResult.Type.BLOCK)
											if(!result.func_178782_a().equals(pos))
												continue;
										RayTraceResult rtr = aabb.func_72327_a(start, center);

										double dist = 0;
										// The block is harvested only if the ray's entry point
										// into its box is within range.
										if(rtr != null && rtr.field_72307_f != null && ( dist = start.func_72438_d(rtr.field_72307_f) ) <= range)
										{
											( (IDartHarvestable) state.func_177230_c() ).harvestWithDart(player.field_70170_p, pos, state, player);
											attacked = true;
										}
									}
								}
							}
						}
					// Entities are hit when inside the angle, when the entry point of the
					// eye-to-center ray into their box is within range, and when that point is no
					// farther than any block the ray hits first.
					for(EntityLivingBase base : player.field_70170_p.func_72872_a(EntityLivingBase.class, searchAABB))
						if(base != player && base.isAddedToWorld())
						{
							float degree = RayHelper.getLookDegree(player, base);
							if(degree <= angle)
							{
								Vec3d blockHit = null;
								Vec3d end = AABBUtils.getCenter(base.func_174813_aQ());

								RayTraceResult result = base.field_70170_p.func_147447_a(start, end, false, true, false);
								if(result != null && result.field_72313_a == RayTraceResult.Type.BLOCK)
									blockHit = result.field_72307_f;
								AxisAlignedBB entAABB = base.func_174813_aQ();

								Vec3d entCenter = AABBUtils.getCenter(entAABB);
								RayTraceResult rtr = entAABB.func_72327_a(start, entCenter);
								double d;
								if(rtr != null && rtr.field_72307_f != null && ( d = start.func_72438_d(rtr.field_72307_f) ) <= range && ( blockHit == null || d <= start.func_72438_d(blockHit) ))
								{
									aoe.dealDamage(stack, this, base, dmg);
									attacked = true;
								}
							}
						}
				}

				// onAttacked fires once per swing if any block or entity was hit.
				if(attacked)
					aoe.onAttacked(stack, this);
			} else
			{
				RayTraceResult res = RayTracer.retraceFully(player);
				if(res != null && res.field_72313_a == RayTraceResult.Type.ENTITY)
					Cast.optionally(res.field_72308_g, EntityLivingBase.class).ifPresent(elb ->
					{
						float elbDamage;
						if(( elbDamage = weapon.getMeleeDamage(stack, player) ) > 0)
							EnumDamageType.MELEE.attackEntity(elb, player, elbDamage);
					});
			}
		});
	}

	// ==== SERIALIZATION ====

	public boolean syncSerialization = false;

	/**
	 * With syncSerialization set, only sub-data whose doSync is true goes into the Datas list.
	 * Otherwise every non-null entry is written.
	 */
	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();

		// A player that never logged in is saved with a placeholder name, so the Username key is
		// always present.
		nbt.func_74778_a("Username", lastSeenName != null ? lastSeenName : "User Was Never Online!");
		if(additionalNBTTags != null) nbt.func_74782_a("AdditionalNBT", additionalNBTTags);
		if(playerUUID != null) nbt.func_186854_a("OwnerUUID", playerUUID);

		nbt.func_74757_a("IsCreatedInTerrariaWorld", isTerrariaWorld);

		nbt.func_74782_a("TrashBin", trashInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("GivenItems", givenItems.serializeNBT());

		nbt.func_74768_a("JumpsInAirLeft", jumpsInAirLeft);
		nbt.func_74757_a("ReverseGravity", inversedGravity);
		nbt.func_74768_a("ImmuneToLava", immuneToLava);
		nbt.func_74768_a("ImmuneToLavaCapacity", immuneToLavaCapacity);
		nbt.func_74768_a("Air", air);
		nbt.func_74768_a("AirCapacity", airCapacity);
		nbt.func_74768_a("ShakesLeft", shakesLeft);
		nbt.func_74772_a("Time", ticksExisted);

		nbt.func_74776_a("FishingSkill", fishingSkill);
		if(activeTrough != null) nbt.func_186854_a("ActiveTrough", activeTrough);

		nbt.func_74768_a("SelectedSlot", selectedSlot);
		nbt.func_74776_a("SlipperinessFactor", slipperinessFactor);
		nbt.func_74776_a("FOV", fieldOfView);
		nbt.func_74768_a("WorldLayer", playerWorldLayer.ordinal());
		if(biome != null) nbt.func_74778_a("Biome", biome.getRegistryName().toString());
		nbt.func_74768_a("Graves", graves);
		nbt.func_74776_a("Luck", luck);
		nbt.func_74757_a("Town", inTown);

		nbt.func_74768_a("FrozenTimer", frozenTimer);

		NBTTagList list = new NBTTagList();
		for(TerrariaBiome biome : miniBiomes)
			list.func_74742_a(new NBTTagString(biome.getRegistryName().toString()));
		nbt.func_74782_a("MiniBiomes", list);

		nbt.func_74782_a("AccessoryInventory", artifactInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("AmmoInventory", ammoInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("CoinInventory", coinInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("Inventory", playerInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("Armor", armorInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("SafeInventory", safeInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("PiggyBankInventory", piggyBankInventory.writeToNBT(new NBTTagCompound()));

		nbt.func_74782_a("PetInventory", petInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("LightPetInventory", lightPetInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("CartInventory", cartInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("MountInventory", mountInventory.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("HookInventory", hookInventory.writeToNBT(new NBTTagCompound()));

		// The bed position is stored as one packed long. deserializeNBT reads it only when a long
		// tag is present.
		if(bedPosition != null)
			nbt.func_74772_a("BedPosition", bedPosition.func_177986_g());

		NBTTagList list1 = new NBTTagList();
		for(BasePlayerDataTC data : datas.values())
			if(data != null && ( !syncSerialization || data.doSync() ))
				list1.func_74742_a(data.serializeNBT());
		nbt.func_74782_a("Datas", list1);
		return nbt;
	}

	/**
	 * Restores the fields from the tag, then rebuilds the sub-data map. Existing instances are
	 * refilled in place and missing ones are created. Types absent from the tag are dropped from
	 * the map.
	 */
	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		// OwnerUUID is read only when both of its stored halves exist; otherwise it is set to
		// null.
		playerUUID = nbt.func_74764_b("OwnerUUIDMost") && nbt.func_74764_b("OwnerUUIDLeast") ? nbt.func_186857_a("OwnerUUID") : null;

		artifactInventory.readFromNBT(nbt.func_74775_l("AccessoryInventory"));
		ammoInventory.readFromNBT(nbt.func_74775_l("AmmoInventory"));
		coinInventory.readFromNBT(nbt.func_74775_l("CoinInventory"));
		playerInventory.readFromNBT(nbt.func_74775_l("Inventory"));
		trashInventory.readFromNBT(nbt.func_74775_l("TrashBin"));
		safeInventory.readFromNBT(nbt.func_74775_l("SafeInventory"));
		piggyBankInventory.readFromNBT(nbt.func_74775_l("PiggyBankInventory"));

		petInventory.readFromNBT(nbt.func_74775_l("PetInventory"));
		lightPetInventory.readFromNBT(nbt.func_74775_l("LightPetInventory"));
		cartInventory.readFromNBT(nbt.func_74775_l("CartInventory"));
		mountInventory.readFromNBT(nbt.func_74775_l("MountInventory"));
		hookInventory.readFromNBT(nbt.func_74775_l("HookInventory"));

		isTerrariaWorld = nbt.func_74767_n("IsCreatedInTerrariaWorld");

		armorInventory.readFromNBT(nbt.func_74775_l("Armor"));
		additionalNBTTags = nbt.func_74775_l("AdditionalNBT");
		givenItems.deserializeNBT(nbt.func_74775_l("GivenItems"));

		// Legacy flag: older saves with CopperToolsGiven get the three copper tools marked as
		// given.
		if(nbt.func_74767_n("CopperToolsGiven"))
		{
			givenItems.markGiven(ItemsTC.COPPER_SHORTSWORD);
			givenItems.markGiven(ItemsTC.COPPER_PICKAXE);
			givenItems.markGiven(ItemsTC.COPPER_AXE);
		}

		jumpsInAirLeft = nbt.func_74762_e("JumpsInAirLeft");
		shakesLeft = nbt.func_74762_e("ShakesLeft");

		// Consumes the flag set by changeCurrentItem. One skipped read keeps the local slot, and
		// the next sync applies the server's value again.
		if(ignoreChangeCI)
		{
			ignoreChangeCI = false;
		} else selectedSlot = nbt.func_74762_e("SelectedSlot");

		lastSeenName = nbt.func_74779_i("Username");

		inversedGravity = nbt.func_74767_n("ReverseGravity");
		immuneToLava = nbt.func_74762_e("ImmuneToLava");
		immuneToLavaCapacity = nbt.func_74762_e("ImmuneToLavaCapacity");
		air = nbt.func_74762_e("Air");
		airCapacity = nbt.func_74762_e("AirCapacity");
		slipperinessFactor = nbt.func_74760_g("SlipperinessFactor");
		fieldOfView = nbt.func_74760_g("FOV");
		inTown = nbt.func_74767_n("Town");
		frozenTimer = nbt.func_74762_e("FrozenTimer");

		// The stored ordinal is taken modulo the number of layers, so a value past the end wraps
		// instead of indexing outside the array.
		playerWorldLayer = EnumLayer.values()[nbt.func_74762_e("WorldLayer") % EnumLayer.values().length];
		graves = nbt.func_74762_e("Graves");
		luck = nbt.func_74760_g("Luck");
		ticksExisted = nbt.func_74763_f("Time");
		fishingSkill = nbt.func_74760_g("FishingSkill");
		if(nbt.func_186855_b("ActiveTrough")) activeTrough = nbt.func_186857_a("ActiveTrough");

		IForgeRegistry<TerrariaBiome> biomeReg = RegistriesTC.BIOMES();
		// Without a Biome key, the current biome is kept.
		if(nbt.func_74764_b("Biome")) biome = biomeReg.getValue(new ResourceLocation(nbt.func_74779_i("Biome")));

		miniBiomes.clear();

		NBTTagList list = nbt.func_150295_c("MiniBiomes", Constants.NBT.TAG_STRING);
		for(int i = 0; i < list.func_74745_c(); ++i)
			miniBiomes.add(biomeReg.getValue(new ResourceLocation(list.func_150307_f(i))));

		bedPosition = nbt.func_150297_b("BedPosition", Constants.NBT.TAG_LONG) ? BlockPos.func_177969_a(nbt.func_74763_f("BedPosition")) : null;

		Map<Class, BasePlayerDataTC> datas = new HashMap<>();
		NBTTagList list1 = nbt.func_150295_c("Datas", Constants.NBT.TAG_COMPOUND);
		for(int i = 0; i < list1.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list1.func_150305_b(i);
			// Reusing the existing instance keeps references held elsewhere, such as the
			// animations field, valid across a sync.
			BasePlayerDataTC data = this.datas.getExisting(BasePlayerDataTC.getType(tag.func_74779_i("Id")));

			if(data == null)
				data = BasePlayerDataTC.createAndLoadFromNBT(tag, this);
			else data.deserializeNBT(tag);

			if(data != null)
				datas.put(data.getClass(), data);
		}

		// The watcher is cleared and filled from the rebuilt map, then flagged for an update.
		this.datas.clear();
		this.datas.getMap().putAll(datas);
		this.datas.markForUpdate();
	}

	public void dropItems(EntityPlayer player)
	{
	}

	public boolean ectoMist()
	{
		// True from 4 graves up.
		return graves > 3;
	}

	public void playerRespawn()
	{
		// A respawn clears gravity inversion and buffs, and re-traces the biome at once instead of
		// waiting for the 20-tick cycle.
		inversedGravity = false;
		defineBiome();
		activeBuffs().clearAllBuffs();
	}

	/**
	 * Calls when the player dies:
	 * 1) Drops coins
	 */
	public void playerDied(EntityPlayer player, LivingDeathEvent e)
	{
		// On death, part of every coin stack in the coin and main inventories is dropped as large
		// items at the player's block. The server then tells the client the dropped value and the
		// respawn delay, and throws a grave projectile that carries the death message.
		inversedGravity = false;
		activeBuffs().clearAllBuffs();

		World w = player.field_70170_p;
		BlockPos p = player.func_180425_c();

		List<Item> items = new ArrayList<>();
		List<Integer> metas = new ArrayList<>();
		List<Integer> counts = new ArrayList<>();

		// The drop fraction is chosen by mode: master 1, expert 0.75, otherwise 0.5. With ceil, a
		// 7-coin stack at 0.5 drops 4 and keeps 3.
		float dropRate = world.master ? 1F : world.expert ? 0.75F : 0.5F;

		// Total coin value held in the two scanned inventories before the drop. It decides the
		// golden grave.
		int playerMoneyB4Death = 0;

		int dropValue = 0;

		for(int i = 0; i < coinInventory.func_70302_i_(); i++)
		{
			ItemStack stack = coinInventory.func_70301_a(i);
			if(!stack.func_190926_b())
			{
				int stackSize = stack.func_190916_E();
				int dropAmt = (int) Math.ceil(stackSize * dropRate);

				if(items.contains(stack.func_77973_b()) && metas.contains(stack.func_77952_i()))
				{
					for(int ij = 0; ij < items.size(); ij++)
						if(items.get(ij) == stack.func_77973_b() && metas.get(ij) == stack.func_77952_i())
							counts.set(ij, counts.get(ij) + dropAmt);
				} else
				{
					items.add(stack.func_77973_b());
					metas.add(stack.func_77952_i());
					counts.add(dropAmt);
				}
				ItemStack dropStack = stack.func_77946_l();
				dropStack.func_190920_e(dropAmt);
				stack.func_190920_e(stackSize - dropAmt);

				TerrariaCraft.proxy.spawn(new EntityLargeItem(w, p.func_177958_n() + 0.5, p.func_177956_o(), p.func_177952_p() + 0.5, dropStack));

				if(dropStack.func_77973_b() instanceof ItemCoin)
				{
					ItemCoin ic = (ItemCoin) dropStack.func_77973_b();
					dropValue += ic.value * dropAmt;
					playerMoneyB4Death += ic.value * stackSize;
				}
			}
		}

		for(int i = 0; i < playerInventory.func_70302_i_(); i++)
		{
			ItemStack stack = playerInventory.func_70301_a(i);
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemCoin)
			{
				int stackSize = stack.func_190916_E();
				int dropAmt = (int) Math.ceil(stackSize * dropRate);

				if(items.contains(stack.func_77973_b()) && metas.contains(stack.func_77952_i()))
				{
					for(int ij = 0; ij < items.size(); ij++)
						if(items.get(ij) == stack.func_77973_b() && metas.get(ij) == stack.func_77952_i())
							counts.set(ij, counts.get(ij) + dropAmt);
				} else
				{
					items.add(stack.func_77973_b());
					metas.add(stack.func_77952_i());
					counts.add(dropAmt);
				}
				ItemStack dropStack = stack.func_77946_l();
				dropStack.func_190920_e(dropAmt);
				stack.func_190920_e(stackSize - dropAmt);

				TerrariaCraft.proxy.spawn(new EntityLargeItem(w, p.func_177958_n() + 0.5, p.func_177956_o(), p.func_177952_p() + 0.5, dropStack));

				if(dropStack.func_77973_b() instanceof ItemCoin)
				{
					ItemCoin ic = (ItemCoin) dropStack.func_77973_b();
					dropValue += ic.value * dropAmt;
					playerMoneyB4Death += ic.value * stackSize;
				}
			}
		}

		if(!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP)
		{
			// The respawn delay starts at 300 and is doubled in expert while a boss is active.
			int respawnDelay = 5 * 60;
			if(world.expert && !world.activeBosses.isEmpty()) respawnDelay *= 2;

			ITextComponent deathMsg = player.func_110142_aN().func_151521_b();
			ClientMoneyDrop.set((EntityPlayerMP) player, dropValue, respawnDelay, deathMsg);

			Block[] graves = {BlocksTC.TOMBSTONE, BlocksTC.CROSS_GRAVE_MARKER, BlocksTC.HEADSTONE, BlocksTC.GRAVESTONE};
			IBlockState grave = ListUtils.random(Arrays.asList(graves), player.func_70681_au()).func_176223_P();

			// A value of 100000 or more before death replaces the random grave with the golden
			// marker.
			if(playerMoneyB4Death >= 100000)
			{
				Block[] golden_graves = {BlocksTC.GOLDEN_GRAVE_MARKER};
				grave = ListUtils.random(Arrays.asList(golden_graves), player.func_70681_au()).func_176223_P();
			}

			EntityGeneralAmmo ammo = new EntityGeneralAmmo(player.field_70170_p, player);
			ammo.setInfiniteBounces();
			ammo.maxAge = 400;
			ammo.ammoStack = new ItemStack(grave.func_177230_c());
			ammo.ammoStack.func_77982_d(new NBTTagCompound());
			ammo.ammoStack.func_77978_p().func_74778_a("DeathCause", ITextComponent.Serializer.func_150696_a(deathMsg));
			ammo.ammo = Cast.cast(ammo.ammoStack.func_77973_b(), IAmmo.class);
			ammo.gravity = 0.055F;
			ammo.bounceCoeficientY = 0.8F;
			ammo.inflictsDamage = false;
			ammo.setRenderer(ProjectileRendering.GRAVE);
			ammo.setEffectiveVelocity(0F, 9F, 0);
			Random rand = w.field_73012_v;

			// Horizontal spread comes from the difference of two uniform values, giving -1..1 on
			// each axis, scaled to ±0.15.
			Vec2D motion = new Vec2D(rand.nextDouble() - rand.nextDouble(), rand.nextDouble() - rand.nextDouble()).scale(0.15F);

			ammo.field_70159_w = motion.x;
			ammo.field_70179_y = motion.y;

			TerrariaCraft.proxy.spawn(ammo);
		}
	}

	/**
	 * A fluid jump takes priority: it starts when upward fluid motion is allowed, the player is in
	 * water and no fluid jump is running. Otherwise one air jump is spent if the player is
	 * airborne (or field_70160_al is set), not rising faster than 0.07, and no listener cancels
	 * the event.
	 */
	public void airJump()
	{
		EntityPlayer player = getPlayer();
		if(player != null
				&& player.func_70613_aW()
				&& allowUpwardsFluidMotion > 0
				&& inWater()
				&& fluidJumpTime <= 0)
		{
			fluidJumpTime = 10;
			return;
		}

		if(player != null
				&& player.func_70613_aW()
				&& jumpsInAirLeft > 0
				&& ( !player.field_70122_E || player.field_70160_al )
				&& player.field_70181_x < 0.07
				&& !MinecraftForge.EVENT_BUS.post(new PlayerJumpInMidairEvent(player)))
		{
			// cu is the index of the jump about to be used, counting down from the top.
			int cu = jumpsInAirLeft - 1;

			IntArrayList slots = new IntArrayList();

			for(int i = 0; i < artifactInventory.inventory.size(); ++i)
			{
				ItemStack stack = artifactInventory.inventory.get(i);
				if(!stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact)
				{
					JumpModificationParam.Result jump = ( (IArtifact) stack.func_77973_b() ).getCapability(ArtifactCapability.JUMP_MODIFIER, new JumpModificationParam(stack, player));
					if(jump != null)
					{
						// Inserting at the front reverses the order. For example, slot 0 giving 1
						// jump and slot 2 giving 2 builds [2, 2, 0]. With 3 jumps left, cu = 2
						// picks slot 0 first, then slot 2 twice.
						for(int j = 0; j < jump.addedJumps; ++j)
							slots.add(0, i);
					}
				}
			}

			double velocity = 0;

			// When no artifact covers this index, velocity stays 0 but the jump is still spent.
			if(!slots.isEmpty() && slots.size() > cu)
			{
				ItemStack stack = artifactInventory.inventory.get(slots.getInt(cu));
				JumpModificationParam.Result jump = ( (IArtifact) stack.func_77973_b() ).getCapability(ArtifactCapability.JUMP_MODIFIER, new JumpModificationParam(stack, player));
				currentJumper = jump;
				velocity = jump.velocity;

				TerrariaCraftAPI.SOUNDS.playSound(jump.sound, player.field_70170_p, player.func_174791_d(), 2, 1, SoundCategory.PLAYERS);
			}

			PlayerMotionHandler.setVelocityY(player, velocity);
			player.field_70160_al = true;
			player.field_70143_R = 0;
			--jumpsInAirLeft;
		}
	}

	public void createAndGiveOrDrop(ImprovedRandom rand, ItemStack stack)
	{
		giveOrDrop(stack);
	}

	/**
	 * Gives the stack to the data's inventories and spawns what is left over as an item at the
	 * player's position with zero motion. Empty stacks and an unbound player do nothing.
	 */
	public void giveOrDrop(ItemStack stack)
	{
		EntityPlayer player = getPlayer();

		if(player != null && player.func_70613_aW() && !stack.func_190926_b())
		{
			stack = giveAndReturnLeftover(stack);

			if(!stack.func_190926_b())
			{
				EntityItem ei = new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, stack);
				ei.field_70159_w = ei.field_70181_x = ei.field_70179_y = 0;
				ei.func_174868_q();
				TerrariaCraft.proxy.spawn(ei);
			}
		}
	}

	/**
	 * Works on a copy, so the caller's stack is never changed, and returns what did not fit.
	 * Without a bound player, the original stack comes back untouched.
	 */
	public ItemStack giveAndReturnLeftover(ItemStack stack)
	{
		EntityPlayer player = getPlayer();

		if(player != null && player.func_70613_aW())
		{
			stack = stack.func_77946_l();

			if(stack.func_77973_b() instanceof ICoin)
			{
				@SuppressWarnings("unchecked")
				List<ItemCoin> coins = Arrays.asList(ItemsTC.COPPER_COIN, ItemsTC.SILVER_COIN, ItemsTC.GOLD_COIN, ItemsTC.PLATINUM_COIN);

				// Coins of the four standard tiers go into the coin inventory first. The loop
				// merges into the first slot holding the same coin, or takes the first empty slot
				// and returns. Then each full stack below platinum is replaced by a single coin of
				// the next tier through giveOrDrop, which loops again.
				if(stack.func_77973_b() instanceof ItemCoin && coins.contains(stack.func_77973_b()))
				{
					InventoryDummy money = coinInventory;

					boolean flag = true;

					while(flag)
					{
						flag = false;

						boolean containsSame = false;
						// When no slot holds the same coin, slot ends up as the last non-empty
						// slot, but it is used only when containsSame is true.
						int slot = 0;
						for(int i = 0; i < 4; ++i)
							if(!money.func_70301_a(i).func_190926_b())
							{
								slot = i;

								containsSame = money.func_70301_a(i).func_77973_b() == stack.func_77973_b();

								if(containsSame) break;
							}

						if(containsSame)
						{
							ItemStack co = money.func_70301_a(slot);

							int delta = Math.min(co.func_77976_d() - co.func_190916_E(), stack.func_190916_E());
							stack.func_190918_g(delta);
							co.func_190917_f(delta);

							// Repeat only while coins keep moving; otherwise the loop would never end
							flag = delta > 0;

							TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.COIN_SOUND, player.field_70170_p, player.func_174791_d(), 2, 1, SoundCategory.PLAYERS);
						} else
							for(int i = 0; i < 4; ++i)
								if(money.func_70301_a(i).func_190926_b())
								{
									money.func_70299_a(i, stack.func_77946_l());

									TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.COIN_SOUND, player.field_70170_p, player.func_174791_d(), 2, 1, SoundCategory.PLAYERS);

									return ItemStack.field_190927_a;
								}

						// Promotion example: a full stack of copper coins is emptied and one
						// silver coin is given in its place. A full platinum stack is left as it
						// is, because no tier follows it.
						for(int i = 0; i < 4; ++i)
						{
							ItemStack s = money.func_70301_a(i);
							int j;
							if(!s.func_190926_b() && s.func_190916_E() == s.func_77976_d() && ( j = coins.indexOf(s.func_77973_b()) ) != -1 && j < coins.size() - 1)
							{
								money.func_70299_a(i, ItemStack.field_190927_a);
								giveOrDrop(new ItemStack(coins.get(j + 1)));

								flag = true;
							}
						}
					}
				}

				if(stack.func_190926_b()) return ItemStack.field_190927_a;
			}

			// Other items try the ammo inventory first and then the main one, unless the item
			// lists its own order. The first pass tops up matching stacks that the slot accepts;
			// the second places the rest in the first accepted empty slot.
			EnumInventoryType[] pickupInventories = {EnumInventoryType.AMMO_INVENTORY, EnumInventoryType.MAIN_INVENTORY};
			if(stack.func_77973_b() instanceof IDefInventoryItem)
				pickupInventories = ( (IDefInventoryItem) stack.func_77973_b() ).getPreferredPickupInventoryOrder(stack, this);

			for(EnumInventoryType inventoryType : pickupInventories)
			{
				BigDummyInventory inv = inventoryType.fromPlayerData(this);

				for(int i = 0; i < inv.func_70302_i_() && !stack.func_190926_b(); ++i)
				{
					ItemStack c = inv.func_70301_a(i);
					if(!c.func_190926_b() && c.func_77969_a(stack))
						if(inv.func_94041_b(i, stack))
						{
							int max = Math.min(stack.func_190916_E(), c.func_77976_d() - c.func_190916_E());

							stack.func_190918_g(max);
							c.func_190917_f(max);
						}
				}
			}
			for(EnumInventoryType inventoryType : pickupInventories)
			{
				BigDummyInventory inv = inventoryType.fromPlayerData(this);
				for(int i = 0; i < inv.func_70302_i_() && !stack.func_190926_b(); ++i)
				{
					ItemStack c = inv.func_70301_a(i);
					if(c.func_190926_b() && inv.func_94041_b(i, stack))
					{
						// Placing into an empty slot returns straight away, before markDirty
						// below.
						inv.func_70299_a(i, stack);
						stack = ItemStack.field_190927_a;
						return stack;
					}
				}
			}

			markDirty();
			return stack;
		}

		return stack;
	}

	/**
	 * Marks the player data to be marked for the next sync.
	 */
	public void markDirty()
	{
		isDirty = true;
	}

	/**
	 * @return True, if it was dirty.
	 */
	public boolean consumeDirty()
	{
		// Read-and-clear: a true result is returned only once per batch of markDirty calls.
		boolean d = isDirty;
		isDirty = false;
		return d;
	}

	public int getTotalCoins()
	{
		// Sums coin value times count over the coin, main and piggy bank inventories.
		// safeInventory is not counted.
		int value = 0;
		for(ItemStack stack : coinInventory)
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemCoin)
			{
				ItemCoin coin = (ItemCoin) stack.func_77973_b();
				value += coin.value * stack.func_190916_E();
			}
		for(ItemStack stack : playerInventory)
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemCoin)
			{
				ItemCoin coin = (ItemCoin) stack.func_77973_b();
				value += coin.value * stack.func_190916_E();
			}
		for(ItemStack stack : piggyBankInventory)
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemCoin)
			{
				ItemCoin coin = (ItemCoin) stack.func_77973_b();
				value += coin.value * stack.func_190916_E();
			}
		return value;
	}

	public void giveCoins(int value)
	{
		// The value is split into coin stacks by Economy and each one is given or dropped.
		Economy.valueToCoins(value).forEach(this::giveOrDrop);
	}

	public boolean takeCoins(int value)
	{
		// Nothing is taken unless the three inventories hold enough in total.
		if(getTotalCoins() < value) return false;

		int taken = 0;
		for(ItemStack stack : coinInventory)
		{
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemCoin)
			{
				ItemCoin coin = (ItemCoin) stack.func_77973_b();
				int toTake = value - taken;
				// Each stack gives ceil(remaining / value) coins, capped by its count. For
				// example, needing 150 from 100-value coins takes 2 (200), and the 50 overshoot is
				// paid back as change at the end.
				int takeItems = Math.min(MathHelper.func_76123_f(toTake / (float) coin.value), stack.func_190916_E());
				taken += takeItems * coin.value;
				stack.func_190918_g(takeItems);
			}

			if(taken >= value) break;
		}
		for(ItemStack stack : playerInventory)
		{
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemCoin)
			{
				ItemCoin coin = (ItemCoin) stack.func_77973_b();
				int toTake = value - taken;
				int takeItems = Math.min(MathHelper.func_76123_f(toTake / (float) coin.value), stack.func_190916_E());
				taken += takeItems * coin.value;
				stack.func_190918_g(takeItems);
			}

			if(taken >= value) break;
		}
		for(ItemStack stack : piggyBankInventory)
		{
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemCoin)
			{
				ItemCoin coin = (ItemCoin) stack.func_77973_b();
				int toTake = value - taken;
				int takeItems = Math.min(MathHelper.func_76123_f(toTake / (float) coin.value), stack.func_190916_E());
				taken += takeItems * coin.value;
				stack.func_190918_g(takeItems);
			}

			if(taken >= value) break;
		}
		if(taken > value)
			Economy.valueToCoins(taken - value).forEach(this::giveOrDrop);
		return true;
	}

	public boolean takeItem(Item test)
	{
		// Default impl
		return takeItem(s -> s.func_77973_b() == test);
	}

	/**
	 * Takes a single item from the first matching main-inventory stack only. Other inventories are
	 * not searched.
	 */
	public boolean takeItem(Predicate<ItemStack> test)
	{
		for(ItemStack stack : playerInventory)
			if(!stack.func_190926_b() && test.test(stack))
			{
				stack.func_190918_g(1);
				return true;
			}
		return false;
	}

	// =========================
	// ======= DATA TYPES ======
	// =========================

	public PlayerManaData mana()
	{
		return getData(PlayerManaData.class);
	}

	public PlayerBuffData activeBuffs()
	{
		return getData(PlayerBuffData.class);
	}

	public PlayerAchievementData achievements()
	{
		return getData(PlayerAchievementData.class);
	}

	public PlayerHealthData health()
	{
		return getData(PlayerHealthData.class);
	}

	public PlayerReachData reach()
	{
		return getData(PlayerReachData.class);
	}

	public PlayerDyeData dyes()
	{
		return getData(PlayerDyeData.class);
	}

	public PlayerVanityData vanity()
	{
		return getData(PlayerVanityData.class);
	}

	public PlayerCooldownData cooldown()
	{
		return getData(PlayerCooldownData.class);
	}

	public PlayerAttackData attack()
	{
		return getData(PlayerAttackData.class);
	}

	public PlayerKillData kills()
	{
		return getData(PlayerKillData.class);
	}

	public PlayerMinionData minions()
	{
		return getData(PlayerMinionData.class);
	}

	public PlayerBannerData banners()
	{
		return getData(PlayerBannerData.class);
	}

	public PlayerAnimationData animations()
	{
		return getData(PlayerAnimationData.class);
	}

	public PlayerLuckData luck()
	{
		return getData(PlayerLuckData.class);
	}

	public PlayerFountainData fountains()
	{
		return getData(PlayerFountainData.class);
	}

	public PlayerMobSpawnData mobSpawn()
	{
		return getData(PlayerMobSpawnData.class);
	}

	// =========================
	// ====== MISC HELPERS =====
	// =========================

	public PlayerAnimationData animations = animations();

	public static PlayerDataTC get(EntityPlayer player)
	{
		// Looks the data up through the loader API. optionally wraps a possible null result.
		return DataLoaderTC.API.getPlayerData(player);
	}

	@SideOnly(Side.CLIENT)
	public static PlayerDataTC getClientPlayerData()
	{
		return DataLoaderTC.API.getClientPlayerDataPD();
	}

	public static Optional<PlayerDataTC> optionally(EntityPlayer player)
	{
		return Optional.ofNullable(get(player));
	}

	public static Optional<PlayerDataTC> optionally(Optional<EntityPlayer> player)
	{
		return player.map(PlayerDataTC::get);
	}

	@Deprecated
	@ApiDescription("Use startCustomSwingAndCooldown instead.")
	public void cooldown(int i)
	{
		// Sets the cooldown and marks the data dirty so the client receives it on the next sync.
		cooldown().setCooldown(i);
		markDirty();
	}

	public int transformCooldown(int cooldown, ItemStack it)
	{
		float cooldownF = cooldown;
		float mul = 1F;
		// mul is 1, so the result is the cooldown raised to at least 1; 0 becomes 1.
		return Math.round(Math.max(1, cooldownF * mul));
	}

	public void startCustomSwingAndCooldown(int cooldown)
	{
		cooldown = transformCooldown(cooldown, getSelectedItem());
		// Cooldown units are sixtieths of a second, converted to milliseconds with integer
		// division. 30 gives 500 ms and 1 gives 16 ms.
		startCustomSwing(1000 * cooldown / 60);
		cooldown(cooldown);
	}

	public ItemStack getSelectedItem()
	{
		// Reads from this data's main inventory, not from the vanilla hotbar.
		return playerInventory.func_70301_a(selectedSlot);
	}

	@ApiDescription("Use startCustomSwingAndCooldown instead.")
	@Deprecated
	public void startCustomSwing(int durationMS)
	{
		EntityPlayer player = getPlayer();

		// The server also sends the swing to its client. The local fields are set on both sides,
		// with a fresh random seed for the animation.
		if(!player.field_70170_p.field_72995_K && player instanceof EntityPlayerMP)
			ServerTickerTC.runOnServer(() -> Net.sendTo(player, new PacketCustomSwing(durationMS)));

		animationStart = System.currentTimeMillis();
		animationDuration = durationMS;
		animationSeed = player.func_70681_au().nextLong();
	}

	public float getCustomSwing()
	{
		long now = System.currentTimeMillis();
		// Progress from 0 to 1 over the swing. For example, 250 ms into a 500 ms swing gives 0.5.
		// A swing that has ended or has no duration gives 0.
		if(animationDuration <= 0 || now - animationStart > animationDuration) return 0;
		return Math.min(1, (float) ( now - animationStart ) / (float) animationDuration);
	}

	public ItemStack useAmmo(Predicate<AmmoType> typeOfAmmo)
	{
		return useAmmo(typeOfAmmo, Predicates.alwaysFalse());
	}

	/**
	 * Returns one item from the first matching stack, searching ammo then main. The item is taken
	 * from the real stack unless it is retained, in which case it is split from a copy and the
	 * inventory is left unchanged. Retention comes from retainAmmo, the ammo's doRetain, the
	 * CREATIVE buff, a closed event, or a 20% roll under AMMO_RESERVATION.
	 */
	public ItemStack useAmmo(Predicate<AmmoType> typeOfAmmo, Predicate<Random> retainAmmo)
	{
		EntityPlayer player = getPlayer();
		boolean forceRetain = activeBuffs().isBuffActive(BuffsTC.CREATIVE);

		PlayerUseAmmoEvent e = new PlayerUseAmmoEvent(this, typeOfAmmo);
		if(EvtBus.postSafe(MinecraftForge.EVENT_BUS, e).isClosed())
			forceRetain = true;
		else if(activeBuffs().isBuffActive(BuffsTC.AMMO_RESERVATION) && player.func_70681_au().nextInt(100) < 20)
			forceRetain = true;

		List<BigDummyInventory> inventories = Arrays.asList(ammoInventory, playerInventory);
		for(BigDummyInventory inv : inventories)
			for(ItemStack stack : inv)
				if(!stack.func_190926_b())
				{
					if(stack.func_77973_b() instanceof IAmmo)
					{
						IAmmo ammo = (IAmmo) stack.func_77973_b();
						AmmoType type = ammo.getAmmoType(stack);
						AmmoProperty props = ammo.getAmmoProperties();
						if(typeOfAmmo.test(type))
							return ( !retainAmmo.test(player.func_70681_au()) && ( ( props == null || props.doRetain == null || !props.doRetain.test(player.func_70681_au()) ) ) && !forceRetain ? stack : stack.func_77946_l() ).func_77979_a(1);
					}
				}
		return ItemStack.field_190927_a;
	}

	public boolean useAmmo(Item ammo, int amount)
	{
		// Creative reports success without consuming anything.
		if(activeBuffs().isBuffActive(BuffsTC.CREATIVE)) return true;

		boolean located = false;
		List<BigDummyInventory> inventories = Arrays.asList(ammoInventory, playerInventory);
		for(BigDummyInventory inv : inventories)
			for(ItemStack stack : inv)
				if(!stack.func_190926_b())
					if(stack.func_77973_b() == ammo)
					{
						located = true;
						// Takes up to the remaining amount from each matching stack. If fewer are
						// found, those are still removed and false is returned.
						amount -= stack.func_77979_a(amount).func_190916_E();
						if(amount <= 0) break;
					}
		return located && amount <= 0;
	}

	/**
	 * A bed only counts when its block still implements IBedBlock. Spots are searched in the box
	 * one block around it horizontally and two vertically.
	 */
	public BlockPos getSpawnLocation()
	{
		EntityPlayer player = getPlayer();

		if(bedPosition != null)
		{
			IBlockState state = player.field_70170_p.func_180495_p(bedPosition);

			if(state.func_177230_c() instanceof IBedBlock)
			{
				BlockPos bedPos = StreamSupport.stream(BlockPos.func_177980_a(bedPosition.func_177982_a(-1, -2, -1), bedPosition.func_177982_a(1, 2, 1)).spliterator(), false).map(mbp ->
				{
					// Accepted places are "#####" and "oooooo", geometry and air blocks respectively.
					// P is the player.
					// ##oo##
					// ##PO##
					// The O position will be returned as the true spawn position.
					// If this fails, it will search to finally reach the heightmap position.
					if(player.field_70170_p.func_175623_d(mbp) &&
							player.field_70170_p.func_175623_d(mbp.func_177984_a()) &&
							player.field_70170_p.isSideSolid(mbp.func_177977_b(), EnumFacing.UP)
					)
					{
						return mbp.func_185334_h();
					}
					return null;
				}).filter(Predicates.notNull()).findAny().orElse(null);

				if(bedPos != null) return bedPos;
				else
				{
					TerrariaCraft.LOG.warn(
							String.format(
									"Unable to spawn player %s according to bed at (%,d %,d %,d)",
									player.getDisplayNameString(),
									bedPosition.func_177958_n(), bedPosition.func_177956_o(), bedPosition.func_177952_p()
							)
					);
				}
			}
		}

		// No usable bed spot, fall back to the world's surface.
		TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(player.field_70170_p);
		// With no cube generator the world's height query at the origin is used. Otherwise, solid
		// blocks in the 3x3x3 space above the generated surface at 0, 0 are harvested so the
		// player has room.
		if(gen == null) return player.field_70170_p.func_175645_m(BlockPos.field_177992_a);
		BlockPos pos = new BlockPos(0, gen.getGenHeight(0, 0) + 1, 0);
		BlockPos.func_177980_a(
				pos.func_177982_a(-1, 0, -1),
				pos.func_177982_a(1, 2, 1)
		).forEach(cpos ->
		{
			if(!player.field_70170_p.func_175623_d(cpos) && player.field_70170_p.func_180495_p(cpos).func_185913_b())
				BlockHarvestManager.harvestBlockByPlayer(player, player.field_70170_p, cpos, true);
		});

		return pos;
	}

	public void produceLights(Consumer<ColoredLight> lights, float partialTicks)
	{
		EntityPlayer player = getPlayer();

		if(player == null || player.func_175149_v())
			return;

		if(activeBuffs().isBuffActive(BuffsTC.SHINE))
		{
			int time = activeBuffs().getTimeLeftFor(BuffsTC.SHINE);
			// The shine light fades out over the last 80 ticks. With 40 ticks left, the radius is
			// 9 * 0.5 = 4.5.
			float left = Math.min(( time - partialTicks ) / 80, 1);

			lights.accept(
					ColoredLight.builder()
							.pos(player)
							.radius(9 * left)
							.color(1, 1, 0.8F, 1)
							.build()
			);
		}

		for(ItemStack stack : armorInventory)
		{
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemBaseArmor)
			{
				ItemBaseArmor iba = (ItemBaseArmor) stack.func_77973_b();
				ColoredLight.Builder cl = iba.provideArmorLight(iba.getArmorSlot());
				if(cl != null) lights.accept(cl.pos(player).build());
			}
		}

		for(int i = 0; i < artifactInventory.func_70302_i_(); ++i)
		{
			// A vanity stack in an artifact slot replaces the real one for lighting and is passed
			// with the vanity flag set.
			ItemStack stack = vanity().getOnlyVanityOrDefault(EnumInventoryType.ARTIFACT_INVENTORY, i, null);
			boolean vanity = stack != null;
			if(stack == null) stack = artifactInventory.func_70301_a(i);

			if(!stack.func_190926_b() && stack.func_77973_b() instanceof IGlowingArtifact)
			{
				IGlowingArtifact art = (IGlowingArtifact) stack.func_77973_b();
				art.produceLight(stack, this, lights, partialTicks, vanity);
			}
		}
	}

	public boolean isCreative()
	{
		EntityPlayer player = getPlayer();
		// True with the CREATIVE buff even when the player's own creative flag is off.
		return activeBuffs().isBuffActive(BuffsTC.CREATIVE) || ( player != null && player.field_71075_bZ.field_75098_d );
	}

	public boolean isSpectator()
	{
		EntityPlayer player = getPlayer();
		return player != null && player.func_175149_v();
	}

	public void affect(IEntityAffector affector)
	{
		// One entry per affector, by equals, until the next update_end applies and removes it.
		if(!hasAffected(affector))
			entityAffectors.add(affector);
	}

	public boolean hasItem(Item item)
	{
		// Default impl
		return hasItem(s -> s.func_77973_b() == item);
	}

	public boolean hasItem(TagKey<Item> tag)
	{
		World world = getWorld();
		// Searches every inventory type through getInventory. Unlike the predicate version, empty
		// stacks are also passed to the tag test.
		for(EnumInventoryType type : EnumInventoryType.VALUES)
			for(ItemStack stack : getInventory(type))
				if(TagHelper.test(tag, world, stack))
					return true;
		return false;
	}

	public boolean hasItem(Predicate<ItemStack> condition)
	{
		for(EnumInventoryType type : EnumInventoryType.VALUES)
			for(ItemStack stack : getInventory(type))
				if(!stack.func_190926_b() && condition.test(stack))
					return true;
		return false;
	}

	public boolean hasAffected(IEntityAffector affector)
	{
		return entityAffectors.contains(affector);
	}

	/**
	 * Countdown per block position, advanced in update_end. removeTimers only collects positions
	 * whose timers ran out during that pass.
	 */
	private final HashMap<BlockPos, Integer> touchTimers = new HashMap<>();
	private final Set<BlockPos> removeTimers = new HashSet<>();

	public void triggerTouch(BlockPos pos, int time)
	{
		// Triggering the same position again restarts its countdown with the new time.
		touchTimers.put(pos.func_185334_h(), time);
	}

	public boolean isTriggeredToTouch(BlockPos pos)
	{
		return touchTimers.containsKey(pos);
	}

	public int getTriggerTouchTimer(BlockPos pos)
	{
		Integer i = touchTimers.get(pos);
		return i != null ? i : 0;
	}

	public void toggleGravity()
	{
		EntityPlayer player = getPlayer();
		// Server only. Listeners can refuse, and a toggle resets fall distance so the flip does
		// not count as a fall.
		if(player != null && !player.field_70170_p.field_72995_K)
		{
			CanPlayerToggleGravityEvent e = new CanPlayerToggleGravityEvent(this);
			EvtBus.postSafe(MinecraftForge.EVENT_BUS, e);
			if(e.canToggle())
			{
				player.field_70143_R = 0F;
				inversedGravity = !inversedGravity;
				markDirty();
			}
		}
	}

	public TerrariaArmorSet getFullArmorSet(boolean visual)
	{
		// With visual set, the pieces are read from the vanity data; otherwise from the armor
		// inventory.
		Function<Integer, ItemStack> getter = visual ? slot -> vanity().getVanity(EnumInventoryType.ARMOR_INVENTORY, slot) : slot -> armorInventory.func_70301_a(slot);

		TerrariaArmorSet set = null;

		// All three slots must hold IArmor from the same set. Any empty, foreign or mixed piece
		// gives null.
		for(int i = 0; i < 3; ++i)
		{
			ItemStack stack = getter.apply(i);

			if(stack.func_190926_b() || !( stack.func_77973_b() instanceof IArmor ))
				return null;

			IArmor armor = (IArmor) stack.func_77973_b();

			if(set != null && armor.getArmorSet() != set)
				return null;

			set = armor.getArmorSet();
		}

		return set;
	}

	public EnumWeather getWeather()
	{
		EntityPlayer player = getPlayer();
		if(player == null) return EnumWeather.CLEAR;
		// Rain becomes a blizzard in the snow biome and a sandstorm in the desert. With no bound
		// player the weather is CLEAR.
		return player.field_70170_p.func_72896_J() ?
				biome == BiomesTC.SNOW ? EnumWeather.BLIZZARD :
				biome == BiomesTC.DESERT ? EnumWeather.SANDSTORM :
						EnumWeather.RAIN : EnumWeather.CLEAR;
	}

	public boolean canMove()
	{
		EntityPlayer player = getPlayer();
		if(player != null)
		{
			double value = player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
			// Movement needs the attribute above 1e-7, no block reported by the accessor, and no
			// freeze. Without a player only the freeze is checked.
			return ( value >= 0.0000001D && !( (LivingAccessor) player ).callIsMovementBlocked() ) && frozenTimer <= 0;
		}
		return frozenTimer <= 0;
	}

	public boolean isDead()
	{
		EntityPlayer player = getPlayer();
		// Dead means flagged field_70128_L or health at or below 0. An unbound player is not dead.
		return player != null && ( player.field_70128_L || player.func_110143_aJ() <= 0 );
	}

	public void send(IPacket packet)
	{
		EntityPlayer player = getPlayer();
		// Packets go only to a server-side player; on the client this does nothing.
		if(player instanceof EntityPlayerMP) Net.sendTo(player, packet);
	}

	public boolean inWater()
	{
		return inWater > 0;
	}

	public boolean inLava()
	{
		return inLava > 0;
	}

	public boolean inSubmergedInWater()
	{
		return submergedInWater > 0;
	}

	// ======================
	// === DUMMY THINGS =====
	// ======================

	public ITextComponent getDisplayName()
	{
		// Dereferences the player, so it needs one to be bound.
		return getPlayer().func_145748_c_();
	}
}
