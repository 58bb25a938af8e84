package org.evralor.terraria.api.entity.pets;

import java.util.UUID;
import java.util.function.BiPredicate;

import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A place a player keeps what they own (their pet, their light pet, their minions); it knows
 * which owned entity is the active one.
 */
public class PlayerOwnSlot
		extends IForgeRegistryEntry.Impl<PlayerOwnSlot>
{
	/**
	 * Both tests come from the builder. A slot built without them answers false to every query and
	 * never takes an entity.
	 */
	protected final BiPredicate<PlayerDataTC, UUID> isActive;
	protected final BiPredicate<PlayerDataTC, IPlayerOwned> makeActive;

	protected PlayerOwnSlot(BiPredicate<PlayerDataTC, UUID> isActive, BiPredicate<PlayerDataTC, IPlayerOwned> makeActive)
	{
		this.isActive = isActive;
		this.makeActive = makeActive;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	/**
	 * Whether the owned entity with this id is the one the player keeps in this slot.
	 */
	public boolean isActive(PlayerDataTC data, UUID id)
	{
		return isActive.test(data, id);
	}

	public boolean isActive(PlayerDataTC data, IPlayerOwned owned)
	{
		// A null owned entity is never active, and no id is asked for.
		return owned != null && isActive(data, owned.getMinionUniqueId());
	}

	/**
	 * Puts the owned entity in this slot (and into the world).
	 *
	 * @return whether it took the slot.
	 */
	public boolean makeActive(PlayerDataTC data, IPlayerOwned owned)
	{
		// Whether the entity takes the slot is decided entirely by the test given to the builder.
		return makeActive.test(data, owned);
	}

	public static class Builder
	{
		/**
		 * Defaults: nothing is active and nothing can be made active.
		 */
		private BiPredicate<PlayerDataTC, UUID> isActive = (pd, id) -> false;
		private BiPredicate<PlayerDataTC, IPlayerOwned> makeActive = (pd, o) -> false;

		public Builder isActive(BiPredicate<PlayerDataTC, UUID> isActive)
		{
			this.isActive = isActive;
			return this;
		}

		public Builder makeActive(BiPredicate<PlayerDataTC, IPlayerOwned> makeActive)
		{
			this.makeActive = makeActive;
			return this;
		}

		public PlayerOwnSlot build()
		{
			// Each call makes a new slot that shares the same two tests.
			return new PlayerOwnSlot(isActive, makeActive);
		}
	}
}
