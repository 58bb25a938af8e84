// Stand-in for LWJGL 2.9.3's org.lwjgl.LWJGLException (the lwjgl jar is sealed, so its package comes from stubs/ whole).
package org.lwjgl;

/**
 * Only the no-argument constructor exists here, while LWJGL's can also take a message or a cause.
 */
public class LWJGLException extends Exception
{
}
