/*
 * Bottom bar of a media picker: it shows the chosen items in a horizontal RecyclerView, video and
 * photo counts, a finish button, and an editInPre toggle with a note panel. selectedItems is the
 * shared state: addItems and addItem append to it, removeItem drops from it, and setupRecyclerView
 * builds a VeBottomMediaPickAdapter from it. mediaAdapter stays null until addItems has run
 * setupRecyclerView, so the adapter-based methods depend on that call. After each recount,
 * updateButtonState and then updateWarningState set the buttons, whether the toggle can still be
 * changed, and which note is shown.
 */
package com.bd.ad.v.game.center.videoeditor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.videoeditor.VeBottomMediaPickAdapter;
import com.bd.ad.v.game.center.videoeditor.state.EditState;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class BottomSelectPanel extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView mediaRecyclerView;
    private VeBottomMediaPickAdapter mediaAdapter;
    private TextView videoCountText;
    private TextView imageCountText;
    private TextView startEditButton;
    private TextView editInPreButton;
    /**
     * Its selected flag is the toggle's value; it is public, and setEditButtonClickListener gives
     * it the caller's click handler.
     */
    public ImageView editInPreIcon;
    /**
     * The counts are always derived from this list; getItemIndex searches it, and the duration
     * checks read its first element.
     */
    private final List<Item> selectedItems = new ArrayList<>();
    private TextView noteText;
    public ConstraintLayout notePanel;
    /**
     * Totals stored only by addItems; onItemSelectionChanged counts into locals and leaves these
     * fields as they were.
     */
    private int imageCount;
    private int videoCount;

    /**
     * May be null; every callback site checks it first.
     */
    private BottomPanelListener bottomPanelListener;

    public BottomSelectPanel(Context context) {
        this(context, null);
    }

    public BottomSelectPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views are found and wired during construction, but the adapter and layout manager are
     * created only later, by addItems.
     */
    public BottomSelectPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32747).isSupported) {
            return;
        }
        // attachToRoot is true, so the layout's views become children of this panel and the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ve_bottom_panel, this, true);
        videoCountText = findViewById(R.id.tv_video_count);
        imageCountText = findViewById(R.id.tv_img_count);
        startEditButton = findViewById(R.id.start_edit_in_pre);
        editInPreButton = findViewById(R.id.edit_in_pre);
        editInPreIcon = findViewById(R.id.edit_in_pre_icon);
        mediaRecyclerView = findViewById(R.id.rv_bottom_media);
        notePanel = findViewById(R.id.layout_ve_bottom_note_panel);
        noteText = findViewById(R.id.tv_note);

        // This click only flips the icon's selected state and background. updateWarningState turns
        // clickability off whenever the toggle must stay locked.
        editInPreButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32744).isSupported) {
                    return;
                }
                if (editInPreIcon.isSelected()) {
                    editInPreIcon.setSelected(false);
                    editInPreIcon.setBackgroundResource(R.drawable.edit_unselected_shape);
                } else {
                    editInPreIcon.setSelected(true);
                    editInPreIcon.setBackgroundResource(R.drawable.edit_selected_shape);
                }

            }
        });
    }


    public void setEditButtonClickListener(OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 32757).isSupported) {
            return;
        }
        // The icon gets the caller's listener, while editInPreButton keeps the toggle handler set
        // in initViews.
        startEditButton.setOnClickListener(listener);
        editInPreIcon.setOnClickListener(listener);
    }


    /**
     * Null until addItems has run.
     */
    public VeBottomMediaPickAdapter getAdapter() {
        return mediaAdapter;
    }

    /**
     * item and isSelected are not read. The counts come from recounting selectedItems, so the list
     * must already reflect the change.
     */
    public void onItemSelectionChanged(Item item, boolean isSelected) {
        if (PatchProxy.proxy(new Object[]{item, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32760).isSupported) {
            return;
        }
        // These locals shadow the fields of the same name, which keep their values from addItems.
        int videoCount = 0;
        int imageCount = 0;
        for (Item selectedItem : selectedItems) {
            if (selectedItem.isVideo()) {
                videoCount++;
            } else {
                imageCount++;
            }
        }

        // 更新界面文本
        videoCountText.setText(String.format("视频 %s", videoCount));
        imageCountText.setText(String.format("照片 %s", imageCount));

        // 更新按钮和警告状态
        updateButtonState(videoCount, imageCount);
        updateWarningState(videoCount, imageCount);
    }

    public void selectAndScrollTo(int itemIndex) {
        if (PatchProxy.proxy(new Object[]{itemIndex}, this, changeQuickRedirect, false, 32749).isSupported) {
            return;
        }
        // A negative index clears the highlight. Otherwise the item is highlighted and scrolled to
        // only if it is not fully visible: with positions 2 to 5 fully shown, index 7 scrolls and
        // index 3 does not.
        if (itemIndex >= 0) {
            mediaAdapter.setSelectedPosition(itemIndex);
            LinearLayoutManager layoutManager = (LinearLayoutManager) mediaRecyclerView.getLayoutManager();
            // getLayoutManager returns null until setupRecyclerView has set one.
            if (layoutManager != null) {
                int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                int last = layoutManager.findLastCompletelyVisibleItemPosition();
                if (itemIndex < first || itemIndex > last) {
                    mediaRecyclerView.scrollToPosition(itemIndex);
                }
            }

        } else {
            mediaAdapter.setSelectedPosition(-1);
        }
    }

    /**
     * Appends rather than replaces, recounts the whole list into the fields, updates texts and
     * states, then rebuilds the RecyclerView on every call.
     */
    public void addItems(List<Item> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 32756).isSupported) {
            return;
        }
        selectedItems.addAll(items);
        videoCount = 0;
        imageCount = 0;

        for (Item selectedItem : selectedItems) {
            if (selectedItem.isVideo()) {
                videoCount++;
            } else {
                imageCount++;
            }
        }

        // 更新界面文本
        videoCountText.setText(MessageFormat.format("视频 {0}", videoCount));
        imageCountText.setText(MessageFormat.format("照片 {0}", imageCount));


        // 更新按钮和警告状态
        updateButtonState(videoCount, imageCount);
        updateWarningState(videoCount, imageCount);

        // 设置RecyclerView
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32761).isSupported) {
            return;
        }
        // A new layout manager and adapter are made on each call, so state held by the previous
        // adapter, such as its highlighted position, is not carried over.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mediaRecyclerView.setLayoutManager(manager);
        mediaAdapter = new VeBottomMediaPickAdapter(selectedItems);
        // Both the delete icon and the item root report through the single child click listener
        // below.
        mediaAdapter.addChildClickViewIds(new int[]{R.id.iv_media_del});
        mediaAdapter.addChildClickViewIds(new int[]{R.id.pick_root});
        mediaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 32745).isSupported) {
                    return;
                }
                if (view == null) {
                    return;
                }
                Item item = mediaAdapter.getItem(position);
                // The delete icon removes the item; any other registered child, here pick_root,
                // goes to onItemClick.
                if (view.getId() == R.id.iv_media_del) {
                    removeItem(item);
                } else {
                    if (bottomPanelListener != null) {
                        bottomPanelListener.onItemClick(item);
                    }
                }
            }

        });
        mediaRecyclerView.setAdapter(mediaAdapter);
        // With more than four items the list starts at the end: six items scroll to position 5.
        if (selectedItems.size() > 4) {
            mediaRecyclerView.scrollToPosition(selectedItems.size() - 1);
        }
    }

    public int getItemIndex(Item item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 32751);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Gives -1 when the item is absent, and selectAndScrollTo treats -1 as clearing the
        // highlight.
        return selectedItems.indexOf(item);
    }

    public void setSelectItem(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 32754).isSupported) {
            return;
        }
        // Highlights without scrolling, unlike selectAndScrollTo.
        mediaAdapter.setSelectedPosition(position);
    }


    private void updateButtonState(int videoCount, int imageCount) {
        if (PatchProxy.proxy(new Object[]{videoCount, imageCount}, this, changeQuickRedirect, false, 32748).isSupported) {
            return;
        }

        // The finish button is enabled, clickable and selected exactly when at least one item is
        // chosen. The icon state set here is overwritten right after by updateWarningState.
        int sum = videoCount + imageCount;
        editInPreIcon.setSelected(isSelectionInvalid(videoCount, imageCount));
        startEditButton.setEnabled(isCountPositive(sum));
        startEditButton.setClickable(isCountPositive(sum));
        startEditButton.setSelected(isCountPositive(sum));
        startEditButton.setText("完成");
    }

    private boolean isCountPositive(int sum) {
        return sum > 0;
    }

    private boolean isSelectionInvalid(int videoCount, int imageCount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoCount, imageCount}, this, changeQuickRedirect, false, 32753);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // True for a lone video with duration 5000 or less, a lone photo, or any two or more
        // items; false for an empty list or a lone longer video, e.g. one video of 8000. get(0) is
        // reached only when the list holds exactly that one video.
        return (videoCount == 1 && imageCount == 0 && selectedItems.get(0).duration <= 5000)
                || (videoCount == 0 && imageCount == 1)
                || (imageCount + videoCount > 1);
    }

    private void updateWarningState(int videoCount, int imageCount) {
        if (PatchProxy.proxy(new Object[]{videoCount, imageCount}, this, changeQuickRedirect, false, 32750).isSupported) {
            return;
        }
        int sum = videoCount + imageCount;

        // Locked case: a short lone video, a lone photo, or EditState disabled. The toggle is
        // forced selected, made unclickable and shown with the unenable background and the
        // minimum-time note.
        if ((videoCount == 1 && imageCount == 0 && selectedItems.get(0).duration <= 5000)
                || (videoCount == 0 && imageCount == 1)
                || EditState.instance.isDisabled()) {
            notePanel.setVisibility(VISIBLE);
            editInPreIcon.setClickable(false);
            editInPreButton.setClickable(false);
            editInPreIcon.setSelected(true);
            editInPreButton.setSelected(true);
            editInPreIcon.setBackgroundResource(R.drawable.edit_unenable_shape);
            noteText.setText(getContext().getString(R.string.error_min_video_time));
            // Even in the locked case the note is hidden when EditState is disabled, so that
            // condition locks the toggle without any message.
            if (!EditState.instance.isDisabled()) {
                notePanel.setVisibility(VISIBLE);
            } else {
                notePanel.setVisibility(GONE);
            }
        } else if ((sum) > 1) {
            notePanel.setVisibility(VISIBLE);
            editInPreIcon.setClickable(false);
            editInPreButton.setClickable(false);
            editInPreIcon.setSelected(true);
            editInPreButton.setSelected(true);
            editInPreIcon.setBackgroundResource(R.drawable.edit_unenable_shape);
            noteText.setText(getContext().getString(R.string.error_min_video_num));
        } else {
            // Reached only for an empty list or one video longer than 5000 while editing is
            // enabled; the toggle is unlocked and follows isSelectionInvalid.
            notePanel.setVisibility(GONE);
            editInPreIcon.setClickable(true);
            editInPreButton.setClickable(true);

            editInPreIcon.setSelected(isSelectionInvalid(videoCount, imageCount));
            editInPreButton.setSelected(isSelectionInvalid(videoCount, imageCount));
            if (isSelectionInvalid(videoCount, imageCount)) {
                editInPreIcon.setBackgroundResource(R.drawable.edit_selected_shape);//选中
            } else {
                editInPreIcon.setBackgroundResource(R.drawable.edit_unselected_shape);
            }
        }
    }

    /**
     * onRemoved fires after removeItem drops an item; onItemClick fires when any registered child
     * other than the delete icon is tapped.
     */
    public interface BottomPanelListener {
        void onRemoved(Item item);

        void onItemClick(Item item);
    }

    public void setBottomPanelListener(BottomPanelListener listener) {
        this.bottomPanelListener = listener;
    }

    /**
     * Removes the item, clears the highlight and refreshes the adapter. It does not recount or
     * update texts and buttons; the listener hears about it afterwards.
     */
    public void removeItem(Item item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 32752).isSupported) {
            return;
        }
        this.selectedItems.remove(item);
        this.mediaAdapter.setSelectedPosition(-1);
        this.mediaAdapter.notifyDataSetChanged();
        if (bottomPanelListener != null) {
            bottomPanelListener.onRemoved(item);
        }

    }

    public void refreshAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32755).isSupported) {
            return;
        }
        mediaAdapter.notifyDataSetChanged();
    }

    public int getItemSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32758);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Counts the adapter's data, not selectedItems, so it needs addItems to have built the
        // adapter.
        return mediaAdapter.getData().size();
    }

    public void addItem(Item item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 32746).isSupported) {
            return;
        }
        // Only appends. The counts and adapter change on screen only after onItemSelectionChanged
        // and refreshAdapter run.
        selectedItems.add(item);
    }

    public void scrollToPosition(int itemIndex) {
        if (PatchProxy.proxy(new Object[]{itemIndex}, this, changeQuickRedirect, false, 32759).isSupported) {
            return;
        }
        // Scrolls every time and leaves the highlight alone, unlike selectAndScrollTo.
        mediaRecyclerView.scrollToPosition(itemIndex);
    }
}
