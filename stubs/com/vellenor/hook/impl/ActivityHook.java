// Stand-in for the virtual engine's ActivityHook; the engine's hooking is not rebuilt, the host only registers it.
package com.vellenor.hook.impl;

public class ActivityHook {
}
