/*
 * Version information from the server; needUpgrade decides from the upgrade type alone whether an
 * update is offered, and the other fields carry what is shown or downloaded.
 */
package com.dk.mp.splash.entity;

/**
 * 服务端返回的版本信息
 */
public class Version {
	private String descVersion;//更新说明
	private String urlDownload;//下载地址
	private String typeUpgrade;//升级类型 0:无需升级 1:可选升级 其他:强制升级
	private String codeVersion;//版本号
	private String nameVersion;//版本名称

	/**
	 * 是否需要升级，由服务端给出的升级类型决定
	 * @return 升级类型不为"0"时需要升级
	 */
	public boolean needUpgrade() {
		// Only the exact string "0" means no upgrade; null or any other value, including "1",
		// returns true.
		return !"0".equals(typeUpgrade);
	}

	public String getDescVersion() {
		return descVersion;
	}

	public void setDescVersion(String descVersion) {
		this.descVersion = descVersion;
	}

	public String getUrlDownload() {
		return urlDownload;
	}

	public void setUrlDownload(String urlDownload) {
		this.urlDownload = urlDownload;
	}

	public String getTypeUpgrade() {
		return typeUpgrade;
	}

	public void setTypeUpgrade(String typeUpgrade) {
		this.typeUpgrade = typeUpgrade;
	}

	public void setCodeVersion(String codeVersion) {
		this.codeVersion = codeVersion;
	}

	public String getNameVersion() {
		return nameVersion;
	}

	public void setNameVersion(String nameVersion) {
		this.nameVersion = nameVersion;
	}
}
