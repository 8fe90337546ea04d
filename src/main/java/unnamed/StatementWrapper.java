/*
 * Adapts an SQLiteStatement to CompiledStatement. The superclass receives the same statement, and
 * the update/delete and insert calls forward directly, returning the number of affected rows and
 * the new row id.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

class StatementWrapper extends ProgramWrapper implements CompiledStatement {

    private final SQLiteStatement statement;

    StatementWrapper(final SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }
}
