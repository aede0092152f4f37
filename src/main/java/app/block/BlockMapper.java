/*
 * Converts between BlockEntity rows and AppBlockModel objects, one at a time or as a list, where
 * toModels applies toModel to each entry in order.
 */
package app.block;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.pridera.block.model.AppBlockModel;

import kotlin.collections.CollectionsKt;

public final class BlockMapper {

    /**
     * The argument order differs from the entity's: title comes before packageName here, and the
     * last four arguments are the same fixed values for every entity.
     */
    public AppBlockModel toModel(BlockEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return new AppBlockModel(
                entity.getBlockId(),
                entity.getType(),
                entity.getTitle(),
                entity.getPackageName(),
                entity.getUrl(),
                0,
                false,
                        96,
                null
        );
    }


    public final List<AppBlockModel> toModels(List<BlockEntity> entities) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        List<BlockEntity> source = entities;
        // collectionSizeOrDefault returns the list's size here, so the result is sized exactly; an
        // empty input gives an empty list.
        ArrayList<AppBlockModel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));

        Iterator<BlockEntity> iterator = source.iterator();
        while (iterator.hasNext()) {
            destination.add(this.toModel(iterator.next()));
        }

        return destination;
    }


    /**
     * Uses the model's id as blockId and passes the strings in entity order; a null string from
     * the model makes the BlockEntity constructor throw.
     */
    public BlockEntity toEntity(AppBlockModel domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        return new BlockEntity(
                domainModel.getId(),
                domainModel.getType(),
                domainModel.getPackageName(),
                domainModel.getUrl(),
                domainModel.getTitle());
    }
}
