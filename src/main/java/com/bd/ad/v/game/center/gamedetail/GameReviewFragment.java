/*
 * Shows a game's reviews in a RecyclerView, with the user's own review at the top of the first
 * page and review tags that filter the list. The host supplies the game through setGameDetail and
 * the report parameters through setReports, either before or after the view exists; bindGame then
 * loads the tags and the first page. Pages arrive through GameReviewViewModel LiveData into
 * onReviewsLoaded, and loadMore asks for the next one by the last review's id. The hasMore and
 * loading flags gate paging, and posted, edited, deleted or pinned reviews reach the adapter
 * through EventBus.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.base.ViewPagerFragment;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.event.game.ReviewBeanModifyEvent;
import com.bd.ad.v.game.center.event.game.ReviewBeanStickEvent;
import com.bd.ad.v.game.center.gamedetail.adpter.GameReviewAdapter;
import com.bd.ad.v.game.center.gamedetail.logic.GameReviewTagPanelController;
import com.bd.ad.v.game.center.gamedetail.logic.ReviewActionHandler;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailReviewTagBean;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailOperatorViewModel;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameDetailViewModel;
import com.bd.ad.v.game.center.gamedetail.viewmodel.GameReviewViewModel;
import com.bd.ad.v.game.center.model.ReportsBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The review tab of the game detail: the user's own review or rating box, the players' reviews
 * page by page, and the review tags that filter them.
 */
public class GameReviewFragment extends ViewPagerFragment {

    /** The score picked in the rating box; the review screen opens with it. */
    public int selectedScore;
    /** The user's own review text: null before the first page, empty when the user has none. */
    public String myReviewContent;
    /** The "write again" entrance show is still to be reported. */
    public boolean needReportAnew = true;

    private RecyclerView recyclerView;
    private GameReviewAdapter reviewAdapter;
    private GameReviewViewModel reviewViewModel;
    private GameDetailViewModel detailViewModel;
    private final GameReviewTagPanelController tagPanel = new GameReviewTagPanelController();
    private final ReviewActionHandler actionHandler = new ReviewActionHandler("comment_list");
    private ReportsBean reports;
    private GameDetailBean gameDetail;
    /**
     * Tag id sent with every page request; null until setContent picks one.
     */
    private String selectedTagId;
    private boolean hasMore;
    /**
     * True from a request until its page or failure arrives; loadMore does nothing meanwhile.
     */
    private boolean loading;
    /**
     * True from opening the review editor until this fragment resumes again.
     */
    private boolean editing;

