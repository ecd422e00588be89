/*
 * Shows the details of one home-list record, passed in as a serialized "bean" extra. setListener
 * reads the record and fills the same views in one of two ways. Show type 2 is a consumption
 * record with an amount or remaining count, the payment method, points and record number. Show
 * type 3 is an activity gift: the caption labels are renamed and the money row is hidden. Any
 * other show type leaves the layout's own text in place.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.base.BaseActivity;
import com.misalor.bean.Home;

public class ConsumeActivity extends BaseActivity {
    @InjectView(R.id.consume_toolbar)
    TextView toolbar;
    @InjectView(R.id.consume_title)
    TextView title;
    @InjectView(R.id.consume_times)
    TextView times;
    @InjectView(R.id.consume_describe)
    TextView describe;
    @InjectView(R.id.consume_time)
    TextView time;
    @InjectView(R.id.consume_pay)
    TextView pay;
    @InjectView(R.id.consume_score)
    TextView score;
    @InjectView(R.id.consume_id)
    TextView id;
    @InjectView(R.id.consume_money_layout)
    RelativeLayout moneyLayout;
    @InjectView(R.id.consume_tip1)
    TextView tip1;
    @InjectView(R.id.consume_tip2)
    TextView tip2;
    @InjectView(R.id.consume_tip3)
    TextView tip3;
    @InjectView(R.id.consume_tip4)
    TextView tip4;
    @InjectView(R.id.consume_tip5)
    TextView tip5;
    @OnClick({R.id.consume_back})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.consume_back:
                finish();
                break;
        }
    }

    Home.JsonDataBean.RecListBean bean;
    @Override
    protected int getLayout() {
        return R.layout.activity_consume;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setListener() {
        bean= (Home.JsonDataBean.RecListBean) getIntent().getSerializableExtra("bean");
        if(bean.getShowType()==2){
            toolbar.setText("消费详情");
            // Consumption type 2 shows a remaining count, so bottomDes "5" gives "剩余5次", with
            // middleDes as the title. Type 1 puts ¥ before middleDes, and any other type puts it
            // before bottomDes; both hide the count.
            if (bean.getConsumptionType()==2){
                times.setText("剩余"+bean.getBottomDes()+"次");
                title.setText(bean.getMiddleDes());
            }else{
                times.setVisibility(View.GONE);
                if (bean.getConsumptionType()==1){
                    title.setText("￥"+bean.getMiddleDes());}else{
                    title.setText("￥"+bean.getBottomDes());}
            }
           // A description such as "A-B" splits into two lines. With no dash, or more than one,
           // the split length is not 2 and the text is shown unchanged.
           String[] arr=bean.getConsumerDescrip().split("-");
            if(arr.length==2){
        describe.setText(arr[0]+"\n"+arr[1]);}else
            {
            describe.setText(bean.getConsumerDescrip());
        }
            time.setText(bean.getCreateDate());
        // Pay methods 1 and 2 map to the two payment services; 3 and every other value show the
        // wash-card deduction text.
        if(bean.getPayMathod()==1){
            pay.setText("微信支付");
        }else if(bean.getPayMathod()==2){
            pay.setText("支付宝支付");
        }else if(bean.getPayMathod()==3){
            pay.setText("洗车卡抵扣");
        }else{
            pay.setText("洗车卡抵扣");
        }
        score.setText(bean.getIntegralNumber()+"积分");
        id.setText(bean.getUniqueNumber());
        }else if(bean.getShowType()==3){
            toolbar.setText("活动赠送");
            tip1.setText("获得途径");
            tip2.setText("赠送时间");
            tip3.setText("卡类型");
            tip4.setText("洗车次数");
            tip5.setText("活动编号");
            moneyLayout.setVisibility(View.GONE);
            describe.setText(bean.getConsumerDescrip());
            time.setText(bean.getCreateDate());
            pay.setText("洗车"+bean.getMiddleDes());
            score.setText("免费洗车"+bean.getBottomDes()+"次");
            id.setText(bean.getUniqueNumber());
        }
    }
}
