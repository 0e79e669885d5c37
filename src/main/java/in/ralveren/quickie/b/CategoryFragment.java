/*
 * Shows the categories passed in through the fragment's arguments as a two-column vertical grid,
 * and opens the level screen for the one tapped. newInstance stores the list under the "Category"
 * key. onCreateView reads the list back, then hands off to BaseCategoryFragment.onCreateView,
 * which calls createLayoutManager, createItemDecoration and createAdapter and registers this
 * fragment as the adapter's click listener. onItemClick uses the adapter position to pick the
 * category and sends it to LevelActivity as a Parcelable extra.
 */
package in.ralveren.quickie.b;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import in.ralveren.quickie.adapters.CategoryAdapter;
import in.ralveren.quickie.activities.LevelActivity;
import in.ralveren.quickie.models.Category;
import in.ralveren.quickie.views.SpacingItemDecoration;

import java.util.ArrayList;

/**
 * Fragment for displaying Category List
 */
public class CategoryFragment extends BaseCategoryFragment
{
    /**
     * Raw list filled from the arguments in onCreateView. On a click its elements are cast to
     * Parcelable and to Category, so every element must be a Category.
     */
    ArrayList categories;
    
    /**
     * Keeping the list in the arguments Bundle lets the framework give it back when it recreates
     * the fragment. Build instances only through this factory: onCreateView calls getArguments()
     * with no null check.
     */
    public static CategoryFragment newInstance( ArrayList categories )
    {
        CategoryFragment _categoryFragment = new CategoryFragment();
        Bundle _categoryBundle = new Bundle();
        _categoryBundle.putParcelableArrayList( "Category" , categories );
        _categoryFragment.setArguments( _categoryBundle );
        return _categoryFragment;
    }
    
    /**
     * Creates a {@link android.support.v7.widget.RecyclerView.LayoutManager} for recyclerview
     * to arrange the {@link android.support.v7.widget.RecyclerView} items.
     *
     * @return {@link android.support.v7.widget.RecyclerView.LayoutManager}
     */
    @Override
    protected RecyclerView.LayoutManager createLayoutManager()
    {
        // Two spans per row, items flow top to bottom, and the layout is not reversed.
        return new GridLayoutManager( getActivity() , 2 , OrientationHelper.VERTICAL , false );
    }
    
    /**
     * Creates a {@link android.support.v7.widget.RecyclerView.ItemDecoration} for recyclerview.
     *
     * @return {@link android.support.v7.widget.RecyclerView.ItemDecoration}
     */
    @Override
    protected RecyclerView.ItemDecoration createItemDecoration()
    {
        return new SpacingItemDecoration( getActivity() );
    }
    
    /**
     * Creates an {@link CategoryAdapter}
     *
     * @return {@link CategoryAdapter}.
     */
    @Override
    protected CategoryAdapter createAdapter()
    {
        Log.d( "Category Fragment" , "in getAdapter" );
        // Reads the field that onCreateView filled just before it called the base class.
        return new CategoryAdapter( this.categories );
    }
    
    @Override
    public View onCreateView( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState )
    {
        Log.d( "Category Fragment" , "onCreateView" );
        // This must run before super.onCreateView, because the base class calls createAdapter
        // there and createAdapter reads this field.
        this.categories = getArguments().getParcelableArrayList( "Category" );
        return super.onCreateView( inflater , container , savedInstanceState );
    }
    
    @Override
    public void onItemClick( AdapterView<?> parent , View view , int position , long id )
    {
        Intent i = new Intent( getActivity() , LevelActivity.class );
        // The adapter was built from this same list, so the adapter position indexes the tapped
        // category directly; for example, position 3 sends categories.get(3).
        i.putExtra( "Category" , ( Parcelable ) categories.get( position ) );
        Log.d( "Category Fragment" , "" + ( ( Category ) categories.get( position ) ).getCategoryId() );
        startActivity( i );
    }
}
