package org.evralor.terraria.api.annotation;

import com.zeitheron.hammercore.internal.ap.IAnnotationProcessor;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;

import org.evralor.terraria.TerrariaCraft;

/**
 * The game's own tile id of the block held by a static field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InternalTileId
{
	int value();

	/**
	 * Tells apart blocks that share one tile id (its style).
	 */
	int sub() default 0;

	class AP
			implements IAnnotationProcessor<InternalTileId>
	{
		private static final List<Field> FIELDS = new ArrayList<>();
		/**
		 * Maps each block to its tile id. Blocks never put here read as -1 through the default
		 * return value.
		 */
		private static final Object2IntOpenHashMap<Block> IDS = new Object2IntOpenHashMap<>();

		static
		{
			IDS.defaultReturnValue(-1);
		}

		@Override
		public void onFieldAnnotated(Field field, InternalTileId annotation)
		{
			// Keeps only static fields, each stored once, for the same reasons as in
			// InternalItemId.AP.
			if(Modifier.isStatic(field.getModifiers()))
				synchronized(FIELDS)
				{
					if(!FIELDS.contains(field))
						FIELDS.add(field);
				}
		}

		/**
		 * Maps every annotated field's block to its tile id.
		 */
		public static void bind()
		{
			List<Field> fields;
			synchronized(FIELDS)
			{
				// Copies the list under the lock, so fields registered during binding cannot
				// change the loop.
				fields = new ArrayList<>(FIELDS);
			}
			for(Field f : fields)
			{
				int id = f.getAnnotation(InternalTileId.class).value();
				try
				{
					f.setAccessible(true);
					Object value = f.get(null);
					// Values that are not blocks are skipped without a warning.
					if(value instanceof Block)
						IDS.put((Block) value, id);
				} catch(ReflectiveOperationException e)
				{
					TerrariaCraft.LOG.error("Failed to bind internal tile id {} of {}.{}", id, f.getDeclaringClass().getName(), f.getName(), e);
				}
			}
		}

		/**
		 * @return the block's tile id, or -1.
		 */
		public static int getTileId(Block block)
		{
			// Binds on the first lookup. If no annotated field holds a block, the map stays empty
			// and every lookup binds again.
			if(IDS.isEmpty())
				bind();
			return IDS.getInt(block);
		}
	}
}
