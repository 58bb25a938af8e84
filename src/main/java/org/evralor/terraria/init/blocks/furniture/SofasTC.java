/*
 * Declares sofa blocks as shared constants under the "furniture/sofas/" prefix. Most are BlockSofa
 * built from a single float, with 4.25F, 4.5F or 4.75F used here. The glass and dynasty entries
 * chain a configuring call onto that constructor. The chippys_couch and slime entries use nested
 * BlockSofa subtypes built with no argument, and chippys_couch alone also carries an
 * InternalTileId with a sub value.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import net.minecraft.util.BlockRenderLayer;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.annotation.InternalTileId;
import org.evralor.terraria.common.content.blocks.furniture.BlockSofa;

@SimplyRegister(prefix = "furniture/sofas/")
public interface SofasTC
{
	// <editor-fold defaultstate="collapsed" desc="Group: Lunar">
	@InternalItemId(4203)
	@RegistryName("lunar/nebula")
	BlockSofa SOFAS_NEBULA = new BlockSofa(4.25F);
	
	@InternalItemId(4161)
	@RegistryName("lunar/solar")
	BlockSofa SOFAS_SOLAR = new BlockSofa(4.25F);
	
	@InternalItemId(4224)
	@RegistryName("lunar/stardust")
	BlockSofa SOFAS_STARDUST = new BlockSofa(4.25F);
	
	@InternalItemId(4182)
	@RegistryName("lunar/vortex")
	BlockSofa SOFAS_VORTEX = new BlockSofa(4.25F);
	// </editor-fold>
	
	@InternalItemId(value = 4993)
	@InternalTileId(value = 89, sub = 43)
	@RegistryName("chippys_couch")
	BlockSofa SOFAS_CHIPPYS_COUCH = new BlockSofa.ChippysCouch();
	
	@InternalItemId(3973)
	@RegistryName("lesion")
	BlockSofa SOFAS_LESION = new BlockSofa(4.25F);
	
	/**
	 * renderLayer takes a supplier and returns the BlockSofa, so the chained result is what the
	 * field holds. The lambda yields BlockRenderLayer.TRANSLUCENT, Minecraft's layer for blended,
	 * partly transparent rendering.
	 */
	@InternalItemId(2414)
	@RegistryName("glass")
	BlockSofa SOFAS_GLASS = new BlockSofa(4.5F).renderLayer(() -> BlockRenderLayer.TRANSLUCENT);
	
	@InternalItemId(4582)
	@RegistryName("bamboo")
	BlockSofa SOFAS_BAMBOO = new BlockSofa(4.5F);
	
	@InternalItemId(858)
	@RegistryName("boreal")
	BlockSofa SOFAS_BOREAL = new BlockSofa(4.25F);
	
	@InternalItemId(2527)
	@RegistryName("palm")
	BlockSofa SOFAS_PALM = new BlockSofa(4.25F);
	
	@InternalItemId(2413)
	@RegistryName("mushroom")
	BlockSofa SOFAS_MUSHROOM = new BlockSofa(4.75F);
	
	@InternalItemId(2399)
	@RegistryName("rich_mahogany")
	BlockSofa SOFAS_RICH_MAHOGANY = new BlockSofa(4.25F);
	
	@InternalItemId(2401)
	@RegistryName("shadewood")
	BlockSofa SOFAS_SHADEWOOD = new BlockSofa(4.25F);
	
	@InternalItemId(2398)
	@RegistryName("ebonwood")
	BlockSofa SOFAS_EBONWOOD = new BlockSofa(4.25F);
	
	@InternalItemId(2397)
	@RegistryName("sofa")
	BlockSofa SOFAS_SOFA = new BlockSofa(4.5F);
	
	@InternalItemId(2410)
	@RegistryName("skyware")
	BlockSofa SOFAS_SKYWARE = new BlockSofa(4.25F);
	
	/**
	 * noBackrest is chained the same way and returns the sofa, so the configured instance is the
	 * one stored in SOFAS_DYNASTY.
	 */
	@InternalItemId(3919)
	@RegistryName("dynasty")
	BlockSofa SOFAS_DYNASTY = new BlockSofa(4.75F)
			.noBackrest();
	
	/**
	 * SlimeSofa takes no float, so whatever it passes on to BlockSofa is set inside that subtype
	 * rather than here.
	 */
	@InternalItemId(2582)
	@RegistryName("slime")
	BlockSofa SOFAS_SLIME = new BlockSofa.SlimeSofa();
}
