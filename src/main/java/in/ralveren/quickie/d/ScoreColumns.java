/*
 * Score table columns. Index 2 is points and index 3 is coins in the updates.
 */
package in.ralveren.quickie.d;

public interface ScoreColumns
{
    String[] columns = { "cat_id" , "level_id" , "points" , "coins" };
}
