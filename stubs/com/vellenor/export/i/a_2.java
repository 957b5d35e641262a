// Stand-in for the virtual engine's feature switch.
package com.vellenor.export.i;

public interface a_2 {
    int a(String featureName);
}
