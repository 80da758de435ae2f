/*
 * Plain data holder for one scenery picture. SchSceneryHttpUtil fills every field from a list
 * reply but takes idType from the request, and uploadImage sends the id, name, idType and both
 * coordinates; latitude and longitude stay strings.
 */
package com.dk.mp.apps.schoolscenery.entity;

/**
 * 校园风光图片
 */
public class Image {
	/** 图片ID */
	private String id;
	/** 名称 */
	private String name;
	/** 图片地址 */
	private String image;
	/** 时间 */
	private String time;
	/** 纬度 */
	private String latitude;
	/** 经度 */
	private String longitude;
	/** 上传用户 */
	private String user;
	/** 所属类别ID */
	private String idType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}
}
