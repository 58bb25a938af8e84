/*
 * Adds targeted-block and targeted-entity details to the right-hand debug column by editing its
 * line list, local 9 of getDebugInfoRight, in place. One injection adds an underlined header where
 * the method looks up a registry name. The other, at the method's end, appends the targeted
 * block's tags, or the targeted entity's registry name, state properties and tags.
 */
package org.evralor.terraria.asm.mixins.client.gui;

import com.zeitheron.hammercore.lib.zlib.utils.IndexedMap;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiOverlayDebug;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.IEntityState;
import org.evralor.terraria.api.tags.ITag;
import org.evralor.terraria.api.tags.TagAccessor;
import org.evralor.terraria.api.tags.TagTypeRegistry;
import org.evralor.terraria.init.TranslationKeysTC;
import org.evralor.terraria.utils.forge.TextComponentColor;

@Mixin(GuiOverlayDebug.class)
public class GuiOverlayDebugMixin
{
	@Shadow
	@Final
	private Minecraft field_175242_a;
	
	@ModifyVariable(method = "getDebugInfoRight", at = @At(value = "INVOKE", target = "Lnet/minecraft/util/registry/RegistryNamespacedDefaultedByKey;getNameForObject(Ljava/lang/Object;)Ljava/lang/Object;"), index = 9)
	private List<String> TerrariaCraft_getDebugInfoRight_addTargetedBlockHeader(List<String> value)
	{
		// Returns the same list, so the header lands in the overlay's own lines.
		value.add(TextFormatting.UNDERLINE + TranslationKeysTC.TEXT.toTranslatedText(InfoTC.id("targeted_block")));
		return value;
	}
	
	@ModifyVariable(method = "getDebugInfoRight", at = @At(value = "TAIL", target = "Lnet/minecraft/util/registry/RegistryNamespacedDefaultedByKey;getNameForObject(Ljava/lang/Object;)Ljava/lang/Object;"), index = 9)
	private List<String> TerrariaCraft_getDebugInfoRight_addTargetedBlockTags(List<String> value)
	{
		RayTraceResult cursor = field_175242_a.field_71476_x;
		// Nothing is added when nothing is targeted, and a hit that is neither a block nor an
		// entity adds nothing either.
		if(cursor == null) return value;
		
		if(cursor.field_72313_a == RayTraceResult.Type.BLOCK && cursor.func_178782_a() != null)
		{
			BlockPos pos = cursor.func_178782_a();
			Block block = field_175242_a.field_71441_e.func_180495_p(pos).func_177230_c();
			
			// Tags come from the world's block tag data; a block without tags adds no lines, not
			// even the blank separator.
			Set<ITag<Block>> tags = TagAccessor.get(field_175242_a.field_71441_e).get(TagTypeRegistry.BLOCKS).lookupTags(block);
			
			if(!tags.isEmpty())
			{
				value.add("");
				value.add(TextComponentColor.hexColorModifier(0x066662) + TextFormatting.UNDERLINE + TranslationKeysTC.TEXT.toTranslatedText(InfoTC.id("block_tags")));
				for(ITag<Block> tag : tags)
					value.add(TextComponentColor.hexColorModifier(0x666666) + tag.key().key());
			}
		} else if(cursor.field_72313_a == RayTraceResult.Type.ENTITY && cursor.field_72308_g != null)
		{
			Entity ent = cursor.field_72308_g;
			EntityEntry entry = EntityRegistry.getEntry(ent.getClass());
			// Entities whose class has no registry entry, or that have no world, are skipped,
			// since the name and the tag lookup both need them.
			if(entry != null && ent.field_70170_p != null)
			{
				value.add("");
				value.add(TextFormatting.UNDERLINE + TranslationKeysTC.TEXT.toTranslatedText(InfoTC.id("targeted_entity")));
				value.add(entry.getRegistryName().toString());
				if(ent instanceof IEntityState)
				{
					IEntityState state = (IEntityState) ent;
					// Properties are gathered into a fresh map each call. Values equal to true or
					// false in any case show green or red, then formatting resets so the next line
					// is unaffected, and keys are lower-cased.
					Map<String, String> props = new IndexedMap<>();
					state.gatherEntityStateProperties(props);
					for(Map.Entry<String, String> entr : props.entrySet()) {
						String key = entr.getKey();
						String val = entr.getValue();
						String str;
						if (val.equalsIgnoreCase("true"))
							str = TextFormatting.GREEN + val + TextFormatting.RESET;
						else if (val.equalsIgnoreCase("false"))
							str = TextFormatting.RED + val + TextFormatting.RESET;
						else str = val;
						value.add(key.toLowerCase() + ": " + str);
					}
				}
				
				// Entity tags are looked up by registry entry in the entity's own world and listed
				// in the same colors as block tags, key only.
				Set<ITag<EntityEntry>> tags = TagAccessor.get(ent.field_70170_p).get(TagTypeRegistry.ENTITIES).lookupTags(entry);
				if(!tags.isEmpty())
				{
					value.add("");
					value.add(TextComponentColor.hexColorModifier(0x066662) + TextFormatting.UNDERLINE + TranslationKeysTC.TEXT.toTranslatedText(InfoTC.id("entity_tags")));
					for(ITag<EntityEntry> tag : tags)
						value.add(TextComponentColor.hexColorModifier(0x666666) + tag.key().key());
				}
			}
		}
		
		return value;
	}
}
