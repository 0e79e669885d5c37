/*
 * Question table columns, in the positional order that readQuestion reads them.
 */
package in.ralveren.quickie.d;

public interface QuestionColumns
{
    String[] columns = { "cat_id" , "level_id" , "question_id" , "question_text" , "option_a" , "option_b" , "option_c" , "option_d" };
}
