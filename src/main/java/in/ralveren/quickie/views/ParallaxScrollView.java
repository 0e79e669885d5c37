/*
 * A ScrollView that forwards each scroll change to one optional listener, after the base class has
 * handled it.
 */
package in.ralveren.quickie.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ParallaxScrollView extends ScrollView {

    /**
     * Holds at most one listener; setting a new one replaces the old, and null turns forwarding
     * off.
     */
    private OnScrollChangedListener scrollListener;

    @SuppressWarnings("unused")
    public ParallaxScrollView(Context context) {
        super(context);
    }

    @SuppressWarnings("unused")
    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unused")
    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The null check lets the view scroll normally before any listener is set.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }
}
