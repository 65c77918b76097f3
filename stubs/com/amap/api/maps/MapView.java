// Stand-in for the AMap SDK's MapView (com.amap.api.maps): no tiles; shows the camera centre and each marker as plain views.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;

public class MapView extends FrameLayout {
    private final TextView cameraText;
    private final LinearLayout markerList;
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        cameraText = new TextView(context);
        content.addView(cameraText);
        markerList = new LinearLayout(context);
        markerList.setOrientation(LinearLayout.VERTICAL);
        content.addView(markerList);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    void showCamera(CameraPosition position) {
        cameraText.setText(position.target.latitude + ", " + position.target.longitude + "  zoom " + position.zoom);
    }

    void addMarkerView(View row) {
        markerList.addView(row);
    }

    void removeMarkerView(View row) {
        markerList.removeView(row);
    }
}
