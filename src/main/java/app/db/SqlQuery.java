/*
 * Supplies the SQL text of a query and binds its arguments through a given SqlBinder.
 */
package app.db;

public
interface SqlQuery {

    String getSql();

    void bindArgs(SqlBinder statement);

}
