// Stand-in for B4A's TabStripViewPager: a row of tabs over the page that is shown; a change of page raises
// <event>_pageselected.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class TabStripViewPager extends ViewWrapper<LinearLayout> {
    /** The tab row; its tabsContainer holds a TextView a tab. */
    public Strip tabStrip;
    private FrameLayout pages;
    private BA ba;
    private String eventName;
    private int current;

    public static class Strip extends HorizontalScrollView {
        public final LinearLayout tabsContainer;

        Strip(Context context) {
            super(context);
            tabsContainer = new LinearLayout(context);
            addView(tabsContainer);
        }
    }

    @Override
    public void innerInitialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        LinearLayout v = getObject();
        v.setOrientation(LinearLayout.VERTICAL);
        tabStrip = new Strip(v.getContext());
        v.addView(tabStrip);
        pages = new FrameLayout(v.getContext());
        v.addView(pages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Adds a page that shows the layout, and its tab. */
    public void LoadLayout(String layout, CharSequence title) throws Exception {
        FrameLayout page = new FrameLayout(pages.getContext());
        int index = pages.getChildCount();
        page.setVisibility(index == current ? View.VISIBLE : View.GONE);
        pages.addView(page);
        ActivityWrapper.loadLayout(layout, ba, page);
        TextView tab = new TextView(pages.getContext());
        tab.setText(title);
        tab.setPadding(24, 16, 24, 16);
        tab.setOnClickListener(v -> ScrollTo(index, true));
        tabStrip.tabsContainer.addView(tab);
    }

    /**
     * Pages change only by a tab click or this call, with no swipe or animation, so smooth is
     * ignored; B4A's TabStrip pages can be swiped.
     */
    public void ScrollTo(int index, boolean smooth) {
        for (int i = 0; i < pages.getChildCount(); i++)
            pages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        if (index != current)
            ba.raiseEventFromUI(this, eventName + "_pageselected", index);
        current = index;
    }
}
