// Stand-in for the hammeranims mod's geometry model (org.evralor.hammeranims.api.geometry.model) (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.geometry.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.math.Vec3d;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.ILayerMask;
import org.evralor.hammeranims.core.utils.PoseStack;
import org.evralor.hammeranims.joml.Matrix4f;

/**
 * A posable bone tree. Each bone turns about its pivot (pixels, 1/16 block) by its rest rotation
 * plus the pose's, Z then Y then X in degrees. Drawing keeps the last render data and draws nothing.
 */
public class GeometricModel
		implements IGeometricModel
{
	private final Map<String, Bone> bones = new LinkedHashMap<>();
	private GeometryPose pose;
	@Nullable
	public RenderData lastRendered;

	public GeometricModel(List<BoneData> data)
	{
		for(BoneData d : data)
			bones.put(d.name, new Bone(d));
		pose = emptyPose();
	}

	@Override
	public GeometryPose emptyPose()
	{
		return new GeometryPose(bones.keySet());
	}

	@Override
	public void applyPose(GeometryPose pose)
	{
		this.pose = pose;
	}

	@Override
	public void applySystem(float partialTicks, AnimationSystem system)
	{
		GeometryPose p = emptyPose();
		if(system != null)
			system.applyAnimation(partialTicks, p);
		applyPose(p);
	}

	@Nullable
	@Override
	public IRenderableBone getBone(String name)
	{
		return bones.get(name);
	}

	@Override
	public boolean hasBone(String bone)
	{
		return bones.containsKey(bone);
	}

	@Override
	public boolean applyBoneTransforms(Matrix4f matrix, String bone)
	{
		Bone b = bones.get(bone);
		if(b == null)
			return false;
		b.applyChain(matrix);
		return true;
	}

	@Override
	public ILayerMask maskAnyOfOrChildren(String... names)
	{
		Set<String> passing = new HashSet<>();
		Set<String> roots = new HashSet<>(Arrays.asList(names));
		for(Bone b : bones.values())
			for(Bone c = b; c != null; c = c.data.parent != null ? bones.get(c.data.parent) : null)
				if(roots.contains(c.data.name))
				{
					passing.add(b.data.name);
					break;
				}
		passing.addAll(roots);
		return passing::contains;
	}

	@Override
	public void renderModel(RenderData data)
	{
		lastRendered = data;
	}

	public static class BoneData
	{
		public final String name;
		@Nullable
		public final String parent;
		public final float[] pivot, rotation;

		public BoneData(String name, @Nullable String parent, float[] pivot, float[] rotation)
		{
			this.name = name;
			this.parent = parent;
			this.pivot = pivot;
			this.rotation = rotation;
		}
	}

	class Bone
			implements IRenderableBone
	{
		final BoneData data;

		Bone(BoneData data)
		{
			this.data = data;
		}

		@Override
		public String getName()
		{
			return data.name;
		}

		void applyChain(Matrix4f m)
		{
			List<Bone> chain = new ArrayList<>();
			for(Bone b = this; b != null && !chain.contains(b); b = b.data.parent != null ? bones.get(b.data.parent) : null)
				chain.add(0, b);
			for(Bone b : chain)
				b.applyOwn(m);
		}

		void applyOwn(Matrix4f m)
		{
			GeometryTransforms t = pose != null ? pose.getTransform(data.name) : null;
			Vec3d rot = t != null ? t.rotation : Vec3d.field_186680_a;
			Vec3d pos = t != null ? t.position : Vec3d.field_186680_a;
			Vec3d scale = t != null ? t.scale : new Vec3d(1, 1, 1);
			float px = data.pivot[0] / 16F, py = data.pivot[1] / 16F, pz = data.pivot[2] / 16F;
			m.translate((float) pos.field_72450_a / 16F, (float) pos.field_72448_b / 16F, (float) pos.field_72449_c / 16F);
			m.translate(px, py, pz);
			m.rotateZ((float) Math.toRadians(data.rotation[2] + rot.field_72449_c));
			m.rotateY((float) Math.toRadians(data.rotation[1] + rot.field_72448_b));
			m.rotateX((float) Math.toRadians(data.rotation[0] + rot.field_72450_a));
			m.scale((float) scale.field_72450_a, (float) scale.field_72448_b, (float) scale.field_72449_c);
			m.translate(-px, -py, -pz);
		}

		@Override
		public void applyTransformTree(PoseStack stack)
		{
			applyChain(stack.last());
		}
	}
}
