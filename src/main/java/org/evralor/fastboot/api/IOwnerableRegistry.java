/*
 * Lets an object expose and replace an owner of any type.
 */
package org.evralor.fastboot.api;

public interface IOwnerableRegistry
{
	Object getOwner();
	
	void setOwner(Object owner);
}
