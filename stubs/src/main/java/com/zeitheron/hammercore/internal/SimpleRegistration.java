// Stand-in for the library class com.zeitheron.hammercore.internal.SimpleRegistration (only what the mod uses).
package com.zeitheron.hammercore.internal;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.zeitheron.hammercore.HammerCore;
import com.zeitheron.hammercore.annotations.FieldReference;
import com.zeitheron.hammercore.annotations.PreRegisterHook;
import com.zeitheron.hammercore.annotations.RegisterIf;
import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;
import com.zeitheron.hammercore.api.INoItemBlock;
import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.blocks.IBlockItemRegisterListener;
import com.zeitheron.hammercore.api.blocks.INoBlockstate;
import com.zeitheron.hammercore.api.multipart.BlockMultipartProvider;
import com.zeitheron.hammercore.internal.ap.AnnotationProcessorRegistry;
import com.zeitheron.hammercore.internal.blocks.IItemBlock;
import com.zeitheron.hammercore.internal.init.ItemsHC;
import com.zeitheron.hammercore.utils.IRegisterListener;
import com.zeitheron.hammercore.utils.SoundObject;
import com.zeitheron.hammercore.utils.forge.ICustomRegistrar;
import com.zeitheron.hammercore.utils.forge.RegisterEvent;
import com.zeitheron.hammercore.utils.forge.RegisterHook;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.registries.RegistryManager;

/**
 * Registers the static fields marked with {@link RegistryName} of every class marked with {@link SimplyRegister}.
 */
public class SimpleRegistration
{
	private static final Logger LOG = LogManager.getLogger("SimpleRegistration");
	private static final Set<Class<?>> DONE = new HashSet<>();
	/** Entries whose registry did not exist yet: retried by {@link #retryPending()}. */
	private static final List<Object[]> PENDING = new ArrayList<>();

	/** Registers the classes marked with SimplyRegister that the loader found next to the given class (same class path root). */
	public static void registerAllFrom(Class<?> anchor, String modid)
	{
		for(String name : findAnnotatedClasses(anchor))
			try
			{
				Class<?> c = Class.forName(name, false, anchor.getClassLoader());
				if(c.isAnnotationPresent(SimplyRegister.class))
					registerFieldsOf(c, modid);
			} catch(Throwable err)
			{
				LOG.error("Failed to register content of {}", name, err);
			}
		retryPending();
	}

	public static void registerFieldsOf(Class<?> owner, String modid)
	{
		if(!DONE.add(owner))
			return;
		SimplyRegister sr = owner.getAnnotation(SimplyRegister.class);
		String prefix = sr != null ? sr.prefix() : "";
		CreativeTabs tab = sr != null ? readTab(sr.creativeTab()) : null;

		for(Method m : owner.getDeclaredMethods())
			if(m.isAnnotationPresent(PreRegisterHook.class) && m.getParameterCount() == 0 && Modifier.isStatic(m.getModifiers()))
				try
				{
					m.setAccessible(true);
					m.invoke(null);
				} catch(ReflectiveOperationException e)
				{
					LOG.error("Pre-register hook {} failed", m, e);
				}

		for(Field f : owner.getDeclaredFields())
		{
			RegistryName rn = f.getAnnotation(RegistryName.class);
			if(rn == null || !Modifier.isStatic(f.getModifiers()) || !doRegister(f))
				continue;
			try
			{
				f.setAccessible(true);
				Object value = f.get(null);
				if(value != null)
					register(value, new ResourceLocation(modid, prefix + rn.value()), tab);
			} catch(Throwable err)
			{
				LOG.error("Failed to register field {}", f, err);
			}
		}

		AnnotationProcessorRegistry.process(owner);
	}

	/** False when a {@link RegisterIf} condition on the field reads false. */
	public static boolean doRegister(Field f)
	{
		RegisterIf ri = f.getAnnotation(RegisterIf.class);
		if(ri == null)
			return true;
		String path = ri.value();
		int dot = path.lastIndexOf('.');
		try
		{
			Field cond = Class.forName(path.substring(0, dot)).getDeclaredField(path.substring(dot + 1));
			cond.setAccessible(true);
			return cond.getBoolean(null);
		} catch(ReflectiveOperationException | RuntimeException e)
		{
			LOG.error("Unable to read condition {} of {}", path, f, e);
			return false;
		}
	}

	public static void registerSound(SoundObject so)
	{
		SoundEvent evt = new SoundEvent(so.name);
		evt.setRegistryName(so.name);
		ForgeRegistries.SOUND_EVENTS.register(evt);
		so.sound = evt;
	}

	public static void register(Object value, ResourceLocation id, CreativeTabs tab)
	{
		if(value instanceof Block)
			registerBlock((Block) value, id, tab);
		else if(value instanceof Item)
			registerItem((Item) value, id, tab);
		else if(value instanceof ICustomRegistrar)
		{
			ICustomRegistrar reg = (ICustomRegistrar) value;
			reg.register(id, new RegisterEvent<>(Block.class, ForgeRegistries.BLOCKS));
			reg.register(id, new RegisterEvent<>(Item.class, ForgeRegistries.ITEMS));
		} else if(value instanceof IForgeRegistryEntry)
		{
			if(!registerEntry((IForgeRegistryEntry<?>) value, id))
				PENDING.add(new Object[] { value, id });
			return;
		} else
			LOG.warn("Don't know how to register {} ({})", id, value.getClass().getName());
		runRegisterHooks(value);
	}

