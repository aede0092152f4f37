/*
 * Declares the Room database whose single DAO accessor is blockDao; BlockDatabase_Impl supplies
 * the schema and the DAO instance.
 */
package kr.co.pridera.block.persistence.db;

import androidx.room.RoomDatabase;

import app.block.BlockDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BlockDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);

    public abstract BlockDao blockDao();

    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
