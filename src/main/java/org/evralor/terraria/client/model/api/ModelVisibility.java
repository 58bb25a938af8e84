/*
 * Records and restores the field_78807_k flag for a set of parts, mirroring ModelState with
 * ModelRendererVisibility entries. Register parts, call capture, change visibility, then call
 * restore to put every captured flag back.
 */
package org.evralor.terraria.client.model.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.ModelBase;

public class ModelVisibility
{
	private final Map<net.minecraft.client.model.ModelRenderer, ModelRendererVisibility> states = new HashMap<>();
	private final List<ModelRendererVisibility> stateList = new ArrayList<>();
	
	public ModelVisibility add(net.minecraft.client.model.ModelRenderer renderer)
	{
		if(!states.containsKey(renderer))
		{
			ModelRendererVisibility state = new ModelRendererVisibility(renderer);
			states.put(renderer, state);
			stateList.add(state);
		}
		return this;
	}
	
	/**
	 * Registers only the model's top-level parts from field_78092_r and does not descend into
	 * children, unlike ModelState.addAll.
	 */
	public ModelVisibility addAll(ModelBase model)
	{
		model.field_78092_r.forEach(this::add);
		return this;
	}
	
	public ModelVisibility capture()
	{
		stateList.forEach(ModelRendererVisibility::capture);
		return this;
	}
	
	/**
	 * Builds new entries captured from the parts now, and leaves this object's entries as they
	 * are.
	 */
	public ModelVisibility captureCopy()
	{
		ModelVisibility state = new ModelVisibility();
		for(ModelRendererVisibility st : stateList)
		{
			ModelRendererVisibility st2 = st.captureCopy();
			state.states.put(st2.part, st2);
			state.stateList.add(st2);
		}
		return state;
	}
	
	public void restore()
	{
		stateList.forEach(ModelRendererVisibility::restore);
	}
	
	public ModelRendererVisibility forRenderer(net.minecraft.client.model.ModelRenderer mr)
	{
		// A new entry made here goes into the map only, so capture and restore on the whole set
		// skip it.
		return states.computeIfAbsent(mr, ModelRendererVisibility::new);
	}
}
