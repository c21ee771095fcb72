/*
 * Builds one of five competitor-analysis pages inside a fragment, chosen by the index given to the
 * constructor. The data setters run first and store copies of their lists. onCreateView then
 * inflates the matching layout and, for pages 1 to 4, fills it at once from that data. Page 0 is
 * different: it is filled only when setData(ArrayList<String>) posts initZongHe to the UI thread,
 * so its view must already exist by then. Pages 1 and 3 also host an AMap MapView, with rings,
 * markers and a tap-to-toggle info panel; the lifecycle overrides forward their calls to that map.
 */
package com.cybelio.lionhunter.ui;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.cybelio.lionhunter.R;
import com.cybelio.lionhunter.adapter.CompetitorAdapter;
import com.cybelio.lionhunter.custom.Competitor;
import com.cybelio.lionhunter.custom.CustomLineChart;
import com.cybelio.lionhunter.custom.Datas;
import com.cybelio.lionhunter.custom.KeyValue;
import com.cybelio.lionhunter.custom.TextProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class CompetitorFragment extends Fragment implements AMap.OnMarkerClickListener {
    public View view;
    /**
     * Page selector fixed at construction; onCreateView knows only 0 to 4, and any other value
     * leaves view null and returns it.
     */
    private final int iIndex;

    /**
     * One POI list per ring, index 0 to 2, matching the buttons labelled <100m, 100-300m and
     * 300-500m; initJianJie reads indices 0, 1 and 2 directly, so it needs at least three lists.
     */
    private ArrayList<List<PoiItem>> dataCiYao;
    /**
     * One list per line chart on page 4; each string holds at least three '|'-separated fields,
     * and at most four lists fit the four charts and labels.
     */
    private ArrayList<ArrayList<String>> dataQianLi;
    /**
     * One POI list per category button on page 3; setSwitchInit reads indices 0 to 4, so five
     * lists are needed.
     */
    private ArrayList<List<PoiItem>> dataZhuLi;
    private List<PoiItem> dataZhiJie;
    /**
     * Positional record for page 0: 0 location text, 1 grade letter, 2 comma-separated radar
     * numbers, 3 to 6 summary texts.
     */
    private ArrayList<String> dataZongHe;
    /**
     * Bar entries for page 2; each Value must parse as a float, and at most five fit the five
     * colours in setBarChart.
     */
    private List<KeyValue> dataCiYaoTop;

    public CompetitorFragment(int index) {
        iIndex = index;
    }

    public TextView tvTitle;
    public RecyclerView listView;

    /**
     * Shared by pages 2 and 3: holds three ring buttons on page 2 or five category buttons on page
     * 3, and setSwitch walks whichever array is there.
     */
    public TextView[] tvButton;
    public TextView tvBottom;

    public MapView mapView;
    public LinearLayout layoutMap;
    public TextView tvMapTitle;
    public TextView tvMapContext;
    /**
     * Set only by setMap; setMarkers, setCircle and onMarkerClick rely on it, so they run only on
     * map pages.
     */
    public AMap aMap;

    /**
     * Replaced with a new adapter on each tab switch, never updated in place.
     */
    private CompetitorAdapter adapter;

    /**
     * The only setter that draws anything: it posts initZongHe, which calls findViewById on view,
     * so it must be called after onCreateView for page 0.
     */
    public void setData(ArrayList<String> data) {
        dataZongHe = new ArrayList<>(data);
        getActivity().runOnUiThread(this::initZongHe);
    }

    /**
     * Overload chosen by static type: a List<PoiItem> argument lands here, while a declared
     * ArrayList<String> goes to the overload above. Must run before onCreateView for page 1.
     */
    public void setData(List<PoiItem> data) {
        dataZhiJie = new ArrayList<>(data);
    }

    /**
     * Must run before onCreateView for page 2, because initJianJie reads both lists at once.
     */
    public void setData(List<KeyValue> key, ArrayList<List<PoiItem>> data) {
        dataCiYaoTop = new ArrayList<>(key);
        dataCiYao = new ArrayList<>(data);
    }

    /**
     * Must run before onCreateView for page 4.
     */
    public void setDataQianLi(ArrayList<ArrayList<String>> data) {
        dataQianLi = new ArrayList<>(data);
    }

    /**
     * Must run before onCreateView for page 3.
     */
    public void setDataZhuLi(ArrayList<List<PoiItem>> data) {
        dataZhuLi = new ArrayList<>(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Map pages call setMap before their init method, because initZhiJie and setSwitch draw
        // markers through aMap. Page 0 is only inflated here and filled later by setData.
        switch (iIndex) {
            case 0:
                view = inflater.inflate(R.layout.competitor_zonghe, container, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.competitor_zhijie, container, false);
                setMap(savedInstanceState);
                initZhiJie();
                break;
            case 2:
                view = inflater.inflate(R.layout.competitor_jianjie, container, false);
                initJianJie();
                break;
            case 3:
                view = inflater.inflate(R.layout.competitor_zhuli, container, false);
                setMap(savedInstanceState);
                initZhuLi();
                break;
            case 4:
                view = inflater.inflate(R.layout.competitor_qianli, container, false);
                initQianli();
                break;

        }
        return view;
    }

    /**
     * The bitmap keeps the drawable's intrinsic size, and the drawable is drawn over all of it.
     */
    private Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void initJianJie() {

        // Counts POIs per ring. For counts 4, 4 and 2, iMax is 4 and the first test matches, so a
        // tie always goes to the nearer ring.
        int[] iCount = new int[dataCiYao.size()];
        for (int i = 0; i < dataCiYao.size(); i++) {
            iCount[i] = dataCiYao.get(i).size();
        }
        int iMax = Math.max(Math.max(iCount[0], iCount[1]), iCount[2]);
        String str;
        if (iMax == iCount[0]) {
            str = "主商圈";
        } else if (iMax == iCount[1]) {
            str = "副商圈";
        } else {
            str = "边缘商圈";
        }

        String str1 = String.format(
                "1. 间接竞争店在该区域圈层中分别有%s、%s、%s家, 其中%s中占比最多, 对新店造成的竞争适中, 给整体经营氛围带来较大拉力\n\n2. 副商圈内的直接竞争店铺和间接竞争店铺重合度较低, 该圈层的竞争相对适中",
                iCount[0], iCount[1], iCount[2], str
        );
        // Each %s takes the count of one ring, in order, and the last one takes the label of the
        // ring with the most shops.
        tvTitle = view.findViewById(R.id.competitor_top_text);
        tvTitle.setText(str1);

        tvButton = new TextView[3];
        tvButton[0] = view.findViewById(R.id.competitor_button0);
        tvButton[1] = view.findViewById(R.id.competitor_button1);
        tvButton[2] = view.findViewById(R.id.competitor_button2);
        // The lambda parameter shadows the field view; it is the clicked button and is unused.
        tvButton[0].setOnClickListener(view -> setSwitch(0));
        tvButton[1].setOnClickListener(view -> setSwitch(1));
        tvButton[2].setOnClickListener(view -> setSwitch(2));
        tvButton[0].setText("主商圈\n<100m");
        tvButton[1].setText("副商圈\n100-300m");
        tvButton[2].setText("边缘商圈\n300-500m");

        str1 = getString(R.string.competitor_zhijie);
        str1 += "\n\n间接竞争主要两个来源: \n\n";
        str1 += "-店铺销售于选址店铺相似的食品、商品或服务, 只占其整个生意\n";
        str1 += "-店铺销售于选址店铺类似的商品, 但是有不同的价格、质量水平";

        tvBottom = view.findViewById(R.id.competitor_bottom_text);
        tvBottom.setText(str1);

        // The adapter is set later by setSwitch(0), not here.
        listView = view.findViewById(R.id.competitor_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));

        // setBarChart runs before setSwitch(0) so that the chart reflects dataCiYaoTop while the
        // list starts on the first ring.
        setBarChart();
        setSwitch(0);
    }

    private void initQianli() {

        LineChart[] lineCharts = new LineChart[4];
        lineCharts[0] = view.findViewById(R.id.item_chart_line_gdp);
        lineCharts[1] = view.findViewById(R.id.item_chart_line_kzp);
        lineCharts[2] = view.findViewById(R.id.item_chart_line_xfzc);
        lineCharts[3] = view.findViewById(R.id.item_chart_line_salary);
        tvButton = new TextView[4];
        tvButton[0] = view.findViewById(R.id.item_detailed_value1);
        tvButton[1] = view.findViewById(R.id.item_detailed_value2);
        tvButton[2] = view.findViewById(R.id.item_detailed_value3);
        tvButton[3] = view.findViewById(R.id.item_detailed_value4);

        int series = 0;
        // series counts the lists in step, pairing the n-th list with the n-th chart and n-th
        // label.
        for (ArrayList<String> data : dataQianLi) {
            List<KeyValue> keyValues = new ArrayList<>();
            for (String str : data) {
                // For "a|12|b", the chart gets key "a" and value "12", and if this is the list's
                // last string, the label shows "12b". The last-string test compares by content, so
                // an equal string earlier in the list sets the same text.
                String[] strings = str.split("\\|");
                keyValues.add(new KeyValue(strings[0], strings[1]));
                if (data.get(data.size() - 1).equals(str)) {
                    tvButton[series].setText(String.format("%s%s", strings[1], strings[2]));
                }
            }
            new CustomLineChart(lineCharts[series]).setData(keyValues);
            series++;
        }

    }

    private void initZhiJie() {

        // Shown when the list is empty; the map then shows only the rings, because setMarkers
        // stops after setCircle.
        String res = "暂无直接竞争对手";
        tvTitle = view.findViewById(R.id.competitor_top_text);
        if (dataZhiJie.size() > 0) {
            String str = "直接竞争店在该区域有%s家, 其中%s的竞争力最强, 将会对你的店铺形成直接竞争";
            // The title of the first POI is named as the strongest, so the caller's list order
            // decides which shop is named.
            res = String.format(str, dataZhiJie.size(), dataZhiJie.get(0).getTitle());
        }
        tvTitle.setText(res);
        listView = view.findViewById(R.id.competitor_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CompetitorAdapter(dataZhiJie);
        listView.setAdapter(adapter);
        // The map was prepared by setMap before this call in onCreateView.
        setMarkers(dataZhiJie);
    }

    private void initZhuLi() {
        tvTitle = view.findViewById(R.id.competitor_top_text);
        tvTitle.setText("直接竞争店都具有相类似的销售推动, 距离住宅区、写字楼、商业区、公共交通较为便利, 可使顾客方便进入店铺");
        listView = view.findViewById(R.id.competitor_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // setSwitchInit must come first: it fills tvButton, which setSwitch(0) walks.
        setSwitchInit();
        setSwitch(0);
    }

    private void initZongHe() {
        // Index 1 must hold one of S, A, B or C; anything else falls to the default case.
        String grade = dataZongHe.get(1);
        String verdict = "适合开店";
        String advice;
        int level;
        int progress;

        TextView[] tvSelect = new TextView[5];
        TextProgressBar tpb = view.findViewById(R.id.item_tpb);

        TextView tvKey1 = view.findViewById(R.id.item_key1);
        TextView tvText1 = view.findViewById(R.id.item_text1);
        TextView tvKey2 = view.findViewById(R.id.item_key2);
        TextView tvText2 = view.findViewById(R.id.item_text2);
        TextView tvKey3 = view.findViewById(R.id.item_key3);
        TextView tvText3 = view.findViewById(R.id.item_text3);
        TextView tvKey4 = view.findViewById(R.id.item_key4);
        TextView tvText4 = view.findViewById(R.id.item_text4);
        TextView tvKey5 = view.findViewById(R.id.item_key5);
        TextView tvText5 = view.findViewById(R.id.item_text5);
        TextView tvKey6 = view.findViewById(R.id.item_key6);
        TextView tvText6 = view.findViewById(R.id.item_text6);
        TextView tvKey7 = view.findViewById(R.id.item_key7);
        TextView tvText7 = view.findViewById(R.id.item_text7);
        TextView tvKey8 = view.findViewById(R.id.item_key8);
        TextView tvText8 = view.findViewById(R.id.item_text8);
        TextView tvKey9 = view.findViewById(R.id.item_key9);
        TextView tvText9 = view.findViewById(R.id.item_text9);
        // A local that shadows the tvTitle field, so that field stays null on page 0.
        TextView tvTitle = view.findViewById(R.id.item_title2);

        tvSelect[0] = view.findViewById(R.id.item_select1);
        tvSelect[1] = view.findViewById(R.id.item_select2);
        tvSelect[2] = view.findViewById(R.id.item_select3);
        tvSelect[3] = view.findViewById(R.id.item_select4);
        tvSelect[4] = view.findViewById(R.id.item_select5);

        RadarChart radarChart = view.findViewById(R.id.item_radar);

        // The grade picks the highlighted level, the verdict text and the progress value
        switch (grade) {
            case "A":
                level = 3;
                advice = "市场潜力不错，分析好收入与支出的风险评估，未来可期";
                verdict = "适合开店";
                // The progress value falls as the grade rises: S 10, A 30, B 50, C 70, anything
                // else 90. The level picks tvSelect[0..4].
                progress = 30;
                break;
            case "B":
                level = 2;
                advice = "市场竞争力适中，做好各项风险评估，运营方案，可以一试";
                verdict = "谨慎开店";
                progress = 50;
                break;
            case "C":
                level = 1;
                advice = "市场竞争力中度饱和，没有足够的运营经验和店铺风险评估，请不要贸然进驻";
                verdict = "谨慎开店";
                progress = 70;
                break;
            case "S":
                level = 4;
                advice = "市场潜力非常好，分析好收入与支出的风险评估，优势极大";
                verdict = "适合开店";
                progress = 10;
                break;
            default:
                level = 0;
                advice = "市场竞争力度大，开店可能性不高，请慎重考虑";
                verdict = "不适合开店";
                progress = 90;
                break;

        }

        // The texts at indices 0 and 3 to 6 are shown as given; index 2 is parsed by setRadar
        // below.
        tvKey1.setText("位置范围:");
        tvText1.setText(dataZongHe.get(0));
        tvKey2.setText("选择行业:");
        tvText2.setText(Competitor.selected);

        tvKey3.setText(grade);
        tvText3.setText(advice);
        // Only the chosen level's view gets the highlight background; the others keep their layout
        // background.
        tvSelect[level].setBackgroundResource(R.drawable.corners_0a2c60_5);

        tvKey4.setText("直接竞争:");
        tvText4.setText(dataZongHe.get(3));
        tvKey5.setText("次要竞争:");
        tvText5.setText(dataZongHe.get(4));
        tvKey6.setText("推动助力:");
        tvText6.setText(dataZongHe.get(5));
        tvKey7.setText("竞争潜力:");
        tvText7.setText(dataZongHe.get(6));

        tvKey8.setText("目的");
        tvText8.setText("有效分析当前地区的竞争能力，开店潜力，综合各方大数据分析的饱和属性，为创业者提供竞争大数据");
        tvKey9.setText("准则");
        tvText9.setText("同类目竞争对手对当前地区的消费潜力沉淀与周边潜力的推动规则，市场的饱和理论规则，供需年龄段规则");
        // Appends to whatever text the title already has, so each further call of
        // setData(ArrayList<String>) adds the verdict again.
        tvTitle.setText(tvTitle.getText().toString() + verdict);

        setRadar(radarChart, dataZongHe.get(2));
        // Posted so the progress is set only after the bar has been laid out.
        tpb.post(() -> tpb.setProgress(progress));

    }

    private void setBarChart() {

        BarChart barChart = view.findViewById(R.id.competitor_barchart);

        List<LegendEntry> legendEntries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // An empty list hides the chart and returns before any chart setup.
        if (dataCiYaoTop.size() < 1) {
            barChart.setVisibility(View.GONE);
            return;
        }

        // One colour per bar, indexed by position, so the legend square and the bar for entry i
        // share colours.get(i).
        colors.add(Color.parseColor("#3568ba"));
        colors.add(Color.parseColor("#658ee3"));
        colors.add(Color.parseColor("#539ed6"));
        colors.add(Color.parseColor("#6bc8d2"));
        colors.add(Color.parseColor("#a1e5cb"));

        Legend legend = barChart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setDrawInside(true);
        barChart.getDescription().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        // With all axes and the description off, the custom legend is the only place that names
        // the bars.
        barChart.getXAxis().setEnabled(false);
        barChart.getAxisLeft().setEnabled(false);

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < dataCiYaoTop.size(); i++) {
            String keyWord = dataCiYaoTop.get(i).Key;
            String nums = dataCiYaoTop.get(i).Value;
            String legendEntry = keyWord + " " + nums;
            // The bar's x is its position in the list, so the bars keep the list order.
            values.add(new BarEntry(i, Float.parseFloat(nums)));
            // Legend text is key plus raw value, such as "name 12"; NaN size and line width make
            // the legend use its own defaults.
            legendEntries.add(new LegendEntry(legendEntry, Legend.LegendForm.SQUARE,
                    Float.NaN, Float.NaN, null, colors.get(i)));
        }

        BarDataSet dataSet = new BarDataSet(values, "");
        dataSet.setColors(colors);
        BarData barData = new BarData(dataSet);
        // The value labels on the bars are shortened by LargeValueFormatter, for example 12000 as
        // 12k.
        barData.setValueFormatter(new LargeValueFormatter());
        barData.setBarWidth(0.45f);
        barChart.setData(barData);
        barChart.getLegend().setCustom(legendEntries);
        barChart.postInvalidate();
    }

    /**
     * Moves the camera to the stored position and draws three filled rings, with no outline,
     * around the stored centre. Their radii of 500, 300 and 100 match the distance bands that
     * setMarkers uses to colour markers.
     */
    private void setCircle() {
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(Datas.getCameraPosition()));
        // Largest ring first: in "#AARRGGBB" form the alpha grows toward the centre, and the rings
        // overlap, so the inner area builds up the most colour.
        aMap.addCircle(new CircleOptions()
                .center(Datas.getLatLng())
                .radius(500)
                .strokeWidth(0f)
                .fillColor(Color.parseColor("#264468cc")));
        aMap.addCircle(new CircleOptions()
                .center(Datas.getLatLng())
                .radius(300)
                .strokeWidth(0f)
                .fillColor(Color.parseColor("#5a4468cc")));
        aMap.addCircle(new CircleOptions()
                .center(Datas.getLatLng())
                .radius(100)
                .strokeWidth(0f)
                .fillColor(Color.parseColor("#7f4468cc")));
    }

    private void setMap(Bundle savedInstanceState) {
        mapView = view.findViewById(R.id.competitor_map);
        // The MapView must get onCreate, with the saved Bundle, before getMap; onSaveInstanceState
        // below fills that Bundle.
        mapView.onCreate(savedInstanceState);
        layoutMap = view.findViewById(R.id.competitor_map_layout);
        tvMapTitle = view.findViewById(R.id.competitor_map_title);
        tvMapContext = view.findViewById(R.id.competitor_map_context);
        aMap = mapView.getMap();
        aMap.setOnMarkerClickListener(this);
        UiSettings ui = aMap.getUiSettings();
        ui.setCompassEnabled(false);
        // Gestures are off, so the map stays on the camera set by setCircle and changes only by
        // code.
        ui.setAllGesturesEnabled(false);
        ui.setZoomControlsEnabled(false);
    }

    private void setMarkers(List<PoiItem> data) {
        // clear removes the earlier rings as well as the markers, which is why setCircle redraws
        // them at once.
        aMap.clear();

        setCircle();

        if (data.size() < 1)
            return;

        ArrayList<MarkerOptions> optionsArrayList = new ArrayList<>();
        MarkerOptions options;

        // The three icons are built once per call and shared by all markers.
        BitmapDescriptor descriptorBlue = BitmapDescriptorFactory.fromBitmap(
                getBitmapFromVectorDrawable(getContext(), R.drawable.svg_marker_blue));
        BitmapDescriptor descriptorRed = BitmapDescriptorFactory.fromBitmap(
                getBitmapFromVectorDrawable(getContext(), R.drawable.svg_marker_red));
        BitmapDescriptor descriptorGray = BitmapDescriptorFactory.fromBitmap(
                getBitmapFromVectorDrawable(getContext(), R.drawable.svg_marker_gray));

        for (PoiItem poiItem : data) {

            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            BitmapDescriptor descriptor = descriptorBlue;
            // Distance picks the colour: 100 gives red, 300 stays blue and 301 gives gray, so the
            // bands line up with the 100 m and 300 m rings.
            if (poiItem.getDistance() <= 100) {
                descriptor = descriptorRed;
            } else if (poiItem.getDistance() > 300) {
                descriptor = descriptorGray;
            }
            // The title and snippet are what onMarkerClick copies into the info panel; the map's
            // own info window is turned off.
            options = new MarkerOptions().position(latLng).icon(descriptor)
                    .draggable(false).title(poiItem.getTitle())
                    .snippet(poiItem.getSnippet())
                    .infoWindowEnable(false);
            optionsArrayList.add(options);
        }

        // Adds all markers in one call; false leaves the camera where setCircle put it instead of
        // moving it to fit the markers.
        aMap.addMarkers(optionsArrayList, false);

    }

    /**
     * Parses the comma-separated numbers at index 2 of the page 0 data into 1 to 5 scores with
     * axis labels and draws them on the radar chart. Positions 0 and 1 share the same thresholds;
     * position 2 uses symmetric ones around zero.
     */
    private void setRadar(RadarChart chart, String rawValues) {
        ArrayList<RadarEntry> entries = new ArrayList<>();
        String[] strings = rawValues.split(",");
        float[] values = new float[strings.length];

        // Replace each raw value with its label and a 1-5 score
        for (int i = 0; i < strings.length; i++) {
            values[i] = Float.parseFloat(strings[i]);
            switch (i) {
                case 0:
                    strings[i] = "市场供应";
                    // For 12000: not below 5000 or 10000, but below 15000, so the score is 3; at
                    // 20000 or more it is 5.
                    if (values[i] < 5000)
                        values[i] = 1;
                    else if (values[i] < 10000)
                        values[i] = 2;
                    else if (values[i] < 15000)
                        values[i] = 3;
                    else if (values[i] < 20000)
                        values[i] = 4;
                    else values[i] = 5;
                    break;
                case 1:
                    strings[i] = "市场需求";
                    if (values[i] < 5000)
                        values[i] = 1;
                    else if (values[i] < 10000)
                        values[i] = 2;
                    else if (values[i] < 15000)
                        values[i] = 3;
                    else if (values[i] < 20000)
                        values[i] = 4;
                    else values[i] = 5;
                    break;
                case 2:
                    strings[i] = "市场潜力";
                    // For -3000: not below -7500 but below -2500, so the score is 2; from -2500 up
                    // to just under 2500 it is 3.
                    if (values[i] < -7500)
                        values[i] = 1;
                    else if (values[i] < -2500)
                        values[i] = 2;
                    else if (values[i] < 2500)
                        values[i] = 3;
                    else if (values[i] < 7500)
                        values[i] = 4;
                    else values[i] = 5;
                    break;
            }
        }

        // Values past index 2 have no case, so they stay unscored, and their label stays the raw
        // number string.
        for (int i = 0; i < values.length; i++) {
            entries.add(new RadarEntry(values[i]));
        }

        RadarDataSet radarDataSet = new RadarDataSet(entries, "");
        radarDataSet.setColor(getResources().getColor(R.color.primary));
        radarDataSet.setFillColor(getResources().getColor(R.color.primary));
        radarDataSet.setHighlightCircleStrokeWidth(1f);
        radarDataSet.setDrawFilled(true);
        radarDataSet.setFillAlpha(180);
        radarDataSet.setLineWidth(1f);
        radarDataSet.setDrawHighlightCircleEnabled(false);
        radarDataSet.setDrawHighlightIndicators(false);
        radarDataSet.setDrawValues(false);

        RadarData radarData = new RadarData(radarDataSet);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.blue_title));
        // The axis label for each spoke is looked up by index in strings; the modulo keeps any
        // index inside the array.
        xAxis.setValueFormatter((value, axis) -> strings[(int) value % strings.length]);

        chart.setData(radarData);

        chart.getDescription().setEnabled(false);
        chart.setWebLineWidth(1f);
        chart.setWebLineWidthInner(1f);
        chart.getLegend().setEnabled(false);

        chart.getYAxis().setDrawLabels(false);
        // A 0 to 6 range keeps the top score of 5 inside the outer web.
        chart.getYAxis().setAxisMinimum(0f);
        chart.getYAxis().setAxisMaximum(6f);
        chart.getYAxis().setLabelCount(5, true);

        chart.notifyDataSetChanged();
        chart.postInvalidate();
    }

    /**
     * Highlights button i and dims the rest, then swaps the list to group i. On page 2 the list
     * draws from the ring lists; on every other page it draws from dataZhuLi, hides the info panel
     * and redraws the markers, which on page 3 keeps the map in step with the chosen category.
     */
    private void setSwitch(int i) {

        // Walks whatever array the current page filled, three buttons on page 2 and five on page
        // 3.
        for (int j = 0; j < tvButton.length; j++) {
            if (j == i) {
                tvButton[j].setTextColor(Color.WHITE);
                tvButton[j].setBackgroundResource(R.drawable.frame_ff8b00_corners5);
            } else {
                tvButton[j].setTextColor(getResources().getColor(R.color.gray_text));
                tvButton[j].setBackgroundResource(R.drawable.frame_f8f8f8_corners5);
            }
        }
        switch (iIndex) {
            case 2:
                adapter = new CompetitorAdapter(dataCiYao.get(i));
                listView.setAdapter(adapter);
                break;
            default:
                adapter = new CompetitorAdapter(dataZhuLi.get(i));
                listView.setAdapter(adapter);
                // Hides the panel, because the marker it described may be gone after the redraw.
                if (layoutMap.getVisibility() == View.VISIBLE)
                    layoutMap.setVisibility(View.INVISIBLE);
                setMarkers(dataZhuLi.get(i));
                break;
        }
    }

    /**
     * Fills tvButton with the five category buttons of page 3 and labels each with its category
     * and the size of the matching dataZhuLi list on a second line, such as "(7个)".
     */
    private void setSwitchInit() {
        tvButton = new TextView[5];
        tvButton[0] = view.findViewById(R.id.competitor_button0);
        tvButton[1] = view.findViewById(R.id.competitor_button1);
        tvButton[2] = view.findViewById(R.id.competitor_button2);
        tvButton[3] = view.findViewById(R.id.competitor_button3);
        tvButton[4] = view.findViewById(R.id.competitor_button4);
        tvButton[0].setOnClickListener(view -> setSwitch(0));
        tvButton[1].setOnClickListener(view -> setSwitch(1));
        tvButton[2].setOnClickListener(view -> setSwitch(2));
        tvButton[3].setOnClickListener(view -> setSwitch(3));
        tvButton[4].setOnClickListener(view -> setSwitch(4));
        String[] strings = {"住宅区", "写字楼", "商业区", "公交站", "停车场"};
        for (int i = 0; i < tvButton.length; i++) {
            strings[i] += String.format("\n(%s个)", dataZhuLi.get(i).size());
            tvButton[i].setText(strings[i]);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        if (tvMapTitle.getText().toString().equals(marker.getTitle())) {
            layoutMap.setVisibility(View.INVISIBLE);
            tvMapTitle.setText("");
        } else {
            layoutMap.setVisibility(View.VISIBLE);
            tvMapTitle.setText(marker.getTitle());
            tvMapContext.setText(marker.getSnippet());
        }
        return true;
    }
    @Override
    public void onPause() {
        super.onPause();
        // mapView is set only on the map pages (1 and 3), so every forward checks for null.
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null on pages 0, 2 and 4, which have no map.
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This Bundle comes back later in onCreateView and is passed to mapView.onCreate by
        // setMap.
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded last so the map releases its resources along with the fragment.
        if (mapView != null)
            mapView.onDestroy();
    }
}
