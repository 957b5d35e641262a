// Stands in for BaseQuickAdapter of the BaseRecyclerViewAdapterHelper library.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: one optional header row, the items, one optional
 * footer row, or the empty view while there are no items. Each item row is bound by convert.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private final List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private boolean headerWithEmptyEnable;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        this.loadMoreModule = this instanceof LoadMoreModule ? new BaseLoadMoreModule() : null;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one item to its row. */
    protected abstract void convert(VH holder, T item);

    /** Called once for each item row holder right after it is created. */
    protected void onItemViewHolderCreated(VH viewHolder, int viewType) {
    }

    public Context getContext() {
        if (recyclerView == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " is not attached to a RecyclerView");
        }
        return recyclerView.getContext();
    }

    /** The RecyclerView the adapter is attached to. */
    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " is not attached to a RecyclerView");
        }
        return recyclerView;
    }

    public List<T> getData() {
        return data;
    }

    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " does not implement LoadMoreModule");
        }
        return loadMoreModule;
    }

    // ---- rows ----

    /** The layout holding the header views; null before the first header is added. */
    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public int getHeaderLayoutCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return hasFooterLayout() ? 1 : 0;
    }

    public boolean hasHeaderLayout() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }

    public boolean hasFooterLayout() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    private boolean showsEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    /** Whether the header row stays above the empty view. */
    public void setHeaderWithEmptyEnable(boolean enable) {
        headerWithEmptyEnable = enable;
        notifyDataSetChanged();
    }

    private boolean showsHeaderWithEmpty() {
        return headerWithEmptyEnable && hasHeaderLayout();
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return showsHeaderWithEmpty() ? 2 : 1;
        }
        // Unlike the library, which adds one more row for the load-more view of a LoadMoreModule
        // adapter and can keep a footer with the empty view, this stub counts only the header, the
        // empty view or items, and the footer.
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return showsHeaderWithEmpty() && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        }
        if (hasHeaderLayout() && position == 0) {
            return HEADER_VIEW;
        }
        int dataPosition = position - getHeaderLayoutCount();
        if (dataPosition < data.size()) {
            return getDefItemViewType(dataPosition);
        }
        return FOOTER_VIEW;
    }

    /** The view type of the item at a data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    private static boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                return createBaseViewHolder(detach(headerLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detach(footerLayout));
            case EMPTY_VIEW:
                return createBaseViewHolder(detach(emptyLayout));
            default:
                VH holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder);
                onItemViewHolderCreated(holder, viewType);
                return holder;
        }
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    /** Creates the holder of an item row; by default it inflates the adapter's layout. */
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    protected VH createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** Creates a holder of the adapter's declared holder class for a row view. */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass != null) {
            try {
                // In this stub a non-static inner holder class has no (View) constructor, so it
                // falls back to BaseViewHolder, unlike the library, which builds it with the
                // adapter as its outer instance.
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(view);
            } catch (ReflectiveOperationException ignored) {
                // no (View) constructor: fall back to the base holder
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return null;
    }

    private void bindViewClickListener(VH holder) {
        // This stub sets the click and long-click listeners on every row and checks for a listener
        // at click time, while the library sets them only when a listener is already set as the
        // row is created.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (position >= 0 && onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            return position >= 0 && onItemLongClickListener != null
                    && onItemLongClickListener.onItemLongClick(this, v, position);
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            if (!child.isClickable()) {
                child.setClickable(true);
            }
            child.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (position >= 0 && onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (loadMoreModule != null) {
            loadMoreModule.onBind(position - getHeaderLayoutCount(), data.size());
        }
        if (isFixedViewType(holder.getItemViewType())) {
            return;
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Unlike the library, this stub sets no span size lookup on a GridLayoutManager, so
        // header, footer and empty rows take one span instead of the full width.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    // ---- items ----

    public T getItem(int position) {
        return data.get(position);
    }

    public T getItemOrNull(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** The data position of the item, or -1 when it is not in the list. */
    public int getItemPosition(T item) {
        return item != null && !data.isEmpty() ? data.indexOf(item) : -1;
    }

    /** Replaces the items with a copy of the given ones; null clears the list. */
    public void setList(Collection<? extends T> list) {
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        // Unlike the library, this stub does not reset the load-more state here, so a module ended
        // by loadMoreEnd stays ended after a new list.
        notifyDataSetChanged();
    }

    public void setData(int index, T item) {
        if (index >= data.size()) {
            return;
        }
        data.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(Collection<? extends T> items) {
        data.addAll(items);
        notifyItemRangeInserted(data.size() - items.size() + getHeaderLayoutCount(), items.size());
        compatibilityDataSizeChanged(items.size());
    }

    public void addData(int position, Collection<? extends T> items) {
        data.addAll(position, items);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), items.size());
        compatibilityDataSizeChanged(items.size());
    }

    public void remove(T item) {
        int index = data.indexOf(item);
        if (index != -1) {
            removeAt(index);
        }
    }

    public void removeAt(int position) {
        if (position >= data.size()) {
            return;
        }
        data.remove(position);
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(adapterPosition, data.size() - adapterPosition);
    }

    /** Redraws everything when the list just went from or to the one that holds the empty view. */
    private void compatibilityDataSizeChanged(int size) {
        if (data.size() == size || (size == 0 && data.isEmpty())) {
            notifyDataSetChanged();
        }
    }

    // ---- header, footer, empty view ----

    public int addHeaderView(View view) {
        if (headerLayout == null) {
            headerLayout = newFixedLayout(view);
        }
        headerLayout.addView(detach(view));
        if (headerLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return headerLayout.getChildCount() - 1;
    }

    public int addFooterView(View view) {
        if (footerLayout == null) {
            footerLayout = newFixedLayout(view);
        }
        footerLayout.addView(detach(view));
        if (footerLayout.getChildCount() == 1) {
            notifyItemInserted(getHeaderLayoutCount() + data.size());
        }
        return footerLayout.getChildCount() - 1;
    }

    public void removeAllFooterView() {
        if (hasFooterLayout()) {
            footerLayout.removeAllViews();
            notifyItemRemoved(getHeaderLayoutCount() + data.size());
        }
    }

    private static LinearLayout newFixedLayout(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Shows the view in place of the rows while the list is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // When the empty layout already exists, this stub does not apply the new view's width and
        // height to it, unlike the library, which copies them onto the layout.
        emptyLayout.removeAllViews();
        emptyLayout.addView(detach(emptyView));
        notifyDataSetChanged();
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /** Views with these ids in each row report their clicks to the item child click listener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }
}
