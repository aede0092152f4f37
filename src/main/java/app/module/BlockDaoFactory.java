/*
 * Returns the DAO of a database passed in; it builds no database itself.
 */
package app.module;

import app.block.BlockDao;

import kr.co.pridera.block.persistence.db.BlockDatabase;

public final class BlockDaoFactory {
    private BlockDaoFactory() {
    }

    public static BlockDao provide(BlockDatabase database) {
        return database.blockDao();
    }
}
