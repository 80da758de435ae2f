/*
 * Plain holder for one common-question entry. Fields start as null. getProblemList fills id, name
 * and time but never calls setContentProblem, so the content stays null until a caller sets it
 * from getProblem(Context, String).
 */
package com.dk.mp.apps.schoolcard.entity;

/**
 * 
* @description 常见问题实体类
 */
public class Problem {

	private String idProblem;
	private String nameProblem;
	private String contentProblem;
	private String timeProblem;
	public String getIdProblem() {
		return idProblem;
	}
	public void setIdProblem(String idProblem) {
		this.idProblem = idProblem;
	}
	public String getNameProblem() {
		return nameProblem;
	}
	public void setNameProblem(String nameProblem) {
		this.nameProblem = nameProblem;
	}
	public String getContentProblem() {
		return contentProblem;
	}
	public void setContentProblem(String contentProblem) {
		this.contentProblem = contentProblem;
	}
	public String getTimeProblem() {
		return timeProblem;
	}
	public void setTimeProblem(String timeProblem) {
		this.timeProblem = timeProblem;
	}
	
	
}
