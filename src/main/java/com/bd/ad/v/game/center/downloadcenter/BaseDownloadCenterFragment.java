/*
 * Shows a list of games in a RecyclerView that the fragment adds to the inflated binding's root,
 * and refills it from the subclass's loadGames() on every onResume. Rows bound to a
 * GameDownloadModel show a delete label that removes the record through GameTaskManager and then
 * drops the row; rows bound to a GameSummaryBean hide it. The adapter belongs to the fragment
 * rather than to the view, so it outlives view re-creation and keeps the last list until the next
 * resume.
 */
package com.bd.ad.v.game.center.downloadcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.databinding.FragmentDownloadCenterBinding;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the download center: the games its subclass lists, read again each time the tab
 * resumes. A download record's row also deletes it.
 */
public abstract class BaseDownloadCenterFragment extends Fragment {

    /**
     * Created once per fragment; each new RecyclerView built in onCreateView gets this same
     * adapter, so a re-created view shows the previous list at once.
     */
    private final GameAdapter adapter = new GameAdapter();

    /** The games this tab shows, in display order: download records or the server's games. */
    protected abstract List<?> loadGames();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDownloadCenterBinding binding = FragmentDownloadCenterBinding.inflate(inflater, container, false);
        // The list is built in code and added to the binding's root, which the cast below requires
        // to be a ViewGroup; it fills the root in both directions.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        ((ViewGroup) binding.getRoot()).addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateView means that coming back from another screen
        // shows the current records; loadGames() must not return null, because setGames passes it
        // to addAll.
        adapter.setGames(loadGames());
    }

    private static class GameHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView delete;

        GameHolder(LinearLayout row, TextView name, TextView delete) {
            super(row);
            this.name = name;
            this.delete = delete;
        }
    }

    /**
     * Keeps its own copy of the rows, so removing a row here never changes the list that
     * loadGames() returned.
     */
    private static class GameAdapter extends RecyclerView.Adapter<GameHolder> {
        private final List<Object> games = new ArrayList<>();

        void setGames(List<?> newGames) {
            games.clear();
            games.addAll(newGames);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public GameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 16 dp converted to pixels: at density 2.0 the padding is 32 px on each side.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            TextView name = new TextView(parent.getContext());
            // Width 0 with weight 1 lets the name take all the width that the delete label, at its
            // natural size, leaves over.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView delete = new TextView(parent.getContext());
            delete.setText("删除");
            row.addView(delete);
            return new GameHolder(row, name, delete);
        }

        @Override
        public void onBindViewHolder(@NonNull GameHolder holder, int position) {
            Object game = games.get(position);
            if (game instanceof GameDownloadModel) {
                GameDownloadModel model = (GameDownloadModel) game;
                holder.name.setText(model.getName());
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setOnClickListener(v -> {
                    // The position is looked up when the click happens, not captured at bind time,
                    // because earlier deletions shift the rows; when the model is no longer in the
                    // list (at is -1) the click does nothing, so tapping a row that is already
                    // gone deletes nothing.
                    int at = games.indexOf(model);
                    if (at >= 0) {
                        GameTaskManager.getInstance().deleteGame(model);
                        games.remove(at);
                        notifyItemRemoved(at);
                    }
                });
            } else {
                // Any element that is not a GameDownloadModel is cast to GameSummaryBean, so
                // loadGames() may return only these two types; any other type throws
                // ClassCastException here.
                holder.name.setText(((GameSummaryBean) game).getName());
                holder.delete.setVisibility(View.GONE);
                // Holders are reused across rows, so the listener that an earlier download row set
                // must be cleared, or it would still delete that row's model.
                holder.delete.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    }
}
