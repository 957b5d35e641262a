package com.bd.ad.v.game.center.home.v2.feed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a row of the feed test list.
 */
public class HomeTestHolder extends RecyclerView.ViewHolder {

    public HomeTestHolder(@NonNull View itemView) {
        super(itemView);
    }
}
