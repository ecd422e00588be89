/*
 * Shows a purchasable wash card passed in the "bean" extra. setListener fills in the name, price,
 * validity, wash count and discount texts and renders the description as HTML. The buy view hands
 * the same bean to PayCardActivity and closes this screen.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.base.BaseActivity;
import com.misalor.bean.CardPay;

public class BcDetailsActivity extends BaseActivity {



	@InjectView(R.id.bc_detail_title)
	TextView title;
	@InjectView(R.id.bc_detail_money)
	TextView money;
	@InjectView(R.id.card_name)
	TextView cardname;
	@InjectView(R.id.card_time)
	TextView cardtime;
	@InjectView(R.id.card_price)
	TextView cardprice;
	@InjectView(R.id.bc_detail_content)
	TextView content;
	@InjectView(R.id.bc_detail_price)
	TextView price;
	@InjectView(R.id.bc_detail_cardlayout)
	RelativeLayout cardLayout;
	@InjectView(R.id.tv_details_notice)
	TextView tvDetailsNotice;
	CardPay.JsonDataBean bean;



	@Override
	protected int getLayout() {
		return R.layout.activity_bc_details;
	}

	@Override
	protected void findByid() {
		ButterKnife.inject(this);
	}

	@Override
	protected void setListener() {
		bean = (CardPay.JsonDataBean) getIntent().getSerializableExtra("bean");
		// Example: a card count of 5 gives 可免费洗5次, followed by a second line.
		content.setText("可免费洗" + bean.getCardCount() + "次\n"
				+ "金顶自动洗车可使用");
		cardname.setText(bean.getCardName());
		cardprice.setText("¥" + bean.getCardPrice());
		cardtime.setText("有效期" + bean.getExpiredDay() + "天");
		price.setText("立减" + bean.getDiscountPrice() + "元");
		// money and cardprice show the same card price, with the full-width and half-width yuan
		// signs respectively.
		money.setText("￥" + bean.getCardPrice());
		title.setText(bean.getCardName());
		if (bean != null) {
			tvDetailsNotice.setText(Html.fromHtml(bean.getDescription()));
		}
	}

	@Override
	protected void getData() {

	}


	@OnClick({R.id.bc_detail_back, R.id.bc_detail_bug})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bc_detail_back:
				finish();
				break;
			case R.id.bc_detail_bug:
				// The bean goes on to PayCardActivity, and finish() drops this screen, so leaving
				// payment does not return here.
				Intent intent = new Intent(this, PayCardActivity.class);
				intent.putExtra("bean", bean);
				startActivity(intent);
				finish();
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injects again after the base onCreate returns, rebinding the same fields and click
		// listeners.
		ButterKnife.inject(this);

	}
}
