/*
 * Describes one file with six string fields, all optional and settable through either constructor
 * or the setters.
 */
package com.pelvivex.zigongapp.entity.file;

/**
 * @describe:文件信息类
 */
public class FileInfo{

    /**
     * The file's content is kept in a String rather than a byte array; this class does no encoding
     * or decoding of it.
     */
    private String fileByte;
    private String orgName;
    private String fullName;
    private String baseName;
    private String extensionName;
    private String fileRealPath;

	/**
	 * Leaves every field null, to be filled through the setters.
	 */
	public FileInfo() {
	}

	/**
	 * Sets all six fields in one call. Arguments go into fields in the listed order, so swapping
	 * two strings still compiles but stores them under the wrong names.
	 */
	public FileInfo(String fileByte, String orgName, String fullName, String baseName, String extensionName, String fileRealPath) {
		this.fileByte = fileByte;
		this.orgName = orgName;
		this.fullName = fullName;
		this.baseName = baseName;
		this.extensionName = extensionName;
		this.fileRealPath = fileRealPath;
	}

	public String getFileByte() {
		return fileByte;
	}

	public void setFileByte(String fileByte) {
		this.fileByte = fileByte;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getBaseName() {
		return baseName;
	}

	public void setBaseName(String baseName) {
		this.baseName = baseName;
	}

	public String getExtensionName() {
		return extensionName;
	}

	public void setExtensionName(String extensionName) {
		this.extensionName = extensionName;
	}

	public String getFileRealPath() {
		return fileRealPath;
	}

	public void setFileRealPath(String fileRealPath) {
		this.fileRealPath = fileRealPath;
	}
}
