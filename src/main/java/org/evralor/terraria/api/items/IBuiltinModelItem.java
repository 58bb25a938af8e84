package org.evralor.terraria.api.items;

import com.zeitheron.hammercore.lib.zlib.json.JSONObject;

/**
 * An item whose item model JSON is generated, not shipped.
 */
public interface IBuiltinModelItem
{
	/**
	 * Returns the item model as JSON.
	 */
	JSONObject createItemModel();
}
