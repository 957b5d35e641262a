/*
 * Drives the game page, the review detail page and the review editor against canned LocalServer
 * replies, then reads the shown text out of RecyclerView rows. openReviewTab stubs a game with one
 * review and opens its page on the review tab. It waits until that review's row shows. reviewText
 * and hotReviewText search the fragments of the review tab and the info tab for a row whose
 * content contains the given text, and return null until one does. Activities a click starts are
 * only recorded, so each test builds them itself from the recorded intent. Each wait runs
 * main-thread work up to a time limit, as replies arrive asynchronously.
 */
package com.bd.ad.v.game.center.review;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.MainActivity;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity;
import com.bd.ad.v.game.center.gamedetail.GameInfoFragment;
import com.bd.ad.v.game.center.gamedetail.GameReviewActivity;
import com.bd.ad.v.game.center.gamedetail.GameReviewFragment;
import com.bd.ad.v.game.center.gamedetail.ReviewDetailActivity;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.testing.LocalServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The review tab of a game's page: a tapped review opens on its own page with the replies the server sends, and a
// review the user posts shows in the tab as the user's own.
@RunWith(RobolectricTestRunner.class)
public class GameReviewDetailTest {
    @Test
    public void aTappedReviewOpensWithItsReplies() {
        LocalServer.reply("/vapp/review/501/detail", "{\"code\":0,\"data\":{\"review\":{\"id\":501,\"game_id\":31,"
                + "\"reply_count\":1,\"account\":{\"nickname\":\"Ann\"},\"content\":{\"text\":\"Great game\"}},"
                + "\"reply\":[{\"id\":7,\"review_id\":501,\"account\":{\"nickname\":\"Bob\"},\"content\":{\"text\":\"Agreed\"}}]}}");
        // An empty string adds no fields, so the review row has no last reply.
        GameDetailActivity detail = openReviewTab("");
        reviewText(detail, "Great game").performClick();
        // The click only records the intent. This same intent builds the detail page next, so its
        // extras carry review 501, the id in the stubbed detail path.
        Intent toReview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReviewDetailActivity.class.getName(), toReview.getComponent().getClassName());
        // the review's page lists its replies
        ReviewDetailActivity review = Robolectric.buildActivity(ReviewDetailActivity.class, toReview).setup().get();
        RecyclerView replies = review.findViewById(R.id.rv_reply);
        LocalServer.runMainUntil(() -> replies.getChildCount() > 0, 15000);
        ViewGroup reply = (ViewGroup) replies.getChildAt(0);
        // Reads children 0 and 1 of the reply row as the nickname and the text, so a change in the
        // row layout's child order breaks these checks.
        assertEquals("Bob", ((TextView) reply.getChildAt(0)).getText().toString());
        assertEquals("Agreed", ((TextView) reply.getChildAt(1)).getText().toString());
    }

    @Test
    public void eachReplyRowShowsItsOwnLike() {
        // Review 821 has two replies. The first has like 3 and like_status 1, and the second has
        // neither field, so the liked state and the default state show side by side.
        LocalServer.reply("/vapp/review/821/detail", "{\"code\":0,\"data\":{\"review\":{\"id\":821,\"game_id\":821,"
                + "\"reply_count\":2,\"account\":{\"nickname\":\"Ann\"},\"content\":{\"text\":\"Great game\"}},\"reply\":["
                + "{\"id\":8211,\"review_id\":821,\"like\":3,\"like_status\":{\"like_status\":1},\"content\":{\"text\":\"Agreed\"}},"
                + "{\"id\":8212,\"review_id\":821,\"content\":{\"text\":\"Same\"}}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start is recorded on main; the next line takes that intent from main's shadow to
        // build the page.
        ReviewDetailActivity.startWithIds(main, 821, 0, null);
        ReviewDetailActivity review = Robolectric.buildActivity(ReviewDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView replies = review.findViewById(R.id.rv_reply);
        LocalServer.runMainUntil(() -> replies.getChildCount() == 2, 15000);
        // the first reply, which the user liked, shows a lit like and its three likes; the second shows none
        ViewGroup liked = (ViewGroup) ((ViewGroup) replies.getChildAt(0)).getChildAt(2);
        ViewGroup plain = (ViewGroup) ((ViewGroup) replies.getChildAt(1)).getChildAt(2);
        assertTrue(liked.getChildAt(1).isSelected());
        assertEquals("3", ((TextView) liked.getChildAt(2)).getText().toString());
        assertFalse(plain.getChildAt(1).isSelected());
        // A reply with no like field shows an empty count rather than "0".
        assertEquals("", ((TextView) plain.getChildAt(2)).getText().toString());
    }

    @Test
    public void aReviewPostedFromTheEditorShowsAsTheUsersOwnInTheTab() {
        // The post reply echoes a review whose text is "Loved it", the text the tab must show
        // afterwards.
        LocalServer.reply("/vapp/game/31/review", "{\"code\":0,\"data\":{\"id\":502,\"game_id\":31,\"score\":4,"
                + "\"account\":{\"nickname\":\"Me\"},\"content\":{\"text\":\"Loved it\"}}}");
        GameDetailActivity detail = openReviewTab("");
        // the editor, as the tab's rating box opens it with four stars picked
        Intent toEditor = new Intent(detail, GameReviewActivity.class).putExtra("game_id", 31L)
                .putExtra("game_name", "Rated").putExtra("pkg_name", "com.example.rated")
                .putExtra("edit_type", "add").putExtra("score", 4);
        GameReviewActivity editor = Robolectric.buildActivity(GameReviewActivity.class, toEditor).setup().get();
        ((EditText) editor.findViewById(R.id.et_comment)).setText("Loved it");
        editor.findViewById(R.id.tv_publish).performClick();
        // The body must contain "score=4", the score extra passed in, in form-encoded style.
        assertTrue(LocalServer.take("/vapp/game/31/review", 15000).getBody().readUtf8().contains("score=4"));
        // Waits on the game page rather than the editor, since the posted review has to reach the
        // review tab.
        LocalServer.runMainUntil(() -> reviewText(detail, "Loved it") != null, 15000);
        // Checked after the wait, by which time the editor has had its chance to close after
        // posting.
        assertTrue(editor.isFinishing());
        assertNotNull(reviewText(detail, "Loved it"));
    }

    @Test
    public void aReviewsLastReplyShowsWhenItsTitleHasNoIcon() {
        // moreFields is spliced inside the review object, so it must begin with a comma. Here it
        // adds a last_reply whose title has a name and no icon field.
        GameDetailActivity detail = openReviewTab(",\"last_reply\":{\"id\":7,\"account\":{\"nickname\":\"Bob\"},"
                + "\"titles\":[{\"name\":\"Veteran\"}],\"content\":{\"text\":\"Agreed\"}}");
        // The last-reply view is looked up in the parent of the review's content text, which ties
        // it to that review's own row.
        TextView lastReply = ((View) reviewText(detail, "Great game").getParent()).findViewById(R.id.tv_last_reply);
        LocalServer.runMainUntil(() -> lastReply.getText().length() > 0, 15000);
        // Example: nickname "Bob" and text "Agreed" give "Bob : Agreed", with a space on each side
        // of the colon.
        assertEquals("Bob : Agreed", lastReply.getText().toString());
    }

    @Test
    public void aReviewAddedToTheGamePageJoinsTheHotReviewsOfItsInfoTab() {
        LocalServer.reply("/vapp/game/721", "{\"code\":0,\"data\":{\"id\":721,\"name\":\"Hot\","
                + "\"package_name\":\"com.example.hot\",\"mine\":{}}}");
        // The hot-review path is separate from the review tab's list path; here it returns one
        // review, "Great game".
        LocalServer.reply("/vapp/game/721/review/v2/hot", "{\"code\":0,\"data\":{\"count\":\"1\",\"reviews\":["
                + "{\"id\":7211,\"game_id\":721,\"score\":8,\"account\":{\"nickname\":\"Ann\"},\"content\":{\"text\":\"Great game\"}}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 721, "Hot", null, false)).setup().get();
        LocalServer.runMainUntil(() -> hotReviewText(detail, "Great game") != null, 15000);
        // Calls onReviewAdded directly with a bean parsed by Gson, skipping the editor, so only
        // the page's handling of a new review is tested.
        detail.onReviewAdded(new Gson().fromJson("{\"id\":7212,\"game_id\":721,\"score\":10,"
                + "\"account\":{\"nickname\":\"Me\"},\"content\":{\"text\":\"Loved it\"}}", GameReviewModel.ReviewBean.class));
        LocalServer.runMainUntil(() -> hotReviewText(detail, "Loved it") != null, 15000);
        assertNotNull(hotReviewText(detail, "Loved it"));
        // The older hot review must still show, so the new review joins the list instead of
        // replacing it.
        assertNotNull(hotReviewText(detail, "Great game"));
    }

    // The text of the review with this text among the hot reviews of the info tab, once it shows.
    private static View hotReviewText(GameDetailActivity detail, String content) {
        // Every fragment is scanned, because the info tab is one of several pages. A page whose
        // view is not yet created is skipped.
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof GameInfoFragment && page.getView() != null) {
                RecyclerView list = page.getView().findViewById(R.id.review_recycler);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Rows without a tv_comment_content view return null and are passed over.
                    TextView text = list.getChildAt(i).findViewById(R.id.tv_comment_content);
                    if (text != null && text.getText().toString().contains(content)) {
                        return text;
                    }
                }
            }
        }
        // Null means the text is not shown yet, which the callers' waits keep polling until it
        // changes.
        return null;
    }

    // The game page of a game with one player review, with these more fields, on its review tab.
    private static GameDetailActivity openReviewTab(String moreFields) {
        // Both replies are stubbed before the page is built, so they are ready whenever the page
        // asks for them.
        LocalServer.reply("/vapp/game/31", "{\"code\":0,\"data\":{\"id\":31,\"name\":\"Rated\","
                + "\"package_name\":\"com.example.rated\",\"mine\":{}}}");
        LocalServer.reply("/vapp/game/31/review/v2", "{\"code\":0,\"data\":{\"has_more\":false,\"reviews\":["
                + "{\"id\":501,\"game_id\":31,\"score\":8,\"reply_count\":1,\"account\":{\"nickname\":\"Ann\"},"
                + "\"content\":{\"text\":\"Great game\"}" + moreFields + "}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class,
                GameDetailActivity.createIntent(main, 31, "Rated", null, false)).setup().get();
        // Clicking the review tab header switches the page to the review tab, whose fragment then
        // fills its list.
        detail.findViewById(R.id.tv_tab_review_top).performClick();
        LocalServer.runMainUntil(() -> reviewText(detail, "Great game") != null, 15000);
        return detail;
    }

    // The text of the review with this text in the review tab, once it shows.
    private static View reviewText(GameDetailActivity detail, String content) {
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            // Only a GameReviewFragment whose root view is itself a RecyclerView is searched; a
            // fragment with any other root is skipped.
            if (page instanceof GameReviewFragment && page.getView() instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) page.getView();
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView text = list.getChildAt(i).findViewById(R.id.tv_comment_content);
                    if (text != null && text.getText().toString().contains(content)) {
                        return text;
                    }
                }
            }
        }
        return null;
    }
}