    public static GameReviewFragment newInstance(ReportsBean reports) {
        GameReviewFragment fragment = new GameReviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("reports", reports);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments only when setReports has not already set it.
        if (reports == null && getArguments() != null) {
            reports = getArguments().getParcelable("reports");
        }
        // Registered for the whole fragment life, not the view's, so events can arrive while
        // reviewAdapter is still null; the handlers check for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The detail view model is the host's only on the classic detail page.
        if (requireActivity() instanceof GameDetailActivity) {
            // Elsewhere detailViewModel stays null, and publishMine then skips sharing the own
            // review and score.
            detailViewModel = new ViewModelProvider(requireActivity()).get(GameDetailViewModel.class);
        }
        reviewViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(GameReviewViewModel.class);
        GameDetailOperatorViewModel operatorViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(GameDetailOperatorViewModel.class);

        reviewAdapter = new GameReviewAdapter(requireActivity());
        reviewAdapter.setDetailLogic(tagPanel);
        reviewAdapter.setActionHandler(actionHandler);
        // Bound to the view's lifecycle, so observing stops when the view is destroyed.
        actionHandler.observeViewModel(getViewLifecycleOwner(), operatorViewModel);
        reviewAdapter.setActionListener(new GameReviewAdapter.ReviewActionListener() {
            @Override
            public void onReviewClick(GameReviewModel.ReviewBean reviewBean, int position) {
                ReviewDetailActivity.startWithBean(requireActivity(), reviewBean, reports, gameDetail, actionHandler.getUserStat());
                GameDetailEventLogger.logReviewEvent("comment_click", reviewBean, "comment_list", gameDetail, true);
            }

            @Override
            public void onRateClick(int score) {
                selectedScore = score;
                openReviewEditor(score);
            }

            @Override
            public void onLoginSuccess() {
                // After logging in, the first page is fetched again with the current tag.
                reload();
            }
        });
        // Report params given before the view existed are applied here; later ones arrive through
        // setReports.
        if (reports != null) {
            reviewAdapter.setStatParams(reports.getReports());
            actionHandler.setExtraParams(reports.getReports());
        }
        recyclerView.setAdapter(reviewAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // The next page loads once the list cannot scroll further down.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });

        reviewViewModel.getReviewList().observe(getViewLifecycleOwner(), this::onReviewsLoaded);
        // A null value counts as no more pages.
        reviewViewModel.getHasMoreReviews().observe(getViewLifecycleOwner(), more -> hasMore = Boolean.TRUE.equals(more));
        // Clearing loading on failure lets the next scroll to the bottom retry.
        reviewViewModel.getLoadFailed().observe(getViewLifecycleOwner(), failed -> loading = false);
        reviewViewModel.getTagList().observe(getViewLifecycleOwner(), model -> tagPanel.bindTagModel(getActivity(), model));
        // A game set before the view existed is bound now; otherwise setGameDetail binds it
        // itself.
        if (gameDetail != null) {
            bindGame();
        }
    }

    /**
     * Loads the tags and the first page for the current game; it runs again only when the game id
     * changes.
     */
    private void bindGame() {
        reviewAdapter.setGameDetail(gameDetail);
        actionHandler.setGameSummary(gameDetail);
        reviewViewModel.loadReviewTags(gameDetail.getId());
        reload();
    }

    private void onReviewsLoaded(List<GameReviewModel.ReviewBean> reviews) {
        // A first page starts with the "我的评价" header (type 1), followed by the own review.
        boolean firstPage = !reviews.isEmpty() && reviews.get(0).getItemType() == 1;
        if (firstPage) {
            // The own review sits right after the header. An item there not written by the user
            // means there is no own review, giving empty text and score 0.
            GameReviewModel.ReviewBean mine = reviews.size() > 1 ? reviews.get(1) : null;
            myReviewContent = mine != null && mine.isIs_author() && mine.getContent() != null
                    ? mine.getContent().getText() : "";
            publishMine(mine != null && mine.isIs_author() ? mine.getScore() : 0);
        }
        reviewAdapter.updateReviews(reviews, firstPage);
        loading = false;
    }

    private void publishMine(int score) {
        // Set only on the classic detail page; elsewhere the values stay in this fragment's
        // fields.
        if (detailViewModel != null) {
            detailViewModel.myReview.setValue(myReviewContent);
            detailViewModel.myScore.setValue(score);
        }
    }

    private void loadMore() {
        // Nothing is paged when the last answer said no more, a request is still out, or no game
        // is bound yet.
        if (!hasMore || loading || gameDetail == null) {
            return;
        }
        loading = true;
        int count = reviewAdapter.getItemCount();
        // The cursor is the id of the adapter's last item, or 0 for an empty adapter; with 21
        // items it is the id of item 20.
        GameReviewModel.ReviewBean last = count > 0 ? reviewAdapter.getReview(count - 1) : null;
        reviewViewModel.loadReviews(gameDetail.getId(), selectedTagId, last == null ? 0 : last.getId(), false, gameDetail.getPackageName());
    }

    private void openReviewEditor(int score) {
        if (gameDetail == null) {
            return;
        }
        editing = true;
        Intent intent = new Intent(requireContext(), GameReviewActivity.class);
        intent.putExtra("game_id", gameDetail.getId());
        intent.putExtra("game_name", gameDetail.getName());
        intent.putExtra("pkg_name", gameDetail.getPackageName());
        // A score of 0 opens the editor as a first review, and any picked score as an addition,
        // with the score passed along.
        intent.putExtra("edit_type", score != 0 ? "add" : "first");
        intent.putExtra("score", score);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared when this fragment resumes, so isEditing is true only while the editor started
        // here is in front.
        editing = false;
    }

    public void setReports(ReportsBean reports) {
        this.reports = reports;
        // Before the view exists only the field is set; onViewCreated applies it to the adapter
        // and handler.
        if (reviewAdapter != null && reports != null) {
            reviewAdapter.setStatParams(reports.getReports());
            actionHandler.setExtraParams(reports.getReports());
        }
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        // A change is any switch to or from null, or a different id; the same game with new fields
        // is stored without a reload.
        boolean changed = this.gameDetail == null || gameDetail == null || this.gameDetail.getId() != gameDetail.getId();
        this.gameDetail = gameDetail;
        // Without a view nothing is loaded here; onViewCreated binds the stored game instead.
        if (gameDetail != null && changed && reviewAdapter != null) {
            bindGame();
        }
    }

    /** Reloads the first page with the current tag. */
    public void reload() {
        // Called before a game or the view model exists, it does nothing, and the first load then
        // comes from bindGame.
        if (gameDetail == null || reviewViewModel == null) {
            return;
        }
        // Cursor 0 asks for the first page, which onReviewsLoaded recognizes by its header item.
        loading = true;
        reviewViewModel.loadReviews(gameDetail.getId(), selectedTagId, 0, true, gameDetail.getPackageName());
    }

    /** The review tag picked on the info tab: the list is filtered by it. */
    public void setContent(String tagId) {
        selectedTagId = tagId;
        // The tag panel's selection follows the tag picked elsewhere before the filtered list is
        // fetched.
        tagPanel.selectNlpTagById(tagId);
        reload();
    }

    /** The top tags of the info tab carry the latest comment counts. */
    public void setTags(List<GameDetailReviewTagBean> tags) {
        tagPanel.updateNlpCommentCounts(tags);
    }

    public void addReview(GameReviewModel.ReviewBean bean) {
        if (reviewAdapter == null || bean == null) {
            return;
        }
        // The bean is marked as the user's own before it replaces the first review, and its text
        // and score are shared like a loaded own review.
        bean.setIsAuthor(true);
        reviewAdapter.replaceFirstReview(bean);
        myReviewContent = bean.getContent() != null ? bean.getContent().getText() : "";
        publishMine(bean.getScore());
    }

    /** The review editor opened from this tab is showing. */
    public boolean isEditing() {
        return editing;
    }

    public void onParentScroll() {
        // The tag panel tracks which default tags it already reported; onTabSelected clears that
        // record first so each new visit reports again.
        tagPanel.reportDefaultTags(getActivity());
    }

    public void onTabSelected() {
        tagPanel.resetDefaultReported();
        tagPanel.reportDefaultTags(getActivity());
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes go to the action handler; the intent data is not
        // passed on.
        actionHandler.handleOperationResult(requestCode, resultCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewModified(ReviewBeanModifyEvent event) {
        if (event.reviewBean == null || reviewAdapter == null) {
            return;
        }
        // A deleted review leaves the list; any other change updates the status of the shown
        // review.
        if (event.deleted) {
            reviewAdapter.removeReview(event.reviewBean);
        } else {
            reviewAdapter.updateReviewStatus(event.reviewBean);
        }
    }

    /** A review the user just posted from the review editor. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewPosted(GameReviewModel.ReviewBean bean) {
        // Every ReviewBean posted on EventBus comes here and is treated as the user's own new
        // review.
        addReview(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReviewStick(ReviewBeanStickEvent event) {
        if (event != null && event.getReviewBean() != null && reviewAdapter != null) {
            reviewAdapter.updateStickState(event.getReviewBean());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getTabIndex() {
        return 1;
    }
}
