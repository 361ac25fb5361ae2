/*
 * Carries one party member's full profile (login name, organisation, personal details, numeric
 * status codes next to their display names, role flags and app login times) as a mutable bean.
 * Every accessor only reads or writes its own field, so nothing keeps a code such as sex in step
 * with its name field such as sexName. ObjectBox stores the same fields, and Java serialization
 * writes them too. writeToParcel and the Parcel constructor must list all fifty fields in one
 * order with matching types, because a Parcel stores values by position and not by name.
 */
package com.pelvivex.zigongapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 党员用户数据库映射对象. The logged-in member is kept in ObjectBox under boxId; the member's own
 * user ID is the separate id field. Columns, ids and types are fixed by PartyUser_,
 * PartyUserCursor and MyObjectBox. Passed between screens as Serializable (member lists) and
 * Parcelable (inside forum and circle beans).
 */
@Entity
public class PartyUser implements Serializable, Parcelable {

    /**
     * Fixed at 1 so that serialized instances stay readable after field changes that Java
     * serialization tolerates; without it the JVM derives an ID from the class shape, and an added
     * field would make older streams fail to read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id，用户表
     */
    @Id
    private long boxId;

    /**
     * 用户ID
     */
    private long id;

    /**
     * 创建人用户id
     */
    private int createBy;

    /**
     * 创建时间
     */
    private long createDate;

    /**
     * 更新人用户id
     */
    private String updateBy;

    /**
     * 更新时间
     */
    private long updateDate;

    /**
     * 删除标志
     */
    private boolean delFlag;

    /**
     * 用户名
     */
    private String username;

    /**
     * 密码
     */
    private String password;

    /**
     * 所属组织id
     */
    private long deptId;

    /**
     * 姓名
     */
    private String realName;

    /**
     * 身份证号码
     */
    private String idcard;

    /**
     * 是否忽略计划
     */
    private int isIgnore;

    /**
     * 性别 1-男  2-女
     */
    private int sex;

    /**
     * 民族
     */
    private int national;

    /**
     * 出生日期
     */
    private long birthday;

    /**
     * 学历
     */
    private String education;

    /**
     * 入党时间
     */
    private long partyTime;

    /**
     * 转入支部时间
     */
    private long transferTime;

    /**
     * 现任职务
     */
    private int position;

    /**
     * 人员类型
     */
    private int personType;

    /**
     * 联系电话
     */
    private String phone;

    /**
     * 固定电话
     */
    private String telephone;

    /**
     * 联系地址
     */
    private String address;

    /**
     * 组织关系状态
     */
    private int partyState;

    /**
     * 是否流失
     */
    private String isLost;

    /**
     * 流失时间
     */
    private long lostTime;

    /**
     * 是否流动党员
     */
    private String isFlow;

    /**
     * 流出地
     */
    private String flowPlace;

    /**
     * 工作岗位
     */
    private String workPosition;

    /**
     * 头像地址
     */
    private String avatar;

    /**
     * 头像图片
     */
    private String profilePhoto;

    /**
     * 用户微信标识openid
     */
    private String openid;

    /**
     * 部门名字
     */
    private String deptName;

    /**
     * 性别名字
     */
    private String sexName;

    /**
     * 民族名字
     */
    private String nationName;

    /**
     * 学历名字
     */
    private String educationName;

    /**
     * 职位名字
     */
    private String positionName;

    /**
     * 人员类型名字
     */
    private String personTypeName;

    /**
     * 组织关系状态名称
     */
    private String partyStateName;

    /**
     * 工作岗位名字
     */
    private String workPositionName;

    /**
     * 是否流失名字
     */
    private String isLostName;

    /**
     * 是否流动党员名称
     */
    private String isFlowName;

    /**
     * 是否管理员（是否有管理系统权限）
     */
    private int isAdmin;

    /**
     * 是否小组长(0, 否  1, 是)
     */
    private int isGroupLeader;

    /**
     * app登录日期
     */
    private long appLoginDate;

    /**
     * app修改登录日期
     */
    private long appModifyLoginDate;

    /**
     * 兼职部门列表
     */
    private String associateDeptIds;

    /**
     * IS_FIRST_SECRETARY
     */
    private String isFirstSecretary;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * Leaves every field at its Java default (0, false or null) for setters to fill; the Parcel
     * constructor is a separate path that sets all fields at once.
     */
    public PartyUser() {
    }

    /**
     * Stays 0 until the object is first put into its box; ObjectBox then assigns a key and writes
     * it back here, so a later put of the same object updates that row instead of adding one.
     */
    public long getBoxId() {
        return boxId;
    }

