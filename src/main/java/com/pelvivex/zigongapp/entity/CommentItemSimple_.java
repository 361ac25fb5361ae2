/*
 * Describes CommentItemSimple to ObjectBox: its names, entity id, key getter, cursor factory and
 * one Property per stored field. Each Property takes its ordinal, its property id, its Java type
 * and its name; CommentItemSimpleCursor copies the property ids to tag the values it writes. The
 * EntityInfo methods only return these static fields, so changing a field of the entity means
 * changing the matching Property, the cursor and the model in MyObjectBox together.
 */
package com.pelvivex.zigongapp.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CommentItemSimple". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CommentItemSimple_ implements EntityInfo<CommentItemSimple> {
    // Leading underscores for static constants to avoid clashes with property names

    public static final String __DB_NAME = "CommentItemSimple";

    /**
     * Must equal the entity id given to CommentItemSimple in MyObjectBox, which is id(3, ...).
     */
    public static final int __ENTITY_ID = 3;

    /**
     * Same text as __DB_NAME, so the Java name and the stored name agree.
     */
    public static final String __ENTITY_NAME = "CommentItemSimple";

    public static final Class<CommentItemSimple> __ENTITY_CLASS = CommentItemSimple.class;

    /**
     * Used by the store to create a CommentItemSimpleCursor for each transaction.
     */
    public static final CursorFactory<CommentItemSimple> __CURSOR_FACTORY = new CommentItemSimpleCursor.Factory();

    /**
     * Shared with CommentItemSimpleCursor, whose ID_GETTER refers to this instance.
     */
    static final CommentItemSimpleIdGetter __ID_GETTER = new CommentItemSimpleIdGetter();

    /**
     * Passed by CommentItemSimpleCursor to its Cursor super constructor.
     */
    public final static CommentItemSimple_ __INSTANCE = new CommentItemSimple_();

    /**
     * Ordinal 0 with property id 2; the true argument marks this property as the key.
     */
    public final static Property id = new Property(0, 2, long.class, "id", true, "id");

    /**
    创建人id
     */
    public final static Property createBy = new Property(1, 3, long.class, "createBy");

    /**
    创建时间
     */
    public final static Property createDate = new Property(2, 4, long.class, "createDate");

    /**
    更新人用户id
     */
    public final static Property updateBy = new Property(3, 5, long.class, "updateBy");

    /**
    更新时间
     */
    public final static Property updateDate = new Property(4, 6, long.class, "updateDate");

    /**
    删除标志
     */
    public final static Property delFlag = new Property(5, 7, boolean.class, "delFlag");

    /**
    朋友圈id
     */
    public final static Property momentId = new Property(6, 8, long.class, "momentId");

    /**
    点评人
     */
    public final static Property partyId = new Property(7, 9, long.class, "partyId");

    /**
    点评内容
     */
    public final static Property content = new Property(8, 10, String.class, "content");

    /**
    用户名字
     */
    public final static Property partyMember = new Property(9, 12, String.class, "partyMember");

    /**
     * Listed in ordinal order, so each array position equals the Property's first argument, 0 to
     * 9. The property ids are not consecutive (2 to 10, then 12 for partyMember) and must stay as
     * the model in MyObjectBox gives them.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
        id,
        createBy,
        createDate,
        updateBy,
        updateDate,
        delFlag,
        momentId,
        partyId,
        content,
        partyMember
    };

    /**
     * The key property is the same object as id above.
     */
    public final static Property __ID_PROPERTY = id;

    @Override
    public Class<CommentItemSimple> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CommentItemSimple> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CommentItemSimple> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns 3; it has to equal the entity id in MyObjectBox.
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from the entity; ObjectBox takes a key of 0 as an object not yet
     * stored.
     */
    static final class CommentItemSimpleIdGetter implements IdGetter<CommentItemSimple> {
        @Override
        public long getId(CommentItemSimple object) {
            return object.getId();
        }
    }

}
