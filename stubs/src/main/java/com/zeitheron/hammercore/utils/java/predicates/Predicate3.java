// Stand-in for the library class com.zeitheron.hammercore.utils.java.predicates.Predicate3 (only what the mod uses).
package com.zeitheron.hammercore.utils.java.predicates;

@FunctionalInterface
public interface Predicate3<A, B, C>
{
	boolean test(A a, B b, C c);
}
