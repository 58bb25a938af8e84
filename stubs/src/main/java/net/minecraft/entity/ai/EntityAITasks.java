// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAITasks (host class; only what the mod calls).
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.google.common.collect.Sets;

public class EntityAITasks
{
	public final Set<EntityAITaskEntry> field_75782_a = Sets.newLinkedHashSet();
	private final Set<EntityAITaskEntry> executingTaskEntries = Sets.newLinkedHashSet();
	private int disabledControlFlags;

	public void func_75776_a(int priority, EntityAIBase task)
	{
		field_75782_a.add(new EntityAITaskEntry(priority, task));
	}

	/**
	 * Unlike the game, which tries to start tasks only every third tick, this runs every tick and
	 * starts tasks only after the scan, so two new tasks sharing control bits can start together.
	 */
	public void func_75774_a()
	{
		List<EntityAITaskEntry> stopped = new ArrayList<>();
		for(EntityAITaskEntry entry : field_75782_a)
		{
			if(entry.field_188524_c)
			{
				if(!canUse(entry) || !entry.field_75733_a.func_75253_b())
				{
					entry.field_188524_c = false;
					entry.field_75733_a.func_75251_c();
					executingTaskEntries.remove(entry);
				}
			}
			else if(canUse(entry) && entry.field_75733_a.func_75250_a())
				stopped.add(entry);
		}
		for(EntityAITaskEntry entry : stopped)
		{
			entry.field_188524_c = true;
			entry.field_75733_a.func_75249_e();
			executingTaskEntries.add(entry);
		}
		for(EntityAITaskEntry entry : executingTaskEntries)
			entry.field_75733_a.func_75246_d();
	}

	private boolean canUse(EntityAITaskEntry entry)
	{
		if((entry.field_75733_a.func_75247_h() & disabledControlFlags) != 0)
			return false;
		for(EntityAITaskEntry other : executingTaskEntries)
		{
			if(other == entry)
				continue;
			if(entry.field_75731_b >= other.field_75731_b)
			{
				if((entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) != 0)
					return false;
			}
			else if(!other.field_75733_a.func_75252_g() && (entry.field_75733_a.func_75247_h() & other.field_75733_a.func_75247_h()) != 0)
				return false;
		}
		return true;
	}

	public class EntityAITaskEntry
	{
		public final EntityAIBase field_75733_a;
		public final int field_75731_b;
		public boolean field_188524_c;

		public EntityAITaskEntry(int priority, EntityAIBase task)
		{
			field_75731_b = priority;
			field_75733_a = task;
		}
	}
}
