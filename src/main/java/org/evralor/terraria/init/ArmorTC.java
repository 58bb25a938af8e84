/*
 * Declares the mod's armor sets as static constants and registers them by reflection. Each
 * constant pairs a per-slot factory, which returns null for slots a set lacks, with a fixed UUID
 * set id and a builder for its model, set bonus and after-image flag. init() hands this class to
 * register(), which first runs any static no-argument PreRegisterHook methods. It then registers
 * each non-null armor-set field that SimpleRegistration accepts, under the given mod id and
 * creative tab. The main method is a separate reflective pass that prints each set's id back as a
 * $(...) call.
 */
package org.evralor.terraria.init;

import com.zeitheron.hammercore.annotations.PreRegisterHook;
import com.zeitheron.hammercore.internal.SimpleRegistration;
import com.zeitheron.hammercore.utils.color.ColorHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.UUID;

import net.minecraft.creativetab.CreativeTabs;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.api.items.functional.IArmor;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.api.tooltip.I18nTooltipElement;
import org.evralor.terraria.api.tooltip.StringTooltipElement;
import org.evralor.terraria.api.tooltip.TextureTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.asm.dev.InternalItemIdBindings;
import org.evralor.terraria.client.model.armor.impl.ModelAncientCobaltArmor;
import org.evralor.terraria.client.model.armor.impl.ModelAncientGoldArmor;
import org.evralor.terraria.client.model.armor.impl.ModelAncientIronArmor;
import org.evralor.terraria.client.model.armor.impl.ModelAncientShadowArmor;
import org.evralor.terraria.client.model.armor.impl.ModelAnglerArmor;
import org.evralor.terraria.client.model.armor.impl.ModelBorealArmor;
import org.evralor.terraria.client.model.armor.impl.ModelCactusArmor;
import org.evralor.terraria.client.model.armor.impl.ModelCopperArmor;
import org.evralor.terraria.client.model.armor.impl.ModelCrimsonArmor;
import org.evralor.terraria.client.model.armor.impl.ModelCrown;
import org.evralor.terraria.client.model.armor.impl.ModelEbonwoodArmor;
import org.evralor.terraria.client.model.armor.impl.ModelGladiatorArmor;
import org.evralor.terraria.client.model.armor.impl.ModelGoldArmor;
import org.evralor.terraria.client.model.armor.impl.ModelIronArmor;
import org.evralor.terraria.client.model.armor.impl.ModelJungleArmor;
import org.evralor.terraria.client.model.armor.impl.ModelLeadArmor;
import org.evralor.terraria.client.model.armor.impl.ModelMeteorArmor;
import org.evralor.terraria.client.model.armor.impl.ModelMiningArmor;
import org.evralor.terraria.client.model.armor.impl.ModelMoltenArmor;
import org.evralor.terraria.client.model.armor.impl.ModelNinjaArmor;
import org.evralor.terraria.client.model.armor.impl.ModelPalmArmor;
import org.evralor.terraria.client.model.armor.impl.ModelPlatinumArmor;
import org.evralor.terraria.client.model.armor.impl.ModelRainArmor;
import org.evralor.terraria.client.model.armor.impl.ModelRichMahoganyArmor;
import org.evralor.terraria.client.model.armor.impl.ModelShadewoodArmor;
import org.evralor.terraria.client.model.armor.impl.ModelShadowArmor;
import org.evralor.terraria.client.model.armor.impl.ModelSilverArmor;
import org.evralor.terraria.client.model.armor.impl.ModelSnowArmor;
import org.evralor.terraria.client.model.armor.impl.ModelSunglassesArmor;
import org.evralor.terraria.client.model.armor.impl.ModelTinArmor;
import org.evralor.terraria.client.model.armor.impl.ModelTungstenArmor;
import org.evralor.terraria.client.model.armor.impl.ModelWoodArmor;
import org.evralor.terraria.client.model.armor.impl.dev.ModelAshrymanArmor;
import org.evralor.terraria.client.model.armor.impl.dev.ModelDegeh03Armor;
import org.evralor.terraria.client.model.armor.impl.dev.ModelGanzaArmor;
import org.evralor.terraria.client.model.armor.impl.dev.ModelJarArmor;
import org.evralor.terraria.client.model.armor.impl.dev.ModelEvralorArmor;
import org.evralor.terraria.common.content.items.armor.ItemAncientCobaltArmor;
import org.evralor.terraria.common.content.items.armor.ItemAncientShadowArmor;
import org.evralor.terraria.common.content.items.armor.ItemAnglerArmor;
import org.evralor.terraria.common.content.items.armor.ItemCactusArmor;
import org.evralor.terraria.common.content.items.armor.ItemCopperArmor;
import org.evralor.terraria.common.content.items.armor.ItemCrimsonArmor;
import org.evralor.terraria.common.content.items.armor.ItemGladiatorArmor;
import org.evralor.terraria.common.content.items.armor.ItemGoldArmor;
import org.evralor.terraria.common.content.items.armor.ItemIronArmor;
import org.evralor.terraria.common.content.items.armor.ItemJungleArmor;
import org.evralor.terraria.common.content.items.armor.ItemLeadArmor;
import org.evralor.terraria.common.content.items.armor.ItemMeteorArmor;
import org.evralor.terraria.common.content.items.armor.ItemMiningArmor;
import org.evralor.terraria.common.content.items.armor.ItemMoltenArmor;
import org.evralor.terraria.common.content.items.armor.ItemNinjaArmor;
import org.evralor.terraria.common.content.items.armor.ItemPlatinumArmor;
import org.evralor.terraria.common.content.items.armor.ItemRainArmor;
import org.evralor.terraria.common.content.items.armor.ItemShadowArmor;
import org.evralor.terraria.common.content.items.armor.ItemSilverArmor;
import org.evralor.terraria.common.content.items.armor.ItemSnowArmor;
import org.evralor.terraria.common.content.items.armor.ItemTinArmor;
import org.evralor.terraria.common.content.items.armor.ItemTungstenArmor;
import org.evralor.terraria.common.content.items.armor.ItemWoodArmor;
import org.evralor.terraria.common.content.items.armor.TerrariaArmorSet;
import org.evralor.terraria.common.content.items.armor.vanity.ItemCrown;
import org.evralor.terraria.common.content.items.armor.vanity.ItemDevSet;
import org.evralor.terraria.common.content.items.armor.vanity.ItemSunglasses;

