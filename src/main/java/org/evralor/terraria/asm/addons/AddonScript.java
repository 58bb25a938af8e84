/*
 * Wraps one addon script file in its own Nashorn engine. The constructor only sets up the engine,
 * and compile must run next. compile reads the first-line annotation, finds the ScriptTypeAdapter
 * registered for that name, and evaluates the rest of the source. After that the adapter and
 * annotation getters are set, and callers can test for, call and pass globals to the script's
 * top-level functions.
 */
package org.evralor.terraria.asm.addons;

import java.util.List;

import javax.script.Invocable;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.evralor.terraria.api.mod.ITerrariaMod;

public class AddonScript
{
	final ITerrariaMod mod;
	final String path;
	final ScriptEngine engine;
	final Invocable engineInvocable;
	private ScriptTypeAdapter<?> adapter;
	private ScriptAnnotation annotation;
	
	public AddonScript(ITerrariaMod mod, String path) throws ScriptSetupException
	{
		this.mod = mod;
		this.path = path;
		
		// Asks for Nashorn with a null class loader first, then falls back to the default manager;
		// if neither finds it, setup fails and the script cannot run.
		ScriptEngine se = new ScriptEngineManager(null).getEngineByName("Nashorn");
		if(se == null) se = new ScriptEngineManager().getEngineByName("Nashorn");
		if(se == null) throw new ScriptSetupException("Unable to create Nashorn script engine. Your Java Runtime Environment does NOT support scripts, thus addons will be disabled!");
		// Engines read this standard key to name the file in error messages.
		se.getContext().setAttribute("javax.script.filename", path, ScriptContext.ENGINE_SCOPE);
		
		this.engine = se;
		this.engineInvocable = (Invocable) engine;
	}
	
	/**
	 * The first line must be an annotation starting with @. It is removed from the given list, so
	 * that list must be mutable. The remaining lines are joined with newlines and evaluated only
	 * after the adapter lookup succeeds.
	 */
	public void compile(List<String> code) throws ScriptException
	{
		if(code.isEmpty())
			throw new ScriptException("Unable to find annotation in script " + path);
		String firstLine = code.get(0);
		
		if(firstLine.trim().startsWith("@"))
		{
			this.annotation = ScriptAnnotation.parse(firstLine);
			if(this.annotation == null)
				throw new ScriptException("Unable to decode annotation line: " + firstLine + " in script " + path);
			code.remove(0);
		}
		
		if(this.annotation == null)
			throw new ScriptException("Unable to find annotation in script " + path);
		
		this.adapter = ScriptTypeAdapter.getAdapter(annotation.name);
		if(this.adapter == null)
			throw new ScriptException("The annotation " + annotation + " in script " + path + " does not have any internal adapter!");
		
		engine.eval(String.join("\n", code));
	}
	
	public ScriptTypeAdapter<?> getAdapter()
	{
		return adapter;
	}
	
	public ITerrariaMod getMod()
	{
		return mod;
	}
	
	public String getPath()
	{
		return path;
	}
	
	public ScriptAnnotation getAnnotation()
	{
		return annotation;
	}
	
	/**
	 * True for any non-null global binding of that name, not only for functions.
	 */
	public boolean hasFunction(String name)
	{
		return engine.get(name) != null;
	}
	
	public Object callFunction(String name, Object... args) throws ScriptException
	{
		// A missing name returns null instead of throwing.
		if(!hasFunction(name)) return null;
		try
		{
			return engineInvocable.invokeFunction(name, args);
		} catch(NoSuchMethodException e)
		{
			throw new ScriptException(e);
		}
	}
	
	/**
	 * Puts the value in the engine scope, where the script sees it as a global variable.
	 */
	public void setThis(String prop, Object val)
	{
		engine.put(prop, val);
	}
	
	public static class ScriptSetupException
			extends ScriptException
	{
		public ScriptSetupException(String s)
		{
			super(s);
		}
		
		public ScriptSetupException(Exception e)
		{
			super(e);
		}
		
		public ScriptSetupException(String message, String fileName, int lineNumber)
		{
			super(message, fileName, lineNumber);
		}
		
		public ScriptSetupException(String message, String fileName, int lineNumber, int columnNumber)
		{
			super(message, fileName, lineNumber, columnNumber);
		}
	}
}
