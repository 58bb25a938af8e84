/*
 * Links one annotation name to a kind of scripted object. The static register puts adapters in a
 * table keyed by annotation name, and AddonScript.compile looks them up there. The instance
 * register checks a compiled script against the annotation rules and the listed functions before
 * handing it to AddonData. adapt turns a script into the target object, using a factory fetched
 * from its supplier on first use.
 */
package org.evralor.terraria.asm.addons;

import com.zeitheron.hammercore.lib.zlib.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.script.ScriptException;

import org.evralor.terraria.api.mod.ITerrariaMod;

public class ScriptTypeAdapter<T extends IScriptedInstance>
{
	/**
	 * Keyed by annotation name; the static register refuses a second adapter with the same name.
	 */
	private static final Map<String, ScriptTypeAdapter<?>> BY_ANNOTATION = new HashMap<>();
	
	private final AnnotationRequirements annotation;
	private final Supplier<Class<T>> targetType;
	private final Supplier<Function<AddonScript, T>> adapter;
	private Function<AddonScript, T> adapterCache;
	private final List<FunctionRequirements> functions = new ArrayList<>();
	private final List<AddonScript> gathered;
	
	public ScriptTypeAdapter(AnnotationRequirements annotation, Supplier<Class<T>> targetType, Supplier<Function<AddonScript, T>> adapter)
	{
		this.annotation = annotation;
		this.targetType = targetType;
		this.adapter = adapter;
		// Fetches or creates this adapter's list in AddonData, so this read-only view shows every
		// script that AddonData.register later files under this adapter.
		this.gathered = Collections.unmodifiableList(AddonData.SCRIPTS_BY_ANNOTATED_TYPE.computeIfAbsent(this, AddonData.SBAT_C));
	}
	
	protected void addFunction(FunctionRequirements fun)
	{
		functions.add(fun);
	}
	
	public List<FunctionRequirements> getFunctions()
	{
		return Collections.unmodifiableList(functions);
	}
	
	public final List<AddonScript> getGathered()
	{
		return gathered;
	}
	
	public final void register(AddonScript script) throws ScriptException
	{
		String error = getAnnotation().checkErrors(script.getAnnotation());
		if(error != null)
			throw new ScriptException(error);
		
		// Every listed function must exist, whatever its isRequired flag; one missing function is
		// reported.
		error = functions.stream()
				.map(fun -> script.hasFunction(fun.getName()) ? null : fun + " does not exist!")
				.filter(Objects::nonNull)
				.findAny().orElse(null);
		
		if(error != null)
			throw new ScriptException(error);
		
		AddonData.register(script);
	}
	
	public AnnotationRequirements getAnnotation()
	{
		return annotation;
	}
	
	public Class<T> getTargetType()
	{
		return targetType.get();
	}
	
	/**
	 * The factory supplier is resolved once, on the first call, and reused after that.
	 */
	public T adapt(AddonScript script)
	{
		if(adapterCache == null)
			adapterCache = adapter.get();
		return adapterCache.apply(script);
	}
	
	public static ScriptTypeAdapter<?> getAdapter(String annotation)
	{
		return BY_ANNOTATION.get(annotation);
	}
	
	public static void register(ScriptTypeAdapter<?> adapter)
	{
		if(BY_ANNOTATION.containsKey(adapter.getAnnotation().name))
			throw new IllegalArgumentException("Script type adapter annotation name " + JSONObject.quote(adapter.getAnnotation().name) + " is already registered with " + BY_ANNOTATION.get(adapter.getAnnotation().name) + ".");
		BY_ANNOTATION.put(adapter.getAnnotation().name, adapter);
	}
	
	public List<AddonScript> getGathered4Mod(ITerrariaMod mod)
	{
		// Mods are compared by reference, and a new list is returned on each call.
		return getGathered().stream().filter(a -> a.mod == mod).collect(Collectors.toList());
	}
}
