package org.braviren.xuepu.model;

/**
 * 基类
 */
public class BaseModel {
}
