/*
 * Holds one evening-school training record and lets Android pass it between components as a
 * Parcelable. Plain getters and setters expose the record's own fields. writeToParcel and the
 * Parcel constructor flatten and rebuild those fields together with the id, audit and flag fields
 * inherited from BaseData. Both methods share one fixed order of values, and CREATOR hands the
 * constructor to the platform when it unparcels the object.
 */
package com.pelvivex.zigongapp.entity.farmer;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

/**
 * 农民夜校培训记录类
 */
public class FarmerEveningschoolTrainingRecords extends BaseData implements Parcelable {

    /**
     * Stored as a primitive, so a record whose department was never set reports 0 rather than
     * null.
     */
    private long deptId;
    private String schoolMaster;//校长
    private String viceSchoolMaster;//副校长
    private String headTeacher;//班主任
    /**
     * Kept as a long number, not a formatted string; nothing in this class converts it for
     * display.
     */
    private long learningTime;//学习时间
    private String teacher;//老师
    private String professionalTitle;//专业技术职务
    /**
     * Primitive int, so a record that never had a count set reports 0.
     */
    private int numberAttended;//参与人数
    private String lectureTopics;//讲座主题

    /**
     * A freshly built record has 0 here, so it lands in the hidden case until a type is set.
     */
    private int teachingType;//当teachingType==1本校老师强村，当teachingType==2为外请老师2，当为其它时（0），不展示
    private String learningContent;//学习内容
    private String discussionAndSuggestion;//讨论和建议

    /**
     * Stored separately from teachingType; setting one does not update the other.
     */
    private String teachingTypeName;//夜校类型
    private String demonstrativeSchoolName;//本校老师强村名字区、县、市
    private String viewLog;//查看记录
    private String recorder;//记录员

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getSchoolMaster() {
        return schoolMaster;
    }

    public void setSchoolMaster(String schoolMaster) {
        this.schoolMaster = schoolMaster;
    }

    public String getViceSchoolMaster() {
        return viceSchoolMaster;
    }

    public void setViceSchoolMaster(String viceSchoolMaster) {
        this.viceSchoolMaster = viceSchoolMaster;
    }

    public String getHeadTeacher() {
        return headTeacher;
    }

    public void setHeadTeacher(String headTeacher) {
        this.headTeacher = headTeacher;
    }

    public long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(long learningTime) {
        this.learningTime = learningTime;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getProfessionalTitle() {
        return professionalTitle;
    }

    public void setProfessionalTitle(String professionalTitle) {
        this.professionalTitle = professionalTitle;
    }

    public int getNumberAttended() {
        return numberAttended;
    }

    public void setNumberAttended(int numberAttended) {
        this.numberAttended = numberAttended;
    }

    public String getLectureTopics() {
        return lectureTopics;
    }

    public void setLectureTopics(String lectureTopics) {
        this.lectureTopics = lectureTopics;
    }

    public int getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(int teachingType) {
        this.teachingType = teachingType;
    }

    public String getLearningContent() {
        return learningContent;
    }

    public void setLearningContent(String learningContent) {
        this.learningContent = learningContent;
    }

    public String getDiscussionAndSuggestion() {
        return discussionAndSuggestion;
    }

    public void setDiscussionAndSuggestion(String discussionAndSuggestion) {
        this.discussionAndSuggestion = discussionAndSuggestion;
    }

    public String getTeachingTypeName() {
        return teachingTypeName;
    }

    public void setTeachingTypeName(String teachingTypeName) {
        this.teachingTypeName = teachingTypeName;
    }

    public String getDemonstrativeSchoolName() {
        return demonstrativeSchoolName;
    }

    public void setDemonstrativeSchoolName(String demonstrativeSchoolName) {
        this.demonstrativeSchoolName = demonstrativeSchoolName;
    }

    public String getViewLog() {
        return viewLog;
    }

    public void setViewLog(String viewLog) {
        this.viewLog = viewLog;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special contents flag is
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor: each value written here is
        // read back there in the same position and type. Adding, removing or reordering a field in
        // only one place shifts every later read, which gives wrong values or a failed read.
        dest.writeLong(this.deptId);
        dest.writeString(this.schoolMaster);
        dest.writeString(this.viceSchoolMaster);
        dest.writeString(this.headTeacher);
        dest.writeLong(this.learningTime);
        dest.writeString(this.teacher);
        dest.writeString(this.professionalTitle);
        dest.writeInt(this.numberAttended);
        dest.writeString(this.lectureTopics);
        dest.writeInt(this.teachingType);
        dest.writeString(this.learningContent);
        dest.writeString(this.discussionAndSuggestion);
        dest.writeString(this.teachingTypeName);
        dest.writeString(this.demonstrativeSchoolName);
        dest.writeString(this.viewLog);
        dest.writeString(this.recorder);
        // Fields from BaseData go after the subclass fields, and the constructor reads them at the
        // same point.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Each boolean flag is written as one byte, 1 for true and 0 for false; for example,
        // delFlag true writes 1, which the constructor turns back into true.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * No-argument constructor for building a record by hand; all fields start at their defaults.
     */
    public FarmerEveningschoolTrainingRecords() {
    }

    /**
     * Rebuilds a record by reading values back in exactly the order writeToParcel wrote them; the
     * platform reaches it through CREATOR.
     */
    protected FarmerEveningschoolTrainingRecords(Parcel in) {
        this.deptId = in.readLong();
        this.schoolMaster = in.readString();
        this.viceSchoolMaster = in.readString();
        this.headTeacher = in.readString();
        this.learningTime = in.readLong();
        this.teacher = in.readString();
        this.professionalTitle = in.readString();
        this.numberAttended = in.readInt();
        this.lectureTopics = in.readString();
        this.teachingType = in.readInt();
        this.learningContent = in.readString();
        this.discussionAndSuggestion = in.readString();
        this.teachingTypeName = in.readString();
        this.demonstrativeSchoolName = in.readString();
        this.viewLog = in.readString();
        this.recorder = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        // Any nonzero byte reads as true, so the 1 or 0 written for each flag restores the
        // original value.
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * The Android Parcelable mechanism looks up this static field by name to recreate instances;
     * without it, unparcelling this class fails.
     */
    public static final Creator<FarmerEveningschoolTrainingRecords> CREATOR = new Creator<FarmerEveningschoolTrainingRecords>() {
        @Override
        public FarmerEveningschoolTrainingRecords createFromParcel(Parcel source) {
            return new FarmerEveningschoolTrainingRecords(source);
        }

        @Override
        public FarmerEveningschoolTrainingRecords[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the platform to
            // fill.
            return new FarmerEveningschoolTrainingRecords[size];
        }
    };
}
