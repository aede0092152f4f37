package app.block;

import aa.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.pridera.block.model.AppBlockModel;

import o9.q_2;

public final class BlockMapper {

    public AppBlockModel toModel(BlockEntity entity) {
        m_2.f(entity, "entity");
        // AppBlockModel takes title before packageName and url, unlike the BlockEntity
        // constructor. The last four arguments are fixed because BlockEntity stores no such
        // fields.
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
        m_2.f(entities, "entities");
        List<BlockEntity> source = entities;
        ArrayList<AppBlockModel> destination = new ArrayList<>(q_2.l(source, 10));

        Iterator<BlockEntity> iterator = source.iterator();
        while (iterator.hasNext()) {
            destination.add(this.toModel(iterator.next()));
        }

        return destination;
    }


    public BlockEntity toEntity(AppBlockModel domainModel) {
        m_2.f(domainModel, "domainModel");
        // Only the five stored fields are copied back, so anything else the model holds is lost
        // when it is saved.
        return new BlockEntity(
                domainModel.getId(),
                domainModel.getType(),
                domainModel.getPackageName(),
                domainModel.getUrl(),
                domainModel.getTitle());
    }
}
