/*
 * Tests CompetitorActivity under Robolectric. Each test fills the activity's static report lists
 * (zongHe, zhiJie, ciYao, ciYaoTop, zhuLi, qianLi), builds the activity, clicks one of five tab
 * views and reads the CompetitorFragment placed in competitor_container. Those lists are static
 * and so shared by every test in the run, which is why the @After method puts empty lists back
 * before the next test. Small helpers build POI lists and read text, background resources and
 * chart entries from the fragment's view.
 */
package com.cybelio.lionhunter.ui;

import static com.cybelio.lionhunter.ui.CompetitorActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.cybelio.lionhunter.R;
import com.cybelio.lionhunter.custom.KeyValue;
import com.cybelio.lionhunter.custom.TextProgressBar;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import java.lang.reflect.Method;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CompetitorActivityTest {
    /**
     * Static report data outlives each test, so without this reset one test's lists would show up
     * on another test's pages.
     */
    @After
    public void reset() {
        zongHe = new ArrayList<>();
        zhiJie = new ArrayList<>();
        ciYaoTop = new ArrayList<>();
        qianLi = new ArrayList<>();
        // ciYao and zhuLi hold one inner list per ring or kind, so they get emptyLists(3) and
        // emptyLists(5), the same outer sizes the ring and driver tests pass in.
        ciYao = emptyLists(3);
        zhuLi = emptyLists(5);
    }

    /**
     * POI i gets id i, title "店"+i, snippet "S"+i and distance 50+150*i, all at one coordinate;
     * for n=3 the distances are 50, 200 and 350, so item 0 is the nearest.
     */
    private static List<PoiItem> pois(int n) {
        List<PoiItem> l = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            PoiItem p = new PoiItem("" + i, new LatLonPoint(39.9, 116.4), "店" + i, "S" + i);
            p.setDistance(50 + 150 * i);
            l.add(p);
        }
        return l;
    }

    /**
     * Tab is an index 0 to 4 into the five tab ids; idling the main looper lets the fragment
     * change started by the click finish before the container is queried.
     */
    private static CompetitorFragment open(int tab) {
        CompetitorActivity a = Robolectric.buildActivity(CompetitorActivity.class).setup().get();
        a.findViewById(new int[]{R.id.competitor_tab0, R.id.competitor_tab1, R.id.competitor_tab2,
                R.id.competitor_tab3, R.id.competitor_tab4}[tab]).performClick();
        ShadowLooper.idleMainLooper();
        return (CompetitorFragment) a.getSupportFragmentManager().findFragmentById(R.id.competitor_container);
    }

    private static String text(CompetitorFragment f, int id) {
        return ((TextView) f.view.findViewById(id)).getText().toString();
    }

    private static int bg(CompetitorFragment f, int id) {
        // getCreatedFromResId gives the drawable resource the background came from, so tests
        // compare it against R.drawable ids.
        return shadowOf(f.view.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static Chart<?> chart(CompetitorFragment f, int id) {
        return f.view.findViewById(id);
    }

    /**
     * Reads from the first data set only, which is the only one these tests check.
     */
    private static Entry entry(Chart<?> c, int i) {
        return c.getData().getDataSetByIndex(0).getEntryForIndex(i);
    }

    @Test
    public void summaryPageShowsGradeVerdictProgressAndRadar() {
        zongHe = new ArrayList<>(Arrays.asList("区域", "A", "12000,3000,-5000", "a", "b", "c", "d"));
        CompetitorFragment f = open(0);
        assertTrue(text(f, R.id.item_text3).startsWith("市场潜力不错，"));
        assertEquals("综合评价：适合开店", text(f, R.id.item_title2));
        // Only the chosen grade box gets the corners_0a2c60_5 background, so one box is checked
        // for it and its neighbour is checked for its absence.
        assertEquals(R.drawable.corners_0a2c60_5, bg(f, R.id.item_select4));
        assertNotEquals(R.drawable.corners_0a2c60_5, bg(f, R.id.item_select5));
        assertEquals(30, ((TextProgressBar) f.view.findViewById(R.id.item_tpb)).progressBar.getProgress());
        Chart<?> radar = chart(f, R.id.item_radar);
        for (int i = 0; i < 3; i++) assertEquals(new float[]{3, 1, 2}[i], entry(radar, i).getY(), 0);
        // The formatter is called with a null axis, so it must map the x index to a label without
        // using that argument.
        assertEquals("市场供应", radar.getXAxis().getValueFormatter().getFormattedValue(0, null));
    }

    @Test
    public void directPageNamesStrongestAndListsRows() {
        zhiJie = pois(3);
        CompetitorFragment f = open(1);
        // All three POIs come from pois(3), so 店0, the first and nearest at 50 metres, is the one
        // named strongest.
        assertEquals("直接竞争店在该区域有3家, 其中店0的竞争力最强, 将会对你的店铺形成直接竞争",
                text(f, R.id.competitor_top_text));
        View row = f.listView.getChildAt(0);
        assertEquals("1", ((TextView) row.findViewById(R.id.competitor_item_left)).getText());
        assertEquals("店0", ((TextView) row.findViewById(R.id.competitor_item_middle)).getText());
        assertEquals("50米", ((TextView) row.findViewById(R.id.competitor_item_right)).getText());
        assertEquals(3, f.listView.getAdapter().getItemCount());
    }

    @Test
    public void recreatedReportKeepsTabAndData() {
        // Only the first ring has POIs, so three rows after recreate show that tab 2 and its first
        // ring list came back; the static data itself survives because it is never reset between
        // the two activity instances.
        ciYao = new ArrayList<>(Arrays.asList(pois(3), pois(0), pois(0)));
        org.robolectric.android.controller.ActivityController<CompetitorActivity> c = Robolectric.buildActivity(CompetitorActivity.class).setup();
        c.get().findViewById(R.id.competitor_tab2).performClick();
        ShadowLooper.idleMainLooper();
        CompetitorActivity a = c.recreate().get();
        CompetitorFragment f = (CompetitorFragment) a.getSupportFragmentManager().findFragmentById(R.id.competitor_container);
        assertEquals(3, f.listView.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void markerBitmapIsDrawnOverWholeBitmap() throws Exception {
        // The helper is private, so it is reached by reflection with its exact parameter types.
        Method m = CompetitorFragment.class.getDeclaredMethod("getBitmapFromVectorDrawable", Context.class, int.class);
        m.setAccessible(true);
        Bitmap b = (Bitmap) m.invoke(new CompetitorFragment(1), RuntimeEnvironment.getApplication(), R.drawable.svg_marker_red);
        // A pixel at 5/8 of width and height lies past the middle; a non-zero alpha there shows
        // the vector was drawn across the whole bitmap and not just a corner part.
        assertNotEquals(0, Color.alpha(b.getPixel(b.getWidth() * 5 / 8, b.getHeight() * 5 / 8)));
    }

    @Test
    public void ringPageCountsRingsChartsKeywordsAndSwitchesList() {
        // Ring sizes 1, 3 and 2 make the second ring the largest, which the text below names 副商圈.
        ciYao = new ArrayList<>(Arrays.asList(pois(1), pois(3), pois(2)));
        ciYaoTop = Arrays.asList(new KeyValue("咖啡", "12"), new KeyValue("奶茶", "30"));
        CompetitorFragment f = open(2);
        assertTrue(text(f, R.id.competitor_top_text).startsWith("1. 间接竞争店在该区域圈层中分别有1、3、2家, 其中副商圈中占比最多"));
        Chart<?> bar = chart(f, R.id.competitor_barchart);
        // The second keyword, 奶茶 with "30", becomes bar x 1 with y 30, and its legend entry joins
        // the name and value.
        assertEquals(1, entry(bar, 1).getX(), 0);
        assertEquals(30, entry(bar, 1).getY(), 0);
        LegendEntry l = bar.getLegend().getEntries().get(1);
        assertEquals("奶茶 30", l.label);
        assertEquals(Color.parseColor("#658ee3"), l.formColor);
        // The list first shows the first ring (1 item); button1 switches it to the second ring (3
        // items).
        assertEquals(1, f.listView.getAdapter().getItemCount());
        f.view.findViewById(R.id.competitor_button1).performClick();
        assertEquals(3, f.listView.getAdapter().getItemCount());
    }

    @Test
    public void driverPageCountsKindsOnButtonsAndSwitchesList() {
        // Five kinds with 2, 0, 1, 0 and 4 POIs; each button shows its kind's name and count on
        // two lines, and the list starts on kind 0.
        zhuLi = new ArrayList<>(Arrays.asList(pois(2), pois(0), pois(1), pois(0), pois(4)));
        CompetitorFragment f = open(3);
        assertEquals("住宅区\n(2个)", f.tvButton[0].getText().toString());
        assertEquals("停车场\n(4个)", f.tvButton[4].getText().toString());
        assertEquals(2, f.listView.getAdapter().getItemCount());
        f.tvButton[4].performClick();
        assertEquals(4, f.listView.getAdapter().getItemCount());
    }

    @Test
    public void potentialPageShowsLastValuesAndLine() {
        // Each item is "label|value|unit"; the page shows the last item of each inner list, so
        // 2020's 12.5 with 万 and the lone 3 with 元, while the chart's x labels come from the first
        // field.
        qianLi = new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList("2019|10|万", "2020|12.5|万")),
                new ArrayList<>(Arrays.asList("x|3|元"))));
        CompetitorFragment f = open(4);
        assertEquals("12.5万", text(f, R.id.item_detailed_value1));
        assertEquals("3元", text(f, R.id.item_detailed_value2));
        Chart<?> line = chart(f, R.id.item_chart_line_gdp);
        assertEquals(12.5f, entry(line, 1).getY(), 0);
        assertEquals("2020", line.getXAxis().getValueFormatter().getFormattedValue(1, null));
    }

    @Test
    public void markerTapTogglesPanelAndSwitchHidesIt() {
        zhuLi = new ArrayList<>(Arrays.asList(pois(1), pois(1), pois(0), pois(0), pois(0)));
        CompetitorFragment f = open(3);
        // The marker is added straight to the map so the click handler can be called without any
        // touch.
        Marker m = f.aMap.addMarker(new MarkerOptions().title("T").snippet("S"));
        f.onMarkerClick(m);
        assertEquals(View.VISIBLE, f.layoutMap.getVisibility());
        assertEquals("S", f.tvMapContext.getText().toString());
        // A second tap on the same marker hides the panel again and a third shows it, so taps
        // toggle it.
        f.onMarkerClick(m);
        assertEquals(View.INVISIBLE, f.layoutMap.getVisibility());
        f.onMarkerClick(m);
        assertEquals(View.VISIBLE, f.layoutMap.getVisibility());
        // Switching to another kind hides an open panel even though no marker was tapped.
        f.tvButton[1].performClick();
        assertEquals(View.INVISIBLE, f.layoutMap.getVisibility());
    }

    @Test
    public void emptyReportOpensEveryPage() {
        // No data is set, so after the reset every list is empty; each open builds a fresh
        // activity, and the direct and ring pages show their empty-state text or hide the bar
        // chart.
        for (int i = 0; i < 5; i++) assertNotNull(open(i).view);
        assertEquals("暂无直接竞争对手", text(open(1), R.id.competitor_top_text));
        assertEquals(View.GONE, open(2).view.findViewById(R.id.competitor_barchart).getVisibility());
    }
}
