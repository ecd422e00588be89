package com.misalor.utils;

import com.misalor.bean.UCar;

/**
 * 发布二手车的请求，字段同 UCar.JsonDataBean
 */
public class UserCar extends UCar.JsonDataBean {
}
