// Stand-in for JEI 4 (1.12.2)'s mezz.jei.api.JEIPlugin (other mod's API; only what this mod calls).
package mezz.jei.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JEIPlugin
{
}
