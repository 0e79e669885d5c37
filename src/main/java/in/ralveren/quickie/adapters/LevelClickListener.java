/*
 * Click handler for one level row. It looks the level up again at click time, so a lock status
 * changed after binding still counts.
 */
package in.ralveren.quickie.adapters;

import android.view.View;
import android.widget.Toast;

class LevelClickListener implements View.OnClickListener {

    final LevelAdapter adapter;
    /**
     * Adapter position; 0 would be the placeholder row.
     */
    final int position;

    LevelClickListener(LevelAdapter paramLevelAdapter, int paramInt) {
        this.adapter = paramLevelAdapter;
        this.position = paramInt;
    }

    /**
     * Only a lock status of 0 opens the level. Any other value shows a short toast.
     */
    public void onClick(View paramView) {
        if (this.adapter.getLevel(this.position).getLockStatus() == 0) {
            this.adapter.listener.onLevelSelected(this.adapter.getLevel(this.position));
        } else
            Toast.makeText(this.adapter.context, "Unlock previous level by answering all questions correctly!", Toast.LENGTH_SHORT).show();
    }

}
