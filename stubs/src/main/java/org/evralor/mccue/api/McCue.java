// Stand-in for the mccue mod's org.evralor.mccue.api.McCue (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.api;

/**
 * A mod that drives the lighting itself; it hands itself over through jar.
 */
public interface McCue
{
	Jar jar = new Jar();

	void reload();

	boolean isActuallyEnabled();

	class Jar
	{
		private McCue instance;

		public void setInstance(McCue instance)
		{
			this.instance = instance;
		}
	}
}
