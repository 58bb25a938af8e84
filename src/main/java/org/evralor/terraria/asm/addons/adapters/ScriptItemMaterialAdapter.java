/*
 * Declares the script annotation "TC.Material" and builds a scripted item from each script that
 * carries it. The adapter lists the annotation parameters and script function names, and keeps the
 * last constructed adapter in a static field. ScriptedItemTC reads name, stack size, sell value
 * and rarity from the annotation when it is built. Its recipe and tooltip overrides call the
 * matching script function first, print any ScriptException, and then run the superclass
 * behaviour. On registration it adds itself to the proxy's addon item list and then calls the
 * script's onRegistered.
 */
package org.evralor.terraria.asm.addons.adapters;

import com.zeitheron.hammercore.utils.forge.RegisterHook;

import javax.script.ScriptException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.asm.addons.AddonScript;
import org.evralor.terraria.asm.addons.AnnotationRequirements;
import org.evralor.terraria.asm.addons.FunctionRequirements;
import org.evralor.terraria.asm.addons.IScriptedInstance;
import org.evralor.terraria.asm.addons.ScriptAdapter;
import org.evralor.terraria.asm.addons.ScriptAnnotation;
import org.evralor.terraria.asm.addons.ScriptTypeAdapter;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

@ScriptAdapter
public class ScriptItemMaterialAdapter
		extends ScriptTypeAdapter<ScriptItemMaterialAdapter.ScriptedItemTC>
{
	/**
	 * Holds the most recently constructed adapter and stays null until the constructor has run
	 * once.
	 */
	private static ScriptItemMaterialAdapter instance;
	
	public ScriptItemMaterialAdapter()
	{
		// Only "name" is flagged true here, and the item constructor reads it without a has()
		// check, while stackSize and sell are read only when present.
		super(AnnotationRequirements.builder().setName("TC.Material")
						.paramString("name", true)
						.paramInteger("stackSize", false)
						.paramInteger("sell", false)
						.paramString("rarity", false)
						.build(),
				() -> ScriptedItemTC.class,
				() -> ScriptedItemTC::new
		);
		// These names must match the strings passed to callFunction below; the describe functions
		// are declared with lines and player, and receive player data rather than the stack.
		addFunction(FunctionRequirements.builder().param("craftery").build("addRecipes"));
		addFunction(FunctionRequirements.builder().build("onRegistered"));
		addFunction(FunctionRequirements.builder().param("lines").params("player").build("describeStackStats"));
		addFunction(FunctionRequirements.builder().param("lines").params("player").build("describeStack"));
		instance = this;
	}
	
	public static ScriptItemMaterialAdapter getInstance()
	{
		return instance;
	}
	
	public static class ScriptedItemTC
			extends ItemBaseTC
			implements IScriptedInstance
	{
		final AddonScript script;
		protected int sellValue;
		
		@Override
		public AddonScript getScript()
		{
			return script;
		}
		
		public ScriptedItemTC(AddonScript script)
		{
			this.script = script;
			// The item is exposed to the script as "Item" before any script function can run.
			script.setThis("Item", this);
			
			ScriptAnnotation annotation = script.getAnnotation();
			// The mod id and annotation name are joined with a colon, so mod id "abc" and name
			// "ore" give "abc:ore".
			func_77655_b(script.getMod().getMod().getModId() + ":" + annotation.<Object>get("name"));
			if(annotation.has("stackSize")) stackSize = annotation.<Number>get("stackSize").intValue();
			
			if(annotation.has("sell"))
			{
				sellValue = annotation.<Number>get("sell").intValue();
				// The sell value is kept in the field and also bound into the item's extra data.
				ItemExtraDataTC.get(this).bindValue(sellValue);
			}
			
			withRarity(ItemRarity.get(annotation.<String>get("rarity")));
		}
		
		@Override
		public void addRecipes(ICraftableItem.Craftery c)
		{
			// A script error is only printed, so super.addRecipes still runs and the item keeps
			// its base recipes.
			try
			{
				script.callFunction("addRecipes", c);
			} catch(ScriptException e)
			{
				e.printStackTrace();
			}
			super.addRecipes(c);
		}
		
		@Override
		public void describeStackStats(ItemStack stack, TooltipBody lines, EntityPlayer player)
		{
			try
			{
				// The script gets the PlayerDataTC wrapper for the player, and its lines go in
				// before the superclass adds its own.
				script.callFunction("describeStackStats", lines, PlayerDataTC.get(player));
			} catch(ScriptException e)
			{
				e.printStackTrace();
			}
			super.describeStackStats(stack, lines, player);
		}
		
		@Override
		public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
		{
			try
			{
				script.callFunction("describeStack", lines, PlayerDataTC.get(player));
			} catch(ScriptException e)
			{
				e.printStackTrace();
			}
			super.describeStack(stack, lines, player);
		}
		
		@RegisterHook
		public final void registered()
		{
			// The item is added to addonItems before onRegistered runs, so it stays listed even if
			// the script throws.
			TerrariaCraft.proxy.addonItems.add(this);
			try
			{
				script.callFunction("onRegistered");
			} catch(ScriptException e)
			{
				e.printStackTrace();
			}
		}
	}
}
