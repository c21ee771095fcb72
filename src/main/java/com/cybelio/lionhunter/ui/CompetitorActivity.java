/*
 * The competitor report: five tab labels over one container that holds a CompetitorFragment for
 * the chosen tab. The report comes in through the static lists, which must be filled before the
 * screen opens. newPage builds a page and gives pages 1 to 4 their lists at once. Page 0 gets
 * zongHe only through a lifecycle callback, once its view exists. The tab index is saved in the
 * bundle, and a PageFactory rebuilds the restored page through newPage.
 */
package com.cybelio.lionhunter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amap.api.services.core.PoiItem;
import com.cybelio.lionhunter.R;
import com.cybelio.lionhunter.custom.KeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The competitor report: five tabs over the five CompetitorFragment pages. The report is handed in
 * through the static fields before the screen opens.
 */
public class CompetitorActivity extends AppCompatActivity {
    public static ArrayList<String> zongHe = new ArrayList<>();
    public static List<PoiItem> zhiJie = new ArrayList<>();
    public static List<KeyValue> ciYaoTop = new ArrayList<>();
    // Three rings: under 100 m, 100 to 300 m, 300 to 500 m.
    public static ArrayList<List<PoiItem>> ciYao = emptyLists(3);
    // Five kinds: 住宅区, 写字楼, 商业区, 公交站, 停车场.
    public static ArrayList<List<PoiItem>> zhuLi = emptyLists(5);
    // Up to four series of "key|value|unit".
    public static ArrayList<ArrayList<String>> qianLi = new ArrayList<>();

    public int tab;
    private TextView[] tvTab;

    /**
     * Starts each entry as an empty list, so pages can look up a ring or kind before any report
     * arrives.
     */
    public static ArrayList<List<PoiItem>> emptyLists(int count) {
        ArrayList<List<PoiItem>> lists = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            lists.add(new ArrayList<>());
        }
        return lists;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because that call restores saved fragments through the
        // factory. tab is read from the bundle before that call too, so the lambda builds the page
        // that was showing.
        getSupportFragmentManager().setFragmentFactory(new PageFactory(CompetitorFragment.class, () -> newPage(tab)));
        if (savedInstanceState != null) {
            tab = savedInstanceState.getInt("tab");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competitor);

        // Page 0 draws its report in setData, which needs the page's view.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                // Runs for every fragment view, but only the page of tab 0 takes zongHe, and an
                // empty report is skipped.
                if (tab == 0 && !zongHe.isEmpty()) {
                    ((CompetitorFragment) f).setData(zongHe);
                }
            }
        }, false);

        int[] ids = {R.id.competitor_tab0, R.id.competitor_tab1, R.id.competitor_tab2, R.id.competitor_tab3, R.id.competitor_tab4};
        tvTab = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            final int index = i;
            tvTab[i] = findViewById(ids[i]);
            tvTab[i].setOnClickListener(view -> showPage(index));
        }
        // On a fresh start page 0 is added. On restore the fragment manager has already brought
        // the page back, so only the tab colours are set.
        if (savedInstanceState == null) {
            showPage(0);
        } else {
            setTab(tab);
        }
    }

    private CompetitorFragment newPage(int index) {
        // Pages 1 to 4 read their data while their view is built.
        CompetitorFragment fragment = new CompetitorFragment(index);
        switch (index) {
            case 1:
                fragment.setData(zhiJie);
                break;
            case 2:
                fragment.setData(ciYaoTop, ciYao);
                break;
            case 3:
                fragment.setDataZhuLi(zhuLi);
                break;
            case 4:
                fragment.setDataQianLi(qianLi);
                break;
        }
        return fragment;
    }

    private void setTab(int index) {
        tab = index;
        for (int i = 0; i < tvTab.length; i++) {
            // The chosen tab's label is drawn in the primary colour and the others in black.
            tvTab[i].setTextColor(getResources().getColor(i == index ? R.color.primary : R.color.black));
        }
    }

    private void showPage(int index) {
        setTab(index);
        // Every tap builds a new page, even for the tab already shown, and replace removes the old
        // one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.competitor_container, newPage(index))
                .commit();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", tab);
    }
}
