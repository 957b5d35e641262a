// Stand-in for the bridge SDK's annotation binding a parameter to a call parameter by name;
// "__all_params__" binds all of them.
package com.bytedance.sdk.bridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
    String value();
}
