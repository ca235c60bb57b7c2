package com.ttlock.hotel.tenant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ttlock.hotel.tenant.model.ActionItem;
import com.ttlock.hotel.tenant.ui.TitlePopup;
import com.ttlock.hotel.tenant.ui.TitlebarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TitlePopupTest {

    @Test
    public void clickingAnActionClosesThePopupThenTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button anchor = new Button(activity);
        activity.setContentView(anchor);
        shadowOf(Looper.getMainLooper()).idle();
        TitlePopup popup = new TitlePopup(activity, 300, 200);
        popup.addAction(new ActionItem("Share"));
        popup.addAction(new ActionItem("Delete"));
        List<String> heard = new ArrayList<>();
        popup.setItemOnClickListener((item, position) -> heard.add(item.mTitle + " " + position + " " + popup.isShowing()));

        popup.show(anchor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals(1f, content.getAlpha(), 0.01f);

        ListView list = content.findViewById(R.id.content_list_popup);
        shadowOf(list).clickFirstItemContainingText("Delete");
        assertTrue(popup.isShowing());
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(popup.isShowing());
        assertEquals(0f, content.getAlpha(), 0.01f);
        assertEquals(-90f, content.getRotationX(), 0.01f);
        assertEquals("[Delete 1 false]", heard.toString());
    }

    @Test
    public void rightImageActionTakesTheSlotFromTheTextAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitlebarLayout bar = new TitlebarLayout(activity);
        bar.setRightTextAction(R.string.submit, null);
        bar.setRightButtonAction(android.R.drawable.ic_menu_add, v -> { });
        assertEquals(View.VISIBLE, bar.binding.ivBtnRight.getVisibility());
        assertEquals(View.GONE, bar.binding.tvAction.getVisibility());
    }
}
