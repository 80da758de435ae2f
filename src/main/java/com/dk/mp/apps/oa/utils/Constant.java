/*
 * Holds the shared string keys and relative endpoint paths for the OA module, including the two
 * data-type codes that tell pending items ("0") from handled ones ("1").
 */
package com.dk.mp.apps.oa.utils;

public class Constant {

    //待办
    public static final String DAI_BAN_INTERFACE = "apps/oa/getDaiBan";
    //已办
    public static final String YI_BAN_INTERFACE = "apps/oa/getYiBan";
    //更新数量UI
    public static final String UPDATE_COUNT_UI = "update_count";
    //Tab类型URl
    public static final String TYPE_URL = "type_url";
    //类型:待办（数据的类型）
    public static final String OA_DAIBAN = "0";
    //类型:已办
    public static final String OA_YIBAN = "1";
    //token
    public static final String OA_TOKEN = "oa_token";
}