	public static void registerBlock(Block block, ResourceLocation id, CreativeTabs tab)
	{
		block.func_149663_c(id.toString());
		if(tab != null)
			block.func_149647_a(tab);
		block.setRegistryName(id);
		ForgeRegistries.BLOCKS.register(block);

		if(!(block instanceof INoItemBlock))
		{
			Item ib;
			if(block instanceof BlockMultipartProvider)
				ib = ((BlockMultipartProvider) block).createItem();
			else if(block instanceof IItemBlock)
				ib = ((IItemBlock) block).getItemBlock();
			else
				ib = new ItemBlock(block);
			if(ib != null)
			{
				ib.setRegistryName(id);
				ForgeRegistries.ITEMS.register(ib);
				ItemsHC.items.add(ib);
				if(block instanceof IBlockItemRegisterListener)
					((IBlockItemRegisterListener) block).onItemBlockRegistered(ib);
				if(ib instanceof IRegisterListener)
					((IRegisterListener) ib).onRegistered();
			}
		}
		if(block instanceof IRegisterListener)
			((IRegisterListener) block).onRegistered();
		if(block instanceof INoBlockstate)
			HammerCore.renderProxy.noModel(block);
		if(block instanceof ITileBlock)
		{
			Class<? extends TileEntity> c = ((ITileBlock<?>) block).getTileClass();
			TileEntity.func_190560_a(id.func_110624_b() + ":" + c.getSimpleName().toLowerCase(), c);
		} else if(block instanceof ITileEntityProvider)
		{
			TileEntity te = ((ITileEntityProvider) block).func_149915_a(null, 0);
			if(te != null)
				TileEntity.func_190560_a(id.func_110624_b() + ":" + te.getClass().getSimpleName().toLowerCase(), te.getClass());
		}
	}

	public static void registerItem(Item item, ResourceLocation id, CreativeTabs tab)
	{
		item.func_77655_b(id.toString());
		if(tab != null)
			item.func_77637_a(tab);
		item.setRegistryName(id);
		ForgeRegistries.ITEMS.register(item);
		ItemsHC.items.add(item);
		if(item instanceof IRegisterListener)
			((IRegisterListener) item).onRegistered();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static boolean registerEntry(IForgeRegistryEntry entry, ResourceLocation id)
	{
		IForgeRegistry reg = RegistryManager.ACTIVE.getRegistry(entry.getRegistryType());
		if(reg == null)
			return false;
		if(entry.getRegistryName() == null)
			entry.setRegistryName(id);
		reg.register(entry);
		if(entry instanceof IRegisterListener)
			((IRegisterListener) entry).onRegistered();
		runRegisterHooks(entry);
		return true;
	}

	/** Registers the entries whose registries were created after their fields were read. */
	public static void retryPending()
	{
		PENDING.removeIf(p -> registerEntry((IForgeRegistryEntry<?>) p[0], (ResourceLocation) p[1]));
	}

	private static void runRegisterHooks(Object value)
	{
		for(Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass())
			for(Method m : c.getDeclaredMethods())
				if(m.isAnnotationPresent(RegisterHook.class) && m.getParameterCount() == 0 && !Modifier.isStatic(m.getModifiers()))
					try
					{
						m.setAccessible(true);
						m.invoke(value);
					} catch(ReflectiveOperationException e)
					{
						LOG.error("Register hook {} failed", m, e);
					}
	}

	private static CreativeTabs readTab(FieldReference ref)
	{
		if(ref.clazz() == Void.class || ref.field().isEmpty())
			return null;
		try
		{
			Field f = ref.clazz().getDeclaredField(ref.field());
			f.setAccessible(true);
			Object o = f.get(null);
			return o instanceof CreativeTabs ? (CreativeTabs) o : null;
		} catch(ReflectiveOperationException e)
		{
			LOG.error("Unable to read creative tab {}.{}", ref.clazz().getName(), ref.field(), e);
			return null;
		}
	}

	/** Class names (sorted) of the class files beside the anchor's that mention the SimplyRegister annotation. */
	private static Set<String> findAnnotatedClasses(Class<?> anchor)
	{
		Set<String> names = new TreeSet<>();
		try
		{
			File root = new File(anchor.getProtectionDomain().getCodeSource().getLocation().toURI()).getCanonicalFile();
			for(ASMDataTable.ASMData data : Loader.instance().getASMDataTable().getAll(SimplyRegister.class.getName()))
				if(root.equals(data.getCandidate().getClassPathRoot().getCanonicalFile()))
					names.add(data.getClassName());
		} catch(Exception e)
		{
			LOG.error("Unable to find the classes beside {}", anchor.getName(), e);
		}
		return names;
	}
}
