/*
 * Process-wide mutable statics holding a process name, empty at start, and an exit-kill flag, zero
 * at start.
 */
package com.bd.ad.mira.utils;

public class RuntimeState {

    public static String processName = "";

    public static int exitKillProcess = 0;

}
