// Stands in for the router library's IMappingInitializer: fills the route table (route path to activity class name).
package com.bytedance.router;

import java.util.Map;

public interface IMappingInitializer {
    void init(Map<String, String> map);
}
