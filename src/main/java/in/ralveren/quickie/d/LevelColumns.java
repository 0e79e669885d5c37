/*
 * Level table columns, in the positional order used by readLevel and the seed inserts.
 */
package in.ralveren.quickie.d;

public interface LevelColumns
{
    String[] columns = { "cat_id" , "level_id" , "level_name" , "lock_status" };
}
