/*
 * Negative variant of the buff. It reports itself as not positive, so registration tags it
 * negative. Nurse curing is configurable and on by default.
 */
package org.evralor.terraria.api.buffs;

public class DebuffBase
		extends BuffBase
{
	protected boolean canBeCuredByNurse = true;
	
	@Override
	public boolean isPositive()
	{
		return false;
	}
	
	@Override
	public boolean canBeCuredByNurse()
	{
		return canBeCuredByNurse;
	}
	
	public DebuffBase setCanBeCuredByNurse(boolean canBeCuredByNurse)
	{
		this.canBeCuredByNurse = canBeCuredByNurse;
		return this;
	}
	
	/**
	 * Overridden only to narrow the return type, so chained calls keep the DebuffBase type.
	 */
	@Override
	public DebuffBase withTooltip(boolean hasTooltip)
	{
		super.withTooltip(hasTooltip);
		return this;
	}
}
