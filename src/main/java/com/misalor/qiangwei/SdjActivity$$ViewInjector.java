/*
 * Binds SdjActivity's five view fields, including the BubbleSeekBar and the RecyclerView, and
 * sends clicks on three other views to its onClick. Each lookup goes through the Finder, which
 * fails when an id is absent, and is then cast to the field's type. reset sets the five fields
 * back to null.
 */
package com.misalor.qiangwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xw.repo.BubbleSeekBar;

public class SdjActivity$$ViewInjector
{
    /**
     * Called from SdjActivity.findByid through ButterKnife.inject. The fields are unusable until
     * this has run.
     */
    public static void inject(ButterKnife.Finder finder, final com.misalor.qiangwei.SdjActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.sdj_seekBar, "field \'seekBar\'");
        target.seekBar = (BubbleSeekBar) view;
        view = finder.findRequiredView(source, R.id.sdj_level, "field \'level\'");
        target.level = (TextView) view;
        view = finder.findRequiredView(source, R.id.sdj_all_score, "field \'allScore\'");
        target.allScore = (TextView) view;
        view = finder.findRequiredView(source, R.id.sdj_describe, "field \'describe\'");
        target.describe = (TextView) view;
        view = finder.findRequiredView(source, R.id.sdj_recycleview, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView) view;
        // The back, djgz and score_layout views are not stored. Their listeners only pass the
        // clicked view on, so onClick can switch on its id.
        view = finder.findRequiredView(source, R.id.sdj_back, "method \'onClick\'");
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
        view = finder.findRequiredView(source, R.id.sdj_djgz, "method \'onClick\'");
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
        view = finder.findRequiredView(source, R.id.sdj_score_layout, "method \'onClick\'");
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
     * Clears only the stored fields; the listeners stay attached to their views.
     */
    public static void reset(com.misalor.qiangwei.SdjActivity target)
    {
        target.seekBar = null;
        target.level = null;
        target.allScore = null;
        target.describe = null;
        target.recyclerView = null;
    }
}
