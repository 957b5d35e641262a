// Stand-in for the player framework's layer command: 207 play, 208 pause, 214 replay.
package com.ss.android.videoshop.command;

public class BaseLayerCommand {
    public static final int PLAY = 207;
    public static final int PAUSE = 208;
    public static final int REPLAY = 214;

    private final int command;

    public BaseLayerCommand(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
