/*
 * Base data for a document detail that subclasses such as WenDoc extend: the ids of the document
 * and its current step, the action code, the send flag, the title, the flow history and the
 * attachments. Values are set from outside with no checks.
 */
package com.dk.mp.apps.oa.entity;

import java.util.List;

/**
 * 公文详情的公共部分：收文、发文、请示报告都有
 */
public class Doc {

	private String docid;//公文ID
	private String docstepid;//当前步骤ID
	private String actioncode;//动作代码，HQ开头为会签
	/**
	 * Kept as a string, not a boolean, so its exact values come from the server.
	 */
	private String bsend;//是否已发送会签
	private String title;//标题
	/**
	 * Both lists are null until set and are stored and returned by reference, not copied.
	 */
	private List<FlowInfo> flowInfo;//流程信息
	private List<Attachment> fujian;//附件

	public String getDocid() {
		return docid;
	}
	public void setDocid(String docid) {
		this.docid = docid;
	}
	public String getDocstepid() {
		return docstepid;
	}
	public void setDocstepid(String docstepid) {
		this.docstepid = docstepid;
	}
	public String getActioncode() {
		return actioncode;
	}
	public void setActioncode(String actioncode) {
		this.actioncode = actioncode;
	}
	public String getBsend() {
		return bsend;
	}
	public void setBsend(String bsend) {
		this.bsend = bsend;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public List<FlowInfo> getFlowInfo() {
		return flowInfo;
	}
	public void setFlowInfo(List<FlowInfo> flowInfo) {
		this.flowInfo = flowInfo;
	}
	public List<Attachment> getFujian() {
		return fujian;
	}
	public void setFujian(List<Attachment> fujian) {
		this.fujian = fujian;
	}
}
