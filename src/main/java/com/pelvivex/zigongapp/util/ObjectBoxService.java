/*
 * Binds to the box for one entity class at construction and forwards lookups, stores, removals and
 * counts to it. Every method acts on that single box, so one instance serves one entity type.
 */
package com.pelvivex.zigongapp.util;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

/**
 * ObjectBox简单的功能封装
 */
public class ObjectBoxService<T> {

    private Box<T> box;

    public ObjectBoxService(BoxStore boxStore, Class<T> entityClass){
        this.box = boxStore.boxFor(entityClass);
    }

    /**
     * 使用ObjectBox索引获取实体类
     */
    public T getEntity(long index,Property property){
        QueryBuilder<T> builder = box.query();
        // The index argument is matched as a long value on the given property, not as an object
        // id.
        builder.equal(property,index);

        // Takes the first match only; with no match, returns null.
        return builder.build().findFirst();
    }

    /**
     * 向数据库中put一个实体类
     */
    public long putEntity(T entity){
        // Returns the id the entity has after the put. An entity whose id is 0 is inserted and
        // given a new id.
        return box.put(entity);
    }

    /**
     * 从数据库中移除一个实体类
     */
    public void removeEntity(T entity){
        box.remove(entity);
    }

    /**
     * 根据索引数据移除数据库中的对应实体类
     */
    public void removeEntity(long index){
        box.remove(index);
    }

    /**
     * 根据索引移除多个
     */
    public void removeEntities(long...indexes){
        box.remove(indexes);
    }

    /**
     * 移除数据库中的所有数据
     */
    public void removeAll(){
        box.removeAll();
    }

    /**
     * 计算数据库中数据的数量
     */
    public long count(){
        return box.count();
    }
}
