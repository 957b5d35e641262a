// Stand-in for the virtual engine's crash kinds.
package com.vellenor.export.bean;

public enum PTCrashType { JAVA, NATIVE, ANR }
