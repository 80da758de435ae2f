/*
 * A key and value pair that implements Serializable, so it can be put into an Intent or a Bundle.
 * DepartTypeAdapter displays only the value.
 */
package com.dk.mp.apps.teacherarchives.entity;

import java.io.Serializable;

/**
 * 键值信息：部门（编号/名称）、教师（职工号/姓名）或档案的一项（名称/内容）
 */
public class Info implements Serializable {
    /**
     * A fixed version id keeps serialized instances compatible as long as the fields stay the
     * same.
     */
    private static final long serialVersionUID = 1L;
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
