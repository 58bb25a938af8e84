// Stand-in for the library class com.zeitheron.hammercore.utils.java.consumers.Consumer2 (only what the mod uses).
package com.zeitheron.hammercore.utils.java.consumers;

@FunctionalInterface
public interface Consumer2<A, B>
{
	void accept(A a, B b);
}
