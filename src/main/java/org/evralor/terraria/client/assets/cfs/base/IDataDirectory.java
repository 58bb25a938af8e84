/*
 * Node in a tree of data locations, which can be navigated by name, listed, created, or viewed as
 * a single provider.
 */
package org.evralor.terraria.client.assets.cfs.base;

public interface IDataDirectory
{
	IDataDirectory subDirectory(String sub);
	
	IDataProvider asProvider();
	
	IDataDirectory[] listSubs();
	
	boolean exists();
	
	boolean mkdirs();
	
	String abs();
	
	String name();
}
