package in.ralveren.quickie.d;

/**
 * Order matters: readCategory reads the id at index 0 and the name at index 1.
 */
public interface CategoryColumns
{
    //Category table column names
    String[] columns = { "cat_id" , "cat_name" };
}
