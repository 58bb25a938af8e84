// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ItemCameraTransforms (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms
{
	public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms();
	/**
	 * Every slot is fixed to the identity transform and no constructor sets them, while Minecraft
	 * fills them from a model's display section.
	 */
	public final ItemTransformVec3f field_188036_k = ItemTransformVec3f.field_178366_a;
	public final ItemTransformVec3f field_188037_l = ItemTransformVec3f.field_178366_a;
	public final ItemTransformVec3f field_188038_m = ItemTransformVec3f.field_178366_a;
	public final ItemTransformVec3f field_188039_n = ItemTransformVec3f.field_178366_a;
	public final ItemTransformVec3f field_178353_d = ItemTransformVec3f.field_178366_a;
	public final ItemTransformVec3f field_178354_e = ItemTransformVec3f.field_178366_a;
	public final ItemTransformVec3f field_181699_o = ItemTransformVec3f.field_178366_a;
	public final ItemTransformVec3f field_181700_p = ItemTransformVec3f.field_178366_a;

	public ItemTransformVec3f func_181688_b(TransformType type)
	{
		switch(type)
		{
			case THIRD_PERSON_LEFT_HAND:
				return field_188036_k;
			case THIRD_PERSON_RIGHT_HAND:
				return field_188037_l;
			case FIRST_PERSON_LEFT_HAND:
				return field_188038_m;
			case FIRST_PERSON_RIGHT_HAND:
				return field_188039_n;
			case HEAD:
				return field_178353_d;
			case GUI:
				return field_178354_e;
			case GROUND:
				return field_181699_o;
			case FIXED:
				return field_181700_p;
			default:
				return ItemTransformVec3f.field_178366_a;
		}
	}

	public enum TransformType
	{
		NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED
	}
}
