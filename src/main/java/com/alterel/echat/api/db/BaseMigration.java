/*
 * Room migration from startVersion to endVersion that runs each SQL statement of its list in
 * order; a null or empty list turns the step into a no-op that still counts as a registered
 * migration path.
 */
package com.alterel.echat.api.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

class BaseMigration extends Migration {

    private List<String> statements;

    BaseMigration(int startVersion, int endVersion,List<String> statements) {
        super(startVersion, endVersion);
        this.statements = statements;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        if(statements!=null&&!statements.isEmpty()){
            for (String statement:statements){
                database.execSQL(statement);
            }
        }
    }
}
