/*
 * Models one workflow step as a step name plus its handling records. Each StepInfo record carries
 * who handled it, their department, when, their comment and any attachments. A Doc holds a list of
 * these, so a document's history is a list of steps, each with a list of records.
 */
package com.dk.mp.apps.oa.entity;

import java.util.List;

/**
 * 流程的一个步骤，及该步骤的办理记录
 */
public class FlowInfo {

	private String stepname;//步骤名称
	private List<StepInfo> stepInfoList;//办理记录

	public String getStepname() {
		return stepname;
	}
	public void setStepname(String stepname) {
		this.stepname = stepname;
	}
	public List<StepInfo> getStepInfoList() {
		return stepInfoList;
	}
	public void setStepInfoList(List<StepInfo> stepInfoList) {
		this.stepInfoList = stepInfoList;
	}

	/**
	 * 一条办理记录：审批人、部门、时间、意见和附件
	 */
	public static class StepInfo {
		private String empid;//审批人
		private String empname;//审批人姓名
		private String deptname;//审批人所在部门
		private String enddate;//审批时间
		private String comm;//审批意见
		/**
		 * Reuses the OA Attachment type, so files on a record carry the same downloaded flag as
		 * document attachments.
		 */
		private List<Attachment> attachments;//附件

		public String getEmpid() {
			return empid;
		}
		public void setEmpid(String empid) {
			this.empid = empid;
		}
		public String getEmpname() {
			return empname;
		}
		public void setEmpname(String empname) {
			this.empname = empname;
		}
		public String getDeptname() {
			return deptname;
		}
		public void setDeptname(String deptname) {
			this.deptname = deptname;
		}
		public String getEnddate() {
			return enddate;
		}
		public void setEnddate(String enddate) {
			this.enddate = enddate;
		}
		public String getComm() {
			return comm;
		}
		public void setComm(String comm) {
			this.comm = comm;
		}
		public List<Attachment> getAttachments() {
			return attachments;
		}
		public void setAttachments(List<Attachment> attachments) {
			this.attachments = attachments;
		}
	}
}
