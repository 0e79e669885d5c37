/*
 * Answer table columns, in the positional order that readAnswer reads them.
 */
package in.ralveren.quickie.d;

public interface AnswerColumns
{
    String[] columns = { "cat_id" , "level_id" , "q_id" , "answer" , "attempted" , "correct" , "time" };
}
