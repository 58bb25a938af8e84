/*
 * Groups ModelRendererState snapshots for many parts, one per part, so a whole model's pose can be
 * captured before changes and restored afterwards. Parts are registered with add or addAll, which
 * walks both child lists recursively. capture and restore then act on every registered part in
 * registration order. captureCopy and clone return separate ModelState objects holding new
 * per-part states.
 */
package org.evralor.terraria.client.model.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.ModelBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ModelState
{
	/**
	 * The map prevents duplicates and serves lookups; the list keeps registration order for
	 * capture and restore.
	 */
	private final Map<net.minecraft.client.model.ModelRenderer, ModelRendererState> states = new HashMap<>();
	private final List<ModelRendererState> stateList = new ArrayList<>();
	
	@SideOnly(Side.CLIENT)
	public ModelState add(net.minecraft.client.model.ModelRenderer renderer)
	{
		if(!states.containsKey(renderer))
		{
			ModelRendererState state = new ModelRendererState(renderer);
			states.put(renderer, state);
			stateList.add(state);
		}
		return this;
	}
	
	@SideOnly(Side.CLIENT)
	public ModelState addAll(net.minecraft.client.model.ModelRenderer renderer)
	{
		// add skips parts already registered, so a part reached twice is stored once, though its
		// children are walked again.
		add(renderer);
		if(renderer.field_78805_m != null)
			renderer.field_78805_m.forEach(this::addAll);
		if(renderer instanceof org.evralor.terraria.client.model.api.ModelRenderer)
		{
			org.evralor.terraria.client.model.api.ModelRenderer mr = (org.evralor.terraria.client.model.api.ModelRenderer) renderer;
			if(mr.hiddenChildren != null)
				mr.hiddenChildren.forEach(this::addAll);
		}
		return this;
	}
	
	@SideOnly(Side.CLIENT)
	public ModelState addAll(ModelBase model)
	{
		// Walks every top-level part the model holds in field_78092_r, including those this
		// package's ModelRenderer constructor appended.
		model.field_78092_r.forEach(this::addAll);
		return this;
	}
	
	public ModelState capture()
	{
		stateList.forEach(ModelRendererState::capture);
		return this;
	}
	
	/**
	 * Unlike capture, this leaves this object's saved values untouched.
	 */
	public ModelState captureCopy()
	{
		ModelState state = new ModelState();
		for(ModelRendererState st : stateList)
		{
			ModelRendererState st2 = st.captureCopy();
			state.states.put(st2.part, st2);
			state.stateList.add(st2);
		}
		return state;
	}
	
	public void restore()
	{
		stateList.forEach(ModelRendererState::restore);
	}
	
	@SideOnly(Side.CLIENT)
	public ModelRendererState forRenderer(net.minecraft.client.model.ModelRenderer mr)
	{
		// A part not yet registered gets a new, uncaptured state in the map only, not in
		// stateList, so capture and restore on the whole ModelState skip it.
		return states.computeIfAbsent(mr, ModelRendererState::new);
	}
	
	@Override
	public ModelState clone()
	{
		ModelState state = new ModelState();
		for(ModelRendererState st : stateList)
		{
			ModelRendererState st2 = st.clone();
			state.states.put(st2.part, st2);
			state.stateList.add(st2);
		}
		return state;
	}
	
	@Override
	public String toString()
	{
		return "ModelState{" +
				"states=" + states +
				", stateList=" + stateList +
				'}';
	}
}
