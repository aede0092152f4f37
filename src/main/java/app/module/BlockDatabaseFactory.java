/*
 * Every call builds a new Room database object over the same block.db file; holding a single one
 * is up to the caller.
 */
package app.module;

import android.content.Context;

import androidx.room.Room;

import kr.co.pridera.block.persistence.db.BlockDatabase;

/**
 * Builds the app's one database file. Room finds BlockDatabase_Impl beside BlockDatabase by name.
 */
public final class BlockDatabaseFactory {
    public static final String DATABASE_NAME = "block.db";

    private BlockDatabaseFactory() {
    }

    public static BlockDatabase provide(Context context) {
        // Only the application context is handed to Room, so whatever the database keeps is that
        // context, not the one passed in.
        return Room.databaseBuilder(context.getApplicationContext(), BlockDatabase.class, DATABASE_NAME).build();
    }
}
