// Stand-in for the older plugin framework's plugin record.
package com.bytedance.frameworks.plugin.dependency;

public class BaseAttribute {
    public String mPackageName;
    public int mVersionCode;

    public BaseAttribute(String packageName, int versionCode) {
        mPackageName = packageName;
        mVersionCode = versionCode;
    }
}
