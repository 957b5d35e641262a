package com.bytedance.xplay.common.model;

/**
 * A game-pad axis motion passed to a cloud-game core.
 */
public class GamePadAxisEvent implements IModel {
}
