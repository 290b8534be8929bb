package com.sy.sdk.model;

/**
 * 统计数据项
 */
public class StatisticalModel {
}
