/*
 * Drives the address page into the area picker and back. The click on the area field must start
 * AreaSelectorActivity for a result, and that recorded intent is used both to build the picker
 * and, later, to hand the picker's result back with receiveResult. The picker's one list first
 * fills with provinces, then is reused for the cities of the province tapped. The second test
 * skips the picker, delivers a ready result, and checks that back does not just close the page.
 */
package com.bd.ad.v.game.center.area;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.area.model.AreaInfo;
import com.bd.ad.v.game.center.exchange.UpdateAddressActivity;
import com.bd.ad.v.game.center.testing.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The address page's area picker: a province from the app's area list, then one of its cities.
@RunWith(RobolectricTestRunner.class)
public class AreaSelectorTest {
    @Test
    public void aProvinceThenOneOfItsCitiesIsPickedForTheAddress() {
        UpdateAddressActivity address = Robolectric.buildActivity(UpdateAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateAddressActivity.class)).setup().get();
        address.findViewById(R.id.tv_area_selector).performClick();
        // Pops the recorded start; receiveResult below needs this same intent to find the request
        // code the address page used.
        ShadowActivity.IntentForResult toPicker = shadowOf(address).getNextStartedActivityForResult();
        assertEquals(AreaSelectorActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        AreaSelectorActivity picker = Robolectric.buildActivity(AreaSelectorActivity.class, toPicker.intent).setup().get();
        RecyclerView areas = list(picker);
        // The list fills asynchronously, so the main looper runs until a row is attached, for at
        // most 5000 ms.
        LocalServer.runMainUntil(() -> areas.getChildCount() > 0, 5000);
        List<String> provinces = texts(areas);
        assertTrue(provinces.toString(), provinces.contains("广东") && provinces.contains("浙江"));
        // A province tap swaps the rows of the same RecyclerView for its cities instead of opening
        // a new screen, so the same areas reference is polled.
        row(areas, "广东").performClick();
        LocalServer.runMainUntil(() -> texts(areas).contains("深圳"), 5000);
        // The whole list is compared, so an extra, missing or reordered city fails.
        assertEquals("[广州, 深圳, 珠海]", texts(areas).toString());
        row(areas, "深圳").performClick();
        // A city tap finishes the picker with RESULT_OK; nothing reaches the address page until
        // the result is delivered by hand below.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(address).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Province and city are joined with no separator, as 广东 then 深圳 gives 广东深圳.
        assertEquals("广东深圳", ((TextView) address.findViewById(R.id.tv_area_selector)).getText().toString());
    }

    @Test
    public void aPickedAreaStillAsksToBeSavedWhenANameTypedIsTakenBack() {
        UpdateAddressActivity address = Robolectric.buildActivity(UpdateAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateAddressActivity.class)).setup().get();
        address.findViewById(R.id.tv_area_selector).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(address).getNextStartedActivityForResult();
        // The "areaInfo" extra carries province and city, with the last two AreaInfo fields null,
        // as the picker's result would.
        shadowOf(address).receiveResult(toPicker.intent, Activity.RESULT_OK,
                new Intent().putExtra("areaInfo", new AreaInfo("广东", "深圳", null, null)));
        EditText name = address.findViewById(R.id.et_user_name);
        // Typing then clearing leaves the name as it began, so only the area change is left
        // unsaved.
        name.setText("A");
        name.setText("");
        // back asks whether to save the new area instead of dropping it
        address.onBackPressed();
        assertFalse(address.isFinishing());
    }

    /**
     * Finds the list by position, the last child of the content frame's first child; a layout that
     * moves it makes this cast fail.
     */
    private static RecyclerView list(Activity picker) {
        ViewGroup root = picker.findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        return (RecyclerView) content.getChildAt(content.getChildCount() - 1);
    }

    private static List<String> texts(RecyclerView areas) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < areas.getChildCount(); i++) {
            texts.add(((TextView) areas.getChildAt(i).findViewById(R.id.tv_area)).getText().toString());
        }
        return texts;
    }

    /**
     * indexOf gives -1 for a text not shown, and getChildAt(-1) returns null.
     */
    private static View row(RecyclerView areas, String text) {
        return areas.getChildAt(texts(areas).indexOf(text));
    }
}
