/*
 * Empty model type with no fields or behavior.
 */
package com.bd.ad.v.game.center.videoeditor.model;

public class EditorBase {
}
