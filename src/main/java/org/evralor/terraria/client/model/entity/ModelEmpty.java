/*
 * An empty ModelBase subclass that declares no parts and overrides no methods.
 */
package org.evralor.terraria.client.model.entity;

import net.minecraft.client.model.ModelBase;

public class ModelEmpty
		extends ModelBase
{
}
