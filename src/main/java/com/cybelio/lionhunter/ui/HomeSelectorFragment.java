/*
 * Builds one of four home-screen panels, chosen by the index passed to the constructor: 1 for
 * city, 2 for competitor, 3 for heat map, and any other value for a selector that jumps to the
 * first three. Each panel's init method wires its views so that user actions become (key, int)
 * pairs sent through OnDataTransmissionListener with the keys "goto", "radius", "address" and
 * "report". Choices that other screens read are written to static fields on Competitor and
 * HeatMapActivity. The listener must be set before the view is created, because building the city
 * and heat-map panels already sends a "radius" event.
 */
package com.cybelio.lionhunter.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cybelio.lionhunter.R;
import com.cybelio.lionhunter.adapter.MultipleAdapter;
import com.cybelio.lionhunter.custom.Competitor;
import com.cybelio.lionhunter.custom.CustomPopup;
import com.cybelio.lionhunter.custom.Datas;
import com.cybelio.lionhunter.utils.DisplayUtils;
import com.cybelio.lionhunter.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeSelectorFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

    public View view;
    public CustomPopup popup;
    public List<String> listType;
    public OptionsPickerView<String> pvOptions;
    private Button btnSearch, btnIndustry;
    private TextView[] txtRadius;
    private OnDataTransmissionListener mListener;
    /**
     * Fixed for the fragment's life; it picks the layout in onCreateView, whether the industry
     * button opens the popup or the picker, and the value sent with "report".
     */
    private final int iIndex;

    public HomeSelectorFragment(int index) {
        iIndex = index;
    }

    /**
     * The city panel never calls initSelectButton, so btnIndustry stays null here. The statements
     * handler only reads that button when iIndex is above 1, so this does not throw.
     */
    private void initCity() {
        initRadius();
        initUniversal();
        initCustom();
    }

    private void initCompetitor() {
        TextView txtDetailed = view.findViewById(R.id.home_range_detailed);
        // The span from 7 to 11 covers the first "500m", right after the seven leading characters,
        // and colours it in the primary colour.
        SpannableStringBuilder builder = new SpannableStringBuilder("默认评估半径为500m (因为竞争力主要集中于500m内)");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary)), 7, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        txtDetailed.setText(builder);

        initUniversal();
        initSelectButton();

        // Seeded from the static Competitor indices so that reopening the panel restores the last
        // three-level choice saved by selected().
        popup = new CustomPopup(getActivity(),
                CustomPopup.Type.competitor,
                Competitor.index1,
                Competitor.index2,
                Competitor.index3
        );
        popup.setOnClickListener((menu, menu1, menu2) -> selected(menu, menu1, menu2));
    }

    private void initCustom() {
        EditText editRadius = view.findViewById(R.id.home_custom_edit);
        Button buttonSet = view.findViewById(R.id.home_custom_button);
        ImageButton imageButton = view.findViewById(R.id.home_custom_ic);

        // One dialog serves two buttons: the info icon, and the set button for users who are not
        // VIP.
        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("自定义范围")
                .setMessage("此功能为订制测试功能，如需使用或订制更多功能请联系：\n\n联系客服： 张先生\n电子邮箱： service@contact.example\n联系电话： 10000000000\n")
                .create();
        imageButton.setOnClickListener(v -> dialog.show());

        // The VIP flag is read once, when the view is built; if it changes later, the buttons keep
        // their old behaviour until the view is created again.
        if (SpUtils.userInfo.vip) {
            editRadius.setEnabled(true);
            buttonSet.setOnClickListener(v -> {
                try {
                    int radius = Integer.parseInt(editRadius.getText().toString());
                    // Accepts 1 to 50000 metres inclusive. Unlike the seek bar, which sends its step
                    // index, this sends the number typed under the same "radius" key.
                    if (radius >= 1 && radius <= 50000) {
                        mListener.dataTransmission("radius", radius);
                    } else {
                        Toast.makeText(
                                requireActivity(),
                                "输入的半径范围无效，半径范围不能少于1或大于50km。",
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                    // Reached when the text is empty or not an integer, for example "3km", because
                    // parseInt then throws NumberFormatException.
                    Log.e("HomeSelectorFragment", "initCustom: " + e.toString());
                    Toast.makeText(
                            requireActivity(),
                            "输入的半径范围无效，请重新输入。（如：3000）米",
                            Toast.LENGTH_SHORT)
                            .show();
                }
            });
        } else {
            editRadius.setEnabled(false);
            buttonSet.setOnClickListener(v -> {
                dialog.show();
            });
        }

    }

    private void initHeatMap() {
        initRadius();
        initUniversal();
        initSelectButton();

        // 热力类型选项
        listType = new ArrayList<>();
        listType.add("人流量");
        listType.add("餐饮");
        listType.add("酒店");
        listType.add("学校");
        listType.add("超市");
        listType.add("购物中心");
        listType.add("小区");
        listType.add("写字楼");
        listType.add("加油站");

        // Only options1 is used because the picker is given a single flat list, so it indexes
        // straight into listType.
        pvOptions = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            String result = listType.get(options1);
            btnIndustry.setText(result);
            btnIndustry.setTextColor(getResources().getColor(R.color.primary));
            // The chosen label is stored in a static field rather than sent through the listener,
            // so HeatMapActivity reads it directly.
            HeatMapActivity.TYPE = result;
        })
                .setTitleText("热力类型")
                .setSubmitColor(getResources().getColor(R.color.primary))
                .build();
        pvOptions.setPicker(listType);
    }

    private void initRadius() {
        SeekBar seekBarRadius = view.findViewById(R.id.home_radius);
        seekBarRadius.setOnSeekBarChangeListener(this);
        // Five labels, one for each seek bar step; setRadius highlights the label at the step
        // index.
        txtRadius = new TextView[5];
        txtRadius[0] = view.findViewById(R.id.home_radius_text1);
        txtRadius[1] = view.findViewById(R.id.home_radius_text2);
        txtRadius[2] = view.findViewById(R.id.home_radius_text3);
        txtRadius[3] = view.findViewById(R.id.home_radius_text4);
        txtRadius[4] = view.findViewById(R.id.home_radius_text5);
        // Highlights the first label and at once sends "radius" 0, so mListener must already be
        // set or this throws a NullPointerException.
        setRadius(0);
    }

    private void initSelectButton() {

        Drawable drawable = AppCompatResources.getDrawable(requireActivity(), R.drawable.svg_down);
        int px = DisplayUtils.dip2px(requireActivity(), 10.0F);
        Rect rect = new Rect(0, 0, px, px);
        Objects.requireNonNull(drawable).setBounds(rect);

        btnIndustry = view.findViewById(R.id.home_industry);
        btnIndustry.setCompoundDrawables(null, null, drawable, null);
        btnIndustry.setOnClickListener(v -> {
            // popup exists only on the competitor panel and pvOptions only on the heat-map panel.
            // Each is built after this listener is attached, but before any click can happen.
            if (iIndex == 2) {
                popup.show();
            } else {
                pvOptions.show();
            }
        });
    }

    private void initSelector() {
        view.findViewById(R.id.home_layout_city).setOnClickListener(v -> {
            // The "goto" values match the panel indices used in onCreateView, and the back
            // button's 0 returns to the selector.
            mListener.dataTransmission("goto", 1);
        });
        view.findViewById(R.id.home_layout_competitor).setOnClickListener(v -> {
            mListener.dataTransmission("goto", 2);
        });
        view.findViewById(R.id.home_layout_heatmap).setOnClickListener(v -> {
            mListener.dataTransmission("goto", 3);
        });
    }

    private void initUniversal() {
        Drawable drawable = AppCompatResources.getDrawable(requireActivity(), R.drawable.svg_marker);
        int px = DisplayUtils.dip2px(requireActivity(), 15.0F);
        Rect rect = new Rect(0, 0, px, px);
        Objects.requireNonNull(drawable).setBounds(rect);

        btnSearch = view.findViewById(R.id.home_search);
        btnSearch.setCompoundDrawables(drawable, null, null, null);
        // Shows the address held by Datas; setAddress refreshes it later after the "address"
        // request has been handled.
        btnSearch.setText(Datas.getAddress());
        btnSearch.setOnClickListener(v -> {
            mListener.dataTransmission("address", 0);
        });

        view.findViewById(R.id.home_back).setOnClickListener(v -> {
            mListener.dataTransmission("goto", 0);
        });
        view.findViewById(R.id.home_statements).setOnClickListener(v -> {
            // On the competitor and heat-map panels, the report is blocked while the button still
            // shows its placeholder string, meaning nothing has been picked. The toast then
            // repeats that placeholder text.
            if (iIndex > 1) {
                Resources resources = getResources();
                String str = iIndex == 2 ?
                        resources.getString(R.string.competitor_selector) :
                        resources.getString(R.string.heatmap_selector);
                if (btnIndustry.getText().equals(str)) {
                    Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Sends the panel index, so the receiver knows which kind of report to build.
            mListener.dataTransmission("report", iIndex);
        });

    }

    /**
     * Saves the three indices statically so the next CustomPopup built in initCompetitor opens on
     * them, and saves the joined label in Competitor.selected. For example, with left "A", middle
     * "B" and right "C", the result is "A - B - C".
     */
    private void selected(int index1, int index2, int index3) {
        Competitor.index1 = index1;
        Competitor.index2 = index2;
        Competitor.index3 = index3;
        String result = popup.getString(MultipleAdapter.Multiple.Left) +
                " - " +
                popup.getString(MultipleAdapter.Multiple.Middle) +
                " - " +
                popup.getString(MultipleAdapter.Multiple.Right);
        btnIndustry.setTextColor(getResources().getColor(R.color.primary));
        btnIndustry.setText(result);
        Competitor.selected = result;
    }

    /**
     * Sets exactly one label to the primary colour and the rest to black. An index outside 0 to 4
     * leaves every label black, but it is still sent.
     */
    private void setRadius(int index) {
        for (int i = 0; i < txtRadius.length; i++) {
            txtRadius[i].setTextColor(i == index ?
                    getResources().getColor(R.color.primary) :
                    getResources().getColor(R.color.black));
        }
        // The seek bar step index is sent here, not a distance in metres.
        mListener.dataTransmission("radius", index);
    }

    public void setOnDataTransmission(OnDataTransmissionListener dataTransmission) {
        mListener = dataTransmission;
    }

    /**
     * btnSearch is set only by initUniversal, so it stays null on the selector panel and before
     * onCreateView runs; the check makes this call do nothing in those cases.
     */
    public void setAddress() {
        if (btnSearch != null) {
            btnSearch.setText(Datas.getAddress());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each case inflates its layout before its init method runs, because every init method
        // looks up views through the view field.
        switch (iIndex) {
            case 1: // 城市
                view = inflater.inflate(R.layout.fragment_home_city, container, false);
                initCity();
                break;
            case 2: // 竞争力
                view = inflater.inflate(R.layout.fragment_home_competitor, container, false);
                initCompetitor();
                break;
            case 3: // 热力图
                view = inflater.inflate(R.layout.fragment_home_heatmap, container, false);
                initHeatMap();
                break;
            default:
                view = inflater.inflate(R.layout.fragment_home_selector, container, false);
                initSelector();
                break;
        }
        return view;
    }

    // seekbar的回调方法
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Called for programmatic progress changes as well as user drags, since fromUser is
        // ignored; each change sends a "radius" event.
        setRadius(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Implemented by the host, which dispatches on the key string; data holds a step index, a
     * radius, a panel index or 0, depending on the key.
     */
    public interface OnDataTransmissionListener {
        public void dataTransmission(String key, int data);
    }
}
