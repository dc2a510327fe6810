package com.zaltatro.efile.utils;

/**
 * 消息类标记接口
 */
public interface DtvMsgWhat {
}
