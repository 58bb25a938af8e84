/*
 * Describes one weighted loot entry: the constructor turns an item id, amount text, NBT JSON and
 * two condition objects into fields, apply tests the context against the combined conditions, and
 * gen adds a stack with a random count and then lets each child table drop into the same list. The
 * static helpers compile condition JSON into predicates; numeric bounds may be numbers or
 * expressions whose ${name} placeholders are filled from the context's properties at test time.
 */
package org.evralor.terraria.common.loot;

import com.google.common.base.Predicates;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.utils.JSONObjectToNBT;
import com.zeitheron.hammercore.utils.math.ExpressionEvaluator;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.weighteddrops.TreasureDropBase;

public class TerraLootStack
		extends TreasureDropBase<TerraLootContext>
{
	/**
	 * Shared source for stack counts in gen, used instead of the ImprovedRandom passed in.
	 */
	public static final SecureRandom RANDOM = new SecureRandom();
	
	public Predicate<TerraLootContext> conditions = Predicates.alwaysTrue();
	public Item item;
	public int damage, minAmt, maxAmt;
	
	public NBTTagCompound stackTagCompound;
	
	/**
	 * copy adds the same table objects, so a copy and its source share child tables.
	 */
	public final List<TerraLootTable> childTable = new ArrayList<>();
	
	public TerraLootStack(String item, int dmg, float chance, String amt, JSONObject conditions, JSONObject dropConds, JSONObject nbtTags)
	{
		// A failed conversion prints its trace and leaves the tag null, so generated stacks get no
		// tag.
		if(nbtTags == null) stackTagCompound = null;
		else
			try
			{
				stackTagCompound = JSONObjectToNBT.convert(nbtTags);
			} catch(Throwable err)
			{
				err.printStackTrace();
			}
		
		setChance(chance);
		damage = dmg;
		// Example: 2-5 gives min 2 and max 5, and 3 gives both 3; any dash is read as the
		// separator, so a negative amount cannot be written.
		if(amt.contains("-"))
		{
			String[] mx = amt.split("-");
			minAmt = Integer.parseInt(mx[0]);
			maxAmt = Integer.parseInt(mx[1]);
		} else minAmt = maxAmt = Integer.parseInt(amt);
		
		// Both objects must pass; a null object counts as always true.
		this.conditions = generateCondition(conditions).and(generateCondition(dropConds));
		// A null id leaves item null, and gen then only runs the child tables.
		this.item = item != null ? Item.field_150901_e.func_82594_a(new ResourceLocation(item)) : null;
	}
	
	private TerraLootStack()
	{
		item = null;
	}
	
	public void gen(List<ItemStack> stacks, TerraLootContext input, ImprovedRandom rand)
	{
		if(item != null)
		{
			// For 2-5, nextInt(4) gives 0..3, so the count is 2..5; when max is not above min the
			// count is just min.
			ItemStack stack = new ItemStack(item, minAmt + (maxAmt - minAmt < 1 ? 0 : RANDOM.nextInt(maxAmt - minAmt + 1)), damage);
			if(stackTagCompound != null)
				stack.func_77982_d(stackTagCompound.func_74737_b());
			stacks.add(stack);
		}
		
		childTable.forEach(table -> table.drop(stacks, input, rand));
	}
	
	@Override
	public boolean apply(TerraLootContext input)
	{
		return conditions.test(input);
	}
	
	@Override
	public TerraLootStack copy()
	{
		try
		{
			TerraLootStack drop = new TerraLootStack();
			drop.setChance(getChance());
			drop.conditions = conditions;
			drop.damage = damage;
			drop.item = item;
			drop.maxAmt = maxAmt;
			drop.minAmt = minAmt;
			if(stackTagCompound != null)
				drop.stackTagCompound = stackTagCompound.func_74737_b();
			drop.childTable.addAll(childTable);
			return drop;
		} catch(Throwable err)
		{
			return null;
		}
	}
	
	/**
	 * Every key is checked against the context value under that key, looked up case-insensitively;
	 * all must pass, and an empty object accepts everything.
	 */
	public static Predicate<TerraLootContext> generateCondition(JSONObject conditions)
	{
		if(conditions == null)
			return Predicates.alwaysTrue();
		
		Map<String, BiPredicate<TerraLootContext, Object>> kvs = new HashMap<>();
		
		conditions.keyStream().forEach(key ->
		{
			Object val = conditions.opt(key);
			BiPredicate<TerraLootContext, Object> valPred = generateSingleCondition(val);
			if(valPred != null) kvs.put(key, valPred);
		});
		
		return in ->
		{
			for(String k : kvs.keySet())
			{
				BiPredicate<TerraLootContext, Object> v = kvs.get(k);
				
				Object obj = in.apply(k);
				
				if(!v.test(in, obj))
					return false;
			}
			return true;
		};
	}
	
	public static BiPredicate<TerraLootContext, Object> generateSingleCondition(Object raw)
	{
		// Fallback compares string forms, so 3 matches both 3 and "3"; an absent property reads as
		// the string null.
		BiPredicate<TerraLootContext, Object> finished = (ctx, obj1) -> Objects.equals(Objects.toString(obj1), Objects.toString(raw));
		
		if(raw instanceof JSONObject)
		{
			JSONObject obj = (JSONObject) raw;
			if(obj.has("min") || obj.has("max"))
			{
				Object min = obj.opt("min");
				Object max = obj.opt("max");
				
				// Bounds are exclusive unless strict is false; with min 0 and max 64, a value of
				// 64 passes only when strict is false.
				boolean isStrict = obj.optBoolean("strict", true);
				
				if(min != null)
				{
					Function<TerraLootContext, Number> minParsed = varParser(min);
					
					if(max != null)
					{
						Function<TerraLootContext, Number> maxParsed = varParser(max);
						
						finished = (ctx, val) ->
						{
							Number minNum = minParsed != null ? minParsed.apply(ctx) : null;
							Number maxNum = maxParsed != null ? maxParsed.apply(ctx) : null;
							
							Function<TerraLootContext, Number> valParsed;
							// The context value must itself parse as a number or expression; a
							// missing or boolean value fails the test.
							if(minNum != null && maxNum != null && (valParsed = varParser(val)) != null)
							{
								Number provided = valParsed.apply(ctx);
								if(provided != null)
									return isStrict ? provided.doubleValue() > minNum.doubleValue() && provided.doubleValue() < maxNum.doubleValue() : provided.doubleValue() >= minNum.doubleValue() && provided.doubleValue() <= maxNum.doubleValue();
							}
							return false;
						};
					} else finished = (ctx, val) ->
					{
						Number minNum = minParsed != null ? minParsed.apply(ctx) : null;
						
						Function<TerraLootContext, Number> valParsed;
						if(minNum != null && (valParsed = varParser(val)) != null)
						{
							Number provided = valParsed.apply(ctx);
							if(provided != null)
								return isStrict ? provided.doubleValue() > minNum.doubleValue() : provided.doubleValue() >= minNum.doubleValue();
						}
						return false;
					};
				} else if(max != null)
				{
					Function<TerraLootContext, Number> maxParsed = varParser(max);
					
					finished = (ctx, val) ->
					{
						Number maxNum = maxParsed != null ? maxParsed.apply(ctx) : null;
						
						Function<TerraLootContext, Number> valParsed;
						if(maxNum != null && (valParsed = varParser(val)) != null)
						{
							Number provided = valParsed.apply(ctx);
							if(provided != null)
								return isStrict ? provided.doubleValue() < maxNum.doubleValue() : provided.doubleValue() <= maxNum.doubleValue();
						}
						return false;
					};
				}
			}
		} else if(raw instanceof String)
		{
			String str = Objects.toString(raw);
			// A string is read as a boolean: true or yes in any case means true, anything else
			// false, and a leading ! inverts the match, so !true also matches when the property is
			// absent.
			boolean reverse = str.startsWith("!");
			String fstr = reverse ? str.substring(1) : str;
			boolean fbool = fstr.equalsIgnoreCase("true") || fstr.equalsIgnoreCase("yes");
			
			finished = (ctx, val) ->
			{
				String strVal = Objects.toString(val);
				boolean boolVal = strVal.equalsIgnoreCase("true") || strVal.equalsIgnoreCase("yes");
				
				return reverse != (boolVal == fbool);
			};
		}
		
		return finished;
	}
	
	/**
	 * Returns a constant for numbers, evaluates placeholder-free strings once here, defers strings
	 * with ${name} to each context, and returns null for any other type.
	 */
	public static Function<TerraLootContext, Number> varParser(Object value)
	{
		if(value instanceof Number)
			return ctx -> (Number) value;
		else if(value instanceof String)
		{
			String left = (String) value;
			List<String> variables = new ArrayList<>();
			int idx;
			// Collect the names of all ${...} placeholders
			while(!left.isEmpty() && (idx = left.indexOf("${")) != -1)
			{
				// idx is reassigned to the closing brace; without one, indexOf gives -1 and
				// substring throws.
				variables.add(left.substring(idx + 2, idx = left.indexOf("}", idx)));
				left = left.substring(idx + 1);
			}
			
			if(variables.isEmpty())
			{
				double num = ExpressionEvaluator.evaluateDouble((String) value);
				return ctx -> num;
			}
			
			return ctx ->
			{
				String str = (String) value;
				for(String var : variables)
				{
					// Properties are parsed recursively, so a property holding an expression
					// works, and one that cannot be resolved becomes 0. Example: ${y}*2 with y at
					// 30 evaluates 30*2.
					Function<TerraLootContext, Number> generator = varParser(ctx.apply(var));
					if(generator != null)
					{
						Number num = generator.apply(ctx);
						if(num != null)
						{
							str = replaceAllExact(str, "${" + var + "}", Objects.toString(num));
							continue;
						}
					}
					str = replaceAllExact(str, "${" + var + "}", "0");
				}
				return ExpressionEvaluator.evaluateDouble(str);
			};
			
		}
		return null;
	}
	
	/**
	 * Replaces literally, so the $ and braces of a placeholder need no regex escaping.
	 */
	public static String replaceAllExact(String str, String key, String replacement)
	{
		int idx;
		while((idx = str.indexOf(key)) != -1)
			str = str.substring(0, idx) + replacement + str.substring(idx + key.length());
		return str;
	}
}
