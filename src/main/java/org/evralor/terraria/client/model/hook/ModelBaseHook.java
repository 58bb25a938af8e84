/*
 * Abstract model base that adds one way to set rotation on three axes.
 */
package org.evralor.terraria.client.model.hook;

import net.minecraft.client.model.ModelBase;

public abstract class ModelBaseHook
        extends ModelBase
{
    public abstract void setRotationAngle(float x, float y, float z);
}
