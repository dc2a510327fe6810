package com.zaltatro.efile.controls.interfaces;

/**
 * 全屏直播 ok 列表的宿主（TV 模式）
 */
public interface ILiveOkList {

}
