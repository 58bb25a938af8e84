/*
 * Extends the base model part with its own texture offset, display-list bookkeeping, a uniform
 * scale, a second child list and an after-transform hook. Boxes are added through the addBox
 * overloads, which the base-class func_ methods forward to, using the current texture offset. The
 * first render compiles them into one display list held in field_78811_r. func_78785_a then
 * applies offsets, rotation point, scale and rotations, calls the list, renders field_78805_m,
 * then hiddenChildren, then the onRenderAfterTranslation hook, and undoes its transforms. Setters
 * return this so a part can be built in one chained expression.
 */
package org.evralor.terraria.client.model.api;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.TextureOffset;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Implements Runnable only so this instance can act as the default hook, whose run() does nothing.
 */
public class ModelRenderer
		extends net.minecraft.client.model.ModelRenderer
		implements Runnable
{
	// Own copies of the parent's texture, compile and display list state
	public float field_78801_a;
	public float field_78799_b;
	protected int field_78803_o;
	protected int field_78813_p;
	protected boolean field_78812_q;
	protected int field_78811_r;
	protected final ModelBase field_78810_s;
	
	/**
	 * Uniform scale for this part and everything drawn under it. A value of 1 skips the extra
	 * matrix push in the no-rotation paths. It also multiplies the rotation-point translation.
	 */
	public float scale = 1;
	
	// Children that are only rendered while this part is not hidden
	public List<ModelRenderer> hiddenChildren;
	public final boolean renderChildren = true;
	// Runs after the part's transform is applied; pointing at this means no hook
	protected Runnable onRenderAfterTranslation = this;
	
	/**
	 * Adds a hook that runs after this part's display list and children. Null is ignored. The
	 * first hook replaces the default, and each later one is chained after the earlier ones, so
	 * afterRender(a) then afterRender(b) runs a, then b, on every render.
	 */
	public ModelRenderer afterRender(Runnable hook)
	{
		if(hook == null) return this;
		if(onRenderAfterTranslation == this) onRenderAfterTranslation = hook;
		else
		{
			// The current chain is copied into locals so the lambda captures it rather than the
			// field, which would make the lambda call itself.
			Runnable prev = onRenderAfterTranslation;
			Runnable next = hook;
			onRenderAfterTranslation = () -> { prev.run(); next.run(); };
		}
		return this;
	}
	
	/**
	 * Starts with a 64x32 texture, then takes the owning model's texture size. Sets field_78806_j,
	 * which every render method requires before drawing. Appends itself to the model's
	 * field_78092_r, which ModelState.addAll(ModelBase) and ModelVisibility.addAll walk.
	 */
	public ModelRenderer(ModelBase model, String boxNameIn)
	{
		super(model, boxNameIn);
		field_78801_a = 64.0F;
		field_78799_b = 32.0F;
		this.field_78806_j = true;
		this.field_78804_l = Lists.newArrayList();
		// Kept so the named addBox overload can look up texture offsets by part name on this
		// model.
		this.field_78810_s = model;
		model.field_78092_r.add(this);
		this.setTextureSize(model.field_78090_t, model.field_78089_u);
	}
	
	public ModelRenderer(ModelBase model)
	{
		this(model, null);
	}
	
	/**
	 * Sets the offset before any box exists, so the first boxes added use it.
	 */
	public ModelRenderer(ModelBase model, int texOffX, int texOffY)
	{
		this(model);
		setTextureOffset(texOffX, texOffY);
	}
	
	@Override
	public void func_78792_a(net.minecraft.client.model.ModelRenderer renderer)
	{
		// The list is created on the first child, so it stays null until then; every render loop
		// checks for null.
		if(this.field_78805_m == null)
		{
			this.field_78805_m = Lists.newArrayList();
		}
		
		this.field_78805_m.add(renderer);
	}
	
	/**
	 * Adds to hiddenChildren instead of field_78805_m. These children are skipped whenever
	 * field_78807_k is true, while field_78805_m children are rendered either way.
	 */
	public void addChild2(ModelRenderer renderer)
	{
		if(this.hiddenChildren == null)
		{
			this.hiddenChildren = Lists.newArrayList();
		}
		
		this.hiddenChildren.add(renderer);
	}
	
	/**
	 * Boxes added afterwards take this offset; boxes already added keep the values they were built
	 * with.
	 */
	public ModelRenderer setTextureOffset(int x, int y)
	{
		this.field_78803_o = x;
		this.field_78813_p = y;
		return this;
	}
	
	/**
	 * Prefixes the name with field_78802_n and a dot, so part "head" and name "ear" give
	 * "head.ear". It looks that name's offset up on the owning model and makes it the current
	 * offset, so later unnamed boxes use it too, then tags the box with the full name.
	 */
	public ModelRenderer addBox(String partName, float offX, float offY, float offZ, int width, int height, int depth)
	{
		partName = this.field_78802_n + "." + partName;
		TextureOffset textureoffset = this.field_78810_s.func_78084_a(partName);
		setTextureOffset(textureoffset.field_78783_a, textureoffset.field_78782_b);
		this.field_78804_l.add((new ModelBox(this, this.field_78803_o, this.field_78813_p, offX, offY, offZ, width, height, depth, 0.0F)).func_78244_a(partName));
		return this;
	}
	
	public ModelRenderer addBox(float offX, float offY, float offZ, int width, int height, int depth)
	{
		// The box takes the current texture offset and a scale factor of 0.
		this.field_78804_l.add(new ModelBox(this, this.field_78803_o, this.field_78813_p, offX, offY, offZ, width, height, depth, 0.0F));
		return this;
	}
	
	public ModelRenderer addBox(float offX, float offY, float offZ, int width, int height, int depth, boolean mirrored)
	{
		this.field_78804_l.add(new ModelBox(this, this.field_78803_o, this.field_78813_p, offX, offY, offZ, width, height, depth, 0.0F, mirrored));
		return this;
	}
	
	/**
	 * Same as addBox except that scaleFactor is passed to ModelBox instead of 0.
	 */
	public void func_78790_a(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor)
	{
		this.field_78804_l.add(new ModelBox(this, this.field_78803_o, this.field_78813_p, offX, offY, offZ, width, height, depth, scaleFactor));
	}
	
	@Override
	public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn)
	{
		this.field_78800_c = rotationPointXIn;
		this.field_78797_d = rotationPointYIn;
		this.field_78798_e = rotationPointZIn;
	}
	
	/**
	 * Draws the part after translating by the field_82906_o offsets, and ends by translating back.
	 * With all three angles zero and a zero rotation point, it only scales. With zero angles but a
	 * non-zero point, it translates there and back. Otherwise it wraps everything in
	 * func_179094_E/func_179121_F and rotates about Z, then Y, then X.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_78785_a(float scale)
	{
		if(this.field_78806_j)
		{
			// Compiled once: field_78812_q stays true afterwards, so boxes added later are not
			// drawn. A part with field_78807_k set is not compiled until it is drawn while that
			// flag is false.
			if(!this.field_78807_k && !field_78812_q)
			{
				this.compileDisplayList(scale);
			}
			
			GlStateManager.func_179109_b(this.field_82906_o, this.field_82908_p, this.field_82907_q);
			
			if(this.field_78795_f == 0.0F && this.field_78796_g == 0.0F && this.field_78808_h == 0.0F)
			{
				if(this.field_78800_c == 0.0F && this.field_78797_d == 0.0F && this.field_78798_e == 0.0F)
				{
					// Push only when scaling; the matching func_179121_F after this branch is
					// guarded by the same test.
					if(this.scale != 1)
					{
						GlStateManager.func_179094_E();
						GlStateManager.func_179152_a(this.scale, this.scale, this.scale);
					}
					
					if(!this.field_78807_k)
					{
						GlStateManager.func_179148_o(this.field_78811_r);
					}
					
					if(this.field_78805_m != null)
					{
						for(int k = 0; k < this.field_78805_m.size(); ++k)
						{
							this.field_78805_m.get(k).func_78785_a(scale);
						}
					}
					
					if(hiddenChildren != null && !field_78807_k)
					{
						for(int i = 0; i < hiddenChildren.size(); ++i)
						{
							hiddenChildren.get(i).func_78785_a(scale);
						}
					}
					
					onRenderAfterTranslation.run();
				} else
				{
					if(this.scale != 1)
					{
						GlStateManager.func_179094_E();
					}
					
					// Example: rotation point (0, 24, 0), scale argument 0.0625 and this.scale 2
					// give a Y translation of 24 * 0.0625 * 2 = 3.
					GlStateManager.func_179109_b(this.field_78800_c * scale * this.scale, this.field_78797_d * scale * this.scale, this.field_78798_e * scale * this.scale);
					
					if(this.scale != 1)
					{
						GlStateManager.func_179152_a(this.scale, this.scale, this.scale);
					}
					
					if(!this.field_78807_k)
					{
						GlStateManager.func_179148_o(this.field_78811_r);
					}
					
					if(this.field_78805_m != null)
					{
						for(int j = 0; j < this.field_78805_m.size(); ++j)
						{
							this.field_78805_m.get(j).func_78785_a(scale);
						}
					}
					
					if(hiddenChildren != null && !field_78807_k)
					{
						for(int i = 0; i < hiddenChildren.size(); ++i)
						{
							hiddenChildren.get(i).func_78785_a(scale);
						}
					}
					
					onRenderAfterTranslation.run();
					
					// Translates back instead of popping, because without scaling no matrix was
					// pushed.
					GlStateManager.func_179109_b(-this.field_78800_c * scale * this.scale, -this.field_78797_d * scale * this.scale, -this.field_78798_e * scale * this.scale);
				}
				
				if(this.scale != 1)
				{
					GlStateManager.func_179121_F();
				}
			} else
			{
				// This path always pushes, so the func_179121_F at its end drops the rotations,
				// scale and anything the hook left on the matrix.
				GlStateManager.func_179094_E();
				GlStateManager.func_179109_b(this.field_78800_c * scale * this.scale, this.field_78797_d * scale * this.scale, this.field_78798_e * scale * this.scale);
				
				GlStateManager.func_179152_a(this.scale, this.scale, this.scale);
				if(this.field_78808_h != 0.0F)
				{
					// Angles are stored in radians and converted with 180/π, so π/2 becomes 90.
					GlStateManager.func_179114_b(this.field_78808_h * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
				}
				
				if(this.field_78796_g != 0.0F)
				{
					GlStateManager.func_179114_b(this.field_78796_g * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
				}
				
				if(this.field_78795_f != 0.0F)
				{
					GlStateManager.func_179114_b(this.field_78795_f * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
				}
				
				if(!this.field_78807_k)
				{
					GlStateManager.func_179148_o(this.field_78811_r);
				}
				
				if(this.field_78805_m != null)
				{
					for(int i = 0; i < this.field_78805_m.size(); ++i)
					{
						this.field_78805_m.get(i).func_78785_a(scale);
					}
				}
				
				if(hiddenChildren != null && !field_78807_k)
				{
					for(int i = 0; i < hiddenChildren.size(); ++i)
					{
						hiddenChildren.get(i).func_78785_a(scale);
					}
				}
				
				onRenderAfterTranslation.run();
				
				GlStateManager.func_179121_F();
			}
			
			GlStateManager.func_179109_b(-this.field_82906_o, -this.field_82908_p, -this.field_82907_q);
		}
	}
	
	/**
	 * Like the rotated path of func_78785_a, but it always pushes, ignores the field_82906_o
	 * offsets, rotates Y, then X, then Z, and draws no children from either list; the hook still
	 * runs.
	 */
	@SideOnly(Side.CLIENT)
	public void func_78791_b(float scale)
	{
		if(this.field_78806_j)
		{
			if(!this.field_78807_k && !field_78812_q)
			{
				this.compileDisplayList(scale);
			}
			
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(this.field_78800_c * scale * this.scale, this.field_78797_d * scale * this.scale, this.field_78798_e * scale * this.scale);
			GlStateManager.func_179152_a(this.scale, this.scale, this.scale);
			
			if(this.field_78796_g != 0.0F)
			{
				GlStateManager.func_179114_b(this.field_78796_g * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
			}
			
			if(this.field_78795_f != 0.0F)
			{
				GlStateManager.func_179114_b(this.field_78795_f * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
			}
			
			if(this.field_78808_h != 0.0F)
			{
				GlStateManager.func_179114_b(this.field_78808_h * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
			}
			
			if(!this.field_78807_k)
			{
				GlStateManager.func_179148_o(this.field_78811_r);
			}
			
			onRenderAfterTranslation.run();
			
			GlStateManager.func_179121_F();
		}
	}
	
	/**
	 * Allows the changing of Angles after a box has been rendered
	 */
	@SideOnly(Side.CLIENT)
	public void func_78794_c(float scale)
	{
		// Only applies this part's transform to the current matrix, with no push, draw, scale or
		// hook, so the change stays for the caller. It ignores this.scale and compiles even when
		// field_78807_k is set.
		if(this.field_78806_j)
		{
			if(!field_78812_q)
			{
				this.compileDisplayList(scale);
			}
			
			if(this.field_78795_f == 0.0F && this.field_78796_g == 0.0F && this.field_78808_h == 0.0F)
			{
				// With no rotation, a zero rotation point needs no translation at all.
				if(this.field_78800_c != 0.0F || this.field_78797_d != 0.0F || this.field_78798_e != 0.0F)
				{
					GlStateManager.func_179109_b(this.field_78800_c * scale, this.field_78797_d * scale, this.field_78798_e * scale);
				}
			} else
			{
				GlStateManager.func_179109_b(this.field_78800_c * scale, this.field_78797_d * scale, this.field_78798_e * scale);
				
				if(this.field_78808_h != 0.0F)
				{
					GlStateManager.func_179114_b(this.field_78808_h * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
				}
				
				if(this.field_78796_g != 0.0F)
				{
					GlStateManager.func_179114_b(this.field_78796_g * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
				}
				
				if(this.field_78795_f != 0.0F)
				{
					GlStateManager.func_179114_b(this.field_78795_f * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
				}
			}
		}
	}
	
	/**
	 * Allocates one new display list, records every box into it, and marks the part compiled. The
	 * scale passed on that first call is baked into the list.
	 */
	@SideOnly(Side.CLIENT)
	private void compileDisplayList(float scale)
	{
		this.field_78811_r = GLAllocation.func_74526_a(1);
		// GL_COMPILE records the boxes into the list rather than drawing them now.
		GlStateManager.func_187423_f(this.field_78811_r, GL11.GL_COMPILE);
		BufferBuilder bufferbuilder = Tessellator.func_178181_a().func_178180_c();
		
		for(int i = 0; i < this.field_78804_l.size(); ++i)
		{
			this.field_78804_l.get(i).func_178780_a(bufferbuilder, scale);
		}
		
		GlStateManager.func_187415_K();
		this.field_78812_q = true;
	}
	
	/**
	 * Updates the base class's size and this class's own copies in field_78801_a and
	 * field_78799_b.
	 */
	public ModelRenderer setTextureSize(int textureWidthIn, int textureHeightIn)
	{
		super.func_78787_b(textureWidthIn, textureHeightIn);
		field_78801_a = textureWidthIn;
		field_78799_b = textureHeightIn;
		return this;
	}
	
	/**
	 * Does nothing; this instance is the default hook, which afterRender recognises by identity.
	 */
	@Override
	public void run()
	{
	}
	
	/**
	 * Base-class entry points forward to this class's versions, so callers using either type fill
	 * the same box list and offsets.
	 */
	@Override
	public net.minecraft.client.model.ModelRenderer func_78787_b(int textureWidthIn, int textureHeightIn)
	{
		return setTextureSize(textureWidthIn, textureHeightIn);
	}
	
	public net.minecraft.client.model.ModelRenderer func_178769_a(float offX, float offY, float offZ, int width, int height, int depth, boolean mirrored)
	{
		return addBox(offX, offY, offZ, width, height, depth, mirrored);
	}
	
	@Override
	public net.minecraft.client.model.ModelRenderer func_78789_a(float offX, float offY, float offZ, int width, int height, int depth)
	{
		return addBox(offX, offY, offZ, width, height, depth);
	}
	
	public net.minecraft.client.model.ModelRenderer func_78786_a(String partName, float offX, float offY, float offZ, int width, int height, int depth)
	{
		return addBox(partName, offX, offY, offZ, width, height, depth);
	}
	
	public net.minecraft.client.model.ModelRenderer func_78784_a(int texOffX, int texOffY)
	{
		return setTextureOffset(texOffX, texOffY);
	}
}
