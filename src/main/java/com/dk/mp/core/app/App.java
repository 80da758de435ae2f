/*
 * Plain bean for one app entry. Every field, even the flag-like ones, is stored as a String with
 * no parsing or defaults, so null means the value was never set.
 */
package com.dk.mp.core.app;

/**
 * 应用
 */
public class App {
	/**
	 * Identifier as received; nothing here checks that it is unique.
	 */
	private String id;
	private String name;
	/** 图标，drawable名称 */
	private String icon;
	/** 第三方应用包名 */
	private String packageName;
	/** 分类id */
	private String idCat;
	private String url;
	/** 游客可用："true" */
	private String guest;
	/** 修改时间 */
	private String time;
	/** 打开方式：1 本地界面，2 建设中 */
	private String flag_open;
	/** 是否开启 */
	private String open;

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

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getIdCat() {
		return idCat;
	}

	public void setIdCat(String idCat) {
		this.idCat = idCat;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGuest() {
		return guest;
	}

	public void setGuest(String guest) {
		this.guest = guest;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getFlag_open() {
		return flag_open;
	}

	public void setFlag_open(String flag_open) {
		this.flag_open = flag_open;
	}

	/**
	 * open has a setter but no getter in this class, so its value can only be written here, never
	 * read back.
	 */
	public void setOpen(String open) {
		this.open = open;
	}
}
