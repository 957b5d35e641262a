// Stand-in for the editing engine's editor: owns the model and counts the committed changes; nothing is rendered.
package com.bytedance.ies.nle.editor_jni;

public class NLEEditor {
    private final NLEModel model;
    private int commitCount;

    public NLEEditor() {
        this(new NLEModel());
    }

    public NLEEditor(NLEModel model) {
        this.model = model;
    }

    public NLEModel getModel() {
        return model;
    }

    /** Marks the model's current state as applied. */
    public void commit() {
        commitCount++;
    }

    public int getCommitCount() {
        return commitCount;
    }
}
