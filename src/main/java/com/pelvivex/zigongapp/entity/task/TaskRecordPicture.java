/*
 * Describes one attachment of a task: which task and executing department it belongs to, its type,
 * name, path and size, plus the BaseData fields. It implements Parcelable so it can be passed
 * through a Parcel, for example between Android components. writeToParcel writes its own six
 * fields first and then the seven inherited ones; the Parcel constructor reads them back in that
 * same order, and CREATOR calls that constructor when Android rebuilds an instance. Any field
 * added to either class has to be added to both methods at the same position.
 */
package com.pelvivex.zigongapp.entity.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvivex.zigongapp.entity.BaseData;

public class TaskRecordPicture extends BaseData implements Parcelable {

    //    任务id
    private long taskId;
    //    执行者id
    private long deptId;
    //    文件类型
    private int documentType;
    //    文件名
    private String documentName;
    //    文件路径
    private String documentPath;
    //    文件大小
    private String documentSize;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

    public String getDocumentSize() {
        return documentSize;
    }

    public void setDocumentSize(String documentSize) {
        this.documentSize = documentSize;
    }


    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor below: taskId, deptId,
     * documentType, the three strings, then id, createBy, createDate, updateBy, updateDate,
     * delFlag, isAggregation.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.taskId);
        dest.writeLong(this.deptId);
        dest.writeInt(this.documentType);
        dest.writeString(this.documentName);
        dest.writeString(this.documentPath);
        dest.writeString(this.documentSize);
        // The inherited BaseData fields are written here directly, which requires them to be
        // visible to this subclass.
        dest.writeLong(this.id);
        dest.writeLong(this.createBy);
        dest.writeLong(this.createDate);
        dest.writeLong(this.updateBy);
        dest.writeLong(this.updateDate);
        // Parcel has no boolean write in this form, so each flag is stored as one byte, 1 for true
        // and 0 for false.
        dest.writeByte(this.delFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAggregation ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its Java default: 0 for the numbers, null for the strings and false
     * for the flags.
     */
    public TaskRecordPicture() {
    }

    /**
     * Reads must match writeToParcel one for one; reading documentName before documentType, for
     * instance, would take an int slot as a string and shift every later value.
     */
    protected TaskRecordPicture(Parcel in) {
        this.taskId = in.readLong();
        this.deptId = in.readLong();
        this.documentType = in.readInt();
        this.documentName = in.readString();
        this.documentPath = in.readString();
        this.documentSize = in.readString();
        this.id = in.readLong();
        this.createBy = in.readLong();
        this.createDate = in.readLong();
        this.updateBy = in.readLong();
        this.updateDate = in.readLong();
        // Any nonzero byte reads back as true, so a byte written as 1 restores true and 0 restores
        // false.
        this.delFlag = in.readByte() != 0;
        this.isAggregation = in.readByte() != 0;
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild Parcelable objects, so
     * this field's name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<TaskRecordPicture> CREATOR = new Parcelable.Creator<TaskRecordPicture>() {
        @Override
        public TaskRecordPicture createFromParcel(Parcel source) {
            return new TaskRecordPicture(source);
        }

        @Override
        public TaskRecordPicture[] newArray(int size) {
            // Returns an array of nulls of the requested size; Android fills it when it unparcels
            // arrays of this type.
            return new TaskRecordPicture[size];
        }
    };
}
