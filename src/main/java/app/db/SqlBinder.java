/*
 * Binds blob, double, long, null or string values to statement parameters by index, and is
 * closable.
 */
package app.db;

import java.io.Closeable;

public
interface SqlBinder extends Closeable {

    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

}