/**
 * Armor sets exist here only as static fields, and both register and main find them by scanning
 * getDeclaredFields, so adding a set needs only a new field of TerrariaArmorSet type.
 */
public class ArmorTC
{
	/**
	 * Each factory is called with an EnumArmor slot, and returning null leaves that slot without
	 * an item. The head-only sets (SUNGLASSES, the crowns, the ancient iron and gold helmets) work
	 * this way, as do RAIN_ARMOR without legs and DEV_DEGEH03_SET without a head; those last two
	 * pair it with deactivateBonusPart for the same slot. Models are passed as a lambda returning
	 * a constructor or factory reference, so no model code runs until that lambda does. SNOW and
	 * PINK_SNOW, IRON and IRON_ANCIENT, GOLD and GOLD_ANCIENT, and SHADOW and ANCIENT_SHADOW hold
	 * equal UUIDs.
	 */
	public static final TerrariaArmorSet
			MINING_ARMOR = new TerrariaArmorSet(ItemMiningArmor::new, $(6282503301001135973L, -6796271203532813400L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelMiningArmor::new)),
			WOODEN_ARMOR = new TerrariaArmorSet(type -> new ItemWoodArmor(type, "wooden"), $(2061903561615098171L, -5363456702072298522L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelWoodArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(1)),
			JUNGLE_WOOD_ARMOR = new TerrariaArmorSet(type -> new ItemWoodArmor(type, "jungle_wood").overrideDefense(EnumArmor.LEGS, 1), $(-2771488539790327248L, -8609862641242548685L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelRichMahoganyArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(1)),
			BOREAL_WOOD_ARMOR = new TerrariaArmorSet(type -> new ItemWoodArmor(type, "boreal_wood").overrideDefense(EnumArmor.LEGS, 1), $(5816267119200062876L, -8898083524256556865L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelBorealArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(1)),
			PALM_WOOD_ARMOR = new TerrariaArmorSet(type -> new ItemWoodArmor(type, "palm_wood").overrideDefense(EnumArmor.LEGS, 1), $(-1147959588786190328L, -7228293902017623629L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelPalmArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(1)),
			EBONWOOD_ARMOR = new TerrariaArmorSet(type -> new ItemWoodArmor(type, "ebonwood").overrideDefense(EnumArmor.LEGS, 1).overrideDefense(EnumArmor.BODY, 2), $(-6608555742260081282L, -4798326893851035035L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelEbonwoodArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(1)),
			SHADEWOOD_ARMOR = new TerrariaArmorSet(type -> new ItemWoodArmor(type, "shadewood").overrideDefense(EnumArmor.LEGS, 1).overrideDefense(EnumArmor.BODY, 2), $(836734040211538293L, -5098531349273287651L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelShadewoodArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(1)),
			RAIN_ARMOR = new TerrariaArmorSet(type ->
					type != EnumArmor.LEGS
							? new ItemRainArmor(type, "rain")
							: null
					, $(6161102930352293577L, -5615747182824054422L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelRainArmor::new)).deactivateBonusPart(EnumArmor.LEGS),
			SNOW_ARMOR = new TerrariaArmorSet(type -> new ItemSnowArmor(type, "snow"), $(7028814517206009208L, -5379566298985164891L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelSnowArmor::create)),
			PINK_SNOW_ARMOR = new TerrariaArmorSet(type -> new ItemSnowArmor(type, "pink_snow"), $(7028814517206009208L, -5379566298985164891L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelSnowArmor::createPink)),
			ANGLER_ARMOR = new TerrariaArmorSet(type -> new ItemAnglerArmor(type, "angler"), $(-3698620922929132353L, -9059563556539271005L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelAnglerArmor::new)),
			CACTUS_ARMOR = new TerrariaArmorSet(type -> new ItemCactusArmor(type, "cactus"), $(-7110257991172208749L, -4869423596939722572L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelCactusArmor::new)),
			COPPER_ARMOR = new TerrariaArmorSet(type -> new ItemCopperArmor(type, "copper"), $(4021769618651432553L, -5233183044045072957L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelCopperArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(2)),
			TIN_ARMOR = new TerrariaArmorSet(type -> new ItemTinArmor(type, "tin"), $(6934463155341380957L, -6986007912907754100L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelTinArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(2)),
			NINJA_ARMOR = new TerrariaArmorSet(type -> new ItemNinjaArmor(type, "ninja"), $(-4417401302682088313L, -4646012370437890096L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelNinjaArmor::new)).withAfterImage(true),
			IRON_ARMOR = new TerrariaArmorSet(type -> new ItemIronArmor(type, "iron", false), $(8454328065601064311L, -7636381130939941590L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelIronArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(2)),
			IRON_ANCIENT_ARMOR = new TerrariaArmorSet(type -> type == EnumArmor.HEAD ? new ItemIronArmor(type, "iron", true) : null, $(8454328065601064311L, -7636381130939941590L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelAncientIronArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(2)),
			LEAD_ARMOR = new TerrariaArmorSet(type -> new ItemLeadArmor(type, "lead"), $(-8843100205802566329L, -7622800388481860310L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelLeadArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(3)),
			SILVER_ARMOR = new TerrariaArmorSet(type -> new ItemSilverArmor(type, "silver"), $(7241583332716403361L, -379630854984076547L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelSilverArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(3)),
			TUNGSTEN_ARMOR = new TerrariaArmorSet(type -> new ItemTungstenArmor(type, "tungsten"), $(437709384190283515L, -8139051678433504654L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelTungstenArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(3)),
			GOLD_ARMOR = new TerrariaArmorSet(type -> new ItemGoldArmor(type, "gold", false), $(1678060023666072216L, 2305959881241083178L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelGoldArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(3)),
			GOLD_ANCIENT_ARMOR = new TerrariaArmorSet(type -> type == EnumArmor.HEAD ? new ItemGoldArmor(type, "gold", true) : null, $(1678060023666072216L, 2305959881241083178L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelAncientGoldArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(3)),
			PLATINUM_ARMOR = new TerrariaArmorSet(type -> new ItemPlatinumArmor(type, "platinum"), $(5090388497503895667L, -4993818230698229155L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelPlatinumArmor::new)).withSetBonus(IArmor.ISetBonus.DEFENSE(4)),
			GLADIATOR_ARMOR = new TerrariaArmorSet(type -> new ItemGladiatorArmor(type, "gladiator"), $(7121469117235413384L, -6191596815063448557L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelGladiatorArmor::new)),
			METEOR_ARMOR = new TerrariaArmorSet(type -> new ItemMeteorArmor(type, "meteor"), $(997191518251009224L, -5940758439372451527L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelMeteorArmor::new)).withSetBonus(ItemMeteorArmor.METEOR_FX),
			JUNGLE_ARMOR = new TerrariaArmorSet(type -> new ItemJungleArmor(type, "jungle"), $(-9039288949862676006L, -4751458351899092123L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelJungleArmor::new)),
			ANCIENT_COBALT_ARMOR = new TerrariaArmorSet(type -> new ItemAncientCobaltArmor(type, "ancient_cobalt"), $(129832862409641232L, -5289484485640615626L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelAncientCobaltArmor::new)).withAfterImage(true),
			SHADOW_ARMOR = new TerrariaArmorSet(type -> new ItemShadowArmor(type, "shadow"), $(6507610027416964379L, -8232023546415935649L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelShadowArmor::new)).withAfterImage(true).withSetBonus(IArmor.ISetBonus.ADD_MOVEMENT_SPEED(15)),
			ANCIENT_SHADOW_ARMOR = new TerrariaArmorSet(type -> new ItemAncientShadowArmor(type, "ancient_shadow"), $(6507610027416964379L, -8232023546415935649L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelAncientShadowArmor::new)).withAfterImage(true).withSetBonus(IArmor.ISetBonus.ADD_MOVEMENT_SPEED(15)),
			CRIMSON_ARMOR = new TerrariaArmorSet(type -> new ItemCrimsonArmor(type, "crimson"), $(6779434501960713386L, -6363041862324758756L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelCrimsonArmor::new)).withSetBonus(ItemCrimsonArmor.CRIMSON_FX),
			MOLTEN_ARMOR = new TerrariaArmorSet(type -> new ItemMoltenArmor(type, "molten"), $(2680554824989296581L, -7601584504517492325L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelMoltenArmor::new)).withSetBonus(ItemMoltenArmor.MOLTEN_FX),
			SUNGLASSES = new TerrariaArmorSet(type -> type == EnumArmor.HEAD ? new ItemSunglasses(type, "sunglasses") : null, $(-4628596841787670221L, -7292289604773701257L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelSunglassesArmor::new)),
			GOLD_CROWN = new TerrariaArmorSet(type -> type == EnumArmor.HEAD ? new ItemCrown(type, "gold_crown", Economy.value(0, 20, 0, 0)) : null, $(-6686069088837154377L, -5950698228498744283L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelCrown.generateModel(InfoTC.tx("armor/vanity/gold_crown.png")))),
			PLATINUM_CROWN = new TerrariaArmorSet(type -> type == EnumArmor.HEAD ? new ItemCrown(type, "platinum_crown", Economy.value(0, 30, 0, 0)) : null, $(-7741415391832682534L, -5889481937219566644L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelCrown.generateModel(InfoTC.tx("armor/vanity/platinum_crown.png")))),
			DEV_EVRALOR_SET = new TerrariaArmorSet(type -> new ItemDevSet(type, "dev_first").setAuxTooltip((stack, lines, player) ->
			{
				// Accent color for the first dev set's tooltip. The outline below keeps its hue
				// but scales each of the red, green and blue channels by 0.125, one eighth of
				// their value, giving a much darker shade of the text color.
				int auxColor = 0xBB1A34;
				
				// Adds a single tooltip line built by chaining a texture element from
				// ui/z_owo.png, one space, then the localized description tinted with auxColor.
				// The callback also receives the stack and the player but reads neither, so every
				// stack of this set shows the same line.
				lines.append(new TooltipLine[]
				{
						new TextureTooltipElement(InfoTC.tx("ui/z_owo.png"), 9, 9, 0, 0, 1, 1)
								.append(new StringTooltipElement(" "))
								.append(new I18nTooltipElement("item.terraria:armor/dev_first.desc")
										.setColor(auxColor)
										.setOutlineColor(ColorHelper.packRGB(ColorHelper.getRed(auxColor) * .125f, ColorHelper.getGreen(auxColor) * .125f, ColorHelper.getBlue(auxColor) * .125f))
								)
				});
			}), $(6940404233074329717L, -6284528139379541606L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelEvralorArmor::new)),
			DEV_DEGEH03_SET = new TerrariaArmorSet(type -> type == EnumArmor.HEAD ? null : new ItemDevSet(type, "dev_second").setAuxI18n("tooltip.terraria:armor/dev_second"), $(-6637768589876441258L, -5890082767974618183L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelDegeh03Armor::new)).deactivateBonusPart(EnumArmor.HEAD),
			DEV_JAR_OUTFIT = new TerrariaArmorSet(type -> new ItemDevSet(type, "dev_third").setAuxI18n("tooltip.terraria:armor/dev_third"), $(-1423215895820089253L, -8579231922420049305L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelJarArmor::new)),
			DEV_GANZA_SET = new TerrariaArmorSet(type -> new ItemDevSet(type, "dev_fourth"), $(4814327621905305294L, -9141554164299565078L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelGanzaArmor::new)),
			DEV_ASHRYMAN_SET = new TerrariaArmorSet(type -> new ItemDevSet(type, "dev_fifth").setAuxI18n("tooltip.terraria:armor/dev_fifth", 0xE0BB00), $(476162350987103372L, -6245763480610045285L)).withAssetBuilder(IArmor.assetBuilder().withModel(() -> ModelAshrymanArmor::new));
	
	/**
	 * Registers every armor-set field under the terraria mod id in the armor creative tab, then
	 * binds the mining helmet to internal id 88. The link comes after register, so it reads the
	 * helmet only once the sets have gone through their registration step.
	 */
	public static void init()
	{
		ArmorTC.register(ArmorTC.class, "terraria", ItemTabsTC.TAB_ARMOR);
		InternalItemIdBindings.link(MINING_ARMOR.helmet, 88);
	}
	
	/**
	 * Parses a textual UUID; UUID.fromString throws IllegalArgumentException on a malformed
	 * string. The field initializers above use only the two-long form.
	 */
	public static UUID $(String s)
	{
		return UUID.fromString(s);
	}
	
	/**
	 * Builds a UUID straight from its two 64-bit halves, the same form that main prints. The same
	 * pair of longs always yields an equal UUID, which keeps each set id fixed from run to run.
	 */
	public static UUID $(long most, long least)
	{
		return new UUID(most, least);
	}
	
	// Prints every armor set's id in the form of a $(...) call.
	public static void main(String[] args)
	{
		// Because main is a static method of this class, the JVM has run every field initializer
		// before it starts, so all sets and their ids already exist here. Only fields whose
		// declared type is TerrariaArmorSet or a subtype are read.
		for(Field f : ArmorTC.class.getDeclaredFields())
			if(TerrariaArmorSet.class.isAssignableFrom(f.getType()))
				try
				{
					// No setAccessible is needed, since the reflective read comes from the class
					// that declares the field.
					TerrariaArmorSet set = (TerrariaArmorSet) f.get(null);
					// Long.toHexString prints the unsigned two's-complement bits, so a negative
					// half such as -1L prints as ffffffffffffffff. Written back as the literal
					// 0xffffffffffffffffL, that is the same long again, so the printed call
					// rebuilds an equal UUID.
					System.out.println(f.getName() + ": $(0x" + Long.toHexString(set.setId.getMostSignificantBits()) + "L, 0x" + Long.toHexString(set.setId.getLeastSignificantBits()) + "L)");
				} catch(IllegalAccessException e)
				{
					// An access failure on one field is printed, and the loop goes on to the next
					// field.
					e.printStackTrace();
				}
	}
	
	/**
	 * Reflective registration that works on any holder class. First it runs the owner's static
	 * no-argument PreRegisterHook methods, then it registers each TerrariaArmorSet field with
	 * modid and tab. Every hook has run before the first set is registered.
	 */
	public static void register(Class<?> owner, String modid, CreativeTabs tab)
	{
		// getDeclaredMethods returns methods in no fixed order, so hooks must not rely on running
		// in a particular sequence. Methods that take parameters or are not static are skipped,
		// because invoke(null) needs a static no-argument target.
		for(Method m : owner.getDeclaredMethods())
			if(m.getAnnotation(PreRegisterHook.class) != null && m.getParameterCount() == 0 && Modifier.isStatic(m.getModifiers()))
			{
				// Lets hook methods that are not public be invoked as well.
				m.setAccessible(true);
				try
				{
					// A failure is printed, including an exception thrown inside the hook itself
					// (wrapped as InvocationTargetException), and the remaining hooks still run.
					m.invoke(null);
				} catch(IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
				{
					e.printStackTrace();
				}
			}
		
		Field[] fs = owner.getDeclaredFields();
		
		for(Field f : fs)
		{
			// The field's declared type decides the match, not its value, so a set stored in a
			// field declared as a supertype such as Object is not picked up.
			if(TerrariaArmorSet.class.isAssignableFrom(f.getType()))
			{
				// SimpleRegistration.doRegister is asked about each field, and fields it rejects
				// are skipped without being read.
				if(SimpleRegistration.doRegister(f))
				{
					try
					{
						// Needed when an owner class keeps its sets in non-public fields. The sets
						// in this class are public, but register takes any owner.
						f.setAccessible(true);
						TerrariaArmorSet set = (TerrariaArmorSet) f.get(null);
						// A null field is skipped. Any Throwable from reading the field or from
						// set.register is caught and dropped with no output, so a failing set does
						// not stop the loop over the remaining fields.
						if(set != null)
							set.register(modid, tab);
					} catch(Throwable err)
					{
					}
				}
			}
		}
	}
}
