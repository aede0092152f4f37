/*
 * Each call wraps the given DAO and mapper in a new WebRepository; nothing is cached here.
 */
package app.module;

import app.block.BlockDao;
import app.block.BlockMapper;
import app.repository.WebRepository;

public final class WebRepositoryFactory {
    private WebRepositoryFactory() {
    }

    public static WebRepository provide(BlockDao blockDao, BlockMapper blockMapper) {
        return new WebRepository(blockDao, blockMapper);
    }
}
