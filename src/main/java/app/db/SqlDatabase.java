package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

/**
 * Extends Closeable, so close() can throw IOException and an instance works with
 * try-with-resources. Both query overloads take a SqlQuery, which carries the SQL text and binds
 * its own arguments.
 */
public
/**
 * This is the interface that represents a high level sqldatabase.
 *
 */
interface SqlDatabase extends Closeable {

    /** Begin a transaction. */
    void beginTransaction();

    /** Begin a non-exclusive transaction. */
    void beginTransactionNonExclusive();

    /** Execute a single SQL statement that is NOT a query */
    void execSQL(String sql);

    /** Execute a single SQL statement that is NOT a query  with bind args */
    void execSQL(String sql, Object[] bindArgs);

    /** Get the path of the database file */
    String getPath();

    /** Whether a transaction is in progress */
    boolean isInTransaction();

    /** Whether the database is read-only */
    boolean isReadOnly();

    /** To determine if the database is currently opened */
    boolean isOpen();

    /** Get all the attached db names */
    List<Pair<String, String>> getAttachedDbs();

    /** set transaction as successful */
    void setTransactionSuccessful();

    /** End transaction */
    void endTransaction();

    /** Run a raw query on the database */
    Cursor rawQuery(String sql);

    /** Compile a sql statement */
    SqlStatement compileStatement(String sql);

    /** Run a query with cursor */
    Cursor query(SqlQuery query);

    /** Run a query with cursor and signal */
    Cursor query(SqlQuery query, CancellationSignal signal);
}
