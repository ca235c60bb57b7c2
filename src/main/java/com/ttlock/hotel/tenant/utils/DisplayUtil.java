package com.ttlock.hotel.tenant.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes in pixels. Width and height are the whole screen's; the navigation bar size is what
 * the app window lacks of it.
 */
public class DisplayUtil {

    private static Display getDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    private static Point getRealSize(Context context) {
        Point size = new Point();
        getDisplay(context).getRealSize(size);
        return size;
    }

    public static int getScreenWidth(Context context) {
        return getRealSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return getRealSize(context).y;
    }

    public static Point getNavigationBarSize(Context context) {
        Point app = new Point();
        getDisplay(context).getSize(app);
        Point real = getRealSize(context);
        return new Point(real.x - app.x, real.y - app.y);
    }
}
