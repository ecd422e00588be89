/*
 * Shows one of three fixed HTML question-and-answer texts in a TextView. The text is picked by the
 * "index" int that the caller puts in the fragment arguments. The layout id and initView are
 * overrides of BaseFragment hooks, and mView is the root view that BaseFragment inflated.
 */
package com.misalor.fragment;

import android.text.Html;
import android.widget.TextView;

import com.misalor.base.BaseFragment;
import com.misalor.qiangwei.R;

/**
 * 客服中心的问答页，参数 index：0 常见问题，1 车型疑问，2 APP使用
 */
public class CjwtFragment extends BaseFragment {
    /**
     * There is one entry for each index from 0 to 2. Html.fromHtml turns the b and br tags into
     * bold text and line breaks.
     */
    String[] html = {
            "<b>1. 洗车卡怎么购买？</b><br>在首页底部点击“购卡”，选择需要的洗车卡，支付成功后即可在“我的卡包”中查看。<br><br>"
                    + "<b>2. 洗车卡有效期多久？</b><br>每种卡的有效期在购买页面有说明，自购买之日起计算，过期未用完的次数将失效。<br><br>"
                    + "<b>3. 在哪里查看订单？</b><br>在“我的”页面进入订单列表，可查看全部、待付款和待评论的订单。",
            "<b>1. SUV或7座车辆可以洗吗？</b><br>可以。下单时请选择“车内清洁-SUV或7座车辆”服务。<br><br>"
                    + "<b>2. 改装车、超高车辆能否自动洗车？</b><br>车顶有行李架、车身超高或有改装件的车辆，请先咨询门店，避免损坏。<br><br>"
                    + "<b>3. 车型不在列表中怎么办？</b><br>添加车辆时可以选择相近的品牌车型，也可以联系客服补充。",
            "<b>1. 如何扫码洗车？</b><br>点击底部“扫一扫”，扫描洗车机上的二维码，按提示支付或使用洗车卡即可开始洗车。<br><br>"
                    + "<b>2. 为什么暂时不能扫码？</b><br>一次洗车进行中（约4分钟）时不能再次扫码，请等待本次洗车完成。<br><br>"
                    + "<b>3. 怎样获得积分？</b><br>每日签到可获得10积分，邀请好友也可获得积分，积分可用于兑换洗车卡券。"
    };

    @Override
    public int getLayoutId() {
        return R.layout.cjwt_layout;
    }

    @Override
    public void initView() {
        // The arguments must carry "index" in the range 0 to 2. A value of 3 or more throws
        // ArrayIndexOutOfBoundsException, and a missing key reads as 0, the first page.
        int index = getArguments().getInt("index");
        TextView content = (TextView) mView.findViewById(R.id.cjwt_content);
        content.setText(Html.fromHtml(html[index]));
    }
}
