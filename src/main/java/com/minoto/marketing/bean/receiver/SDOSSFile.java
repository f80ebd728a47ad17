/*
 * Holds two path strings for a file kept on OSS, filePath and uploadPath, with plain getters and
 * setters and no checks on either path.
 */
package com.minoto.marketing.bean.receiver;

/**
 * OSS服务器文件保存对象
 */
public class SDOSSFile {
	private String filePath;
	private String uploadPath;
	public String getFilePath() {
		return filePath;
	}
	public String getUploadPath() {
		return uploadPath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setUploadPath(String uploadPath) {
		this.uploadPath = uploadPath;
	}
	
}
