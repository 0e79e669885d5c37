/*
 * Stores the quiz in a local SQLite database. It creates six tables, seeds them from a JSON raw
 * resource, and offers reads and updates for categories, levels, questions, answers, scores and
 * session records. getInstance hands out one shared instance. Reads go through private query
 * helpers that leave the cursor on its first row, then read methods map the columns by position,
 * in the order of the matching Columns interface. Key lookups compare CAST(column AS TEXT) with a
 * string built from the int id, so ids match by their text form, for example cat_id 2 against "2".
 */
package in.ralveren.quickie.d;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import in.ralveren.quickie.R;
import in.ralveren.quickie.models.Answer;
import in.ralveren.quickie.models.Category;
import in.ralveren.quickie.models.Level;
import in.ralveren.quickie.models.Question;
import in.ralveren.quickie.models.Record;
import in.ralveren.quickie.models.Score;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Created on the first getInstance call and reused after that. It keeps the Resources of the
     * context that was passed first.
     */
    private static DatabaseHelper instance;
    private        Resources      resources;
    
    private DatabaseHelper( Context context )
    {
        // Database version 4. A higher number makes onUpgrade drop and recreate every table, which
        // throws away stored progress.
        super( context , "quiz.db" , null , 4 );
        resources = context.getResources();
    }
    
    public static DatabaseHelper getInstance( Context context )
    {
        if( instance == null )
            instance = new DatabaseHelper( context );
        return instance;
    }
    
    /**
     * Expects the cursor on a row with cat_id at index 0 and cat_name at index 1, the order of
     * CategoryColumns.columns.
     */
    private Category readCategory( Cursor cursor )
    {
        int catId = cursor.getInt( 0 );
        String catName = cursor.getString( 1 );
        return new Category( catId , catName );
    }
    
    private void seedDatabase( SQLiteDatabase db )
    {
        // All seed inserts run in one transaction. populateFromJson catches JSON and IO errors
        // itself, so setTransactionSuccessful is still reached and every row inserted before an
        // error is committed.
        db.beginTransaction();
        try {
            //Loading data from json resource
            populateFromJson( db );
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    
    /**
     * Each level gets a score row that starts at 0 points and 0 coins. updateScore, incrementCoins
     * and getScorePoints read this row and need it to exist.
     */
    private void insertScore( SQLiteDatabase db , ContentValues values , int cat_id , int level_id )
    {
        // One ContentValues object is shared by all the seed inserts, so it is cleared first to
        // drop the keys left from the previous table.
        values.clear();
        values.put( ScoreColumns.columns[ 0 ] , cat_id );
        values.put( ScoreColumns.columns[ 1 ] , level_id );
        values.put( ScoreColumns.columns[ 2 ] , 0 );
        values.put( ScoreColumns.columns[ 3 ] , 0 );
        db.insert( "score" , null , values );
    }
    
    private void insertLevels( SQLiteDatabase db , ContentValues values , JSONArray levels , int cat_id ) throws JSONException
    {
        for( int j = 0; j < levels.length(); j++ )
        {
            //for each category, we need to insert its levels
            JSONObject _lev = levels.getJSONObject( j );
            values.clear();
            values.put( LevelColumns.columns[ 0 ] , cat_id );
            values.put( LevelColumns.columns[ 1 ] , _lev.getInt( "LEVEL_ID" ) );
            values.put( LevelColumns.columns[ 2 ] , _lev.getString( "LEVEL_NAME" ) );
            values.put( LevelColumns.columns[ 3 ] , _lev.getInt( "LOCK_STATUS" ) );
            db.insert( "level" , null , values );
            // Uses the same LEVEL_ID and cat_id, so the score row's key matches the level row.
            insertScore( db , values , cat_id , _lev.getInt( "LEVEL_ID" ) );
        }
    }
    
    private void insertQuestions( SQLiteDatabase db , ContentValues values , JSONArray questions , int levelId , int cat_id ) throws JSONException
    {
        for( int k = 0; k < questions.length(); k++ )
        {
            JSONObject _ques = questions.getJSONObject( k );
            values.clear();
            values.put( QuestionColumns.columns[ 0 ] , cat_id );
            values.put( QuestionColumns.columns[ 1 ] , levelId );
            values.put( QuestionColumns.columns[ 2 ] , _ques.getInt( "Q_ID" ) );
            values.put( QuestionColumns.columns[ 3 ] , _ques.getString( "Q_TEXT" ) );
            values.put( QuestionColumns.columns[ 4 ] , _ques.getString( "OPT_A" ) );
            values.put( QuestionColumns.columns[ 5 ] , _ques.getString( "OPT_B" ) );
            values.put( QuestionColumns.columns[ 6 ] , _ques.getString( "OPT_C" ) );
            values.put( QuestionColumns.columns[ 7 ] , _ques.getString( "OPT_D" ) );
            db.insert( "question" , null , values );
            // Every question gets exactly one answer row, keyed by the same category, level and
            // question ids.
            insertAnswer( db , values , _ques , cat_id , levelId , _ques.getInt( "Q_ID" ) );
        }
    }
    
    private void insertCategory( SQLiteDatabase db , ContentValues values , JSONObject jsonObject ) throws JSONException
    {
        values.clear();
        values.put( CategoryColumns.columns[ 0 ] , jsonObject.getInt( "CAT_ID" ) );
        values.put( CategoryColumns.columns[ 1 ] , jsonObject.getString( "CAT_NAME" ) );
        db.insert( "category" , null , values );
    }
    
    private void insertAnswer( SQLiteDatabase db , ContentValues values , JSONObject ques , int cat_id , int level_id , int q_id ) throws JSONException
    {
        values.clear();
        values.put( AnswerColumns.columns[ 0 ] , cat_id );
        values.put( AnswerColumns.columns[ 1 ] , level_id );
        values.put( AnswerColumns.columns[ 2 ] , q_id );
        // The correct option comes from the JSON as an int. attempted and correct start at 0, and
        // time starts at -1.
        values.put( AnswerColumns.columns[ 3 ] , ques.getInt( "ANSWER" ) );
        values.put( AnswerColumns.columns[ 4 ] , 0 );
        values.put( AnswerColumns.columns[ 5 ] , 0 );
        values.put( AnswerColumns.columns[ 6 ] , -1 );
        db.insert( "answer" , null , values );
    }
    
    private Cursor queryAnswerCursor( Question ques )
    {
        SQLiteDatabase db = getReadableDatabase();
        String cat_id = "" + ques.getCategoryId();
        String level_id = "" + ques.getLevelId();
        String q_id = "" + ques.getQuestionId();
        // Selects the answer row for one question by its three ids compared as text. For category
        // 2, level 3, question 5 the arguments are "2", "3", "5".
        Cursor cursor = db.query( "answer" , AnswerColumns.columns ,
                "CAST ( cat_id AS TEXT ) = ? " +
                " AND CAST ( level_id AS TEXT ) = ? " +
                " AND CAST ( q_id AS TEXT ) = ? " ,
                new String[]{ cat_id , level_id , q_id } , null , null , null );
        // Leaves the cursor on the first match for readAnswer, which assumes such a row exists.
        cursor.moveToFirst();
        return cursor;
    }
    
    private Level readLevel( Cursor cursor )
    {
        int cat_id = cursor.getInt( 0 );
        int level_id = cursor.getInt( 1 );
        String name = cursor.getString( 2 );
        int lock_status = cursor.getInt( 3 );
        return new Level( cat_id , level_id , name , lock_status );
    }
    
    /**
     * Expects a JSON array of category objects. Each has CAT_ID, CAT_NAME and LEVELS. Each level
     * has LEVEL_ID, LEVEL_NAME, LOCK_STATUS and QUESTIONS. Each question has Q_ID, Q_TEXT, OPT_A
     * to OPT_D and ANSWER. Per category, the levels and their score rows are inserted first, then
     * a second pass over the same levels inserts their questions and answers.
     */
    private void populateFromJson( SQLiteDatabase db )
    {
        ContentValues values = new ContentValues();
        try {
            JSONArray json = new JSONArray( readSeedJson() );
            for( int i = 0; i < json.length(); i++ )
            {
                JSONObject _cat = json.getJSONObject( i );
                int cat_id = _cat.getInt( "CAT_ID" );
                insertCategory( db , values , _cat );
                JSONArray levels = _cat.getJSONArray( "LEVELS" );
                insertLevels( db , values , levels , cat_id );
                for( int j = 0; j < levels.length(); j++ )
                {
                    JSONObject _lev = levels.getJSONObject( j );
                    int level_id = _lev.getInt( "LEVEL_ID" );
                    JSONArray questions = _lev.getJSONArray( "QUESTIONS" );
                    insertQuestions( db , values , questions , level_id , cat_id );
                }
            }
        } catch (JSONException e)
        {
            // Errors are only printed. The caller's transaction still commits the rows inserted
            // before the failure.
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Adds one coin to the score row for the score's category and level. It reads the current
     * coins, adds 1 and writes the result back, so 4 coins become 5. updateScore calls this on
     * every call, whether or not the points went up.
     */
    private void incrementCoins( Score score )
    {
        String category_id = "" + score.getCategoryId();
        String level_id = "" + score.getLevelId();
        String where = "CAST ( cat_id AS TEXT ) = ?  AND CAST ( level_id AS TEXT ) = ? ";
        String[] args = new String[]{ category_id , level_id };
        Cursor cursor;
        ContentValues values = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        String sql_con = "Select * from score where CAST ( cat_id AS TEXT ) = ?" +
                " " + " AND CAST ( level_id AS TEXT ) = ? ";
        cursor = db.rawQuery( sql_con , args );
        // Assumes the score row exists. That row is created at seed time by insertScore.
        cursor.moveToFirst();
        //setting coins +1 for each new record set
        int coins = cursor.getInt( cursor.getColumnIndex( "coins" ) ) + 1;
        cursor.close();
        values.put( ScoreColumns.columns[ 3 ] , coins );
        Log.d( "Coins" , String.valueOf( coins ) );
        db.update( "score" , values , where , args );
    }
    
    /*===================== Question Table ====================*/
    private Question readQuestion( Cursor cursor )
    {
        int cat_id = cursor.getInt( 0 );
        int lev_id = cursor.getInt( 1 );
        int ques_id = cursor.getInt( 2 );
        String ques_text = cursor.getString( 3 );
        String opt_a = cursor.getString( 4 );
        String opt_b = cursor.getString( 5 );
        String opt_c = cursor.getString( 6 );
        String opt_d = cursor.getString( 7 );
        return new Question( cat_id , lev_id , ques_id , ques_text , opt_a , opt_b , opt_c , opt_d );
    }
    
    /**
     * The arguments are level first and then category, matching the order of the placeholders in
     * the where clause.
     */
    private Cursor queryQuestionCursor( int level_id , int cat_id )
    {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query( "question" , QuestionColumns.columns ,
                "CAST(level_id as TEXT) = ? AND CAST(cat_id AS TEXT) = ?" ,
                new String[]{ level_id + "" , cat_id + "" } , null , null , null );
        cursor.moveToFirst();
        return cursor;
    }
    
    /*===================== Answer Table ==============================*/
    
    private Answer readAnswer( Cursor cursor )
    {
        int cat_id = cursor.getInt( 0 );
        int level_id = cursor.getInt( 1 );
        int q_id = cursor.getInt( 2 );
        int answer = cursor.getInt( 3 );
        int attempted = cursor.getInt( 4 );
        int correct = cursor.getInt( 5 );
        float time = cursor.getFloat( 6 );
        return new Answer( cat_id , level_id , q_id , answer , attempted , correct , time );
    }
    
    /**
     * Joins the lines of the raw resource without separators. JSON needs no line breaks between
     * tokens.
     */
    private String readSeedJson() throws IOException
    {
        StringBuilder response = new StringBuilder();
        InputStream is = resources.openRawResource( R.raw.leveltest );
        BufferedReader reader = new BufferedReader( new InputStreamReader( is ) );
        String line = "";
        while( ( line = reader.readLine() ) != null )
        {
            response.append( line );
        }
        reader.close();
        return response.toString();
    }
    
    private Cursor queryAllCategoryRows()
    {
        // Reads every category row. The cursor is left on the first row for the do/while in
        // getCategories.
        Cursor cursor = getReadableDatabase().query( "category" , CategoryColumns.columns , null , null , null , null , null );
        cursor.moveToFirst();
        return cursor;
    }
    
    private Cursor queryCategoryRow( int category_id )
    {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query( "category" , CategoryColumns.columns ,
                "CAST(cat_id as TEXT) = ?" , new String[]{ "" + category_id } , null , null , null );
        cursor.moveToFirst();
        return cursor;
    }
    
    private Cursor queryLevelRows( int category_id )
    {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query( "level" , LevelColumns.columns , "CAST(cat_id as TEXT) = ?" , new String[]{ "" + category_id } , null , null , null );
        cursor.moveToFirst();
        return cursor;
    }
    
    /**
     * Returns the single answer row for the question's three ids, then closes the cursor.
     */
    public Answer getAnswer( Question ques )
    {
        Cursor cursor = queryAnswerCursor( ques );
        Answer answer = readAnswer( cursor );
        cursor.close();
        return answer;
    }
    
    /**
     * Reads the one category row for the id. The cursor is left on its first row and closed after
     * mapping.
     */
    public Category getCategory( int category_id )
    {
        Cursor cursor = queryCategoryRow( category_id );
        Category category = readCategory( cursor );
        cursor.close();
        return category;
    }
    
    /**
     * Assumes at least one row, because the do/while reads the current row before it checks
     * moveToNext. Returns a raw ArrayList that holds Category objects.
     */
    public ArrayList getCategories()
    {
        Cursor cursor = queryAllCategoryRows();
        ArrayList<Category> categories = new ArrayList<>( cursor.getCount() );
        do {
            categories.add( readCategory( cursor ) );
        } while( cursor.moveToNext() );
        cursor.close();
        return categories;
    }
    
    /**
     * Same do/while pattern as getCategories, so at least one question must match. The parameter
     * order is level, then category.
     */
    public ArrayList getQuestions( int level_id , int cat_id )
    {
        Cursor cursor = queryQuestionCursor( level_id , cat_id );
        ArrayList<Question> questions = new ArrayList<>( cursor.getCount() );
        do {
            questions.add( readQuestion( cursor ) );
        } while( cursor.moveToNext() );
        cursor.close();
        return questions;
    }
    
    /**
     * Writes only the correct column of the matching answer row. attempted and time are left to
     * updateAnswerAttempt.
     */
    public void updateAnswerCorrect( Answer answer )
    {
        ContentValues values = new ContentValues();
        values.put( AnswerColumns.columns[ 5 ] , answer.getCorrect() );
        String cat_id = "" + answer.getCategoryId();
        String level_id = "" + answer.getLevelId();
        String q_id = "" + answer.getQuestionId();
        getWritableDatabase().update(
                "answer" ,
                values ,
                "CAST ( cat_id AS TEXT ) = ?" +
                " " +
                        " AND CAST ( level_id AS TEXT ) = ? " +
                        " AND CAST ( q_id AS TEXT ) = ? " ,
                new String[]{ cat_id , level_id , q_id } );
    }
    
    @Override
    public void onCreate( SQLiteDatabase db )
    {
        // The table column names here must match the Columns interfaces, which supply the names
        // for inserts and queries.
        db.execSQL( "CREATE TABLE category ( cat_id INTEGER PRIMARY KEY , cat_name TEXT NOT NULL ); " );
        db.execSQL( "CREATE TABLE level ( cat_id REFERENCES category ( cat_id ), " +
                "level_id INTEGER NOT NULL, level_name TEXT NOT NULL, lock_status INTEGER NOT NULL, " +
                " PRIMARY KEY ( cat_id , level_id ) ); " );
        db.execSQL( "CREATE TABLE question ( cat_id REFERENCES  category ( cat_id ), level_id REFERENCES  level ( level_id ), " +
                "question_id INTEGER NOT NULL , question_text TEXT NOT NULL, option_a TEXT NOT NULL, option_b TEXT NOT NULL, " +
                "option_c TEXT NOT NULL, option_d TEXT NOT NULL, " +
                " PRIMARY KEY ( cat_id , level_id , question_id ) ); " );
        // The answer table has no primary key. Seeding inserts one row per question, and updates
        // match rows by the three ids.
        db.execSQL( "CREATE TABLE answer ( cat_id REFERENCES question ( cat_id ),level_id REFERENCES question ( level_id )," +
                "q_id REFERENCES question ( question_id ), " +
                "answer INT NOT NULL , attempted INTEGER NOT NULL ,correct INTEGER NOT NULL ,time REAL NOT NULL );" );
        // Holds one row per session. session_id is assigned by AUTOINCREMENT.
        db.execSQL( "CREATE TABLE records ( session_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "total_attempted INTEGER NOT NULL, " +
                "total_corrected INTEGER NOT NULL, " +
                "total_time INTEGER NOT NULL, " +
                "session_start DATETIME DEFAULT NULL, " +
                "session_end DATETIME DEFAULT NULL  " +
                ") " );
        db.execSQL( "CREATE TABLE score ( cat_id REFERENCES category ( cat_id ),level_id REFERENCES level ( level_id ),points INTEGER NOT NULL ,coins INTEGER NOT NULL );" );
        // Seeding runs inside onCreate, so the tables are filled from JSON on the first open and
        // again after every upgrade.
        seedDatabase( db );
    }
    
    @Override
    public void onUpgrade( SQLiteDatabase db , int oldVersion , int newVersion )
    {
        // Drops all six tables whatever oldVersion and newVersion are, then rebuilds and reseeds
        // them through onCreate.
        db.execSQL( "DROP TABLE IF EXISTS category" );
        db.execSQL( "DROP TABLE IF EXISTS level" );
        db.execSQL( "DROP TABLE IF EXISTS question" );
        db.execSQL( "DROP TABLE IF EXISTS answer" );
        db.execSQL( "DROP TABLE IF EXISTS records" );
        db.execSQL( "DROP TABLE IF EXISTS score" );
        //Recreate all the tables
        onCreate( db );
    }
    
    /**
     * Inserts a new session row. record.getPlayerId() goes into session_start and record.getDate()
     * into session_end.
     */
    public void insertRecord( Record record )
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put( "total_attempted" , record.getTotalQuestions() );
        values.put( "total_corrected" , record.getCorrectCount() );
        values.put( "total_time" , record.getTotalTime() );
        values.put( "session_start" , record.getPlayerId() );
        values.put( "session_end" , record.getDate() );
        db.insert( "records" , null , values );
    }
    
    /**
     * Keeps the best points per level. With 30 stored, a new score of 25 changes nothing and a new
     * score of 40 stores 40. One coin is added either way.
     */
    public void updateScore( Score score )
    {
        ContentValues values = new ContentValues();
        values.put( ScoreColumns.columns[ 2 ] , score.getPoints() );
        String cat_id = "" + score.getCategoryId();
        String level_id = "" + score.getLevelId();
        String[] args = new String[]{ cat_id , level_id };
        SQLiteDatabase db = getWritableDatabase();
        // fetch the current points and update them only if the new score is higher
        String sql_con = "Select * from score where CAST ( cat_id AS TEXT ) = ?" +
                " " + " AND CAST ( level_id AS TEXT ) = ? ";
        Cursor cursor = db.rawQuery( sql_con , args );
        cursor.moveToFirst();
        int pts = cursor.getInt( cursor.getColumnIndex( "points" ) );
        cursor.close();
        if( pts < score.getPoints() )
        {
            db.update( "score" , values , "CAST ( cat_id AS TEXT ) = ?  AND CAST ( level_id AS TEXT ) = ? " , args );
        }
        incrementCoins( score );
    }
    
    public int getTotalPoints()
    {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery( "SELECT SUM ( points )  FROM score" , null );
        // The result stays -1 only if the query returns no row.
        int result = -1;
        if( cursor.moveToFirst() )
            result = cursor.getInt( 0 );
        cursor.close();
        return result;
    }
    
    /**
     * Returns the points stored in the level's score row, which was seeded at 0.
     */
    public int getScorePoints( int cat_id , int level_id )
    {
        SQLiteDatabase db = getReadableDatabase();
        String _cat = "" + cat_id;
        String _lev = "" + level_id;
        Cursor cursor = db.query( "score" , ScoreColumns.columns , "CAST ( cat_id AS TEXT ) = ?" +
                " " + " AND CAST ( level_id AS TEXT ) = ? " , new String[]{ _cat , _lev } , null , null , null );
        cursor.moveToFirst();
        int score = cursor.getInt( cursor.getColumnIndex( "points" ) );
        cursor.close();
        return score;
    }
    
    /**
     * Same do/while pattern, so the category must have at least one level row.
     */
    public ArrayList getLevels( int category_id )
    {
        Cursor cursor = queryLevelRows( category_id );
        ArrayList<Level> levels = new ArrayList<>( cursor.getCount() );
        do {
            levels.add( readLevel( cursor ) );
        } while( cursor.moveToNext() );
        cursor.close();
        return levels;
    }
    
    /**
     * Writes the attempt count and the time taken to the matching answer row and leaves correct
     * unchanged.
     */
    public void updateAnswerAttempt( Answer answer )
    {
        ContentValues values = new ContentValues();
        values.put( AnswerColumns.columns[ 4 ] , answer.getAttempts() );
        values.put( AnswerColumns.columns[ 6 ] , answer.getTimeTaken() );
        String cat_id = "" + answer.getCategoryId();
        String level_id = "" + answer.getLevelId();
        String q_id = "" + answer.getQuestionId();
        getWritableDatabase().update(
                "answer" ,
                values ,
                "CAST ( cat_id AS TEXT ) = ?" +
                " " +
                        " AND CAST ( level_id AS TEXT ) = ? " +
                        " AND CAST ( q_id AS TEXT ) = ? " ,
                new String[]{ cat_id , level_id , q_id } );
    }
    
    /**
     * Returns the highest level_id among rows with lock_status 0, starting from the first row's
     * level_id even if that level is locked. With level 1 unlocked, 2 unlocked and 3 locked, the
     * result is 2.
     */
    public int getMaxClearedLevel( int category_id )
    {
        SQLiteDatabase db = getReadableDatabase();
        String cat_id = "" + category_id;
        Cursor cursor = db.query( "level" , LevelColumns.columns , "CAST ( cat_id AS TEXT ) = ? " , new String[]{ cat_id } , null , null , null );
        cursor.moveToFirst();
        int max_level = cursor.getInt( cursor.getColumnIndex( "level_id" ) );
        do {
            if( cursor.getInt( cursor.getColumnIndex( "lock_status" ) ) == 0 && max_level < cursor.getInt( cursor.getColumnIndex( "level_id" ) ) )
            {
                max_level = cursor.getInt( cursor.getColumnIndex( "level_id" ) );
            }
        }
        while( cursor.moveToNext() );
        Log.d( "MAX LEVEL CLEARED" , category_id + " : " + max_level );
        cursor.close();
        return max_level;
    }
    
    /**
     * Empties every table and reseeds them from the JSON, which resets all levels, scores, answers
     * and records to their seeded values.
     */
    public void clearAllData()
    {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL( "DELETE FROM records" );
        db.execSQL( "DELETE FROM score" );
        db.execSQL( "DELETE FROM question" );
        db.execSQL( "DELETE FROM answer" );
        db.execSQL( "DELETE FROM level" );
        db.execSQL( "DELETE FROM category" );
        seedDatabase( db );
    }
    
    /**
     * Sets every score row's coins back to 0; the points stay.
     */
    public void resetCoins()
    {
        ContentValues values = new ContentValues();
        values.put( ScoreColumns.columns[ 3 ] , 0 );
        getWritableDatabase().update( "score" , values , null , null );
    }

    /**
     * Sets lock_status to 0 on the level after level_id, but only if level_id + 1 is no more than
     * the category's level count, so level ids must run from 1 to n. With 5 levels, finishing
     * level 4 unlocks level 5 and finishing level 5 changes nothing.
     */
    public void unlockLevel( int category_id , int level_id )
    {
        ContentValues values = new ContentValues();
        values.put( LevelColumns.columns[ 3 ] , 0 );
        String[] args = new String[]{ category_id + "" , ( level_id + 1 ) + "" };
        if( ( level_id + 1 ) <= getLevels( category_id ).size() )
        {
            getWritableDatabase().update( "level" , values , "CAST ( cat_id AS TEXT ) = ?  AND CAST ( level_id AS TEXT ) = ? " , args );
        }
    }
    
    /**
     * Adds up points over the category's score rows in Java. The do/while needs at least one row.
     */
    public int getCategoryTotalPoints( int category_id )
    {
        SQLiteDatabase db = getReadableDatabase();
        String cat_id = "" + category_id;
        Cursor cursor = db.query( "score" , ScoreColumns.columns , "CAST ( cat_id AS TEXT ) = ? " , new String[]{ cat_id } , null , null , null );
        cursor.moveToFirst();
        int total_points = 0;
        do {
            total_points += cursor.getInt( cursor.getColumnIndex( "points" ) );
        } while( cursor.moveToNext() );
        cursor.close();
        return total_points;
    }
}
