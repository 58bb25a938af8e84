package org.evralor.terraria.common.content.fluids;

public interface IFluid
{
}
