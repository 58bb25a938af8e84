/*
 * Defines dye items that each build and cache a GLSL shader program used for rendering, plus the
 * helpers that configure it. A dye is set up either with a Consumer that points a DyeShader at
 * vertex and fragment sources, or with a ShaderOperator that picks an EnumDyeShaderPattern and
 * carries named uniform values. getShader builds the IDyeShader on its first client call, and
 * DyeShader compiles its VariableShaderProgram only on first use. DyeShader.accept, registered as
 * the program's bind callback, uploads the shared uniforms, then the operator's values, then the
 * lighting buffers.
 */
package org.evralor.terraria.common.content.items.dye;

import com.zeitheron.hammercore.api.lighting.ShaderLightingVariable;
import com.zeitheron.hammercore.api.lighting.WorldTintHandler;
import com.zeitheron.hammercore.client.utils.gl.shading.VariableShaderProgram;
import com.zeitheron.hammercore.utils.color.ColorHelper;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.GL20;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.asm.handled.RenderManagerTC;
import org.evralor.terraria.client.shaders.partial.ShaderCompilerSource;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.compat.lux.ColoredLux;
import org.evralor.terraria.init.ItemTabsTC;

public class ItemDyeBase
		extends ItemBaseTC
{
	/**
	 * Exactly one of shaderData and operator is set by the constructors; shader caches the result
	 * of getShader.
	 */
	private final Consumer<IDyeShader> shaderData;
	private IDyeShader shader;
	private ShaderOperator operator;
	
	/**
	 * The returned Consumer only sets the fragment path, so the vertex source stays at the
	 * DyeShader default.
	 */
	public static Consumer<IDyeShader> createShaderData(ResourceLocation fragment)
	{
		return shader ->
				shader.setFragmentShader(fragment);
	}
	
	public static Consumer<IDyeShader> createShaderData(ResourceLocation vertex, ResourceLocation fragment)
	{
		return shader ->
		{
			shader.setVertexShader(vertex);
			shader.setFragmentShader(fragment);
		};
	}
	
	public ItemDyeBase(Consumer<IDyeShader> shaderData)
	{
		this.shaderData = shaderData;
		inTab(ItemTabsTC.TI_DYES);
	}
	
	/**
	 * With an operator, the shader comes from the operator's pattern; shaderData stays null, so a
	 * CUSTOM_SHADER pattern falls back to DyeShader's default sources.
	 */
	public ItemDyeBase(ShaderOperator operator)
	{
		this.shaderData = null;
		this.operator = operator;
		inTab(ItemTabsTC.TI_DYES);
	}
	
	public ItemDyeBase(ResourceLocation fragment)
	{
		this(createShaderData(fragment));
	}
	
	public ItemDyeBase(ResourceLocation vertex, ResourceLocation fragment)
	{
		this(createShaderData(vertex, fragment));
	}
	
	/**
	 * Returns null for an empty stack or for a stack whose item is not an ItemDyeBase; otherwise
	 * it defers to that dye's cached shader.
	 */
	@Nullable
	@SideOnly(Side.CLIENT)
	public static IDyeShader getShader(ItemStack dyeStack)
	{
		if(!dyeStack.func_190926_b() && dyeStack.func_77973_b() instanceof ItemDyeBase)
		{
			ItemDyeBase dye = (ItemDyeBase) dyeStack.func_77973_b();
			return dye.getShader();
		}
		return null;
	}
	
	/**
	 * Rebuilds while the cache is null or is not a DyeShader. The pattern is tried first; if it
	 * yields null (CUSTOM_SHADER), a DyeShader named after the registry name is made and given
	 * shaderData. The operator is attached last, so its uniforms reach either kind of shader.
	 */
	@SideOnly(Side.CLIENT)
	public IDyeShader getShader()
	{
		if(!(shader instanceof ItemDyeBase.DyeShader))
		{
			if(operator != null)
				shader = operator.getPattern().createShader(this);
			
			if(shader == null)
			{
				shader = new DyeShader(getRegistryName());
				if(shaderData != null) shaderData.accept(shader);
			}
			
			if(operator != null) shader.setOperator(operator);
		}
		return shader;
	}
	
	/**
	 * Each constant holds the source setup for a built-in shader; CUSTOM_SHADER has none and
	 * leaves the caller to build its own.
	 */
	public enum EnumDyeShaderPattern
	{
		CUSTOM_SHADER(null),
		PLAIN_COLOR_SHADER(ItemDyeBase.createShaderData(InfoTC.id("shaders/dyes/colored.frag.json"))),
		NOISED_2COLOR_SHADER(ItemDyeBase.createShaderData(InfoTC.id("shaders/dyes/noised.frag.json"))),
		;
		
		private final Consumer<IDyeShader> shaderData;
		
		EnumDyeShaderPattern(Consumer<IDyeShader> shaderData)
		{
			this.shaderData = shaderData;
		}
		
		/**
		 * Returns null for a pattern without shaderData, which getShader takes as a request for
		 * the fallback DyeShader.
		 */
		@SideOnly(Side.CLIENT)
		public IDyeShader createShader(Item item)
		{
			if(shaderData == null)
				return null;
			
			DyeShader shader = new DyeShader(item.getRegistryName());
			shaderData.accept(shader);
			return shader;
		}
	}
	
	/**
	 * Keys and values are parallel lists kept in insertion order; index i of one always pairs with
	 * index i of the other.
	 */
	public static class ShaderOperator
	{
		private final List<String> keys = new ArrayList<>();
		private final List<Object> values = new ArrayList<>();
		private final EnumDyeShaderPattern pattern;
		
		/**
		 * The components are passed to the float overload, which feeds java.awt.Color's float
		 * constructor, so they are expected in the 0 to 1 range.
		 */
		public static ShaderOperator ofSingleColor(int rgb)
		{
			return ofSingleColor(ColorHelper.getRed(rgb), ColorHelper.getGreen(rgb), ColorHelper.getBlue(rgb));
		}
		
		public static ShaderOperator ofSingleColor(float red, float green, float blue)
		{
			return new ShaderOperator(EnumDyeShaderPattern.PLAIN_COLOR_SHADER)
					.putColor(new Color(red, green, blue));
		}
		
		public ShaderOperator(EnumDyeShaderPattern pattern)
		{
			this.pattern = pattern;
		}
		
		public EnumDyeShaderPattern getPattern()
		{
			return pattern;
		}
		
		/**
		 * A repeated key overwrites its value in place and keeps its first position, so the lists
		 * never hold duplicates.
		 */
		private ShaderOperator put(String key, Object value)
		{
			if(keys.contains(key))
			{
				int i = keys.indexOf(key);
				keys.set(i, key);
				values.set(i, value);
				return this;
			}
			keys.add(key);
			values.add(value);
			return this;
		}
		
		public ShaderOperator putColorA(Color color)
		{
			return putColor("colorA", color);
		}
		
		public ShaderOperator putColorB(Color color)
		{
			return putColor("colorB", color);
		}
		
		public ShaderOperator putColor(Color color)
		{
			return putColor("color", color);
		}
		
		public ShaderOperator putColor(String key, Color color)
		{
			return put(key, color);
		}
		
		public ShaderOperator putFloat(String key, float value)
		{
			return put(key, value);
		}
		
		/**
		 * Each pair becomes one uniform, chosen by the value's runtime type; a value matching none
		 * of the checks is skipped, and a name the program lacks gives location -1, which OpenGL
		 * ignores.
		 */
		@SideOnly(Side.CLIENT)
		public void operate(VariableShaderProgram t)
		{
			for(int i = 0; i < keys.size(); i++)
			{
				int loc = t.getUniformLocation(keys.get(i));
				Object val = values.get(i);
				if(val instanceof Color)
				{
					Color v = (Color) val;
					// Color stores 0 to 255 channels, so each is divided by 255; for example, red
					// 128 uploads as about 0.502.
					ARBShaderObjects.glUniform3fARB(loc, v.getRed() / 255F, v.getGreen() / 255F, v.getBlue() / 255F);
				}
				if(val instanceof Vec3d)
				{
					Vec3d v = (Vec3d) val;
					ARBShaderObjects.glUniform3fARB(loc, (float) v.field_72450_a, (float) v.field_72448_b, (float) v.field_72449_c);
				}
				if(val instanceof Vec3i)
				{
					Vec3i v = (Vec3i) val;
					ARBShaderObjects.glUniform3iARB(loc, v.func_177952_p(), v.func_177956_o(), v.func_177952_p());
				}
				// A Long is narrowed by intValue, so values beyond the int range wrap.
				if(val instanceof Integer || val instanceof Long)
				{
					ARBShaderObjects.glUniform1iARB(loc, ((Number) val).intValue());
				}
				if(val instanceof Float || val instanceof Double)
				{
					ARBShaderObjects.glUniform1fARB(loc, ((Number) val).floatValue());
				}
			}
		}
	}
	
	public interface IDyeShader
	{
		void setVertexShader(ResourceLocation path);
		
		void setFragmentShader(ResourceLocation path);
		
		@SideOnly(Side.CLIENT)
		VariableShaderProgram getShader();
		
		@SideOnly(Side.CLIENT)
		void bindShader();
		
		@SideOnly(Side.CLIENT)
		void unbindShader();
		
		void pushShaderScale(float scale);
		
		void setOperator(ShaderOperator op);
	}
	
	/**
	 * Holds the source paths, scale and operator for one dye, and lazily compiles one
	 * VariableShaderProgram named by id.
	 */
	@SideOnly(Side.CLIENT)
	@Mod.EventBusSubscriber(Side.CLIENT)
	public static class DyeShader
			implements IDyeShader, Consumer<VariableShaderProgram>
	{
		final ResourceLocation id;
		private VariableShaderProgram program;
		
		/**
		 * These defaults are used unless a setter changes them before the first getShader call.
		 */
		protected ResourceLocation vertexShader = InfoTC.id("shaders/dyes/__def.vert.json");
		protected ResourceLocation fragmentShader = InfoTC.id("shaders/__def.frag.json");
		
		public DyeShader(ResourceLocation id)
		{
			this.id = id;
		}
		
		float shaderScale = 1F;
		
		ShaderOperator operator;
		
		/**
		 * The paths are read only here, so setVertexShader or setFragmentShader after the program
		 * exists do not change it. Registering this as onBind makes accept supply the uniforms.
		 */
		protected VariableShaderProgram createShader(ResourceLocation id)
		{
			return new VariableShaderProgram()
					.addVariable(new ShaderLightingVariable("getLight", "Light"))
					.linkFragmentSource(new ShaderCompilerSource(fragmentShader))
					.linkVertexSource(new ShaderCompilerSource(vertexShader))
					.onCompilationFailed(VariableShaderProgram.ToastCompilationErrorHandler.INSTANCE)
					.id(id)
					.doGLLog(false)
					.onBind(this)
					.subscribe4Events();
		}
		
		@Override
		public VariableShaderProgram getShader()
		{
			if(program == null)
				program = createShader(id);
			return program;
		}
		
		@Override
		public void bindShader()
		{
			getShader().bindShader();
		}
		
		/**
		 * Resetting the scale to 1 means a value from pushShaderScale lasts for one bind and
		 * unbind pair only.
		 */
		@Override
		public void unbindShader()
		{
			getShader().unbindShader();
			shaderScale = 1F;
		}
		
		@Override
		public void pushShaderScale(float scale)
		{
			this.shaderScale = scale;
		}
		
		@Override
		public void setVertexShader(ResourceLocation path)
		{
			this.vertexShader = path;
		}
		
		@Override
		public void setFragmentShader(ResourceLocation path)
		{
			this.fragmentShader = path;
		}
		
		@Override
		public void setOperator(ShaderOperator op)
		{
			this.operator = op;
		}
		
		/**
		 * The texture units are fixed: sampler reads unit 0 and lightmap reads unit 1.
		 */
		@Override
		public void accept(VariableShaderProgram program)
		{
			ARBShaderObjects.glUniform1iARB(program.getUniformLocation("sampler"), 0);
			ARBShaderObjects.glUniform1iARB(program.getUniformLocation("lightmap"), 1);
			
			GL20.glUniform3f(program.getUniformLocation("worldTint"), WorldTintHandler.tintRed, WorldTintHandler.tintGreen, WorldTintHandler.tintBlue);
			GL20.glUniform1f(program.getUniformLocation("worldTintIntensity"), WorldTintHandler.tintIntensity);
			
			// pt is 0 while the first check holds, otherwise the second value, and it is added to
			// the tick count to form the time uniform.
			float pt = Minecraft.func_71410_x().func_147113_T() ? 0F : Minecraft.func_71410_x().func_184121_ak();
			
			GL20.glUniform1f(program.getUniformLocation("time"), Minecraft.func_71410_x().field_71439_g.field_70173_aa + pt);
			GL20.glUniform3f(program.getUniformLocation("entityPos"),
					(float) Minecraft.func_71410_x().field_71439_g.field_70165_t,
					(float) Minecraft.func_71410_x().field_71439_g.field_70163_u,
					(float) Minecraft.func_71410_x().field_71439_g.field_70161_v
			);
			
			// The scale uniform is optional, so it is set only when the program declares it.
			if(program.getUniformLocation("scale") >= 0)
				GL20.glUniform1f(program.getUniformLocation("scale"), shaderScale);
			
			GL20.glUniform1f(program.getUniformLocation("transparency"), RenderManagerTC.renderLayerTransparency);
			GL20.glUniform1f(program.getUniformLocation("saturation"), WorldTintHandler.saturation);
			
			GL20.glUniform1f(program.getUniformLocation("fogIntensity"), ColoredLux.jar.getInstance().getFogIntensity());
			// The operator runs after the built-in uniforms, so a key such as "color" is set last
			// and wins.
			if(operator != null)
				operator.operate(program);
			ColoredLux.jar.getInstance().bindLightingUBOs();
		}
	}
}
