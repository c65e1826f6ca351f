/*
 * Turns the device's last known network location into a one-line place name with the platform
 * Geocoder. getProvince reads the location through MyApp's application context and passes latitude
 * and longitude to getAddress, which joins parts of the first geocoded address. getProvince
 * returns that whole joined address. No fresh fix is requested, so a device without a cached
 * network location gets an empty string. One lazily made instance is shared.
 */
package com.elvator.xinjie.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.elvator.xinjie.MyApp;

import java.io.IOException;
import java.util.List;

public class GPSUtils {
    public static final int LOCATION_CODE = 1000;
    public static final int OPEN_GPS_CODE = 1001;


    //声明LocationManager对象
    private LocationManager locationManager;
    private static GPSUtils instance;
    public String province = "";

    //获取实例
    public static GPSUtils getInstance() {

        if (instance == null) {
            instance = new GPSUtils();
        }
        return instance;
    }

    public String getProvince() {
        Log.i("GPS: ","getProvince");
        locationManager = (LocationManager) MyApp.instance.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Only coarse location permission is checked. Without it the location stays null and the
        // result is empty.
        if (MyApp.instance.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // getLastKnownLocation returns a cached fix or null and does not request a new one.
            location=locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        String address="";
        if (location != null) {
            address = getAddress(location.getLatitude(), location.getLongitude());
            Log.i("GPS: ","location："+address);
        } else {
            Log.i("GPS: ","获取位置信息失败，请检查是够开启GPS,是否授权");
        }
        return address;
    }

    /**
     * 根据经纬度，获取当前地址
     *
     */
    public String getAddress(double latitude, double longitude) {
        String address = "";
        Geocoder geocoder = new Geocoder(MyApp.instance);
        List<Address> addressList = null;
        try {
            // getFromLocation blocks on a network lookup, so callers should stay off the main
            // thread. A failure there is logged and leaves the list null, which gives an empty
            // result. At most one match is asked for.
            addressList = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addressList != null && addressList.size() > 0) {
            Address ads = addressList.get(0);
            // When the city equals the administrative area, the area is left out so the name is
            // not repeated.
            // A missing part (a rural address may have no city) is left out, not written as "null".
            if(TextUtils.equals(ads.getLocality(), ads.getAdminArea())){
                address=StringUtils.null2Length0(ads.getLocality())+StringUtils.null2Length0(ads.getSubLocality())
                        + StringUtils.null2Length0(ads.getFeatureName());
            }else {
                // Parts are joined with no separators, city first. For example, locality "X",
                // admin area "Y", sub-locality "Z" and feature "F" give "XYZF".
                address= StringUtils.null2Length0(ads.getLocality())+StringUtils.null2Length0(ads.getAdminArea())
                        + StringUtils.null2Length0(ads.getSubLocality())+ StringUtils.null2Length0(ads.getFeatureName());
            }

        }
        return address;
    }

}
