// Stand-in for JourneyMap 1.12.2's journeymap.client.api.ClientPlugin (other mod's client API; only what this mod calls).
package journeymap.client.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClientPlugin
{
}
