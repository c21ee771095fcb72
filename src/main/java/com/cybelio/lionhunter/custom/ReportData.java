package com.cybelio.lionhunter.custom;

/**
 * Description: 报告数据
 */

public class ReportData {
    /**
     * The strings of one bar: year, population in 万人, area name and share of the city.
     */
    public static class ReportBarData {
        public String year;
        public String people;
        public String area;
        public String percent;
    }
}
