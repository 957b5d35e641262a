package com.bd.ad.v.game.center.downloadcenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.databinding.FragmentDownloadCenterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the download center: the names of the games its subclass lists, read again each
 * time the tab resumes.
 */
public abstract class BaseDownloadCenterFragment extends Fragment {

    private final NameAdapter adapter = new NameAdapter();

    /** The names of the games this tab shows, in display order. */
    protected abstract List<String> loadGameNames();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDownloadCenterBinding binding = FragmentDownloadCenterBinding.inflate(inflater, container, false);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        ((ViewGroup) binding.getRoot()).addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setNames(loadGameNames());
    }

    private static class NameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> names = new ArrayList<>();

        void setNames(List<String> newNames) {
            names.clear();
            names.addAll(newNames);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(names.get(position));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
