package in.ralveren.quickie.b;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import in.ralveren.quickie.R;
import in.ralveren.quickie.adapters.CategoryAdapter;

/**
 * Base for a RecyclerView list screen. Subclasses supply the layout manager, decoration and
 * adapter, and all three are created inside onCreateView.
 */
public abstract class BaseCategoryFragment extends Fragment implements AdapterView.OnItemClickListener
{
    private CategoryAdapter  adapter;
    private RecyclerView recyclerView;
    
    /**
     * Creates a {@link android.support.v7.widget.RecyclerView.LayoutManager} for recyclerview
     * to arrange the {@link RecyclerView} items.
     *
     * @return {@link android.support.v7.widget.RecyclerView.LayoutManager}
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager();
    
    /**
     * Creates a {@link android.support.v7.widget.RecyclerView.ItemDecoration} for recyclerview.
     *
     * @return {@link android.support.v7.widget.RecyclerView.ItemDecoration}
     */
    protected abstract RecyclerView.ItemDecoration createItemDecoration();
    
    /**
     * Creates the {@link android.support.v7.widget.RecyclerView.Adapter} for recyclerview.
     *
     * @return {@link android.support.v7.widget.RecyclerView.Adapter}
     */
    protected abstract CategoryAdapter createAdapter();
    
    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Lets this fragment take part in the activity's options menu callbacks.
        setHasOptionsMenu( true );
    }
    
    /**
     * Any subclass field that the create* hooks read must be assigned before this method runs.
     */
    @Override
    public View onCreateView( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState )
    {
        View view = inflater.inflate( R.layout.fragment_category , container , false );
        recyclerView = ( RecyclerView ) view.findViewById( R.id.rvCategories );
        // Set layout manager to position the items
        recyclerView.setLayoutManager( createLayoutManager() );
        // Add the item decoration
        recyclerView.addItemDecoration( createItemDecoration() );
        // Customize the item animator
        recyclerView.getItemAnimator().setAddDuration( 1000L );
        recyclerView.getItemAnimator().setRemoveDuration( 1000L );
        recyclerView.getItemAnimator().setMoveDuration( 1000L );
        recyclerView.getItemAnimator().setChangeDuration( 1000L );
        // Create adapter
        adapter = createAdapter();
        // The adapter reports item clicks back to onItemClick here. Subclasses override that
        // method to act on the click.
        adapter.setOnItemClickListener( this );
        // Attach the adapter to the recyclerview to populate items
        recyclerView.setAdapter( adapter );
        return view;
    }
    
    /**
     * Callback method to be invoked when an item in this AdapterView has been clicked.
     * <p>
     * Implementers can call getItemAtPosition(position) if they need to access the data associated with the selected item.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked (this will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick( AdapterView<?> parent , View view , int position , long id )
    {
        // This default only shows a toast. indexOfChild gives -1 when the view is not a direct
        // child of the list.
        Toast.makeText( getActivity() , "Clicked: " + position + ", index " + recyclerView.indexOfChild( view ) , Toast.LENGTH_SHORT ).show();
    }
}
