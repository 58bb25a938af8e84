/*
 * Collects static fields marked with an item id as the annotation processor reports them, and
 * later links the item each field holds to that id. onFieldAnnotated records each static field
 * once under a lock on the shared list; bind copies that list, reads every field, turns its value
 * into an item with toItem and links it, or logs a warning when it holds none. Fields must already
 * hold their items when bind runs.
 */
package org.evralor.terraria.api.annotation;

import com.zeitheron.hammercore.internal.ap.IAnnotationProcessor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.asm.dev.InternalItemIdBindings;

/**
 * The game's own item id of the item (or block item) held by a static field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InternalItemId
{
	int value();

	class AP
			implements IAnnotationProcessor<InternalItemId>
	{
		private static final List<Field> FIELDS = new ArrayList<>();

		@Override
		public void onFieldAnnotated(Field field, InternalItemId annotation)
		{
			// Only static fields are kept, because bind reads them with a null instance.
			if(Modifier.isStatic(field.getModifiers()))
				synchronized(FIELDS)
				{
					if(!FIELDS.contains(field))
						FIELDS.add(field);
				}
		}

		/**
		 * Links every annotated field's item to its id; run once the items and blocks are registered.
		 */
		public static void bind()
		{
			List<Field> fields;
			synchronized(FIELDS)
			{
				// Looping over a copy lets the annotation processor keep adding fields without
				// waiting on the lock.
				fields = new ArrayList<>(FIELDS);
			}
			for(Field f : fields)
			{
				int id = f.getAnnotation(InternalItemId.class).value();
				try
				{
					f.setAccessible(true);
					// A failure to read the field is logged and the loop goes on with the next
					// field.
					Item item = toItem(f.get(null));
					if(item != null)
						InternalItemIdBindings.link(item, id);
					else
						TerrariaCraft.LOG.warn("Field {}.{} has internal item id {} but holds no item.", f.getDeclaringClass().getName(), f.getName(), id);
				} catch(ReflectiveOperationException e)
				{
					TerrariaCraft.LOG.error("Failed to bind internal item id {} of {}.{}", id, f.getDeclaringClass().getName(), f.getName(), e);
				}
			}
		}

		static Item toItem(Object value)
		{
			if(value instanceof Item)
				return (Item) value;
			if(value instanceof Block)
			{
				Item item = Item.func_150898_a((Block) value);
				// A block with no item of its own gives null or the placeholder item; both count
				// as no item, so bind warns instead of linking.
				return item == null || item == net.minecraft.init.Items.field_190931_a ? null : item;
			}
			if(value instanceof IStackProvider)
			{
				var stack = ((IStackProvider) value).stack();
				// An empty stack also counts as no item.
				return stack.func_190926_b() ? null : stack.func_77973_b();
			}
			return null;
		}
	}
}
