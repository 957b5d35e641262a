/*
 * Builds a dialog whose list of tappable text rows mirrors the options InterestDialogManager
 * currently holds, with a submit row at the end. Each tap flips the selected flag on the shared
 * InterestInfo object itself and rechecks whether submit is enabled, so the manager's option list
 * carries the user's picks. Submit passes the picked subset to submitInterests. On success the
 * dialog dismisses and then runs the callback given to show. On failure the server message is
 * toasted and the dialog stays open.
 */
package com.bd.ad.v.game.center.interest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.base.BaseDialogFragment;
import com.bd.ad.v.game.center.databinding.FragmentInterestSelectorBinding;
import com.bd.ad.v.game.center.interest.model.InterestInfo;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog listing the interest options that InterestDialogManager loaded: the options toggle on tap
 * and the submit entry stores the chosen ones, then runs the selection callback.
 */
public class InterestSelectorFragment extends BaseDialogFragment {

    private static final String ARG_FROM = "from";

    private static final String ARG_INTEREST_TYPE = "interest_type";

    /**
     * Lives only in this field, not in the arguments bundle, so an instance built any other way
     * than through show has it null; the success path checks for that.
     */
    private Function0<Unit> onSelected;

    /** Shows the selector; onSelected runs once interests were stored. */
    public static void show(FragmentManager fragmentManager, String from, String interestType,
                            Function0<Unit> onSelected) {
        InterestSelectorFragment fragment = new InterestSelectorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FROM, from);
        args.putString(ARG_INTEREST_TYPE, interestType);
        fragment.setArguments(args);
        fragment.onSelected = onSelected;
        // The from value also serves as the fragment tag.
        fragment.show(fragmentManager, from);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentInterestSelectorBinding binding = FragmentInterestSelectorBinding.inflate(inflater, container, false);
        ViewGroup root = (ViewGroup) binding.getRoot();
        ScrollView scrollView = new ScrollView(root.getContext());
        LinearLayout list = new LinearLayout(root.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        root.addView(scrollView);

        List<InterestInfo> options = InterestDialogManager.getInstance().getOptions();
        // Created before the rows so each row's click lambda can capture it and update its enabled
        // state.
        TextView submit = new TextView(root.getContext());
        for (InterestInfo info : options) {
            TextView item = new TextView(root.getContext());
            item.setText(info.getName());
            item.setSelected(info.isSelected());
            item.setOnClickListener(v -> {
                ClickAgent.onClick(v);
                info.setSelected(!info.isSelected());
                v.setSelected(info.isSelected());
                // Rescans all options after every toggle, so unselecting the last picked item
                // disables submit.
                submit.setEnabled(!chosen(options).isEmpty());
            });
            list.addView(item);
        }
        submit.setText("确定");
        // Options that arrive already selected enable submit from the start.
        submit.setEnabled(!chosen(options).isEmpty());
        submit.setOnClickListener(v -> {
            ClickAgent.onClick(v);
            // The second argument is passed as null, and only the picked items are sent, in list
            // order.
            InterestDialogManager.getInstance().submitInterests(chosen(options), null, () -> {
                dismissAllowingStateLoss();
                if (onSelected != null) {
                    onSelected.invoke();
                }
                return Unit.INSTANCE;
            }, (code, msg) -> {
                ToastUtils2.show(msg);
                return Unit.INSTANCE;
            });
        });
        list.addView(submit);
        return root;
    }

    /**
     * Keeps the options order, and an empty result means nothing is picked. For example, three
     * options with only the second selected give a one-item list.
     */
    private static List<InterestInfo> chosen(List<InterestInfo> options) {
        List<InterestInfo> result = new ArrayList<>();
        for (InterestInfo info : options) {
            if (info.isSelected()) {
                result.add(info);
            }
        }
        return result;
    }
}
