// Stand-in for the library class com.zeitheron.hammercore.net.props.IPropertyChangeHandler (only what the mod uses).
package com.zeitheron.hammercore.net.props;

/** Owner of synced properties: gives each an id and hears of their changes. */
public interface IPropertyChangeHandler
{
	int registerProperty(NetPropertyAbstract<?> prop);

	void notifyOfChange(NetPropertyAbstract<?> prop);
}
