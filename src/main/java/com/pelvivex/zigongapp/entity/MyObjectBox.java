/*
 * Builds the ObjectBox setup for two entities, CommentItemSimple and PartyUser. getModel encodes
 * the schema into a byte array: entity ids, property names, type codes, id/uid pairs and flags.
 * builder() passes that array to a BoxStoreBuilder and registers the EntityInfo singletons for the
 * same two entities. The schema is therefore described twice, here and in the *_ info classes and
 * cursors. A property id, type or entity id changed in one place has to change the same way in the
 * others.
 */
package com.pelvivex.zigongapp.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * 自动生成，用于初始化对象盒子数据库
 */
public class MyObjectBox {

    /**
     * Returns a builder that already holds the model and both entity infos; any other options are
     * set on it before the store is built.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes are built first and go to the constructor, and the entity registrations
        // after it refer to entities by the names the model declares.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registers the info singleton for each of the two entities getModel defines; a model
        // entity without a matching registration here would have no EntityInfo.
        builder.entity(CommentItemSimple_.__INSTANCE);
        builder.entity(PartyUser_.__INSTANCE);
        return builder;
    }

    /**
     * Writes the schema with a ModelBuilder. The model-wide last ids come first. Then, for each
     * entity, its id, last property id, flags and properties follow, each entity closed by
     * entityDone(). build() at the end serializes it all.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new io.objectbox.ModelBuilder();
        // This pair (3 and its uid) is the same pair given to CommentItemSimple below, the highest
        // entity id in the model; PartyUser uses 1.
        modelBuilder.lastEntityId(3, 7290588588589189814L);
        // Neither entity declares an index or a relation, so both of these last ids stay at 0.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // 朋友圈点评数据库映射对象
        io.objectbox.ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CommentItemSimple");
        // lastPropertyId repeats partyMember's pair (12 and the same uid), the highest property id
        // this entity uses; ids 1 and 11 belong to no property here.
        entityBuilder.id(3, 7290588588589189814L).lastPropertyId(12, 3158124316763860413L);
        entityBuilder.flags(1);

        // long
        io.objectbox.ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("id", 6);
        // The type codes line up with the file's own type comments: 6 for long, 9 for String and 1
        // for boolean. This id property gets flags 133, unlike the 4 on the other primitive
        // properties.
        propertyBuilder.id(2, 3705271271776779676L).flags(133);

        // long
        // 创建人id
        propertyBuilder = entityBuilder.property("createBy", 6);
        // Primitive properties (long and boolean) carry flags 4 in this entity; the String
        // properties further down get no flags call at all.
        propertyBuilder.id(3, 1733096741793069052L).flags(4);

        // long
        // 创建时间
        propertyBuilder = entityBuilder.property("createDate", 6);
        propertyBuilder.id(4, 3242691187498935127L).flags(4);

        // long
        // 更新人用户id
        propertyBuilder = entityBuilder.property("updateBy", 6);
        propertyBuilder.id(5, 7792829466961649151L).flags(4);

        // long
        // 更新时间
        propertyBuilder = entityBuilder.property("updateDate", 6);
        propertyBuilder.id(6, 6659651082306969293L).flags(4);

        // boolean
        // 删除标志
        propertyBuilder = entityBuilder.property("delFlag", 1);
        propertyBuilder.id(7, 497607449465708420L).flags(4);

        // long
        // 朋友圈id
        propertyBuilder = entityBuilder.property("momentId", 6);
        propertyBuilder.id(8, 7604075949059153646L).flags(4);

        // long
        // 点评人
        propertyBuilder = entityBuilder.property("partyId", 6);
        propertyBuilder.id(9, 3499974224727321621L).flags(4);

        // String
        // 点评内容
        propertyBuilder = entityBuilder.property("content", 9);
        // content is a String (type 9), so like partyMember it has no flags call.
        propertyBuilder.id(10, 1606332419146927868L);

        // String
        // 用户名字
        propertyBuilder= entityBuilder.property("partyMember",9);
        // This uid must stay equal to the one passed to lastPropertyId above, since both name
        // property 12.
        propertyBuilder.id(12,3158124316763860413L);
        // Ends the CommentItemSimple definition; PartyUser is started on the same ModelBuilder
        // only after this call.
        entityBuilder.entityDone();


        // 党员用户数据库映射对象
        io.objectbox.ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("PartyUser");
        // Entity id 1 must equal PartyUser_.__ENTITY_ID. lastPropertyId records 51, while the
        // properties below use ids up to 50 (nickName), not in list order.
        entityBuilder2.id(1, 8693910913815193469L).lastPropertyId(51, 6866062770588485921L);
        entityBuilder2.flags(1);

        // 主键id，用户表
        io.objectbox.ModelBuilder.PropertyBuilder propertyBuilder2 = entityBuilder2.property("boxId", 6);
        // boxId is the property PartyUser_ marks as the id and the one PartyUserCursor passes as
        // the record key; its flags are 5 rather than the 4 used on other primitive properties.
        propertyBuilder2.id(1, 388356692934001810L).flags(5);

        // 用户ID
        propertyBuilder2 = entityBuilder2.property("id", 6);
        // A plain long column for the user ID, separate from the boxId key; PartyUserCursor.getId
        // returns boxId, not this value.
        propertyBuilder2.id(2, 8660039054212690746L).flags(4);

        // 创建人用户id
        propertyBuilder2 = entityBuilder2.property("createBy", 5);
        // Type 5 here pairs with int.class for createBy in PartyUser_, whereas CommentItemSimple
        // stores its createBy as a long (type 6).
        propertyBuilder2.id(3, 8210560628402729906L).flags(4);

        // 创建时间
        propertyBuilder2 = entityBuilder2.property("createDate", 6);
        propertyBuilder2.id(4, 3423489966270462161L).flags(4);

        // 更新人用户id
        propertyBuilder2 = entityBuilder2.property("updateBy", 9);
        // In this entity updateBy is a String (type 9), so unlike its CommentItemSimple
        // counterpart it carries no flags.
        propertyBuilder2.id(5, 7408450224755447394L);

        // 更新时间
        propertyBuilder2 = entityBuilder2.property("updateDate", 6);
        propertyBuilder2.id(6, 7770024077124116538L).flags(4);

        // 删除标志
        propertyBuilder2 = entityBuilder2.property("delFlag", 1);
        propertyBuilder2.id(7, 6159367733532540522L).flags(4);

        // 用户名
        propertyBuilder2 = entityBuilder2.property("username", 9);
        propertyBuilder2.id(8, 5073803031777250572L);

        // 密码
        propertyBuilder2 = entityBuilder2.property("password", 9);
        propertyBuilder2.id(9, 397051222146028320L);

        // 所属组织id
        propertyBuilder2 = entityBuilder2.property("deptId", 6);
        propertyBuilder2.id(10, 3172414595319160614L).flags(4);

        // 姓名
        propertyBuilder2 = entityBuilder2.property("realName", 9);
        propertyBuilder2.id(11, 3642861430122033234L);

        // 身份证号码
        propertyBuilder2 = entityBuilder2.property("idcard", 9);
        propertyBuilder2.id(12, 4579986391473539790L);

        // 是否忽略计划
        propertyBuilder2 = entityBuilder2.property("isIgnore", 5);
        // Type 5 is the code paired with int.class in PartyUser_. The same holds for sex,
        // national, position, personType, partyState, isAdmin and isGroupLeader.
        propertyBuilder2.id(13, 5299335657266062240L).flags(4);

        // 性别 1-男  2-女
        propertyBuilder2 = entityBuilder2.property("sex", 5);
        propertyBuilder2.id(14, 6806378189512444458L).flags(4);

        // 民族
        propertyBuilder2 = entityBuilder2.property("national", 5);
        propertyBuilder2.id(15, 8653530380232377792L).flags(4);

        // 出生日期
        propertyBuilder2 = entityBuilder2.property("birthday", 6);
        propertyBuilder2.id(16, 2043793650412116488L).flags(4);

        // 学历
        propertyBuilder2 = entityBuilder2.property("education", 9);
        propertyBuilder2.id(17, 3370038800629047076L);

        // 入党时间
        propertyBuilder2 = entityBuilder2.property("partyTime", 6);
        propertyBuilder2.id(18, 837103911583524267L).flags(4);

        // 转入支部时间
        propertyBuilder2 = entityBuilder2.property("transferTime", 6);
        propertyBuilder2.id(19, 8972452829575262208L).flags(4);

        // 现任职务
        propertyBuilder2 = entityBuilder2.property("position", 5);
        propertyBuilder2.id(20, 2643601029015481173L).flags(4);

        // 人员类型
        propertyBuilder2 = entityBuilder2.property("personType", 5);
        propertyBuilder2.id(21, 1621341794473587972L).flags(4);

        // 联系电话
        propertyBuilder2 = entityBuilder2.property("phone", 9);
        propertyBuilder2.id(22, 5089037055239629668L);

        // 固定电话
        propertyBuilder2 = entityBuilder2.property("telephone", 9);
        propertyBuilder2.id(23, 4408599540594719235L);

        // 联系地址
        propertyBuilder2 = entityBuilder2.property("address", 9);
        propertyBuilder2.id(24, 8853091766322951769L);

        // 组织关系状态
        propertyBuilder2 = entityBuilder2.property("partyState", 5);
        propertyBuilder2.id(25, 4346570214546593065L).flags(4);

        // 是否流失
        propertyBuilder2 = entityBuilder2.property("isLost", 9);
        // isLost and isFlow are Strings (type 9), not booleans, matching String.class in
        // PartyUser_ and the String getters the cursor reads.
        propertyBuilder2.id(26, 5954793715991474133L);

        // 流失时间
        propertyBuilder2 = entityBuilder2.property("lostTime", 6);
        propertyBuilder2.id(27, 6621630495221613722L).flags(4);

        // 是否流动党员
        propertyBuilder2 = entityBuilder2.property("isFlow", 9);
        propertyBuilder2.id(28, 847268952917182689L);

        // 流出地
        propertyBuilder2 = entityBuilder2.property("flowPlace", 9);
        propertyBuilder2.id(29, 2505016172581869831L);

        // 工作岗位
        propertyBuilder2 = entityBuilder2.property("workPosition", 9);
        propertyBuilder2.id(30, 6627857605602700466L);

        // 头像地址
        propertyBuilder2 = entityBuilder2.property("avatar", 9);
        propertyBuilder2.id(31, 1665841703488909834L);

        // 头像图片
        propertyBuilder2 = entityBuilder2.property("profilePhoto", 9);
        // profilePhoto and openid take ids 44 and 45 yet sit between avatar (31) and deptName
        // (32). Their place follows their ordinals 31 and 32 in PartyUser_, while the id pair is
        // what ties each entry to its Property.
        propertyBuilder2.id(44, 6318649578907251613L);
        // 用户微信标识openid
        propertyBuilder2 = entityBuilder2.property("openid", 9);
        propertyBuilder2.id(45, 5680993939400012759L);

        // 部门名字
        propertyBuilder2 = entityBuilder2.property("deptName", 9);
        propertyBuilder2.id(32, 2505213437008819435L);

        // 性别名字
        propertyBuilder2 = entityBuilder2.property("sexName", 9);
        propertyBuilder2.id(33, 6385840462863882628L);

        // 民族名字
        propertyBuilder2 = entityBuilder2.property("nationName", 9);
        propertyBuilder2.id(34, 5488833924683826619L);

        // 学历名字
        propertyBuilder2 = entityBuilder2.property("educationName", 9);
        propertyBuilder2.id(35, 4547424356720851203L);

        // 职位名字
        propertyBuilder2 = entityBuilder2.property("positionName", 9);
        propertyBuilder2.id(36, 6372735943373591643L);

        // 人员类型名字
        propertyBuilder2 = entityBuilder2.property("personTypeName", 9);
        propertyBuilder2.id(37, 163164721831526010L);

        // 组织关系状态名称
        propertyBuilder2 = entityBuilder2.property("partyStateName", 9);
        propertyBuilder2.id(38, 8639859019859882518L);

        // 工作岗位名字
        propertyBuilder2 = entityBuilder2.property("workPositionName", 9);
        propertyBuilder2.id(39, 2285447505115590015L);

        // 是否流失名字
        propertyBuilder2 = entityBuilder2.property("isLostName", 9);
        propertyBuilder2.id(40, 5717904323088372115L);

        // 是否流动党员名称
        propertyBuilder2 = entityBuilder2.property("isFlowName", 9);
        // isFlowName uses id 46 although it sits between ids 40 and 41; the id, not the position,
        // must equal the one in PartyUser_.isFlowName.
        propertyBuilder2.id(46, 3861505022015383048L);

        // 是否管理员（是否有管理系统权限）
        propertyBuilder2 = entityBuilder2.property("isAdmin", 5);
        propertyBuilder2.id(41, 8428091418244962911L).flags(4);

        // 是否小组长(0, 否  1, 是)
        propertyBuilder2 = entityBuilder2.property("isGroupLeader", 5);
        propertyBuilder2.id(42, 5473529829760328725L).flags(4);

        // app登录日期
        propertyBuilder2 = entityBuilder2.property("appLoginDate", 6);
        propertyBuilder2.id(43, 587101008913630439L).flags(4);

        // app修改登录日期
        propertyBuilder2 = entityBuilder2.property("appModifyLoginDate", 6);
        // appModifyLoginDate takes id 47 while its neighbours use 43 and 48, another case where
        // the ids do not follow list order.
        propertyBuilder2.id(47, 8083453580252221949L).flags(4);

        // 兼职部门列表
        propertyBuilder2 = entityBuilder2.property("associateDeptIds", 9);
        propertyBuilder2.id(48, 7986060927585053345L);

        // IS_FIRST_SECRETARY
        propertyBuilder2 = entityBuilder2.property("isFirstSecretary", 9);
        propertyBuilder2.id(49, 7017456573836867821L);

        // 昵称
        propertyBuilder2 = entityBuilder2.property("nickName", 9);
        propertyBuilder2.id(50, 4874824436688904506L);

        // Closes the PartyUser definition; build() is called only after both entities are
        // finished.
        entityBuilder2.entityDone();
        // Serializes the whole model into the byte array that builder() hands to the
        // BoxStoreBuilder constructor.
        return modelBuilder.build();
    }
}
