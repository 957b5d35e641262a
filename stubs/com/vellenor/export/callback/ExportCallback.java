// Stand-in for the virtual engine's export callback type.
package com.vellenor.export.callback;

public interface ExportCallback {
}
