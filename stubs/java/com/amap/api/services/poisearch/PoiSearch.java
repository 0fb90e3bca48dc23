// Stand-in for Amap's PoiSearch (not served by any registry here): no place search service; searchPOIAsyn looks the query's keyword up in places.json beside it (invented places: name, address, city, latitude, longitude) and answers the listener, on the main thread, with code 1000 and the places whose name or address is the keyword, within the query's city (a place's city that begins with it; any city when it is empty); none found, an empty result.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, ctgr, city;
        private int pageSize = 20, pageNum;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> found = find(query);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) listener.onPoiSearched(new PoiResult(found), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static ArrayList<PoiItem> find(Query query) {
        ArrayList<PoiItem> found = new ArrayList<PoiItem>();
        try (InputStream in = PoiSearch.class.getResourceAsStream("places.json")) {
            JSONArray places = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                boolean named = place.getString("name").equals(query.query) || place.getString("address").equals(query.query);
                if (named && (query.city == null || place.getString("city").startsWith(query.city))) {
                    found.add(new PoiItem(new LatLonPoint(place.getDouble("latitude"), place.getDouble("longitude")), -1));
                }
            }
        } catch (IOException | JSONException e) {
            throw new RuntimeException(e);
        }
        return found;
    }
}
