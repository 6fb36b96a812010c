/*
 * Share targets, each holding a display name plus the package and activity class names of the app
 * to open.
 */
package com.mivolio.lbz.common.global;

public enum ShareParty {

	/**
	 * WECHAT and MOMENTS differ only in activity class, so the name does not identify a target.
	 */
	WECHAT("微信", "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), MOMENTS(
			"微信", "com.tencent.mm",
			"com.tencent.mm.ui.tools.ShareToTimeLineUI"),
	QQ("QQ", "com.tencent.mobileqq",
			"com.tencent.mobileqq.activity.JumpActivity"), QZONE("QQ空间",
			"com.qzone", "com.qzone.ui.operation.QZonePublishMoodActivity"), WEIBO(
			"新浪微博", "com.sina.weibo", "com.sina.weibo.EditActivity"), WBLOG(
			"腾讯微博", "com.tencent.WBlog",
			"com.tencent.WBlog.intentproxy.TencentWeiboIntent");

	private String name, pkg, cls;

	private ShareParty(String name, String pkg, String cls) {
		this.setName(name);
		this.setPkg(pkg);
		this.setCls(cls);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPkg() {
		return pkg;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public String getCls() {
		return cls;
	}

	/**
	 * Enum constants are single shared instances, so setters change the value for every later
	 * reader.
	 */
	public void setCls(String cls) {
		this.cls = cls;
	}
}
