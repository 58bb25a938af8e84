/*
 * Writes item tag files into the game directory, starts a dedicated server, and then checks
 * registry names, internal item ids, server tags and the synced entity data serializers. The files
 * must exist before ServerLaunchWrapper.start, because that is when the tags are read. One file
 * adds a value, includes another tag and names an unknown item. A second file starts with "_", and
 * a third includes a tag that nothing defines. The tests only read the server's state, so they can
 * run in any order.
 */
package org.evralor.terraria.init;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.api.tags.ITag;
import org.evralor.terraria.api.tags.TagAccessor;
import org.evralor.terraria.api.tags.TagTypeRegistry;
import org.evralor.terraria.asm.dev.InternalItemIdBindings;
import org.evralor.terraria.common.content.entity.hostile.EntityZombie;
import org.evralor.terraria.init.internal.DataSerializersTC;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ContentRegistrationTest
{
	@TempDir
	static File gameDir;
	static DedicatedServer server;

	@BeforeAll
	static void start() throws Exception
	{
		// A data pack tag: a value, an include of another tag, an unknown id; and a skipped "_" file.
		File tags = new File(gameDir, "terraria/data/tags/terraria/items/terraria/test");
		tags.mkdirs();
		Files.write(new File(tags, "mine.json").toPath(), "{\"values\":[\"terraria:coins/copper\",\"#terraria:wood\",\"terraria:no_such_item\"]}".getBytes(StandardCharsets.UTF_8));
		// The _off file lists the gold coin. It is expected to be skipped entirely, so test/_off
		// resolves to ITag.Empty and the gold coin never enters test/mine.
		Files.write(new File(tags, "_off.json").toPath(), "{\"values\":[\"terraria:coins/gold\"]}".getBytes(StandardCharsets.UTF_8));
		// A tag including a tag that no file or binding makes.
		Files.write(new File(tags, "lost.json").toPath(), "{\"values\":[\"terraria:coins/copper\",\"#terraria:test/no_such_tag\"]}".getBytes(StandardCharsets.UTF_8));
		server = ServerLaunchWrapper.start(gameDir);
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}

	@Test
	public void blocksAndItemsStandUnderTerrariaNamesWithTheirItemBlocks()
	{
		ResourceLocation dirt = new ResourceLocation("terraria", "dirt");
		assertEquals(dirt, BlocksTC.DIRT.getRegistryName());
		// The block registry and the item registry must both return the same instances under
		// terraria:dirt.
		assertSame(BlocksTC.DIRT, ForgeRegistries.BLOCKS.getValue(dirt));
		Item item = Item.func_150898_a(BlocksTC.DIRT);
		// The item for dirt must be an ItemBlock whose func_179223_d leads back to the dirt block.
		assertTrue(item instanceof ItemBlock && ((ItemBlock) item).func_179223_d() == BlocksTC.DIRT);
		assertSame(item, ForgeRegistries.ITEMS.getValue(dirt));
		// A registry name relative to the interface's prefix.
		assertSame(ItemsTC.GEMS_DIAMOND, ForgeRegistries.ITEMS.getValue(new ResourceLocation("terraria", "materials/gems/diamond")));
	}

	@Test
	public void internalItemIdsAreBoundToTheAnnotatedItemsAndBlocks()
	{
		// Each bound item gives its own id. TUNGSTEN_BULLET has no binding, so the result is
		// Optional.empty rather than some default number.
		assertEquals(Optional.of(71), InternalItemIdBindings.getItemId(ItemsTC.COPPER_COIN));
		assertEquals(Optional.of(2), InternalItemIdBindings.getItemId(Item.func_150898_a(BlocksTC.DIRT)));
		assertEquals(Optional.of(182), InternalItemIdBindings.getItemId(ItemsTC.GEMS_DIAMOND));
		assertEquals(Optional.empty(), InternalItemIdBindings.getItemId(ItemsTC.TUNGSTEN_BULLET));
	}

	@Test
	public void serverTagsHoldWhatTagsTcBindsAndWhatDataFilesAdd()
	{
		Item forest = Item.func_150898_a(BlocksTC.WOOD_FOREST);
		// WOOD holds the forest wood item through its binding, while an unrelated coin stays out.
		assertTrue(TagAccessor.get(Side.SERVER).get(TagsTC.Items.WOOD).has(forest));
		assertFalse(TagAccessor.get(Side.SERVER).get(TagsTC.Items.WOOD).has(ItemsTC.COPPER_COIN));
		assertTrue(TagAccessor.get(Side.SERVER).get(TagsTC.Items.EVIL_POWDERS).has(ItemsTC.VICIOUS_POWDER));
		assertTrue(TagAccessor.get(Side.SERVER).get(TagsTC.Blocks.WORLDGEN_REPLACEABLE).has(BlocksTC.STONE));
		assertTrue(TagAccessor.get(Side.SERVER).get(TagsTC.Buffs.ANKH_CHARM_TARGET).has(BuffsTC.POISONED));

		// test/mine merges its include of #terraria:wood, so it holds forest wood. The unknown
		// item id must not spoil the values that are known.
		ITag<Item> mine = TagAccessor.get(Side.SERVER).get(TagTypeRegistry.ITEMS.key(new ResourceLocation("terraria", "test/mine")));
		assertTrue(mine.has(ItemsTC.COPPER_COIN));
		assertTrue(mine.has(forest), "an included tag's values are merged in");
		assertFalse(mine.has(ItemsTC.GOLD_COIN), "files starting with _ are skipped");
		assertTrue(TagAccessor.get(Side.SERVER).get(TagTypeRegistry.ITEMS.key(new ResourceLocation("terraria", "test/_off"))) instanceof ITag.Empty);
	}

	@Test
	public void aTagIncludingAMissingTagKeepsItsOwnValues()
	{
		// The include of test/no_such_tag cannot resolve, yet the tag must still hold the copper
		// coin rather than fail or come back empty.
		ITag<Item> lost = TagAccessor.get(Side.SERVER).get(TagTypeRegistry.ITEMS.key(new ResourceLocation("terraria", "test/lost")));
		assertTrue(lost.has(ItemsTC.COPPER_COIN));
	}

	@Test
	public void syncedEntityDataComesBackFromTheWire() throws IOException
	{
		PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
		UUID owner = UUID.randomUUID();
		// All five values share one buffer, so they must be read back in the order they were
		// written.
		DataSerializersTC.UUID.func_187160_a(buf, owner);
		// Entities start some of their synced values as null.
		DataSerializersTC.BLOCK_POS.func_187160_a(buf, null);
		DataSerializersTC.BLOCK_STATE.func_187160_a(buf, BlocksTC.BOULDER.func_176223_P());
		DataSerializersTC.VEC3D.func_187160_a(buf, new Vec3d(1, 2.5, -3));
		DataSerializersTC.ZOMBIE_TYPE.func_187160_a(buf, EntityZombie.EnumZombieType.SLIMED);
		assertEquals(owner, DataSerializersTC.UUID.func_187159_a(buf));
		assertNull(DataSerializersTC.BLOCK_POS.func_187159_a(buf));
		// assertSame requires the reader to return the same block state instance, not an equal
		// copy. The zombie type check works the same way.
		assertSame(BlocksTC.BOULDER.func_176223_P(), DataSerializersTC.BLOCK_STATE.func_187159_a(buf));
		assertEquals(new Vec3d(1, 2.5, -3), DataSerializersTC.VEC3D.func_187159_a(buf));
		assertSame(EntityZombie.EnumZombieType.SLIMED, DataSerializersTC.ZOMBIE_TYPE.func_187159_a(buf));
		// No bytes left over shows that each reader took exactly what its writer wrote, including
		// the null BlockPos.
		assertEquals(0, buf.readableBytes());
	}
}
