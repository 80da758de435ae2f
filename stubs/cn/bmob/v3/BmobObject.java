/*
 * Stand-in for Bmob's old v3 Android API (cn.bmob.v3.BmobObject).
 * This is a stand-in: rows live in memory (see Bmob.setRows).
 */
package cn.bmob.v3;

/**
 * 云端表的一行，表名为子类的类名
 */
public class BmobObject {
}
