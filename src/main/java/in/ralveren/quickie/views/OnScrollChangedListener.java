/*
 * Callback contract for receiving a view's new and previous scroll offsets.
 */
package in.ralveren.quickie.views;

public interface OnScrollChangedListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
