/*
 * Writes PartyUser objects into the ObjectBox store through a native cursor handle. The static
 * __ID_ fields copy each property's model id from PartyUser_ once. put() reads every getter and
 * groups the values by type into a fixed run of collect calls. Only the last call stores the
 * record under boxId and returns the key, which is written back into the entity. The nested
 * Factory creates these cursors and is reached through PartyUser_.__CURSOR_FACTORY. getId uses
 * PartyUser_'s getter, so the key is always boxId, never the user's id field.
 */
package com.pelvivex.zigongapp.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PartyUserCursor extends Cursor<PartyUser> {
    /**
     * Same getter instance PartyUser_ exposes, so key lookups here and through the EntityInfo both
     * read getBoxId().
     */
    private static final PartyUser_.PartyUserIdGetter ID_GETTER = PartyUser_.__ID_GETTER;

    /**
     * Each constant holds a model property id, the second Property constructor argument, not the
     * ordinal. For example, __ID_id is 2 and __ID_profilePhoto is 44. The collect calls name
     * columns by these ids.
     */
    private static final int __ID_id = PartyUser_.id.id;
    private static final int __ID_createBy = PartyUser_.createBy.id;
    private static final int __ID_createDate = PartyUser_.createDate.id;
    private static final int __ID_updateBy = PartyUser_.updateBy.id;
    private static final int __ID_updateDate = PartyUser_.updateDate.id;
    private static final int __ID_delFlag = PartyUser_.delFlag.id;
    private static final int __ID_username = PartyUser_.username.id;
    private static final int __ID_password = PartyUser_.password.id;
    private static final int __ID_deptId = PartyUser_.deptId.id;
    private static final int __ID_realName = PartyUser_.realName.id;
    private static final int __ID_idcard = PartyUser_.idcard.id;
    private static final int __ID_isIgnore = PartyUser_.isIgnore.id;
    private static final int __ID_sex = PartyUser_.sex.id;
    private static final int __ID_national = PartyUser_.national.id;
    private static final int __ID_birthday = PartyUser_.birthday.id;
    private static final int __ID_education = PartyUser_.education.id;
    private static final int __ID_partyTime = PartyUser_.partyTime.id;
    private static final int __ID_transferTime = PartyUser_.transferTime.id;
    private static final int __ID_position = PartyUser_.position.id;
    private static final int __ID_personType = PartyUser_.personType.id;
    private static final int __ID_phone = PartyUser_.phone.id;
    private static final int __ID_telephone = PartyUser_.telephone.id;
    private static final int __ID_address = PartyUser_.address.id;
    private static final int __ID_partyState = PartyUser_.partyState.id;
    private static final int __ID_isLost = PartyUser_.isLost.id;
    private static final int __ID_lostTime = PartyUser_.lostTime.id;
    private static final int __ID_isFlow = PartyUser_.isFlow.id;
    private static final int __ID_flowPlace = PartyUser_.flowPlace.id;
    private static final int __ID_workPosition = PartyUser_.workPosition.id;
    private static final int __ID_avatar = PartyUser_.avatar.id;
    private static final int __ID_profilePhoto = PartyUser_.profilePhoto.id;
    private static final int __ID_openid = PartyUser_.openid.id;
    private static final int __ID_deptName = PartyUser_.deptName.id;
    private static final int __ID_sexName = PartyUser_.sexName.id;
    private static final int __ID_nationName = PartyUser_.nationName.id;
    private static final int __ID_educationName = PartyUser_.educationName.id;
    private static final int __ID_positionName = PartyUser_.positionName.id;
    private static final int __ID_personTypeName = PartyUser_.personTypeName.id;
    private static final int __ID_partyStateName = PartyUser_.partyStateName.id;
    private static final int __ID_workPositionName = PartyUser_.workPositionName.id;
    private static final int __ID_isLostName = PartyUser_.isLostName.id;
    private static final int __ID_isFlowName = PartyUser_.isFlowName.id;
    private static final int __ID_isAdmin = PartyUser_.isAdmin.id;
    private static final int __ID_isGroupLeader = PartyUser_.isGroupLeader.id;
    private static final int __ID_appLoginDate = PartyUser_.appLoginDate.id;
    private static final int __ID_appModifyLoginDate = PartyUser_.appModifyLoginDate.id;
    private static final int __ID_associateDeptIds = PartyUser_.associateDeptIds.id;
    private static final int __ID_isFirstSecretary = PartyUser_.isFirstSecretary.id;
    private static final int __ID_nickName = PartyUser_.nickName.id;

    /**
     * Built by Factory from a transaction and a native cursor handle; PartyUser_.__INSTANCE is
     * passed as the entity info this cursor works with.
     */
    public PartyUserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PartyUser_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PartyUser entity) {
        // Returns boxId through the shared getter; the long id field plays no part in the key.
        return ID_GETTER.getId(entity);
    }

    /**
     * One instance lives in PartyUser_.__CURSOR_FACTORY; each call wraps the given transaction and
     * handle in a new PartyUserCursor.
     */
    static final class Factory implements CursorFactory<PartyUser> {
        @Override
        public Cursor<PartyUser> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PartyUserCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Stores the entity and returns its key. All 50 properties appear exactly once: 29 Strings in
     * slots of four, 10 longs besides boxId, 9 ints, and delFlag, with boxId as the key. The first
     * call passes flags 1 and the middle calls pass 0. Only the final call, flagged 2 and given
     * boxId, returns the key, so that call has to stay last.
     */
    @Override
    public final long put(PartyUser entity) {
        String updateBy = entity.getUpdateBy();
        // A null String gets property id 0, so its slot carries no value; a null updateBy, for
        // instance, goes in as (0, null) and nothing is stored for it.
        int __id4 = updateBy != null ? __ID_updateBy : 0;
        String username = entity.getUsername();
        int __id5 = username != null ? __ID_username : 0;
        String password = entity.getPassword();
        int __id6 = password != null ? __ID_password : 0;
        String realName = entity.getRealName();
        int __id7 = realName != null ? __ID_realName : 0;
        // First batch, flagged 1 and keyed 0: calls before the last one only gather values, as the
        // key is supplied only at the end.
        collect400000(cursor, 0, 1, __id4, updateBy, __id5, username, __id6, password, __id7, realName);
        String idcard = entity.getIdcard();
        int __id8 = idcard != null ? __ID_idcard : 0;
        String education = entity.getEducation();
        int __id9 = education != null ? __ID_education : 0;
        String phone = entity.getPhone();
        int __id10 = phone != null ? __ID_phone : 0;
        String telephone = entity.getTelephone();
        int __id11 = telephone != null ? __ID_telephone : 0;
        // The middle batches pass flags 0 and key 0; each holds exactly four String slots, which
        // is why the Strings are read four at a time.
        collect400000(cursor, 0, 0, __id8, idcard, __id9, education, __id10, phone, __id11, telephone);
        String address = entity.getAddress();
        int __id12 = address != null ? __ID_address : 0;
        String isLost = entity.getIsLost();
        int __id13 = isLost != null ? __ID_isLost : 0;
        String isFlow = entity.getIsFlow();
        int __id14 = isFlow != null ? __ID_isFlow : 0;
        String flowPlace = entity.getFlowPlace();
        int __id15 = flowPlace != null ? __ID_flowPlace : 0;
        collect400000(cursor, 0, 0, __id12, address, __id13, isLost, __id14, isFlow, __id15, flowPlace);
        String workPosition = entity.getWorkPosition();
        int __id16 = workPosition != null ? __ID_workPosition : 0;
        String avatar = entity.getAvatar();
        int __id17 = avatar != null ? __ID_avatar : 0;
        String profilePhoto = entity.getProfilePhoto();
        int __id18 = profilePhoto != null ? __ID_profilePhoto : 0;
        String openid = entity.getOpenid();
        int __id19 = openid != null ? __ID_openid : 0;
        collect400000(cursor, 0, 0, __id16, workPosition, __id17, avatar, __id18, profilePhoto, __id19, openid);
        String deptName = entity.getDeptName();
        int __id20 = deptName != null ? __ID_deptName : 0;
        String sexName = entity.getSexName();
        int __id21 = sexName != null ? __ID_sexName : 0;
        String nationName = entity.getNationName();
        int __id22 = nationName != null ? __ID_nationName : 0;
        String educationName = entity.getEducationName();
        int __id23 = educationName != null ? __ID_educationName : 0;
        collect400000(cursor, 0, 0, __id20, deptName, __id21, sexName, __id22, nationName, __id23, educationName);
        String positionName = entity.getPositionName();
        int __id24 = positionName != null ? __ID_positionName : 0;
        String personTypeName = entity.getPersonTypeName();
        int __id25 = personTypeName != null ? __ID_personTypeName : 0;
        String partyStateName = entity.getPartyStateName();
        int __id26 = partyStateName != null ? __ID_partyStateName : 0;
        String workPositionName = entity.getWorkPositionName();
        int __id27 = workPositionName != null ? __ID_workPositionName : 0;
        collect400000(cursor, 0, 0, __id24, positionName, __id25, personTypeName, __id26, partyStateName, __id27, workPositionName);
        String isLostName = entity.getIsLostName();
        int __id28 = isLostName != null ? __ID_isLostName : 0;
        String isFlowName = entity.getIsFlowName();
        int __id29 = isFlowName != null ? __ID_isFlowName : 0;
        String associateDeptIds = entity.getAssociateDeptIds();
        int __id30 = associateDeptIds != null ? __ID_associateDeptIds : 0;
        String isFirstSecretary = entity.getIsFirstSecretary();
        int __id31 = isFirstSecretary != null ? __ID_isFirstSecretary : 0;
        collect400000(cursor, 0, 0, __id28, isLostName, __id29, isFlowName, __id30, associateDeptIds, __id31, isFirstSecretary);
        String nickName = entity.getNickName();
        int __id32 = nickName != null ? __ID_nickName : 0;
        // Mixed batch with nickName in the first object slot and three more object slots unused
        // (0, null). It then carries three long slots (id, createDate, updateDate) and three int
        // slots (createBy, isIgnore, sex), and ends with two numeric slots left at property id 0.
        collect313311(cursor, 0, 0, __id32, nickName, 0, null, 0, null, 0, null, __ID_id, entity.getId(), __ID_createDate,
                entity.getCreateDate(), __ID_updateDate, entity.getUpdateDate(), __ID_createBy, entity.getCreateBy(), __ID_isIgnore,
                entity.getIsIgnore(), __ID_sex, entity.getSex(), 0, 0, 0, 0.0);
        // Same layout with no object values: deptId, birthday and partyTime as longs, and
        // national, position and personType as ints.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_deptId, entity.getDeptId(), __ID_birthday,
                entity.getBirthday(), __ID_partyTime, entity.getPartyTime(), __ID_national, entity.getNational(),
                __ID_position, entity.getPosition(), __ID_personType, entity.getPersonType(), 0, 0, 0, 0.0);
        // Four long slots for the remaining timestamps: transferTime, lostTime, appLoginDate and
        // appModifyLoginDate.
        collect004000(cursor, 0, 0, __ID_transferTime, entity.getTransferTime(), __ID_lostTime, entity.getLostTime(),
                __ID_appLoginDate, entity.getAppLoginDate(), __ID_appModifyLoginDate, entity.getAppModifyLoginDate());
        // Final call: boxId is the key and flags 2 completes the record. partyState, isAdmin and
        // isGroupLeader ride in long slots, and delFlag goes in as 1 or 0. A boxId of 0 makes the
        // store assign a new key; otherwise the record under that key is overwritten.
        long __id3 = collect004000(cursor, entity.getBoxId(), 2, __ID_partyState, entity.getPartyState(),
                __ID_isAdmin, entity.getIsAdmin(), __ID_isGroupLeader, entity.getIsGroupLeader(),
                __ID_delFlag, entity.isDelFlag() ? 1 : 0);
        // Writes the returned key back, so a later put of the same object updates that record
        // instead of inserting another.
        entity.setBoxId(__id3);
        return __id3;
    }
}
