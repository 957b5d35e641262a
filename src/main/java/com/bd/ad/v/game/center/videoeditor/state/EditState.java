package com.bd.ad.v.game.center.videoeditor.state;

import com.ss.ugc.android.editor.core.api.video.EditMedia;

/**
 * The state of the editing session shared by the editor screens: the media being edited, and
 * whether picking more media is disabled.
 */
public final class EditState {
    public static final EditState instance = new EditState();

    private EditMedia editMedia;
    private boolean disabled;

    private EditState() {
    }

    public EditMedia getEditMedia() {
        return editMedia;
    }

    public void setEditMedia(EditMedia editMedia) {
        this.editMedia = editMedia;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
