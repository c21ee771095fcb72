package com.cybelio.lionhunter.custom;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * The chosen address and its point, shared by the home pages and the report.
 */
public class Datas {
    public static String address = "请选择地址";
    public static LatLng latLng = new LatLng(39.908823, 116.39747);

    public static String getAddress() {
        return address;
    }

    public static LatLng getLatLng() {
        return latLng;
    }

    /**
     * Zoom 15 keeps the whole 500 m ring around the point on screen.
     */
    public static CameraPosition getCameraPosition() {
        return new CameraPosition(latLng, 15f, 0f, 0f);
    }
}
