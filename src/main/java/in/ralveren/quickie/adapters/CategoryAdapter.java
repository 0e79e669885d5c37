/*
 * Feeds a RecyclerView with one row per entry of a list owned by the caller, casting each entry to
 * Category when it is bound. onCreateViewHolder inflates a row and wraps it in a
 * CategoryViewHolder that points back at this adapter. onBindViewHolder fills in the name and icon
 * and starts an entry animation. A click on a row goes from the holder to dispatchItemClick, which
 * passes it to the listener from setOnItemClickListener, if one is set.
 */
package in.ralveren.quickie.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import in.ralveren.quickie.R;
import in.ralveren.quickie.utils.Animations;
import in.ralveren.quickie.models.Category;

import java.util.ArrayList;

/**
 * Shows one row per category in the given list. The holders it creates are always
 * CategoryViewHolder, and onBindViewHolder relies on that when it casts.
 */
public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Raw list: bindCategory casts its entries to Category, so an element of any other type fails
     * there with a ClassCastException.
     */
    private ArrayList categories;
    /**
     * Optional; while it is null, dispatchItemClick drops clicks.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Stores the caller's list itself, so later changes to that list change what getItemCount() reports.
     */
    public CategoryAdapter(ArrayList paramArrayList) {
        Log.d("CategoryAdapter", "Constructor");
        this.categories = paramArrayList;
    }

    /**
     * Ids 1 to 9 each pick an icon and return. 10 falls out of the switch to the startup icon
     * after it. Any other id returns early and leaves whatever icon the holder already shows.
     */
    private void setCategoryIcon(CategoryViewHolder paramCategoryViewHolder, Category paramCategory) {
        switch (paramCategory.getCategoryId()) {
            default:
                return;
            case 1:
                paramCategoryViewHolder.setIconResource(R.drawable.basic_cat);
                return;
            case 2:
                paramCategoryViewHolder.setIconResource(R.drawable.history_cat);
                return;
            case 3:
                paramCategoryViewHolder.setIconResource(R.drawable.science_cat);
                return;
            case 4:
                paramCategoryViewHolder.setIconResource(R.drawable.geography_cat);
                return;
            case 5:
                paramCategoryViewHolder.setIconResource(R.drawable.technology_cat);
                return;
            case 6:
                paramCategoryViewHolder.setIconResource(R.drawable.politics_cat);
                return;
            case 7:
                paramCategoryViewHolder.setIconResource(R.drawable.literature_cat);
                return;
            case 8:
                paramCategoryViewHolder.setIconResource(R.drawable.economics_cat);
                return;
            case 9:
                paramCategoryViewHolder.setIconResource(R.drawable.famous_cat);
                return;
            case 10:
        }
        paramCategoryViewHolder.setIconResource(R.drawable.startup_cat);
    }

    /**
     * Passes null as the parent view. The position comes from getAdapterPosition, which
     * RecyclerView reports as NO_POSITION while an update is pending. The id is NO_ID, because
     * this class does not override getItemId.
     */
    void dispatchItemClick(CategoryViewHolder paramCategoryViewHolder) {
        if (this.itemClickListener != null)
            this.itemClickListener.onItemClick(null, paramCategoryViewHolder.itemView, paramCategoryViewHolder.getAdapterPosition(), paramCategoryViewHolder.getItemId());
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    /**
     * Ignores the view type, since every row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        return createCategoryViewHolder(paramViewGroup, paramInt);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int paramInt) {
        bindCategory((CategoryViewHolder) holder, paramInt);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener paramOnItemClickListener) {
        this.itemClickListener = paramOnItemClickListener;
    }

    /**
     * Runs on every bind, including rebinds while scrolling, so the bounce replays each time. Even
     * positions bounce in from the left and odd ones from the right, e.g. 0 left, 1 right, 2 left.
     */
    public void bindCategory(CategoryViewHolder paramCategoryViewHolder, int paramInt) {
        Category localCategory = (Category) this.categories.get(paramInt);
        paramCategoryViewHolder.setCategoryName(localCategory.getName());
        setCategoryIcon(paramCategoryViewHolder, localCategory);
        if (paramInt % 2 == 0) Animations.bounceInLeft(1500, paramCategoryViewHolder.container);
        else Animations.bounceInRight(1500, paramCategoryViewHolder.container);

    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
     * so the layout's params are resolved against it.
     */
    public CategoryViewHolder createCategoryViewHolder(ViewGroup paramViewGroup, int paramInt) {
        return new CategoryViewHolder(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.adapter_category, paramViewGroup, false), this);
    }
}
