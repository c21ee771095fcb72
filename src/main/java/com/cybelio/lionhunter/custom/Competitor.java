/*
 * Builds a fixed three-level catalogue of business categories in static state and tracks which
 * entry is currently chosen. Init creates every list and feeds each entry through addItem, which
 * stores an Items record and, via setClass, merges its three level names into the parallel nested
 * lists class1, class2 and class3. The public index1, index2 and index3 fields pick a path through
 * those lists, which getSelected, getSelects, getRequestKey and isOther read. Each record also
 * collects PoiItem results and a finish flag, which resetItem clears for the next run.
 */
package com.cybelio.lionhunter.custom;

import br.com.zbra.androidlinq.Linq;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Competitor {
    /**
     * One record per addItem call, in call order; the class lists below hold only the distinct
     * names taken from these records.
     */
    private static ArrayList<Items> items;
    /**
     * index1 picks from class1, index2 from class2.get(index1) and index3 from
     * class3.get(index1).get(index2); callers must keep each in range, since the getters pass them
     * straight to ArrayList.get, which throws otherwise.
     */
    public static int index1;
    public static int index2;
    public static int index3;
    public static String selected = "";

    /**
     * Nested in parallel: class2.get(i) holds the second-level names under class1.get(i), and
     * class3.get(i).get(j) the third-level names under class2.get(i).get(j), each in order of
     * first appearance.
     */
    private static ArrayList<String> class1;
    private static ArrayList<ArrayList<String>> class2;
    private static ArrayList<ArrayList<ArrayList<String>>> class3;

    /**
     * Rebuilds every static list and resets the selection to the first entry at each level,
     * dropping any collected pois; the other methods need it to have run first. The order of the
     * calls below sets the order of names in the class lists.
     */
    public static void Init() {
        items = new ArrayList<>();
        class1 = new ArrayList<>();
        class2 = new ArrayList<>();
        class3 = new ArrayList<>();
        index1 = 0;
        index2 = 0;
        index3 = 0;
        addItem("酒楼", "050000", "餐饮,中餐厅,综合酒楼");
        addItem("川菜", "050000", "餐饮,中餐厅,四川菜");
        addItem("粤菜", "050000", "餐饮,中餐厅,广东菜");
        addItem("湘菜", "050000", "餐饮,中餐厅,湖南菜");
        addItem("徽菜", "050000", "餐饮,中餐厅,安徽菜");
        addItem("江苏菜", "050000", "餐饮,中餐厅,江苏菜");
        addItem("闽菜", "050000", "餐饮,中餐厅,福建菜");
        addItem("浙江菜", "050000", "餐饮,中餐厅,浙江菜");
        addItem("鲁菜", "050000", "餐饮,中餐厅,山东菜");
        addItem("清真菜馆|西北菜", "050000", "餐饮,中餐厅,西北菜");
        addItem("潮州菜", "050000", "餐饮,中餐厅,潮州菜");
        addItem("东北菜", "050000", "餐饮,中餐厅,东北菜");
        addItem("鄂菜", "050000", "餐饮,中餐厅,湖北菜");
        addItem("台湾菜", "050000", "餐饮,中餐厅,台湾菜");
        addItem("西餐厅", "050000", "餐饮,外国餐厅,西餐厅");
        addItem("日本料理", "050000", "餐饮,外国餐厅,日本料理");
        addItem("韩国料理", "050000", "餐饮,外国餐厅,韩国料理");
        addItem("法式菜品餐厅", "050000", "餐饮,外国餐厅,法国菜");
        addItem("意式菜品餐厅", "050000", "餐饮,外国餐厅,意大利菜");
        addItem("墨西哥菜", "050000", "餐饮,外国餐厅,墨西哥菜");
        addItem("印度风味", "050000", "餐饮,外国餐厅,印度菜");
        addItem("葡国菜", "050000", "餐饮,外国餐厅,葡国菜");
        addItem("泰国/越南菜品餐厅|其它亚洲菜", "050000", "餐饮,外国餐厅,东南亚菜");
        addItem("茶餐厅", "050000", "餐饮,快餐/简餐,茶餐厅");
        // A boolean fourth argument sets the other flag, while a string fourth argument, as in the
        // call with 050500, sets exclude instead.
        addItem("", "050300", "餐饮,快餐/简餐,连锁快餐", true);
        addItem("粥|粉|面", "050100", "餐饮,快餐/简餐,粥/粉/面");
        addItem("饺子|馄饨|云吞", "050100", "餐饮,快餐/简餐,饺子/馄饨");
        addItem("汤包|小笼包|大包|包子", "050000", "餐饮,快餐/简餐,包子店");
        addItem("沙拉|轻食", "050000", "餐饮,快餐/简餐,沙拉轻食");
        addItem("麻辣烫|冒菜|串串", "050000", "餐饮,快餐/简餐,麻辣烫");
        addItem("火锅店", "050000", "餐饮,火锅/自助餐,火锅");
        addItem("自助餐", "050000", "餐饮,火锅/自助餐,自助餐");
        addItem("糕饼店|甜品店|面包店", "050000", "餐饮,甜点饮品,面包甜点");
        addItem("奶茶|冷饮店", "050000", "餐饮,甜点饮品,奶茶饮品", "050500");
        addItem("咖啡", "050000", "餐饮,甜点饮品,咖啡");

        addItem("服装店", "060000", "购物,服饰鞋包,服装店");
        addItem("内衣店", "060000", "购物,服饰鞋包,内衣/睡衣");
        addItem("鞋店", "060000", "购物,服饰鞋包,鞋靴");
        addItem("箱包", "060000", "购物,服饰鞋包,箱包");
        addItem("", "060900", "购物,文体用品,体育用品");
        addItem("", "060800", "购物,文体用品,办公文具");
        addItem("书店", "061200", "购物,文体用品,书店");
        addItem("珠宝首饰", "060000", "购物,饰品,珠宝首饰");
        addItem("眼镜店", "060000", "购物,饰品,眼镜店");
        addItem("钟表店", "060000", "购物,饰品,钟表店");
        addItem("母婴用品", "060000", "购物,母婴,母婴用品");
        addItem("玩具店", "060000", "购物,母婴,玩具店");
        addItem("童装", "060000", "购物,母婴,童装");
        addItem("花店", "060000", "购物,鲜花/礼品,花店");
        addItem("礼品店", "060000", "购物,鲜花/礼品,礼品店");
        addItem("特产", "060000", "购物,鲜花/礼品,土特产");
        addItem("", "060200", "购物,超市/市场,便利店");
        addItem("", "060100", "购物,超市/市场,商场");
        addItem("", "060400", "购物,超市/市场,超市");
        addItem("自行车销售|电动车销售", "", "购物,代步工具,自行/电动车");
        addItem("摩托车销售", "", "购物,代步工具,摩托车");
        addItem("汽车销售", "", "购物,代步工具,汽车");
        addItem("", "060305", "购物,家电数码,手机");
        addItem("", "060306", "购物,家电数码,电子数码");
        addItem("", "060300", "购物,家电数码,家电", true);

        addItem("", "071100", "生活,丽人,美容", true);
        addItem("美发店", "", "生活,丽人,美发", "090000");
        addItem("美甲店", "", "生活,丽人,美甲/美睫");
        addItem("SPA", "071100", "生活,丽人,SPA");
        addItem("KTV", "080000", "生活,娱乐场所,KTV");
        addItem("酒吧", "080000", "生活,娱乐场所,酒吧");
        addItem("棋牌室", "080000", "生活,娱乐场所,棋牌室");
        addItem("网吧", "080000", "生活,娱乐场所,网吧");
        addItem("游戏厅", "", "生活,娱乐场所,游戏电玩");
        addItem("游乐场", "", "生活,娱乐场所,游乐场");
        addItem("", "080600", "生活,娱乐场所,影剧院");
        addItem("健身中心", "080000", "生活,运动场所,健身中心");
        addItem("游泳馆", "080000", "生活,运动场所,游泳馆");
        addItem("瑜伽", "", "生活,运动场所,瑜伽");
        addItem("足疗", "", "生活,休闲场所,足疗");
        addItem("汗蒸", "", "生活,休闲场所,汗蒸");
        addItem("采耳店", "", "生活,休闲场所,采耳");
        addItem("盲人按摩", "", "生活,休闲场所,盲人按摩");
        addItem("养生理疗", "", "生活,休闲场所,养生理疗");
        addItem("婚纱摄影", "", "生活,摄影,婚纱摄影");
        addItem("儿童摄影", "", "生活,摄影,儿童摄影");
        addItem("", "071300", "生活,摄影,摄影冲印", true);
    }

    public static void addItem(String keyWords, String typeCode, String categories) {
        addItem(keyWords, typeCode, categories, "", false);
    }

    public static void addItem(String keyWords, String typeCode, String categories, String exclude) {
        addItem(keyWords, typeCode, categories, exclude, false);
    }

    /**
     * categories must hold at least three comma-separated names, first to third level; with fewer,
     * reading str[2] throws, and parts after the third are ignored.
     */
    public static void addItem(String keyWords, String typeCode, String categories, String exclude, boolean other) {
        String[] str = categories.split(",");
        Items item = new Items();
        item.keyWords = keyWords;
        item.typeCode = typeCode;
        item.pois = new ArrayList<>();
        item.isFinish = false;
        item.class1 = str[0];
        item.class2 = str[1];
        item.class3 = str[2];
        item.exclude = exclude;
        item.other = other;
        items.add(item);
        setClass(str);
    }

    public static void addItem(String keyWords, String typeCode, String categories, boolean other) {
        addItem(keyWords, typeCode, categories, "", other);
    }

    public static ArrayList<String> getClass1() {
        return class1;
    }

    public static ArrayList<ArrayList<String>> getClass2() {
        return class2;
    }

    public static ArrayList<ArrayList<ArrayList<String>>> getClass3() {
        return class3;
    }

    /**
     * Returns the first third-level name under the current second-level selection whose item is
     * flagged other, or an empty string when none is.
     */
    public static String getOtherKey() {
        for (String key : getSelects()) {
            if (isOther(key)) {
                return key;
            }
        }
        return "";
    }

    // Maps "keyword_typeCode" to its item for every third-level class under the current selection
    public static Map<String, Items> getRequestKey() {
        Map<String, Items> request = new HashMap<>();
        // Only index1 and index2 matter here: the map spans every third-level name under the
        // selected second level, not just the one at index3.
        ArrayList<String> keys = class3.get(index1).get(index2);
        ArrayList<Items> matches = new ArrayList<>();
        for (String k : keys) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).class3.equals(k)) {
                    matches.add(items.get(i));
                }
            }
        }
        for (Items item : matches) {
            // Keywords joined by | become separate keys sharing one item: 粥|粉|面 with type code
            // 050100 yields 粥_050100, 粉_050100 and 面_050100. A later item producing the same key
            // replaces the earlier one.
            if (item.keyWords.contains("|")) {
                String[] strings = item.keyWords.split("\\|");
                for (String str : strings) {
                    request.put(String.format("%s_%s", str, item.typeCode), item);
                }
            } else {
                request.put(String.format("%s_%s", item.keyWords, item.typeCode), item);
            }
        }
        return request;
    }

    /**
     * With all indices 0 after Init this returns 综合酒楼.
     */
    public static String getSelected() {
        return class3.get(index1).get(index2).get(index3);
    }

    public static String getSelected2() {
        return class2.get(index1).get(index2);
    }

    public static String getSelectedOne() {
        return class1.get(index1);
    }

    public static ArrayList<String> getSelects() {
        return class3.get(index1).get(index2);
    }

    public static boolean isOther() {
        return isOther(getSelected());
    }

    /**
     * Uses the flag of the first item, in addItem order, whose third-level name equals key.
     */
    public static boolean isOther(String key) {
        return Linq.stream(items).first(i -> i.class3.equals(key)).other;
    }

    /**
     * Keeps the catalogue and the selection indices; because each item gets a new list, lists
     * handed out earlier by getPois stop receiving added pois.
     */
    public static void resetItem() {
        if (items.size() < 1) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isFinish = false;
            items.get(i).pois = new ArrayList<>();
        }
    }

    // Registers the three category levels in the nested class lists, skipping ones already present
    private static void setClass(String[] str) {
        int subClassChild = 0;
        // A new first-level name is appended, so size plus -1 is its index; the very first item
        // gives 1 + -1 = 0.
        int mainClass = class1.indexOf(str[0]);
        if (mainClass == -1) {
            class1.add(str[0]);
            mainClass = class1.size() + mainClass;
        }
        ArrayList<String> subClassArray = new ArrayList<>();
        // Relies on the lists growing in step: a new first-level name is always last, so class2
        // then has exactly mainClass entries and its new list lands at that index.
        if (class2.size() > mainClass) {
            subClassArray = class2.get(mainClass);
            subClassChild = subClassArray.indexOf(str[1]);
            // A missing second-level name goes at the end and subClassChild becomes its index;
            // when the else branch creates the list, subClassChild stays 0, its only position.
            if (subClassChild == -1) {
                subClassArray.add(str[1]);
                subClassChild = subClassArray.size() + subClassChild;
            }
        } else {
            subClassArray.add(str[1]);
            class2.add(subClassArray);
        }
        ArrayList<String> subClassChildArray = new ArrayList<>();
        ArrayList<ArrayList<String>> subClassArrays = new ArrayList<>();
        // Trace: the first item 餐饮,中餐厅,综合酒楼 creates [[[综合酒楼]]]; the second, 餐饮,中餐厅,四川菜, finds
        // index 0 at both upper levels and appends, giving [[[综合酒楼, 四川菜]]].
        if (class3.size() > mainClass) {
            subClassArrays = class3.get(mainClass);
            if (subClassArrays.size() > subClassChild) {
                subClassChildArray = subClassArrays.get(subClassChild);
                if (subClassChildArray.indexOf(str[2]) == -1) {
                    subClassChildArray.add(str[2]);
                }
            } else {
                subClassChildArray.add(str[2]);
                subClassArrays.add(subClassChildArray);
            }
        } else {
            subClassChildArray.add(str[2]);
            subClassArrays.add(subClassChildArray);
            class3.add(subClassArrays);
        }
    }

    /**
     * Holds an entry's three level names, the keyword and type code that form request keys, its
     * exclude text and other flag, plus the pois collected for it and whether that collection is
     * finished.
     */
    public static class Items {
        public String class1;
        public String class2;
        public String class3;
        public String typeCode;
        public String keyWords;
        public ArrayList<PoiItem> pois;
        public boolean isFinish;
        public String exclude;
        public boolean other;

        public void addPois(PoiItem poi) {
            this.pois.add(poi);
        }

        public void addPois(ArrayList<PoiItem> pois) {
            this.pois.addAll(pois);
        }

        public String getClass3() {
            return class3;
        }

        public String getExclude() {
            return exclude;
        }

        public boolean getFinish() {
            return isFinish;
        }

        public ArrayList<PoiItem> getPois() {
            return pois;
        }

        public boolean isOther() {
            return other;
        }

        /**
         * True when this item's third-level name equals the one at the current selection indices.
         */
        public boolean isSelected() {
            return class3.equals(getSelected());
        }

        public void setFinish(boolean finish) {
            isFinish = finish;
        }
    }
}
