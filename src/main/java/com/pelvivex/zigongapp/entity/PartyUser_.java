/*
 * Describes the PartyUser entity to ObjectBox: its names, entity id 1, key getter, cursor factory
 * and one Property per stored field. Each Property takes an ordinal (its index in
 * __ALL_PROPERTIES) and a model property id that must match its id pair in MyObjectBox.getModel.
 * PartyUserCursor copies those ids into its own constants. Every EntityInfo method returns one of
 * the static fields, and MyObjectBox.builder() registers __INSTANCE.
 */
package com.pelvivex.zigongapp.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PartyUser". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PartyUser_ implements EntityInfo<PartyUser> {
    // Leading underscores for static constants to avoid clashes with property names

    public static final String __DB_NAME = "PartyUser";

    /**
     * Must equal the id given to the PartyUser entity in MyObjectBox.getModel, which is 1.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "PartyUser";

    public static final Class<PartyUser> __ENTITY_CLASS = PartyUser.class;

    /**
     * A single factory instance serves every cursor opened for this entity; getCursorFactory
     * returns it.
     */
    public static final CursorFactory<PartyUser> __CURSOR_FACTORY = new PartyUserCursor.Factory();

    /**
     * Package-private so PartyUserCursor can take the same instance as its own ID_GETTER.
     */
    static final PartyUserIdGetter __ID_GETTER = new PartyUserIdGetter();

    /**
     * The singleton that MyObjectBox.builder() registers; its methods read only the static fields
     * of this class.
     */
    public final static PartyUser_ __INSTANCE = new PartyUser_();

    /**
    主键id，用户表
     */
    public final static Property boxId = new Property(0, 1, long.class, "boxId", true, "boxId");

    /**
    用户ID
     */
    public final static Property id = new Property(1, 2, long.class, "id");

    /**
    创建人用户id
     */
    public final static Property createBy = new Property(2, 3, int.class, "createBy");

    /**
    创建时间
     */
    public final static Property createDate = new Property(3, 4, long.class, "createDate");

    /**
    更新人用户id
     */
    public final static Property updateBy = new Property(4, 5, String.class, "updateBy");

    /**
    更新时间
     */
    public final static Property updateDate = new Property(5, 6, long.class, "updateDate");

    /**
    删除标志
     */
    public final static Property delFlag = new Property(6, 7, boolean.class, "delFlag");

    /**
    用户名
     */
    public final static Property username = new Property(7, 8, String.class, "username");

    /**
    密码
     */
    public final static Property password = new Property(8, 9, String.class, "password");

    /**
    所属组织id
     */
    public final static Property deptId = new Property(9, 10, long.class, "deptId");

    /**
    姓名
     */
    public final static Property realName = new Property(10, 11, String.class, "realName");

    /**
    身份证号码
     */
    public final static Property idcard = new Property(11, 12, String.class, "idcard");

    /**
    是否忽略计划
     */
    public final static Property isIgnore = new Property(12, 13, int.class, "isIgnore");

    /**
    性别 1-男  2-女
     */
    public final static Property sex = new Property(13, 14, int.class, "sex");

    /**
    民族
     */
    public final static Property national = new Property(14, 15, int.class, "national");

    /**
    出生日期
     */
    public final static Property birthday = new Property(15, 16, long.class, "birthday");

    /**
    学历
     */
    public final static Property education = new Property(16, 17, String.class, "education");

    /**
    入党时间
     */
    public final static Property partyTime = new Property(17, 18, long.class, "partyTime");

    /**
    转入支部时间
     */
    public final static Property transferTime = new Property(18, 19, long.class, "transferTime");

    /**
    现任职务
     */
    public final static Property position = new Property(19, 20, int.class, "position");

    /**
    人员类型
     */
    public final static Property personType = new Property(20, 21, int.class, "personType");

    /**
    联系电话
     */
    public final static Property phone = new Property(21, 22, String.class, "phone");

    /**
    固定电话
     */
    public final static Property telephone = new Property(22, 23, String.class, "telephone");

    /**
    联系地址
     */
    public final static Property address = new Property(23, 24, String.class, "address");

    /**
    组织关系状态
     */
    public final static Property partyState = new Property(24, 25, int.class, "partyState");

    /**
    是否流失
     */
    public final static Property isLost = new Property(25, 26, String.class, "isLost");

    /**
    流失时间
     */
    public final static Property lostTime = new Property(26, 27, long.class, "lostTime");

    /**
    是否流动党员
     */
    public final static Property isFlow = new Property(27, 28, String.class, "isFlow");

    /**
    流出地
     */
    public final static Property flowPlace = new Property(28, 29, String.class, "flowPlace");

    /**
    工作岗位
     */
    public final static Property workPosition = new Property(29, 30, String.class, "workPosition");

    /**
    头像地址
     */
    public final static Property avatar = new Property(30, 31, String.class, "avatar");

    /**
    头像图片
     */
    public final static Property profilePhoto = new Property(31, 44, String.class, "profilePhoto");

    /**
    用户微信标识openid
     */
    public final static Property openid = new Property(32, 45, String.class, "openid");

    /**
    部门名字
     */
    public final static Property deptName = new Property(33, 32, String.class, "deptName");

    /**
    性别名字
     */
    public final static Property sexName = new Property(34, 33, String.class, "sexName");

    /**
    民族名字
     */
    public final static Property nationName = new Property(35, 34, String.class, "nationName");

    /**
    学历名字
     */
    public final static Property educationName = new Property(36, 35, String.class, "educationName");

    /**
    职位名字
     */
    public final static Property positionName = new Property(37, 36, String.class, "positionName");

    /**
    人员类型名字
     */
    public final static Property personTypeName = new Property(38, 37, String.class, "personTypeName");

    /**
    组织关系状态名称
     */
    public final static Property partyStateName = new Property(39, 38, String.class, "partyStateName");

    /**
    工作岗位名字
     */
    public final static Property workPositionName = new Property(40, 39, String.class, "workPositionName");

    /**
    是否流失名字
     */
    public final static Property isLostName = new Property(41, 40, String.class, "isLostName");

    /**
    是否流动党员名称
     */
    public final static Property isFlowName = new Property(42, 46, String.class, "isFlowName");

    /**
    是否管理员（是否有管理系统权限）
     */
    public final static Property isAdmin = new Property(43, 41, int.class, "isAdmin");

    /**
    是否小组长(0, 否  1, 是)
     */
    public final static Property isGroupLeader = new Property(44, 42, int.class, "isGroupLeader");

    /**
    app登录日期
     */
    public final static Property appLoginDate = new Property(45, 43, long.class, "appLoginDate");

    /**
    app修改登录日期
     */
    public final static Property appModifyLoginDate = new Property(46, 47, long.class, "appModifyLoginDate");

    /**
    兼职部门列表
     */
    public final static Property associateDeptIds = new Property(47, 48, String.class, "associateDeptIds");

    /**
    IS_FIRST_SECRETARY
     */
    public final static Property isFirstSecretary = new Property(48, 49, String.class, "isFirstSecretary");

    /**
    昵称
     */
    public final static Property nickName = new Property(49, 50, String.class, "nickName");

    /**
     * Entries follow ordinal order, 0 to 49: index 0 is boxId, index 31 is profilePhoto (model id
     * 44) and index 49 is nickName (model id 50). Ordinal and id therefore often differ. A new
     * property takes the next ordinal, its place at that index, and the same id as its model
     * entry.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
        boxId,
        id,
        createBy,
        createDate,
        updateBy,
        updateDate,
        delFlag,
        username,
        password,
        deptId,
        realName,
        idcard,
        isIgnore,
        sex,
        national,
        birthday,
        education,
        partyTime,
        transferTime,
        position,
        personType,
        phone,
        telephone,
        address,
        partyState,
        isLost,
        lostTime,
        isFlow,
        flowPlace,
        workPosition,
        avatar,
        profilePhoto,
        openid,
        deptName,
        sexName,
        nationName,
        educationName,
        positionName,
        personTypeName,
        partyStateName,
        workPositionName,
        isLostName,
        isFlowName,
        isAdmin,
        isGroupLeader,
        appLoginDate,
        appModifyLoginDate,
        associateDeptIds,
        isFirstSecretary,
        nickName
    };

    /**
     * boxId is the one Property built with the id flag true; the property named id (ordinal 1,
     * model id 2) is an ordinary long column.
     */
    public final static Property __ID_PROPERTY = boxId;

    @Override
    public Class<PartyUser> getEntityClass() {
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
        // Returns the shared static array itself, so every caller gets the same instance.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PartyUser> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PartyUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads boxId from any object, so an entity not yet stored reports 0 until put() writes back
     * the key the store assigned.
     */
    static final class PartyUserIdGetter implements IdGetter<PartyUser> {
        @Override
        public long getId(PartyUser object) {
            return object.getBoxId();
        }
    }

}
