// Stand-in for squirtlez FRouter @RequestExtras: the extra keys a routed screen takes from its caller.
package cn.squirtlez.frouter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequestExtras {
    String[] value();
}
