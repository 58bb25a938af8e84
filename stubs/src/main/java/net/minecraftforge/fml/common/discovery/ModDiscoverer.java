// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.discovery.ModDiscoverer (host class; reads the annotations of the scanned classes).
package net.minecraftforge.fml.common.discovery;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Reads every class file of a class path root with ASM and records its class, field and method
 * annotations in an {@link ASMDataTable}.
 */
public class ModDiscoverer
{
	private final ASMDataTable table;

	public ModDiscoverer(ASMDataTable table)
	{
		this.table = table;
	}

	public ModCandidate scan(File root) throws IOException
	{
		ModCandidate candidate = new ModCandidate(root);
		if(root.isDirectory())
		{
			List<Path> files = new ArrayList<>();
			try(Stream<Path> walk = Files.walk(root.toPath()))
			{
				walk.filter(p -> p.toString().endsWith(".class")).sorted().forEach(files::add);
			}
			for(Path p : files)
				try(InputStream in = Files.newInputStream(p))
				{
					read(candidate, in);
				}
		} else if(root.isFile())
		{
			try(ZipFile zip = new ZipFile(root))
			{
				Enumeration<? extends ZipEntry> entries = zip.entries();
				while(entries.hasMoreElements())
				{
					ZipEntry e = entries.nextElement();
					if(e.getName().endsWith(".class"))
						try(InputStream in = zip.getInputStream(e))
						{
							read(candidate, in);
						}
				}
			}
		}
		return candidate;
	}

	private void read(ModCandidate candidate, InputStream in) throws IOException
	{
		byte[] bytes = in.readAllBytes();
		ClassReader reader;
		try
		{
			reader = new ClassReader(bytes);
		} catch(RuntimeException unsupported)
		{
			return;
		}
		String className = reader.getClassName().replace('/', '.');
		if(className.endsWith("module-info"))
			return;
		try
		{
			reader.accept(new ClassVisitor(Opcodes.ASM9)
			{
				@Override
				public AnnotationVisitor visitAnnotation(String desc, boolean visible)
				{
					return collect(candidate, desc, className, className);
				}

				@Override
				public FieldVisitor visitField(int access, String name, String desc, String signature, Object value)
				{
					return new FieldVisitor(Opcodes.ASM9)
					{
						@Override
						public AnnotationVisitor visitAnnotation(String adesc, boolean visible)
						{
							return collect(candidate, adesc, className, name);
						}
					};
				}

				@Override
				public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions)
				{
					return new MethodVisitor(Opcodes.ASM9)
					{
						@Override
						public AnnotationVisitor visitAnnotation(String adesc, boolean visible)
						{
							return collect(candidate, adesc, className, name + desc);
						}
					};
				}
			}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
		} catch(RuntimeException unreadable)
		{
			// a class this ASM cannot read carries no annotations for the table
		}
	}

	private AnnotationVisitor collect(ModCandidate candidate, String desc, String className, String objectName)
	{
		Map<String, Object> info = new LinkedHashMap<>();
		return new ValueCollector(info, null)
		{
			@Override
			public void visitEnd()
			{
				table.addASMData(candidate, Type.getType(desc).getClassName(), className, objectName, info);
			}
		};
	}

	private static class ValueCollector extends AnnotationVisitor
	{
		private final Map<String, Object> values;
		private final List<Object> array;

		ValueCollector(Map<String, Object> values, List<Object> array)
		{
			super(Opcodes.ASM9);
			this.values = values;
			this.array = array;
		}

		private void put(String name, Object value)
		{
			if(array != null)
				array.add(value);
			else
				values.put(name, value);
		}

		@Override
		public void visit(String name, Object value)
		{
			put(name, value);
		}

		@Override
		public void visitEnum(String name, String desc, String value)
		{
			put(name, value);
		}

		@Override
		public AnnotationVisitor visitArray(String name)
		{
			List<Object> list = new ArrayList<>();
			put(name, list);
			return new ValueCollector(null, list);
		}

		@Override
		public AnnotationVisitor visitAnnotation(String name, String desc)
		{
			Map<String, Object> nested = new LinkedHashMap<>();
			put(name, nested);
			return new ValueCollector(nested, null);
		}
	}
}
