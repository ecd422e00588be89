/*
 * Maps a card use state to its background resource. States 2 and 3 get gray shapes, and every
 * other value, including 1 and any unknown state, gets the normal card image.
 */
package com.misalor.utils;

import com.misalor.qiangwei.R;

/**
 * 卡券背景：1 可用，2 已用完，3 已过期
 */
public class CardType {

    public static int getCard(int cardUseState) {
        switch (cardUseState) {
            case 2:
                return R.drawable.text_shap_gray;
            case 3:
                return R.drawable.text_shap_gray2;
            default:
                return R.mipmap.bg_card;
        }
    }
}
