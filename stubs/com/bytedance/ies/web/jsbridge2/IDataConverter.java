// Stand-in for the JS bridge's data converter: the app's JSON mapping for call parameters and results.
package com.bytedance.ies.web.jsbridge2;

import java.lang.reflect.Type;

public interface IDataConverter {
    <T> T fromRawData(String data, Type type);

    <T> String toRawData(T value);
}
