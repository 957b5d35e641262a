// Stand-in for the player framework's layer base: a layer adds its views to a media view, gets the
// events it lists and sends commands back to the player.
package com.ss.android.videoshop.layer.stub;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.command.BaseLayerCommand;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.mediaview.VideoPatchLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoLayer {
    private VideoPatchLayout host;

    /** The views this layer puts on the media view; a layer without views returns none. */
    public List<Pair<View, RelativeLayout.LayoutParams>> onCreateView(Context context, LayoutInflater inflater) {
        return new ArrayList<>();
    }

    /** Both the drawing order and the key the media view finds this layer by. */
    public abstract int getZIndex();

    public ArrayList<Integer> getSupportEvents() {
        return new ArrayList<>();
    }

    /** Returns whether the event was consumed. */
    public boolean handleVideoEvent(IVideoLayerEvent event) {
        return false;
    }

    public VideoStateInquirer getVideoStateInquirer() {
        return host;
    }

    public VideoPatchLayout getHost() {
        return host;
    }

    /** Hands the command to the media view holding this layer; false when there is none. */
    public boolean execCommand(BaseLayerCommand command) {
        return host != null && host.execCommand(command);
    }

    public void onAttach(VideoPatchLayout host) {
        this.host = host;
    }

    public void onDetach() {
        this.host = null;
    }
}