    /**
     * ObjectBox keys stored rows by this value, so changing it on a loaded object changes which
     * row a later put targets.
     */
    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    /**
     * This is the server-side user ID. It is not an ObjectBox key, so two stored rows can carry
     * the same id unless the old row is removed first.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * createBy is an int whereas updateBy is a String, and writeToParcel uses writeInt and
     * writeString for them, so changing either type means changing both Parcel methods too.
     */
    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    /**
     * createDate, updateDate, birthday, partyTime, transferTime, lostTime and the two app login
     * dates are plain longs; one that is never set stays 0 and is parcelled as 0.
     */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * This boolean getter takes the is prefix, unlike the int and String flags such as isIgnore or
     * isLost, whose getters keep the get prefix.
     */
    public boolean isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(boolean delFlag) {
        this.delFlag = delFlag;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * deptId names the single owning organisation. Extra organisations sit separately in
     * associateDeptIds, and setting deptId does not update deptName.
     */
    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getIsIgnore() {
        return isIgnore;
    }

    public void setIsIgnore(int isIgnore) {
        this.isIgnore = isIgnore;
    }

    /**
     * The code is kept exactly as set, so values other than 1 and 2 are accepted. sexName is not
     * derived from it, so code that changes sex must set sexName itself.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * national, position, personType and partyState follow the same pattern. Each is an int code
     * here with a separate String name field that only its own setter changes.
     */
    public int getNational() {
        return national;
    }

    public void setNational(int national) {
        this.national = national;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /**
     * education is a String code, unlike the int codes around it, and educationName carries its
     * display text.
     */
    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public long getPartyTime() {
        return partyTime;
    }

    public void setPartyTime(long partyTime) {
        this.partyTime = partyTime;
    }

    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPartyState() {
        return partyState;
    }

    public void setPartyState(int partyState) {
        this.partyState = partyState;
    }

    /**
     * isLost and isFlow hold their flag as a String, so tests must compare text rather than
     * numbers. lostTime and flowPlace are independent fields that these setters do not touch.
     */
    public String getIsLost() {
        return isLost;
    }

    public void setIsLost(String isLost) {
        this.isLost = isLost;
    }

    public long getLostTime() {
        return lostTime;
    }

    public void setLostTime(long lostTime) {
        this.lostTime = lostTime;
    }

    public String getIsFlow() {
        return isFlow;
    }

    public void setIsFlow(String isFlow) {
        this.isFlow = isFlow;
    }

    public String getFlowPlace() {
        return flowPlace;
    }

    public void setFlowPlace(String flowPlace) {
        this.flowPlace = flowPlace;
    }

    public String getWorkPosition() {
        return workPosition;
    }

    public void setWorkPosition(String workPosition) {
        this.workPosition = workPosition;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * deptName and the other Name fields are display text filled from outside; no code in this
     * class computes them.
     */
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPersonTypeName() {
        return personTypeName;
    }

    public void setPersonTypeName(String personTypeName) {
        this.personTypeName = personTypeName;
    }

    public String getPartyStateName() {
        return partyStateName;
    }

    public void setPartyStateName(String partyStateName) {
        this.partyStateName = partyStateName;
    }

    public String getWorkPositionName() {
        return workPositionName;
    }

    public void setWorkPositionName(String workPositionName) {
        this.workPositionName = workPositionName;
    }

    public String getIsLostName() {
        return isLostName;
    }

    public void setIsLostName(String isLostName) {
        this.isLostName = isLostName;
    }

    public String getIsFlowName() {
        return isFlowName;
    }

    public void setIsFlowName(String isFlowName) {
        this.isFlowName = isFlowName;
    }

    /**
     * isAdmin and isGroupLeader are ints, so any value can be stored. The field comment for
     * isGroupLeader gives 0 for no and 1 for yes.
     */
    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getIsGroupLeader() {
        return isGroupLeader;
    }

    public void setIsGroupLeader(int isGroupLeader) {
        this.isGroupLeader = isGroupLeader;
    }

    public long getAppLoginDate() {
        return appLoginDate;
    }

    public void setAppLoginDate(long appLoginDate) {
        this.appLoginDate = appLoginDate;
    }

    public long getAppModifyLoginDate() {
        return appModifyLoginDate;
    }

    public void setAppModifyLoginDate(long appModifyLoginDate) {
        this.appModifyLoginDate = appModifyLoginDate;
    }

    /**
     * Kept as one String; this class does not split, parse or validate it.
     */
    public String getAssociateDeptIds() {
        return associateDeptIds;
    }

    public void setAssociateDeptIds(String associateDeptIds) {
        this.associateDeptIds = associateDeptIds;
    }

    /**
     * isFirstSecretary is a String flag like isLost, not an int like isAdmin.
     */
    public String getIsFirstSecretary() {
        return isFirstSecretary;
    }

    public void setIsFirstSecretary(String isFirstSecretary) {
        this.isFirstSecretary = isFirstSecretary;
    }

    /**
     * nickName is independent of realName and username. It is null until set, loaded from the box
     * or read from a Parcel.
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, which is the only special content
     * this value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifty fields in declaration order and ignores flags. Each field uses the Parcel
     * call for its Java type, and the Parcel constructor reads them back by position. Adding a
     * field therefore needs a write here and a read at the same position there. For example,
     * reading id with readInt instead of readLong would leave bytes of id for createBy, and every
     * later field would be read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.boxId);
        dest.writeLong(this.id);
        dest.writeInt(this.createBy);
        dest.writeLong(this.createDate);
        // writeString accepts null and marks it, so a null updateBy comes back as null from
        // readString.
        dest.writeString(this.updateBy);
        dest.writeLong(this.updateDate);
        // Written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.username);
        dest.writeString(this.password);
        dest.writeLong(this.deptId);
        dest.writeString(this.realName);
        dest.writeString(this.idcard);
        dest.writeInt(this.isIgnore);
        dest.writeInt(this.sex);
        dest.writeInt(this.national);
        dest.writeLong(this.birthday);
        dest.writeString(this.education);
        dest.writeLong(this.partyTime);
        dest.writeLong(this.transferTime);
        dest.writeInt(this.position);
        dest.writeInt(this.personType);
        dest.writeString(this.phone);
        dest.writeString(this.telephone);
        dest.writeString(this.address);
        dest.writeInt(this.partyState);
        dest.writeString(this.isLost);
        dest.writeLong(this.lostTime);
        dest.writeString(this.isFlow);
        dest.writeString(this.flowPlace);
        dest.writeString(this.workPosition);
        dest.writeString(this.avatar);
        dest.writeString(this.profilePhoto);
        dest.writeString(this.openid);
        dest.writeString(this.deptName);
        dest.writeString(this.sexName);
        dest.writeString(this.nationName);
        dest.writeString(this.educationName);
        dest.writeString(this.positionName);
        dest.writeString(this.personTypeName);
        dest.writeString(this.partyStateName);
        dest.writeString(this.workPositionName);
        dest.writeString(this.isLostName);
        dest.writeString(this.isFlowName);
        dest.writeInt(this.isAdmin);
        dest.writeInt(this.isGroupLeader);
        dest.writeLong(this.appLoginDate);
        dest.writeLong(this.appModifyLoginDate);
        dest.writeString(this.associateDeptIds);
        dest.writeString(this.isFirstSecretary);
        // nickName is the last value written, so a field appended after it must also be read after
        // nickName in the constructor.
        dest.writeString(this.nickName);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    protected PartyUser(Parcel in) {
        // Each read mirrors its write; readLong here matches the two writeLong calls that open
        // writeToParcel, and a type mismatch anywhere misaligns every later field.
        this.boxId = in.readLong();
        this.id = in.readLong();
        this.createBy = in.readInt();
        this.createDate = in.readLong();
        this.updateBy = in.readString();
        this.updateDate = in.readLong();
        // Any nonzero byte maps to true, the inverse of the 1 or 0 written for delFlag.
        this.delFlag = in.readByte() != 0;
        this.username = in.readString();
        this.password = in.readString();
        this.deptId = in.readLong();
        this.realName = in.readString();
        this.idcard = in.readString();
        this.isIgnore = in.readInt();
        this.sex = in.readInt();
        this.national = in.readInt();
        this.birthday = in.readLong();
        this.education = in.readString();
        this.partyTime = in.readLong();
        this.transferTime = in.readLong();
        this.position = in.readInt();
        this.personType = in.readInt();
        this.phone = in.readString();
        this.telephone = in.readString();
        this.address = in.readString();
        this.partyState = in.readInt();
        this.isLost = in.readString();
        this.lostTime = in.readLong();
        this.isFlow = in.readString();
        this.flowPlace = in.readString();
        this.workPosition = in.readString();
        this.avatar = in.readString();
        this.profilePhoto = in.readString();
        this.openid = in.readString();
        this.deptName = in.readString();
        this.sexName = in.readString();
        this.nationName = in.readString();
        this.educationName = in.readString();
        this.positionName = in.readString();
        this.personTypeName = in.readString();
        this.partyStateName = in.readString();
        this.workPositionName = in.readString();
        this.isLostName = in.readString();
        this.isFlowName = in.readString();
        this.isAdmin = in.readInt();
        this.isGroupLeader = in.readInt();
        this.appLoginDate = in.readLong();
        this.appModifyLoginDate = in.readLong();
        this.associateDeptIds = in.readString();
        this.isFirstSecretary = in.readString();
        // nickName must be the last read, so that the constructor consumes exactly the values
        // writeToParcel produced.
        this.nickName = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when it rebuilds a PartyUser from a
     * Parcel, such as an Intent extra or a typed list inside another Parcelable, so it must stay
     * public static under that name.
     */
    public static final Creator<PartyUser> CREATOR = new Creator<PartyUser>() {
        @Override
        public PartyUser createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, so all reading logic stays in one
            // place.
            return new PartyUser(source);
        }

        @Override
        public PartyUser[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills the slots
            // itself.
            return new PartyUser[size];
        }
    };
}
