/*
 * Drives a grid whose position 0 is a header row and whose later positions map to benefits at data
 * index position - 1, so the item count is always one more than the data size. The header's click
 * goes to the mission-entry listener, and a benefit cell's click goes to OnBenefitClickListener
 * with that benefit. Cells are dimmed when the stored coin balance is below their price, so
 * setUserCoin and setData both rebind the whole grid. The span count is read from the
 * GridLayoutManager when the adapter is attached; getSpanSize is not an adapter override and takes
 * effect only if a span size lookup calls it.
 */
package com.bd.ad.v.game.center.exchange.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.databinding.ItemExchangeCenterBinding;
import com.bd.ad.v.game.center.databinding.ItemExchangeCenterHeaderBinding;
import com.bd.ad.v.game.center.exchange.model.GameBenefit;
import com.bd.ad.v.game.center.utils.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

/** Exchange center grid: a full-width mission entry on top, then one cell per benefit. */
public class ExchangeCenterAdapter extends RecyclerView.Adapter<ExchangeCenterAdapter.Holder> {
    /**
     * Position 0 is always the header, even when there are no benefits.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BENEFIT = 1;

    public interface OnBenefitClickListener {
        void onBenefitClick(View view, GameBenefit benefit);
    }

    private final List<GameBenefit> data = new ArrayList<>();
    /**
     * Stays 0 until setUserCoin, so before that any benefit priced above 0 shows dimmed.
     */
    private long userCoin;
    /**
     * Stays 1 unless the adapter is attached to a GridLayoutManager, and is read only at attach
     * time, so later span changes on the manager are not picked up.
     */
    private int spanCount = 1;
    private View.OnClickListener missionEntryClickListener;
    private OnBenefitClickListener benefitClickListener;

    public void setOnMissionEntryClickListener(View.OnClickListener listener) {
        this.missionEntryClickListener = listener;
    }

    public void setOnBenefitClickListener(OnBenefitClickListener listener) {
        this.benefitClickListener = listener;
    }

    /** The balance the cells compare prices with. */
    public void setUserCoin(long userCoin) {
        this.userCoin = userCoin;
        // Every cell's alpha depends on the balance, so all are rebound.
        notifyDataSetChanged();
    }

    /** A null list clears the benefits; the header stays. */
    public void setData(List<GameBenefit> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The header takes the whole row, each benefit one column. */
    public int getSpanSize(int position) {
        // For example, with 3 spans the header gets 3 and each benefit 1, giving three benefits
        // per row under a full-width header.
        return getItemViewType(position) == TYPE_HEADER ? spanCount : 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_BENEFIT;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both bindings go into the same Holder as a ViewDataBinding; onBindViewHolder tells them
        // apart by binding class.
        if (viewType == TYPE_HEADER) {
            return new Holder(ItemExchangeCenterHeaderBinding.inflate(inflater, parent, false));
        }
        return new Holder(ItemExchangeCenterBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (!(holder.binding instanceof ItemExchangeCenterBinding)) {
            // Setting a null listener here clears any click handling on the header.
            holder.itemView.setOnClickListener(missionEntryClickListener);
            return;
        }
        ItemExchangeCenterBinding binding = (ItemExchangeCenterBinding) holder.binding;
        // Offsets past the header: position 1 is the first benefit.
        GameBenefit benefit = data.get(position - 1);
        BindingAdapter.loadImage(binding.ivImage, benefit.getImage());
        binding.tvName.setText(benefit.getName());
        binding.tvPrice.setText(String.valueOf(benefit.getPrice()));
        // Benefits the balance can't pay for are dimmed.
        holder.itemView.setAlpha(userCoin >= benefit.getPrice() ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still gets the click;
            // with none set, the click does nothing.
            if (benefitClickListener != null) {
                benefitClickListener.onBenefitClick(v, benefit);
            }
        });
        // Applies the binding's pending changes now rather than on the next frame.
        binding.executePendingBindings();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
