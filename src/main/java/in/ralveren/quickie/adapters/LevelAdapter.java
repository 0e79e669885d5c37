/*
 * Backs a list of levels drawn as alternating left and right triangles, each with a grey shade and
 * a lock or play icon. The constructor inserts a placeholder level at index 0 of the caller's
 * list. So adapter position p shows the caller's original entry p - 1, and getCount is one more
 * than the list had. getView binds each row and attaches a LevelClickListener holding this adapter
 * and the position. On a click, that listener reads the level back through getLevel and, if it is
 * unlocked, hands it to the fragment as a LevelSelectListener.
 */
package in.ralveren.quickie.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.ralveren.quickie.R;
import in.ralveren.quickie.b.LevelFragment;
import in.ralveren.quickie.fonts.FontLoader;
import in.ralveren.quickie.models.Level;
import in.ralveren.quickie.views.LevelItemView;
import in.ralveren.quickie.views.TriangleAlignment;

import java.util.ArrayList;

public class LevelAdapter extends BaseAdapter {

    /**
     * The fragment's activity, used for inflating, for fonts and by LevelClickListener for its
     * toast.
     */
    Context context;
    /**
     * The fragment itself, so LevelFragment has to implement LevelSelectListener for this
     * assignment to compile.
     */
    LevelSelectListener listener;
    ArrayList levels;

    public LevelAdapter(LevelFragment paramLevelFragment, ArrayList paramArrayList) {
        this.context = paramLevelFragment.getActivity();
        this.listener = paramLevelFragment;
        // The list is stored and then changed in place, so the caller sees the placeholder too. A
        // second adapter built on the same list adds a second placeholder.
        this.levels = paramArrayList;
        // Placeholder entry for the hidden first row
        this.levels.add(0, new Level(-1, -1, "", -1));
    }

    public Level getLevel(int paramInt) {
        return (Level) this.levels.get(paramInt);
    }

    public int getCount() {
        return this.levels.size();
    }

    public Object getItem(int paramInt) {
        return getLevel(paramInt);
    }

    /**
     * Returns the level id.
     */
    public long getItemId(int paramInt) {
        // The placeholder at position 0 gives -1.
        return ((Level) this.levels.get(paramInt)).getLevelId();
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        View localView = paramView;
        if (localView == null) {
            localView = LayoutInflater.from(this.context).inflate(R.layout.level_item, paramViewGroup, false);
            // Only a freshly inflated view for position 0 is hidden and returned unbound. A
            // recycled view skips this check and is fully bound, whatever its position.
            if (paramInt == 0) {
                localView.setVisibility(View.INVISIBLE);
                return localView;
            }
        }
        TriangleAlignment localTriangleAlignment;
        // Even positions align left and odd ones right. The text gravity below follows the same
        // parity.
        if ((paramInt & 0x1) == 0) {
            localTriangleAlignment = TriangleAlignment.LEFT;
        } else {
            localTriangleAlignment = TriangleAlignment.RIGHT;
        }
        // The views are looked up again on every call, since this adapter keeps no holder in the
        // view's tag.
        LevelItemView localLevelItemView = (LevelItemView) localView.findViewById(R.id.root_triangle);
        localLevelItemView.setTriangleAlignment(localTriangleAlignment);
        // Levels 1 to 9 give greys from #FFFFFF down to #5C5C5C; any other id leaves the
        // background unchanged.
        int levelId = getLevel(paramInt).getLevelId();
        switch (levelId) {
            case 1:
                localLevelItemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                localLevelItemView.setBackgroundColor(Color.parseColor("#EBEBEB"));
                break;
            case 3:
                localLevelItemView.setBackgroundColor(Color.parseColor("#D7D7D7"));
                break;
            case 4:
                localLevelItemView.setBackgroundColor(Color.parseColor("#C2C2C2"));
                break;
            case 5:
                localLevelItemView.setBackgroundColor(Color.parseColor("#AEAEAE"));
                break;
            case 6:
                localLevelItemView.setBackgroundColor(Color.parseColor("#999999"));
                break;
            case 7:
                localLevelItemView.setBackgroundColor(Color.parseColor("#858585"));
                break;
            case 8:
                localLevelItemView.setBackgroundColor(Color.parseColor("#707070"));
                break;
            case 9:
                localLevelItemView.setBackgroundColor(Color.parseColor("#5C5C5C"));
                break;

        }
        TextView localTextView = (TextView) localView.findViewById(R.id.item_text);
        localTextView.setText(getLevel(paramInt).getTitle());
        // Typeface style 3, applied again on each bind.
        localTextView.setTypeface(FontLoader.getTypeface(this.context, 3));
        int gravity = Gravity.RIGHT;
        if ((paramInt & 0x1) == 0)
            gravity = Gravity.LEFT;
        localTextView.setGravity(gravity);
        ImageView localImageView = (ImageView) localView.findViewById(R.id.ivLevelLock);
        // Only a lock status of 1 shows the lock; every other value shows the play icon.
        if (getLevel(paramInt).getLockStatus() == 1)
            localImageView.setImageResource(R.drawable.lock_b);
        else
            localImageView.setImageResource(R.drawable.play);
        // A new listener is made on each bind, so a recycled view always carries its current
        // position.
        localView.setOnClickListener(new LevelClickListener(this, paramInt));
        return localView;
    }

}
