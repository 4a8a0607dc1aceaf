package com.talrotia.datacorelibrary.model;

/**
 * 行情K线加载的技术指标
 */
public class ChartTiOptions {

}
