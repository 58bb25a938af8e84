/*
 * Registers moon appearances by id, each with a texture and a flag saying whether it counts as a
 * natural phase. Every constructor call adds the instance to an ordered list and an id map, and a
 * duplicate id is refused. byId looks a type up, and randomNatural chooses among the natural
 * types.
 */
package org.evralor.terraria.api.world;

import com.zeitheron.hammercore.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;

public class MoonType
{
	/**
	 * These collections are declared before the constants, so both exist when the constant
	 * initializers run their constructors.
	 */
	private static final Map<ResourceLocation, MoonType> TYPE_MAP = new HashMap<>();
	private static final List<MoonType> TYPES = new ArrayList<>();

	public static final MoonType MOON_0 = new MoonType(InfoTC.id("0"), InfoTC.tx("celestial/moon_0.png"))
			.setNatural(true);
	public static final MoonType MOON_1 = new MoonType(InfoTC.id("1"), InfoTC.tx("celestial/moon_1.png"))
			.setNatural(true);
	public static final MoonType MOON_2 = new MoonType(InfoTC.id("2"), InfoTC.tx("celestial/moon_2.png"))
			.setNatural(true);
	public static final MoonType MOON_3 = new MoonType(InfoTC.id("3"), InfoTC.tx("celestial/moon_3.png"))
			.setNatural(true);
	public static final MoonType MOON_4 = new MoonType(InfoTC.id("4"), InfoTC.tx("celestial/moon_4.png"))
			.setNatural(true);
	public static final MoonType MOON_5 = new MoonType(InfoTC.id("5"), InfoTC.tx("celestial/moon_5.png"))
			.setNatural(true);
	public static final MoonType MOON_6 = new MoonType(InfoTC.id("6"), InfoTC.tx("celestial/moon_6.png"))
			.setNatural(true);
	public static final MoonType MOON_7 = new MoonType(InfoTC.id("7"), InfoTC.tx("celestial/moon_7.png"))
			.setNatural(true);
	public static final MoonType MOON_8 = new MoonType(InfoTC.id("8"), InfoTC.tx("celestial/moon_8.png"))
			.setNatural(true);

	/**
	 * These two are left unnatural, so randomNatural never returns them.
	 */
	public static final MoonType MOON_PUMPKIN = new MoonType(InfoTC.id("pumpkin"), InfoTC.tx("celestial/moon_pumpkin.png"));
	public static final MoonType MOON_SNOW = new MoonType(InfoTC.id("snow"), InfoTC.tx("celestial/moon_snow.png"));

	protected final ResourceLocation id;
	protected final ResourceLocation texture;
	protected boolean natural;

	public MoonType(ResourceLocation id, ResourceLocation texture)
	{
		this.id = id;
		this.texture = texture;

		// The check runs before any registration, so a failed construction leaves both collections
		// unchanged.
		if(TYPE_MAP.containsKey(id))
			throw new IllegalArgumentException("Duplicate MoonType id for " + id);

		TYPES.add(this);
		TYPE_MAP.put(id, this);
	}

	public ResourceLocation getTexture()
	{
		return texture;
	}

	/**
	 * natural defaults to false and is set after registration. The method returns this so the flag
	 * can be chained at the declaration.
	 */
	public MoonType setNatural(boolean natural)
	{
		this.natural = natural;
		return this;
	}

	public boolean isNatural()
	{
		return natural;
	}

	public static MoonType byId(ResourceLocation id)
	{
		// Returns null for an id that was never registered.
		return TYPE_MAP.get(id);
	}

	public static MoonType randomNatural(Random rand)
	{
		// The filtered list is rebuilt on each call, so types marked natural later are included.
		return ListUtils.random(TYPES.stream()
						.filter(MoonType::isNatural)
						.collect(Collectors.toList()),
				rand);
	}

	public ResourceLocation getId()
	{
		return id;
	}
}
