/*
 * Carries the fields of a training record as plain strings, with getters and setters and no other
 * logic. It shares many names with FarmerEveningschoolTrainingRecords, but here even id, deptId,
 * learningTime, numberAttended and teachingType are String. Photos travel as one photoItemJson
 * string instead of a list.
 */
package com.pelvivex.zigongapp.entity.farmer;

public class TrainingRecord {
    /**
     * A String here, whereas FarmerEveningschoolTrainingRecords parcels its inherited id as a
     * long; nothing in this class checks or converts the text.
     */
    private String id;
    /**
     * Time as text, not the long used by FarmerEveningschoolTrainingRecords; any format is
     * accepted as it is.
     */
    private String learningTime;
    private String schoolMaster;
    private String viceSchoolMaster;
    private String headTeacher;
    private String teacher;
    private String professionalTitle;
    /**
     * A count held as text, so a non-numeric value can be stored without error.
     */
    private String numberAttended;
    private String learningContent;
    private String discussionAndSuggestion;
    private String lectureTopics;
    /**
     * Holds all photo data as one string; no parsing into items happens here.
     */
    private String photoItemJson;
    /**
     * Text form of the teaching type, stored unchecked, so it need not match the int codes of the
     * parcelable record.
     */
    private String teachingType;
    /**
     * Has no counterpart field in FarmerEveningschoolTrainingRecords.
     */
    private String title;
    private String deptId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(String learningTime) {
        this.learningTime = learningTime;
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

    public String getNumberAttended() {
        return numberAttended;
    }

    public void setNumberAttended(String numberAttended) {
        this.numberAttended = numberAttended;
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

    public String getLectureTopics() {
        return lectureTopics;
    }

    public void setLectureTopics(String lectureTopics) {
        this.lectureTopics = lectureTopics;
    }

    public String getPhotoItemJson() {
        return photoItemJson;
    }

    public void setPhotoItemJson(String photoItemJson) {
        this.photoItemJson = photoItemJson;
    }

    public String getTeachingType() {
        return teachingType;
    }

    public void setTeachingType(String teachingType) {
        this.teachingType = teachingType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
