/*
 * Unit tests of Competitor's static catalogue: the three levels that Init builds, the request keys
 * for a second-level choice, the "other" key, item selection through the static indices, and how
 * resetItem and addItem behave.
 */
package com.cybelio.lionhunter.custom;

import static org.junit.Assert.*;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CompetitorTest {
    @Test
    public void initBuildsLevelsWithoutRepeats() {
        Competitor.Init();
        assertEquals(Arrays.asList("餐饮", "购物", "生活"), Competitor.getClass1());
        assertEquals(Arrays.asList("中餐厅", "外国餐厅", "快餐/简餐", "火锅/自助餐", "甜点饮品"), Competitor.getClass2().get(0));
        assertEquals(Arrays.asList("服饰鞋包", "文体用品", "饰品", "母婴", "鲜花/礼品", "超市/市场", "代步工具", "家电数码"),
                Competitor.getClass2().get(1));
        // The third level is indexed by first and then second level, so [0][3] lists the children
        // of the fourth item under 餐饮.
        assertEquals(Arrays.asList("火锅", "自助餐"), Competitor.getClass3().get(0).get(3));
    }

    @Test
    public void requestKeysOtherSelectionAndReset() {
        Competitor.Init();
        Competitor.index2 = 2;
        // With index2 = 2, the map holds 17 keys, each in the shape name_code, and some names are
        // empty.
        Map<String, Competitor.Items> keys = Competitor.getRequestKey();
        assertEquals(17, keys.size());
        assertTrue(keys.keySet().containsAll(Arrays.asList("粥_050100", "粉_050100", "面_050100", "_050300", "茶餐厅_050000")));
        assertEquals("连锁快餐", Competitor.getOtherKey());
        assertTrue(Competitor.isOther("连锁快餐"));
        assertFalse(Competitor.isOther("茶餐厅"));
        Competitor.Items item = keys.get("_050300");
        Competitor.index3 = 1;
        assertTrue(item.isSelected());
        assertFalse(keys.get("茶餐厅_050000").isSelected());
        List<PoiItem> old = item.getPois();
        item.addPois(new PoiItem("1", new LatLonPoint(22.5, 114), "t", "s"));
        item.setFinish(true);
        Competitor.resetItem();
        assertTrue(item.getPois().isEmpty());
        assertFalse(item.getFinish());
        // The list fetched before resetItem still has the added POI, so resetItem gives the item a
        // new empty list instead of clearing the old one.
        assertEquals(1, old.size());
        Competitor.Init();
        // After Init runs again, the item built before it is no longer selected.
        assertFalse(item.isSelected());
        Competitor.addItem("x", "", "新类,新二,新三", false);
        // An item added with the last argument false does not count as "other".
        assertFalse(Competitor.isOther("新三"));
    }
}
