package com.bd.ad.vmatisse.matisse.internal.entity;

/**
 * The options of the current media pick, shared by its screens. initialized is false until a
 * pick has been set up; countable numbers the selected items instead of just checking them.
 */
public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public boolean initialized;
    public boolean countable;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }
}
