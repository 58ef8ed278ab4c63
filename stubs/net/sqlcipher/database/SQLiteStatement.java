// Stand-in for SQLCipher's SQLiteStatement. NO ENCRYPTION: it wraps Android's own
// SQLiteStatement; only the members greenDAO 3.2.2 calls are here.
package net.sqlcipher.database;

/**
 * Unlike SQLCipher's statement, which extends SQLiteProgram, this class extends nothing; each call
 * goes to the wrapped Android statement.
 */
public class SQLiteStatement {
    private final android.database.sqlite.SQLiteStatement mStatement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        mStatement = statement;
    }

    public void execute() {
        mStatement.execute();
    }

    public long executeInsert() {
        return mStatement.executeInsert();
    }

    public long simpleQueryForLong() {
        return mStatement.simpleQueryForLong();
    }

    public void bindNull(int index) {
        mStatement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        mStatement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        mStatement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        mStatement.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        mStatement.bindBlob(index, value);
    }

    public void clearBindings() {
        mStatement.clearBindings();
    }

    public void close() {
        mStatement.close();
    }
}
