package com.bd.ad.v.game.center.videoeditor;

import android.widget.ImageView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The picked media in the editor's bottom panel: a thumbnail with a delete mark per item. The
 * row at the selected position is shown selected; -1 selects none.
 */
public class VeBottomMediaPickAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
    private int selectedPosition = -1;

    public VeBottomMediaPickAdapter(List<Item> items) {
        super(R.layout.item_ve_bottom_media_pick, items);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Item item) {
        ImageView thumb = holder.itemView.findViewById(R.id.iv_media_thumb);
        ImageLoader.load(thumb, item.uri);
        int position = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
        holder.itemView.findViewById(R.id.pick_root).setSelected(position == selectedPosition);
    }
}
