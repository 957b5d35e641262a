// Stand-in for the crash-protection SDK's reflection helper that the app may supply.
package com.bytedance.platform.godzilla.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface g {
    Field a(Class<?> cls, String name);

    Method a(Class<?> cls, String name, Class... parameterTypes);
}
