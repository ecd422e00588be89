/*
 * Displays a held card passed in the "bean" extra: its name, expiry date, total free washes, an
 * HTML description when present and the washes left. The back view closes the screen.
 */
package com.misalor.qiangwei;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.misalor.base.BaseActivity;
import com.misalor.bean.Card;

public class CZKDetailsActivity extends BaseActivity {


	@InjectView(R.id.czk_details_cardname)
	TextView cardName;
	@InjectView(R.id.czk_details_describe)
	TextView describe;
	@InjectView(R.id.czk_details_time)
	TextView time;
	@InjectView(R.id.tv_details_notice)
	TextView tvDetailsNotice;
	@InjectView(R.id.czk_details_card_label)
	TextView txCardLabel;
	@InjectView(R.id.czk_details_card_last)
	TextView txLast;

	@Override
	protected int getLayout() {
		return R.layout.activity_czkdetails;
	}

	@Override
	protected void findByid() {
		ButterKnife.inject(this);
	}

	@Override
	protected void setListener() {
		Card.JsonDataBean bean = (Card.JsonDataBean) getIntent().getSerializableExtra("bean");
		// With no bean extra, the views keep their layout text.
		if (bean != null) {
			cardName.setText(bean.getCardName());
			time.setText("有效期至:" + bean.getExpEndDates());
			describe.setText("免费洗车次数" + bean.getCardCount() + "次");
			if (bean.getDescription() != null) tvDetailsNotice.setText(Html.fromHtml(bean.getDescription()));
			/**
			 * 剩余次数为 总次数-已使用
			 * */
			txCardLabel.setText(bean.getCardName() + "剩余");
			// Example: a card count of 10 with 3 used formats as 免费洗车剩余7次.
			txLast.setText(String.format("免费洗车剩余%s次", bean.getCardCount() - bean.getUsedCount()));
		}
	}

	@Override
	protected void getData() {

	}

	@OnClick(R.id.czk_details_back)
	public void onClick(View v) {
		finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are injected again after the base onCreate returns.
		ButterKnife.inject(this);

	}
}
