package com.bd.ad.v.game.center.mine.adapter;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.community.model.GameCircle;
import com.bd.ad.v.game.center.databinding.ItemMineGameCircleBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/** The game circles row of the "mine" tab; the binding shows the icon, the name and the join mark. */
public class MineGameCircleAdapter extends BaseQuickAdapter<GameCircle, BaseDataBindingHolder<ItemMineGameCircleBinding>> {

    public MineGameCircleAdapter() {
        super(R.layout.item_mine_game_circle);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemMineGameCircleBinding> holder, GameCircle circle) {
        ItemMineGameCircleBinding binding = holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setGameCircle(circle);
        binding.executePendingBindings();
    }
}
