/*
 * Shows a centered dialog that offers navigation to a destination through a map app or a web page,
 * and hands every launch to PackageManagerUtil. The constructor captures the default display,
 * builder() inflates the layout and wires the three buttons, and show() stores the route and opens
 * the dialog, so builder() must run before show(). The click handlers read the route fields when
 * tapped, so they use the values from the latest show() call.
 */
package com.misalor.view;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misalor.qiangwei.R;
import com.misalor.utils.map.PackageManagerUtil;

public class GpsDialog {
    private Context context;
    private Display display;
    private android.app.Dialog dialog;
    private LinearLayout layout;
    private TextView gaode;
    private TextView baidu;
    private TextView html;

    double fromX;
    double fromY;
    double toX;
    double toY;
    String city;


    public GpsDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(
                context.WINDOW_SERVICE);
        // Used only to size the dialog panel in builder().
        display = windowManager.getDefaultDisplay();
    }


    public GpsDialog builder() {

        View view = LayoutInflater.from(context).inflate(R.layout.view_gps, null);
        dialog = new android.app.Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        layout = (LinearLayout) view.findViewById(R.id.gps_layout);
        // Panel width is 85% of the display width, truncated to an int; a 1080-pixel-wide display
        // gives 918.
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        gaode = (TextView) view.findViewById(R.id.gps_gaode);
        baidu = (TextView) view.findViewById(R.id.gps_baidu);
        html = (TextView) view.findViewById(R.id.gps_html);

        // At most one app button is made visible, and Baidu wins when both apps are present; the
        // html button keeps the visibility set in the layout.
        if (PackageManagerUtil.getInstance().haveBaiduMap(context)) {
            baidu.setVisibility(View.VISIBLE);
        } else if (PackageManagerUtil.getInstance().haveGaodeMap(context)) {
            gaode.setVisibility(View.VISIBLE);
        }


        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PackageManagerUtil.getInstance().jumpBaidu(context, fromX, fromY, toX, toY, city);
                // Each handler closes the dialog only after the launch call returns.
                dialog.dismiss();
            }
        });
        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManagerUtil.getInstance().jumpGaode(context, fromX, fromY, toX, toY,
                        city);
                dialog.dismiss();
            }
        });
        html.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManagerUtil.getInstance().jumpHtml(context, fromX, fromY, toX, toY,
                        city);
                dialog.dismiss();
            }
        });


        return this;
    }


    /**
     * As in the GAODE URL, toY is sent as latitude and toX as longitude, so callers pass X as
     * longitude and Y as latitude.
     */
    public void show(double fromX, double fromY, double toX, double toY, String city) {

        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
        this.city = city;
        dialog.show();
    }
}
