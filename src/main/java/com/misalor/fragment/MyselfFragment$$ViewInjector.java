/*
 * Binds MyselfFragment's views and click handlers to its layout. inject looks up each view by
 * resource id through the ButterKnife finder, stores five of them in the fragment's fields and
 * attaches listeners that forward clicks to target.onClick or target.onClickItem. reset clears
 * those five fields again. inject has to run after the fragment's view hierarchy exists, because
 * every lookup is required. The ten ids routed to onClick match the cases of
 * MyselfFragment.onClick, and the three routed to onClickItem match the cases of onClickItem.
 */
package com.misalor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misalor.qiangwei.R;
import com.misalor.view.CircleImageView;

public class MyselfFragment$$ViewInjector
{
  /**
   * findRequiredView fails with an error quoting the description string when an id is absent from
   * source, so a layout missing any of these ids stops injection at that id. target is final so
   * that the anonymous listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final MyselfFragment target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.my_toolbar, "field 'toolbar'");
    // The cast matches the field type, so a view of another class under this id throws
    // ClassCastException here.
    target.toolbar = ((RelativeLayout)view);
    // The head image is both a field and a click source, so it is stored first and then given a
    // listener.
    view = finder.findRequiredView(source, R.id.myself_tab_headpimage, "field 'photoImg' and method 'onClick'");
    target.photoImg = ((CircleImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_tab_nick, "field 'nickText'");
    target.nickText = ((TextView)view);
    view = finder.findRequiredView(source, R.id.myself_tab_score, "field 'scoreText'");
    target.scoreText = ((TextView)view);
    view = finder.findRequiredView(source, R.id.myself_tab_level, "field 'levelImg'");
    target.levelImg = ((ImageView)view);
    // From here on the views are only click sources: each is looked up and given a listener, and
    // none is kept in a field.
    view = finder.findRequiredView(source, R.id.myself_kfzx_layout, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_sz_button, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_wdkj_layout, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_wdac_layout, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_jdhy_layout, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_hytq_button, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_sc_layout, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_dh_layout, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_remain_layout, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    // These three forward to onClickItem instead of onClick; that method covers the actions
    // handled by the host activity or started for a result.
    view = finder.findRequiredView(source, R.id.myself_mrqd_button, "method 'onClickItem'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClickItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_jdtjapp_layout, "method 'onClickItem'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClickItem(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myself_dd_layout, "method 'onClickItem'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClickItem(v);
      }
    });
  }
  
  /**
   * Clears only the five stored fields; the click listeners set by inject stay on their views.
   */
  public static void reset(MyselfFragment target)
  {
    target.toolbar = null;
    target.photoImg = null;
    target.nickText = null;
    target.scoreText = null;
    target.levelImg = null;
  }
}
