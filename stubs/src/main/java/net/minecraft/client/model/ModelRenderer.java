// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelRenderer (host class; only what the mod calls).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A model part holding boxes, child parts, a rotation point and a texture offset; unlike
 * Minecraft's, it never draws.
 */
public class ModelRenderer
{
	public float field_78801_a = 64.0F;
	public float field_78799_b = 32.0F;
	private int field_78803_o;
	private int field_78813_p;
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public boolean field_78809_i;
	public boolean field_78806_j = true;
	public boolean field_78807_k;
	public List<ModelBox> field_78804_l = new ArrayList<>();
	public List<ModelRenderer> field_78805_m;
	public final String field_78802_n;
	public float field_82906_o;
	public float field_82908_p;
	public float field_82907_q;
	private final ModelBase field_78810_s;

	public ModelRenderer(ModelBase model, String boxNameIn)
	{
		field_78810_s = model;
		model.field_78092_r.add(this);
		field_78802_n = boxNameIn;
		func_78787_b(model.field_78090_t, model.field_78089_u);
	}

	public ModelRenderer(ModelBase model)
	{
		this(model, null);
	}

	public ModelRenderer(ModelBase model, int texOffX, int texOffY)
	{
		this(model);
		func_78784_a(texOffX, texOffY);
	}

	public void func_78792_a(ModelRenderer renderer)
	{
		if(field_78805_m == null)
		{
			field_78805_m = new ArrayList<>();
		}
		field_78805_m.add(renderer);
	}

	public ModelRenderer func_78784_a(int x, int y)
	{
		field_78803_o = x;
		field_78813_p = y;
		return this;
	}

	public ModelRenderer func_78786_a(String partName, float offX, float offY, float offZ, int width, int height, int depth)
	{
		partName = field_78802_n + "." + partName;
		TextureOffset offset = field_78810_s.func_78084_a(partName);
		func_78784_a(offset.field_78783_a, offset.field_78782_b);
		field_78804_l.add(new ModelBox(this, field_78803_o, field_78813_p, offX, offY, offZ, width, height, depth, 0.0F).func_78244_a(partName));
		return this;
	}

	public ModelRenderer func_78789_a(float offX, float offY, float offZ, int width, int height, int depth)
	{
		field_78804_l.add(new ModelBox(this, field_78803_o, field_78813_p, offX, offY, offZ, width, height, depth, 0.0F));
		return this;
	}

	public void func_78790_a(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor)
	{
		field_78804_l.add(new ModelBox(this, field_78803_o, field_78813_p, offX, offY, offZ, width, height, depth, scaleFactor));
	}

	public void func_78793_a(float x, float y, float z)
	{
		field_78800_c = x;
		field_78797_d = y;
		field_78798_e = z;
	}

	// Nothing is drawn; the children are still visited so their hooks run.
	public void func_78785_a(float scale)
	{
		if(!field_78807_k && field_78806_j && field_78805_m != null)
		{
			for(ModelRenderer child : field_78805_m)
			{
				child.func_78785_a(scale);
			}
		}
	}

	/**
	 * Minecraft draws this part with its rotation applied; this stub does nothing.
	 */
	public void func_78791_b(float scale)
	{
	}

	/**
	 * Minecraft moves and turns the GL matrix to this part's point and angles here; this stub
	 * leaves the matrix as it is.
	 */
	public void func_78794_c(float scale)
	{
	}

	public ModelRenderer func_78787_b(int width, int height)
	{
		field_78801_a = width;
		field_78799_b = height;
		return this;
	}
}
