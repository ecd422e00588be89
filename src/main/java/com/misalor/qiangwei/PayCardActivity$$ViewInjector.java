/*
 * Binds the views of PayCardActivity's layout onto its fields and sends clicks on five other views
 * to its single onClick method. inject looks up each id through the ButterKnife Finder, casts the
 * view to the field's type and stores it on the target; reset sets the same eleven fields back to
 * null. The activity calls inject through ButterKnife.inject in findByid, and its fields stay null
 * until that has run. The click views are not kept in fields, so reset has nothing to clear for
 * them.
 */
package com.misalor.qiangwei;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PayCardActivity$$ViewInjector
{
    /**
     * source is the object whose views are searched. findRequiredView fails instead of returning
     * null when an id is missing, and the quoted text names the field or method so that the
     * failure points at the right binding.
     */
    public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.PayCardActivity target, Object source)
    {
        // One local is reused for every lookup, and each lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.pay_zhifubao_choose, "field \'zhifubaoImg\'");
        // The cast fails at runtime if the layout puts a different view type under this id.
        target.zhifubaoImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.pay_weixin_choose, "field \'weixinImg\'");
        target.weixinImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.pay_card_daijinquan, "field \'daijinquan\'");
        target.daijinquan = (TextView) view;
        view = finder.findRequiredView(source, R.id.pay_card_title, "field \'title\'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.pay_card_name, "field \'name\'");
        target.name = (TextView) view;
        view = finder.findRequiredView(source, R.id.pay_card_content, "field \'content\'");
        target.content = (TextView) view;
        view = finder.findRequiredView(source, R.id.pay_card_time, "field \'time\'");
        target.time = (TextView) view;
        view = finder.findRequiredView(source, R.id.pay_money, "field \'payMoney\'");
        target.payMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.pay_card_new_money, "field \'newMoney\'");
        target.newMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.pay_card_money, "field \'money\'");
        target.money = (TextView) view;
        view = finder.findRequiredView(source, R.id.pay_card_youhui, "field \'youhui\'");
        target.youhui = (TextView) view;
        // Click bindings are not stored. Each listener holds the target and passes the clicked
        // view on, so the activity tells the five views apart by view.getId().
        view = finder.findRequiredView(source, R.id.pay_card, "method \'onClick\'");
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.pay_card_back, "method \'onClick\'");
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.pay_zhifubao, "method \'onClick\'");
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.pay_weixin, "method \'onClick\'");
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.pay_card_pay, "method \'onClick\'");
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0)
                    {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Drops the references that inject set on the target. Listeners attached to the click views
     * are left in place.
     */
    public static void reset(com.misalor.qiangwei.PayCardActivity target)
    {
        target.zhifubaoImg = null;
        target.weixinImg = null;
        target.daijinquan = null;
        target.title = null;
        target.name = null;
        target.content = null;
        target.time = null;
        target.payMoney = null;
        target.newMoney = null;
        target.money = null;
        target.youhui = null;
    }
}
