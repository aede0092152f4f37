/*
 * Each call wraps the given DAO and mapper in a new AppRepository; any sharing of one instance is
 * left to the caller.
 */
package app.module;

import app.block.BlockDao;
import app.block.BlockMapper;
import app.block.repository.AppRepository;

public final class AppRepositoryFactory {
    private AppRepositoryFactory() {
    }

    public static AppRepository provide(BlockDao blockDao, BlockMapper blockMapper) {
        return new AppRepository(blockDao, blockMapper);
    }
}
