// Stand-in for the settings SDK's settings annotation: a = storage key, b = settings namespace.
package com.bytedance.news.common.settings.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface a_2 {
    String a();

    String b() default "";
}
