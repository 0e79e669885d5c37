/*
 * Holds the views of one category row and turns a click anywhere on the row into a call to the
 * owning adapter's dispatchItemClick.
 */
package in.ralveren.quickie.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.ralveren.quickie.R;
import in.ralveren.quickie.fonts.FontLoader;

public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    LinearLayout container;
    private CategoryAdapter adapter;
    private ImageView iconView;
    private TextView nameView;

    public CategoryViewHolder(View paramView, CategoryAdapter paramCategoryAdapter) {
        super(paramView);
        paramView.setOnClickListener(this);
        this.adapter = paramCategoryAdapter;
        // Must be looked up before the typeface line, which takes its context from this container.
        this.container = ((LinearLayout) paramView.findViewById(R.id.categoryAdapterContainer));
        this.nameView = ((TextView) paramView.findViewById(R.id.tvCatName));
        // Typeface style 3 from FontLoader, the same argument LevelAdapter passes for level
        // titles.
        this.nameView.setTypeface(FontLoader.getTypeface(this.container.getContext(), 3));
        this.iconView = ((ImageView) paramView.findViewById(R.id.ivIconChar));
    }

    public void setCategoryName(String paramString) {
        this.nameView.setText(paramString);
    }

    public void setIconResource(int paramInt) {
        this.iconView.setImageResource(paramInt);
    }

    public void onClick(View paramView) {
        this.adapter.dispatchItemClick(this);
    }

}
