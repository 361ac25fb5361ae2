/*
 * Writes CommentItemSimple objects for ObjectBox, which obtains one instance per transaction
 * through Factory. Property ids are copied once from CommentItemSimple_ into static fields. put
 * hands the nine non-key values to two native collect calls, the first carrying the strings and
 * three longs, the second the other longs and the boolean, and then writes the key it receives
 * back onto the entity.
 */
package com.pelvivex.zigongapp.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes CommentItemSimple objects into the store column by column. The column ids come from
 * CommentItemSimple_, so this class, CommentItemSimple_ and the model in MyObjectBox must stay in
 * step.
 */
public final class CommentItemSimpleCursor extends Cursor<CommentItemSimple> {
    /**
     * Reads the key through CommentItemSimple.getId; getId below delegates to it.
     */
    private static final CommentItemSimple_.CommentItemSimpleIdGetter ID_GETTER = CommentItemSimple_.__ID_GETTER;

    private static final int __ID_createBy = CommentItemSimple_.createBy.id;
    private static final int __ID_createDate = CommentItemSimple_.createDate.id;
    private static final int __ID_updateBy = CommentItemSimple_.updateBy.id;
    private static final int __ID_updateDate = CommentItemSimple_.updateDate.id;
    private static final int __ID_delFlag = CommentItemSimple_.delFlag.id;
    private static final int __ID_momentId = CommentItemSimple_.momentId.id;
    private static final int __ID_partyId = CommentItemSimple_.partyId.id;
    private static final int __ID_content = CommentItemSimple_.content.id;
    private static final int __ID_partyMember = CommentItemSimple_.partyMember.id;

    public CommentItemSimpleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CommentItemSimple_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CommentItemSimple entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Instance held by CommentItemSimple_.__CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<CommentItemSimple> {
        @Override
        public Cursor<CommentItemSimple> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CommentItemSimpleCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Writes the 9 non-key properties in two collect calls and returns the key. The first call
     * passes 1, the last passes 2 together with id.
     */
    @Override
    public final long put(CommentItemSimple entity) {
        String content = entity.getContent();
        // A null string passes property id 0, so its slot is left empty instead of written.
        int __id8 = content != null ? __ID_content : 0;
        String partyMember = entity.getPartyMember();
        int __id9 = partyMember != null ? __ID_partyMember : 0;
        // Unused slots of the call are passed as id 0 with a null or zero value.
        collect313311(cursor, 0, 1, __id8, content, __id9, partyMember, 0, null, 0, null, __ID_createBy, entity.getCreateBy(),
                __ID_createDate, entity.getCreateDate(), __ID_updateBy, entity.getUpdateBy(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0);
        // delFlag travels as a long, 1 for true and 0 for false.
        long __id2 = collect004000(cursor, entity.getId(), 2, __ID_updateDate, entity.getUpdateDate(),
                __ID_momentId, entity.getMomentId(), __ID_partyId, entity.getPartyId(),
                __ID_delFlag, entity.isDelFlag() ? 1 : 0);
        // Writing the key back means an entity put with id 0 carries its assigned key afterwards,
        // and putting it again targets the same record.
        entity.setId(__id2);
        return __id2;
    }
}
