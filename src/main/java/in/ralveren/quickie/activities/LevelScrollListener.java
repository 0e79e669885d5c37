/*
 * Gives the level screen a parallax header. On each scroll change it shifts the info container
 * down by 70% of the scroll view's vertical offset.
 */
package in.ralveren.quickie.activities;

import in.ralveren.quickie.views.OnScrollChangedListener;

class LevelScrollListener implements OnScrollChangedListener {
    final LevelActivity activity;

    LevelScrollListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Parallax: the info container moves slower than the scrolled content
        final int scrollY = activity.scrollView.getScrollY();
        // The offset is read from the scroll view, not from the t argument; a scroll of 100 px
        // sets a translation of 70 px.
        activity.infoContainer.setTranslationY(scrollY * 0.7f);
    }
}
