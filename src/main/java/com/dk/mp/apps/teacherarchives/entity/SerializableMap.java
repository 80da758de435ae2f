/*
 * Wraps a Map so it can be put into a Bundle as one Serializable object. Serialization succeeds
 * only if every value in the map is itself serializable.
 */
package com.dk.mp.apps.teacherarchives.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 可序列化的Map，用于在界面间传递接口数据
 */
public class SerializableMap implements Serializable {
    private static final long serialVersionUID = 1L;
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
