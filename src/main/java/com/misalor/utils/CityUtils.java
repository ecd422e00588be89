/*
 * Builds the city picker list from a fixed table. The first entry is a "热门" header with an empty
 * name, followed by one Contact for each city, tagged with its group letter. read does not use its
 * context argument. getInstance lazily creates one shared instance and is synchronized, so
 * concurrent first calls still get the same object.
 */
package com.misalor.utils;

import android.content.Context;

import com.misalor.bean.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表，按首字母分组；第 0 项是热门城市的头部占位
 */
public class CityUtils {
    /**
     * Each entry is one letter, a colon, then comma-separated names. read takes the first
     * character as the index and everything from position 2 on as names, so the prefix must be
     * exactly one character and a colon.
     */
    private static final String[] CITIES = {
            "A:安庆市,鞍山市",
            "B:北京市,包头市,保定市,宝鸡市",
            "C:成都市,长沙市,长春市,重庆市,常州市",
            "D:大连市,东莞市,大庆市",
            "F:福州市,佛山市",
            "G:广州市,贵阳市,桂林市",
            "H:杭州市,合肥市,哈尔滨市,海口市,呼和浩特市,惠州市",
            "J:济南市,嘉兴市,金华市,济宁市",
            "K:昆明市",
            "L:兰州市,洛阳市,临沂市,拉萨市",
            "N:南京市,南昌市,南宁市,宁波市,南通市",
            "Q:青岛市,泉州市,秦皇岛市",
            "S:上海市,深圳市,沈阳市,石家庄市,苏州市,绍兴市",
            "T:天津市,太原市,台州市,唐山市",
            "W:武汉市,无锡市,温州市,潍坊市,威海市,乌鲁木齐市",
            "X:西安市,厦门市,西宁市,徐州市",
            "Y:银川市,烟台市,扬州市",
            "Z:郑州市,珠海市,中山市,淄博市,枣庄市"};
    private static CityUtils instance;

    public static synchronized CityUtils getInstance() {
        if (instance == null) {
            instance = new CityUtils();
        }
        return instance;
    }

    /**
     * Each call builds a fresh list. For example, "K:昆明市" adds a single Contact("K", "昆明市") after
     * the header.
     */
    public List<Contact> read(Context context) {
        List<Contact> list = new ArrayList<>();
        list.add(new Contact("热门", ""));
        for (String group : CITIES) {
            String index = group.substring(0, 1);
            for (String name : group.substring(2).split(",")) {
                list.add(new Contact(index, name));
            }
        }
        return list;
    }
}
