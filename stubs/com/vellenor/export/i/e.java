// Stand-in for the virtual engine's device score provider.
package com.vellenor.export.i;

public interface e {
    float a();
}
