/*
 * Shows the levels of one category as a vertical stack of views and passes the level the user
 * picks on to the host activity. The category arrives in the arguments under the "Level" key and
 * is read in onCreateView. onViewCreated loads that category's levels from DatabaseHelper and
 * calls LevelAdapter.getView for every position, so all item views are built at once, with no
 * recycling. The adapter calls back onLevelSelected, which forwards to the listener taken from the
 * host context in onAttach.
 */
package in.ralveren.quickie.b;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import in.ralveren.quickie.R;
import in.ralveren.quickie.adapters.LevelAdapter;
import in.ralveren.quickie.d.DatabaseHelper;
import in.ralveren.quickie.utils.Animations;
import in.ralveren.quickie.models.Category;
import in.ralveren.quickie.models.Level;

/**
 * Implements the adapters package's LevelSelectListener to receive picks from LevelAdapter. The
 * listener field has the same-named interface from this package.
 */
public class LevelFragment extends Fragment implements in.ralveren.quickie.adapters.LevelSelectListener
{
    
    DatabaseHelper database;
    Category       category;
    
    LevelAdapter    adapter;
    /**
     * The hosting activity, set in onAttach. It is the only target of onLevelSelected.
     */
    LevelSelectListener listener;
    
    @Override
    public void onLevelSelected( Level level )
    {
        listener.onLevelSelected( level );
    }
    
    /**
     * Stores the category under the key "Level". onCreateView reads that same key, so the two must
     * stay in step.
     */
    public static LevelFragment newInstance( Category category )
    {
        LevelFragment _categoryFragment = new LevelFragment();
        Bundle _categoryBundle = new Bundle();
        _categoryBundle.putParcelable( "Level" , category );
        _categoryFragment.setArguments( _categoryBundle );
        return _categoryFragment;
    }
    
    @Override
    public void onAttach( Context context )
    {
        super.onAttach( context );
        try {
            // If the host does not implement this package's LevelSelectListener, the failed cast
            // is only printed and listener stays unset.
            listener = ( LevelSelectListener ) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState )
    {
        // Read here because onViewCreated runs after this method and needs the category id.
        category = getArguments().getParcelable( "Level" );
        return inflater.inflate( R.layout.fragment_levels , container , false );
    }
    
    @Override
    public void onViewCreated( View view , Bundle savedInstanceState )
    {
        super.onViewCreated( view , savedInstanceState );
        database = DatabaseHelper.getInstance( getActivity() );
        // Passing this makes the fragment the adapter's selection callback. The levels come from
        // getLevels for the category's id.
        adapter = new LevelAdapter( this, database.getLevels( category.getCategoryId() ));
        LinearLayout layout = ( LinearLayout ) view.findViewById( R.id.list );
        
        for ( int i = 0 ; i < adapter.getCount() ; i++ )
        {
            // Passing null as the convertView makes each call build a fresh view. The layout is
            // given as the parent for layout params.
            View item = adapter.getView( i , null , layout );
            // Even positions bounce in from the right and odd ones from the left, each with 1500
            // passed as the duration: positions 0 and 2 enter from the right, 1 and 3 from the
            // left.
            if( i % 2 == 0 )
                Animations.bounceInRight( 1500 , item );
            else
                Animations.bounceInLeft( 1500 , item );
            layout.addView( item );
        }
    }
}
