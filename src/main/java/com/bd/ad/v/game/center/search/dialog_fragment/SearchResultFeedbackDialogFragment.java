package com.bd.ad.v.game.center.search.dialog_fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.search.viewmodel.SearchResultViewModel;

/**
 * Lets the user tell what was wrong with the results of a query. The text goes out through the
 * search result page's view model; the dialog closes once the server accepted it.
 */
public final class SearchResultFeedbackDialogFragment {
    private static final String TAG = "SearchResultFeedbackDialogFragment";
    private static final String KEY_QUERY = "query";
    /** The feedback type this dialog files. */
    private static final String FEEDBACK_TYPE = "search_result";

    private SearchResultFeedbackDialogFragment() {
    }

    public static void show(FragmentManager fragmentManager, String query) {
        FeedbackDialog dialog = new FeedbackDialog();
        Bundle args = new Bundle();
        args.putString(KEY_QUERY, query);
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
    }

    /** The dialog itself; the query comes in its arguments. */
    public static class FeedbackDialog extends DialogFragment {

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.dialog_search_result_feedback, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            String query = getArguments() == null ? null : getArguments().getString(KEY_QUERY);
            SearchResultViewModel viewModel = new ViewModelProvider(requireActivity().getViewModelStore(),
                    APIViewModelFactory.getInstance()).get(SearchResultViewModel.class);
            // Only answers that arrive while the dialog is shown count; a true one closes it.
            viewModel.getFeedbackLiveData().setValue(null);
            viewModel.getFeedbackLiveData().observe(getViewLifecycleOwner(), accepted -> {
                if (accepted != null && accepted) {
                    ToastUtils2.show("提交成功");
                    dismissAllowingStateLoss();
                }
            });
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(query);
            EditText input = view.findViewById(R.id.et_comment);
            view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
            TextView submit = view.findViewById(R.id.bt_confirm);
            submit.setText("提交");
            submit.setOnClickListener(v -> {
                String content = input.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                viewModel.submitFeedback(FEEDBACK_TYPE, query, content);
            });
        }
    }
}
