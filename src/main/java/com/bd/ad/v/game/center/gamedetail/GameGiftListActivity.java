/*
 * Lists a game's redeem codes and invite gift from the GameDetailBean passed in the intent, and
 * closes at once when none is given. onCreate wires the back button, the short-link observer and
 * EventBus before filling the adapter. onShareEvent, fired by a row, shows a loading dialog and
 * asks GameGiftListViewModel for a link, whose answer arrives through the observed LiveData.
 * buildGiftList fixes the row order once, when the screen is created.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.databinding.VActivityGameGiftListBinding;
import com.bd.ad.v.game.center.event.game.GameShareEvent;
import com.bd.ad.v.game.center.gamedetail.adpter.GameRedeemCodeAdapter;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameGiftListViewModel;
import com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.LoadingDialogFragment;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The full gift list of a game (extra "detail_bean"): its redeem codes, unclaimed first, and its
 * invite gift, which goes first while in progress. A share asked for by a row fetches a short
 * link and opens the share panel.
 */
public class GameGiftListActivity extends BaseActivity {
    private VActivityGameGiftListBinding binding;
    private GameDetailBean gameDetail;
    private GameGiftListViewModel viewModel;

    public static VActivityGameGiftListBinding getBinding(GameGiftListActivity activity) {
        return activity.binding;
    }

    public GameSummaryBean getGameSummaryBean() {
        return gameDetail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VActivityGameGiftListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new BackClickListener(this));
        // The detail bean is both the source of the list and the game summary returned by
        // getGameSummaryBean.
        gameDetail = getIntent().getParcelableExtra("detail_bean");
        if (gameDetail == null) {
            finish();
            return;
        }
        viewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance())
                .get(GameGiftListViewModel.class);
        // Observing starts before any share event can arrive, since events need the EventBus
        // registration on the next line.
        viewModel.getMShortLinkSharedBean().observe(this, new ShareObserver(this));
        EventBus.getDefault().register(this);

        GameRedeemCodeAdapter adapter = new GameRedeemCodeAdapter(this, gameDetail);
        adapter.bindViewModel(getViewModelStore(), this);
        adapter.setList(buildGiftList(gameDetail));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Exposure is dispatched once the list has had a second to lay out.
        binding.recyclerView.postDelayed(new VisibilityRunnable(this,
                adapter.observeVisibleItems(binding.recyclerView)), 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers the early finish in onCreate, where registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** A row asked to share: fetch the link; ShareObserver takes the answer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(GameShareEvent event) {
        LoadingDialogFragment.show(getSupportFragmentManager());
        viewModel.onShareClick(gameDetail.getId(), event);
    }

    /**
     * Codes whose isReceiveStatus() is false go in front in their original order, and the rest
     * follow. For example, A(true), B(false), C(true), D(false) gives B, D, A, C. The invite gift
     * is then put at index 0 when in progress, otherwise at the end.
     */
    private static List<MultiItemEntity> buildGiftList(GameDetailBean detail) {
        List<MultiItemEntity> list = new ArrayList<>();
        int unclaimed = 0;
        if (detail.getRedeemCodes() != null) {
            for (GameDetailBean.RedeemCode code : detail.getRedeemCodes()) {
                if (code.isReceiveStatus()) {
                    list.add(code);
                } else {
                    // unclaimed counts the front entries, so each next one lands right after the
                    // previous front entry rather than at 0.
                    list.add(unclaimed++, code);
                }
            }
        }
        InviteGiftBean inviteGift = detail.getAcquisition();
        if (inviteGift != null) {
            if (inviteGift.isInProgress()) {
                list.add(0, inviteGift);
            } else {
                list.add(inviteGift);
            }
        }
        return list;
    }
}
