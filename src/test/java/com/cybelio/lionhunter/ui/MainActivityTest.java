/*
 * Tests MainActivity under Robolectric. start builds the activity and idles the main looper; page
 * reads the HomeSelectorFragment in android.R.id.content, which the home buttons replace. click
 * idles the looper after every click so fragment changes are done before the next find.
 * Competitor's selection, HeatMapActivity.TYPE and SpUtils.userInfo.vip are static, so they are
 * reset before each test and vip again after it. The tests cover the consent popup, moving between
 * pages and back, recreation, the radius bar, both pickers, report gating and the members-only
 * custom radius.
 */
package com.cybelio.lionhunter.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.cybelio.lionhunter.R;
import com.cybelio.lionhunter.custom.Competitor;
import com.cybelio.lionhunter.utils.SpUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds the latest activity; go starts one only when none exists yet, so tests that already
     * called start keep theirs.
     */
    MainActivity a;

    @Before
    public void init() {
        // Init runs first and the chosen industry is then cleared, so a picker test starts from no
        // choice.
        Competitor.Init();
        Competitor.selected = "";
        HeatMapActivity.TYPE = "";
        SpUtils.userInfo.vip = false;
    }

    @After
    public void done() {
        SpUtils.userInfo.vip = false;
    }

    MainActivity start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    HomeSelectorFragment page() {
        return (HomeSelectorFragment) a.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    View find(int id) {
        return page().view.findViewById(id);
    }

    String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    void click(int id) {
        find(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    HomeSelectorFragment go(int id) {
        if (a == null) start();
        click(id);
        return page();
    }

    /**
     * Reads the most recent popup window, which at startup is the consent popup.
     */
    View popupView() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Popup content is not laid out in Robolectric by itself; measuring and laying it out at
     * exactly 1080 by 2000 makes the RecyclerView bind rows, otherwise
     * findViewHolderForAdapterPosition gives null and the cast line throws.
     */
    TextView row(HomeSelectorFragment f, int list, int pos) {
        View c = f.popup.getContentView();
        c.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        c.layout(0, 0, 1080, 2000);
        return (TextView) ((RecyclerView) c.findViewById(list)).findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Picking left 0, middle 2 and right 2 gives "餐饮 - 快餐/简餐 - 粥/粉/面", and the popup closes after
     * the third column.
     */
    void pick(HomeSelectorFragment f) {
        click(R.id.home_industry);
        assertTrue(f.popup.isShowing());
        row(f, R.id.popup_left, 0).performClick();
        row(f, R.id.popup_middle, 2).performClick();
        row(f, R.id.popup_right, 2).performClick();
        assertFalse(f.popup.isShowing());
    }

    @Test
    public void consentDialog() {
        start();
        View v = popupView();
        // OK without the box ticked gives the agreement toast and leaves the popup open; once
        // ticked, OK closes it and the activity keeps running.
        v.findViewById(R.id.permission_ok).performClick();
        assertEquals("请先阅读并同意《用户协议》与《私隐政策》", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ((CheckBox) v.findViewById(R.id.permission_check)).setChecked(true);
        v.findViewById(R.id.permission_ok).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(a.isFinishing());

        TextView t = v.findViewById(R.id.permission_text);
        ((Spanned) t.getText()).getSpans(0, t.length(), ClickableSpan.class)[0].onClick(t);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("agreement", i.getStringExtra("type"));
        StatementActivity s = Robolectric.buildActivity(StatementActivity.class, i).setup().get();
        assertEquals(s.getString(R.string.statement_agreement),
                ((TextView) s.findViewById(R.id.statement_text)).getText().toString());

        // A second activity is started; cancelling its consent popup finishes only that one, not
        // the first.
        MainActivity first = a;
        start();
        popupView().findViewById(R.id.permission_cancel).performClick();
        assertTrue(a.isFinishing());
        assertFalse(first.isFinishing());
    }

    @Test
    public void pagesAndBack() {
        int[] go = {R.id.home_layout_city, R.id.home_layout_competitor, R.id.home_layout_heatmap};
        // Each row lists views found only on the page of the matching button in go; after back,
        // home_layout_city shows the home page again.
        int[][] only = {{R.id.home_custom_edit}, {R.id.home_range_detailed}, {R.id.home_radius, R.id.home_industry}};
        for (int i = 0; i < 3; i++) {
            go(go[i]);
            for (int id : only[i]) assertNotNull(find(id));
            click(R.id.home_back);
            assertNotNull(find(R.id.home_layout_city));
        }
    }

    /**
     * After recreate the same page and its back handling must still work, so the restored
     * fragment's back button still leads home.
     */
    @Test
    public void recreatedPageKeepsIndexAndListener() {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        click(R.id.home_layout_competitor);
        a = c.recreate().get();
        assertNotNull(find(R.id.home_range_detailed));
        click(R.id.home_back);
        assertNotNull(find(R.id.home_layout_city));
    }

    @Test
    public void radiusHighlightsLabel() {
        go(R.id.home_layout_city);
        ((SeekBar) find(R.id.home_radius)).setProgress(2);
        int[] t = {R.id.home_radius_text1, R.id.home_radius_text2, R.id.home_radius_text3,
                R.id.home_radius_text4, R.id.home_radius_text5};
        for (int i = 0; i < 5; i++)
            assertEquals(a.getColor(i == 2 ? R.color.primary : R.color.black),
                    ((TextView) find(t[i])).getCurrentTextColor());
    }

    @Test
    public void industryPicker() {
        pick(go(R.id.home_layout_competitor));
        String s = "餐饮 - 快餐/简餐 - 粥/粉/面";
        assertEquals(s, text(R.id.home_industry));
        assertEquals(s, Competitor.selected);

        click(R.id.home_back);
        HomeSelectorFragment f = go(R.id.home_layout_competitor);
        // The three chosen positions are kept in Competitor's statics, so reopening the picker
        // shows those rows in the primary colour.
        assertArrayEquals(new int[]{0, 2, 2}, new int[]{Competitor.index1, Competitor.index2, Competitor.index3});
        int[] lists = {R.id.popup_left, R.id.popup_middle, R.id.popup_right};
        String[] rows = s.split(" - ");
        for (int i = 0; i < 3; i++) {
            TextView r = row(f, lists[i], i == 0 ? 0 : 2);
            assertEquals(rows[i], r.getText().toString());
            assertEquals(a.getColor(R.color.primary), r.getCurrentTextColor());
        }
    }

    @Test
    public void heatTypePicker() {
        go(R.id.home_layout_heatmap);
        click(R.id.home_industry);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // With the picker stub, clicking list position 3 sets the pending choice and the positive
        // button hands it to the listener, which stores 学校 as the heat map type.
        d.getListView().performItemClick(null, 3, 3);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("学校", text(R.id.home_industry));
        assertEquals("学校", HeatMapActivity.TYPE);
    }

    @Test
    public void reportNeedsChoice() {
        HomeSelectorFragment f = go(R.id.home_layout_competitor);
        // With no industry chosen, the report button only shows the competitor_selector toast and
        // starts nothing; after pick it starts CompetitorActivity.
        click(R.id.home_statements);
        assertEquals(a.getString(R.string.competitor_selector), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        pick(f);
        click(R.id.home_statements);
        assertEquals(CompetitorActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customRadiusNeedsMembership() {
        go(R.id.home_layout_city);
        // Without membership the radius field is disabled and the custom button shows a dialog
        // instead of reading it.
        assertFalse(find(R.id.home_custom_edit).isEnabled());
        click(R.id.home_custom_button);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Turning on membership only takes effect after leaving and reopening the page, which
        // rebuilds the field as enabled.
        SpUtils.userInfo.vip = true;
        click(R.id.home_back);
        List<String> got = new ArrayList<>();
        go(R.id.home_layout_city).setOnDataTransmission((k, d) -> got.add(k + d));
        EditText e = (EditText) find(R.id.home_custom_edit);
        assertTrue(e.isEnabled());
        // 3000 is accepted with no toast; an empty field gives the format message; 50001 is past
        // the 50 km limit; only the valid value reaches the listener as key "radius" with data
        // "3000".
        String[] in = {"3000", "", "50001"};
        String[] toast = {null, "输入的半径范围无效，请重新输入。（如：3000）米", "输入的半径范围无效，半径范围不能少于1或大于50km。"};
        for (int i = 0; i < 3; i++) {
            e.setText(in[i]);
            click(R.id.home_custom_button);
            assertEquals(toast[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(Arrays.asList("radius3000"), got);
    }
}
