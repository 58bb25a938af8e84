/*
 * Lets a model report and set its emission strength as a float.
 */
package org.evralor.terraria.api.client.render.model;

public interface IHasEmission
{
	float isEmissive();

	void makeEmissive(float emission);
}
