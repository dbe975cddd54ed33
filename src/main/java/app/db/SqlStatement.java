/*
 * A bindable statement that runs as an update/delete returning an int or as an insert returning a
 * long.
 */
package app.db;

public
interface SqlStatement extends SqlBinder {
    int executeUpdateDelete();

    long executeInsert();

}
