/*
 * Extends the Material TabLayout so tabs can split the screen width evenly. initTabMinWidth reads
 * the display width, divides it by the tab count and writes the result into TabLayout's private
 * scrollable minimum-width field through reflection, saving the field's current value first.
 * restoreDefaultTabWidth writes that saved value back if a change was made, then switches to
 * scrollable mode, clears the scroll flags, tabs and listeners, and detaches any ViewPager. The
 * two methods share the cached Field and the saved default, so the width is only restored after an
 * init call that succeeded.
 */
package ru.alrevo.mobile.commons.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class MTabLayout extends TabLayout {

    private static final int WIDTH_INDEX = 0;
    private static final int HEIGHT_INDEX = 1;

    private int defTabMinWidth;
    private Field scrollTabMinWidth;
    private boolean scrollTabMinWidthWasChanged;

    public MTabLayout(Context context) {
        super(context);
    }

    public MTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initTabMinWidth(int tabsCount) {
        int[] size = getScreenSize(getContext());
        // Integer division: a 1080-pixel width with 3 tabs gives 360 per tab, and a tabsCount of
        // zero throws ArithmeticException.
        int tabWidth = size[WIDTH_INDEX] / tabsCount;
        try {
            if (scrollTabMinWidth == null) {
                scrollTabMinWidth = TabLayout.class.getDeclaredField(getFieldNameOf_ScrollableTabMinWidth());
                scrollTabMinWidth.setAccessible(true);
            }
            // The current value is read before it is overwritten so that restoreDefaultTabWidth
            // has something to put back.
            defTabMinWidth = (int) scrollTabMinWidth.get(this);
            scrollTabMinWidth.set(this, tabWidth);
            scrollTabMinWidthWasChanged = true;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void restoreDefaultTabWidth() {
        if (scrollTabMinWidthWasChanged && scrollTabMinWidth != null) {
            try {
                scrollTabMinWidth.set(this, defTabMinWidth);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The cast below needs this view's layout params to be AppBarLayout's, or a
        // ClassCastException follows.
        setTabMode(TabLayout.MODE_SCROLLABLE);
        ((AppBarLayout.LayoutParams)getLayoutParams()).setScrollFlags(0);

        removeAllTabs();
        clearOnTabSelectedListeners();

        setupWithViewPager(null);
    }

    private String getFieldNameOf_ScrollableTabMinWidth() {
        return "mScrollableTabMinWidth";
    }

    public int[] getScreenSize(Context context) {
        int[] size = {0, 0};
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        size[WIDTH_INDEX] = outSize.x;
        size[HEIGHT_INDEX] = outSize.y;
        // Fall back to display metrics when getSize reports an empty size
        if (!isScreenSizeRetrieved(size)) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            size[WIDTH_INDEX] = metrics.widthPixels;
            size[HEIGHT_INDEX] = metrics.heightPixels;
        }
        return size;
    }

    private boolean isScreenSizeRetrieved(int[] size) {
        return size[WIDTH_INDEX] != 0 && size[HEIGHT_INDEX] != 0;
    }
}
