/*
 * Shows one topic's detail: a header with the author, text, pictures and like counts, followed by
 * a paged list of comments. It also lets the user like the topic, like single comments and post a
 * new comment. The topic passed in the intent under "topic" supplies the activity code for every
 * request and the like and comment counts shown on screen. pullNet fetches the first page and
 * rebuilds the list in updateUI, while loadMoreNet appends later pages by index. Likes are flipped
 * on screen first and then reported through zanNet, and backData returns the possibly changed
 * topic to the caller.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misalor.adapter.baseAdapter.MyAdapter;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Disc;
import com.misalor.bean.DiscComment;
import com.misalor.bean.DiscCommmentList;
import com.misalor.bean.DiscCommmentListNext;
import com.misalor.bean.DiscDetail;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;
import com.misalor.view.AbsoluteRecycleView;
import com.misalor.view.BottomPopWindow;
import com.misalor.view.CircleImageView;
import com.misalor.view.MutilPicView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专题详情界面
 */

public class TopicDetailsActivity extends BaseActivity {
    /**
     * Backed by list, with headerView added at adapter position 0, so a comment at adapter
     * position p is list.get(p - 1).
     */
    MyAdapter commentAdapter;
    /**
     * Shared with the adapter: refresh clears and refills it, load-more appends to it, and a
     * posted comment is inserted at its front.
     */
    List<DiscCommmentList> list = new ArrayList<>();
    TextView headerNick, headerTime, headerVisit, headerTitle, headerContent, headerZanNum, headerEval;
    CircleImageView headerPhoto;
    ImageView headerImg, headerZanImg;
    View headerView, footView;
    AbsoluteRecycleView absoluteRecycleView;
    /**
     * Read from the launch intent and changed in place by zan and evalNet; backData hands this
     * same object back to the caller.
     */
    Disc.Discs topic;
    /**
     * Page number of the last comment page requested; it is reset to 0 on refresh, raised before
     * each load-more and lowered again if that request fails.
     */
    int index = 0;
    @InjectView(R.id.topicdetails_recycleview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.topicdetails_smart)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.topicdetails_zan_img)
    ImageView zanImg;
    @InjectView(R.id.topicdetails_zan_txt)
    TextView zanTxt;
    @InjectView(R.id.topicdetails_msg)
    TextView msgTxt;
    /**
     * Result code the caller receives from backData together with the updated topic.
     */
    public static final int RESULT_CODE = 0x105;
    LinearLayout zanLayout;

    /**
     * These three are replaced each time initPop runs, so evalNet and the error path always read
     * the most recently opened popup.
     */
    View v;
    TextView send;
    EditText popEdit;

    @Override
    protected int getLayout() {
        return R.layout.topicdetails_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
        // Must hold a Disc.Discs, because initHeader, every request and backData dereference
        // topic.
        topic = (Disc.Discs) getIntent().getSerializableExtra("topic");
    }

    @Override
    protected void setListener() {
        // Needs topic from findByid, since initHeader reads its images; getData later relies on
        // the adapter and header built here.
        commentAdapter = new MyAdapter<DiscCommmentList>(R.layout.topicdetails_item, list);
        headerView = LayoutInflater.from(this).inflate(R.layout.topicdetails_header_layout, null);
        footView = LayoutInflater.from(this).inflate(R.layout.empty_eval, null);
        initHeader();
    }

    @Override
    protected void getData() {
        // With no item animator, notifyItemChanged after a comment like redraws the row in place
        // without a change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(commentAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullNet();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request, so the first load-more after a refresh asks for page
                // 1, the next for page 2, and so on.
                index++;
                loadMoreNet();
            }
        });
        // Adding the header shifts every comment row down by one position, which the like handler
        // below corrects for.
        commentAdapter.addHeaderView(headerView);  //加载头布局
        commentAdapter.setOnCallBackData(new MyAdapter.OnCallBackData() {
            @Override
            public void convertView(final BaseViewHolder helper, Object item) {
                DiscCommmentList bean = (DiscCommmentList) item;
                ImageView img = helper.getView(R.id.topiceval_item_photo);
                GlideUtils.load(TopicDetailsActivity.this, "https://203.0.113.10" + bean.getCommentUserImg(), img);
                helper.setText(R.id.topiceval_item_user, bean.getCommentUserName());
                helper.setText(R.id.topiceval_item_time, bean.getCommentDate());
                helper.setText(R.id.topiceval_item_content, bean.getComment());
                ImageView zanImg = helper.getView(R.id.topiceval_item_zan_img);
                // Only isGive == 1 counts as liked; any other value shows the unliked image.
                if (bean.getIsGive() != 1)
                    GlideUtils.load(TopicDetailsActivity.this, R.mipmap.huodongxiangqingzan1, zanImg);
                else
                    GlideUtils.load(TopicDetailsActivity.this, R.mipmap.huodongxiangqingzan2, zanImg);
                helper.setText(R.id.topiceval_item_zan_txt, "" + bean.getSupport());
                helper.getView(R.id.topiceval_item_zan_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the item by its current layout position rather than the captured
                        // item, because the holder may have been rebound; for example, position 3
                        // maps to list.get(2).
                        DiscCommmentList bean = list.get(helper.getLayoutPosition() - 1);
                        // Toggles the like: 1 becomes 2 with the count down by one, and any other
                        // value becomes 1 with the count up by one.
                        if (bean.getIsGive() == 1) {
                            bean.setIsGive(2);
                            bean.setSupport(bean.getSupport() - 1);
                        } else {
                            bean.setIsGive(1);
                            bean.setSupport(bean.getSupport() + 1);
                        }
                        commentAdapter.notifyItemChanged(helper.getLayoutPosition());
                        // Type 2 reports a comment like; the local change is already shown and is
                        // not undone if the request fails.
                        zanNet(2, bean.getCommentCode());
                    }
                });
            }
        });
        // Initial load; the same request runs again on every pull-to-refresh.
        pullNet();
    }

    private void pullNet() {
        DiscDetail.JsonDataBean request = new DiscDetail.JsonDataBean();
        request.setActivityCode(topic.getActivityCode());
        request.setAccount_Id(mUser.getAccount_Id());
        request.setActivityType(3);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/GetActivityInfo", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                DiscDetail disc = g.fromJson(s, DiscDetail.class);
                // The refresh indicator is stopped on both success and error so it never keeps
                // spinning.
                smartRefreshLayout.finishRefresh();
                updateUI(disc);
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishRefresh();
                showToast("当前无网络");
            }
        });
    }

    public void loadMoreNet() {
        DiscDetail.JsonDataBean request = new DiscDetail.JsonDataBean();
        request.setActivityCode(topic.getActivityCode());
        request.setAccount_Id(mUser.getAccount_Id());
        // The page chosen by the load-more listener, which raised index just before calling here.
        request.setPageIndex(index);
        request.setActivityCommentType(1);
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/GetActivityCommentList", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                DiscCommmentListNext next = g.fromJson(s, DiscCommmentListNext.class);
                // Appends the new page after what is already loaded; page one itself is only ever
                // set by updateUI.
                list.addAll(next.getJsonData());
                commentAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onError(String error) {
                smartRefreshLayout.finishLoadmore();
                // Undoes the increment so the next load-more retries the same page; the guard
                // keeps index from dropping below 0.
                if (index > 0) index--;
                showToast("当前无网络");
            }
        });
    }

    private void updateUI(DiscDetail disc) {
        // A refresh replaces everything with page one, so the old pages are dropped and paging
        // restarts from 0.
        list.clear();
        index = 0;
        DiscDetail.JsonDataBean bean = disc.getJsonData();
        GlideUtils.load(this, "https://203.0.113.10" + bean.getFromusrImg(), headerPhoto);
        headerNick.setText(bean.getFromusrName());
        headerTime.setText(bean.getActDate());
        headerVisit.setText("" + bean.getReadcount());
        headerTitle.setText(bean.getActivityName());
        headerContent.setText(Html.fromHtml(bean.getComment()));
        GlideUtils.load(this, "https://203.0.113.10" + bean.getIndexImg(), headerImg);
        // Like state and counts come from topic, not from the response, so likes and comments
        // already made in this screen stay visible after a refresh.
        if (topic.getIsGive() != 1) {
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
        } else {
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
        }
        zanTxt.setText("" + topic.getGiveCount());
        msgTxt.setText("" + topic.getCommentCount());
        headerEval.setText("评论(" + topic.getCommentCount() + ")");
        headerZanNum.setText("共有" + topic.getGiveCount() + "人赞过");
        // The detail response carries the first page of comments, which becomes the whole list.
        list.addAll(bean.getActModelList());
        // The footer is always removed first and added back only when there are no comments, so
        // the empty view never appears twice or next to real rows.
        commentAdapter.removeAllFooterView();
        if (list.size() == 0) {
            commentAdapter.addFooterView(footView);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.topicdetails_back, R.id.topicdetails_zan_layout, R.id.topicdetails_eval_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the like on screen first, then reports it with type 1 for the topic itself.
            case R.id.topicdetails_zan_layout:
                zan();
                zanNet(1, topic.getActivityCode());
                break;
            case R.id.topicdetails_back:
                backData();
                break;
            case R.id.topicdetails_eval_edit:
                initPop();
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the header's child views in headerView, so it must run after headerView is
     * inflated; it is called from setListener for that reason.
     */
    void initHeader() {
        zanLayout = (LinearLayout) headerView.findViewById(R.id.topic_header_zan_layout);
        headerZanImg = (ImageView) headerView.findViewById(R.id.topic_header_zan_img);
        headerPhoto = (CircleImageView) headerView.findViewById(R.id.topic_header_photo);
        headerNick = (TextView) headerView.findViewById(R.id.topic_header_nick);
        headerTime = (TextView) headerView.findViewById(R.id.topic_header_time);
        headerVisit = (TextView) headerView.findViewById(R.id.topic_header_visit);
        headerTitle = (TextView) headerView.findViewById(R.id.topic_header_title);
        headerImg = (ImageView) headerView.findViewById(R.id.topic_header_img);
        headerContent = (TextView) headerView.findViewById(R.id.topic_header_content);
        headerZanNum = (TextView) headerView.findViewById(R.id.topic_header_zan_txt);
        headerEval = (TextView) headerView.findViewById(R.id.topic_header_eval);
        absoluteRecycleView = (AbsoluteRecycleView) headerView.findViewById(R.id.topic_header_recyle);
        // The topic's image field is a comma-separated list; for example, "a.jpg,b.jpg" becomes
        // two entries.
        MutilPicView.setRecycleView(absoluteRecycleView, this, Arrays.asList(topic.getIndexImg().split(",")));
        // The like area inside the header behaves exactly like the bottom bar's like area.
        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zan();
                zanNet(1, topic.getActivityCode());
            }
        });
    }

    /**
     * Only isGive == 2 counts as not liked here: it becomes 1 with the count up by one (5 becomes
     * 6), while any other value becomes 2 with the count down by one.
     */
    void zan() {
        if (topic.getIsGive() == 2) {
            topic.setIsGive(1);
            topic.setGiveCount(topic.getGiveCount() + 1);
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan2);
        } else {
            topic.setIsGive(2);
            topic.setGiveCount(topic.getGiveCount() - 1);
            headerZanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
            zanImg.setImageResource(R.mipmap.huodongxiangqingzan1);
        }
        // Both the bottom bar count and the header sentence are refreshed so that they always show
        // the same number.
        zanTxt.setText("" + topic.getGiveCount());
        headerZanNum.setText("共有" + topic.getGiveCount() + "人赞过");
    }

    /**
     * Both callbacks are empty, so the server's answer or a failure never changes what the screen
     * already shows.
     */
    public void zanNet(int type, int code) {
        Disc request = new Disc();
        request.setAccount_Id(mUser.getAccount_Id());
        request.setSupTypeCode(code);
        request.setSupType(type); //1是话题，2是话题评论
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddActivitySupporInfo", request, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {


            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Routes the system back key through backData so the caller also receives the updated topic.
     */
    @Override
    public void onBackPressed() {
        backData();
    }

    /**
     * Reuses the launch intent and overwrites its "topic" extra with the changed object, so the
     * caller sees new like and comment counts.
     */
    public void backData() {
        Intent intent = getIntent();
        intent.putExtra("topic", topic);
        setResult(RESULT_CODE, intent);
        finish();
    }


    /**
     * Inflates a fresh popup on every call and rebinds v, send and popEdit to it; the old views
     * are no longer reachable through these fields.
     */
    void initPop() {
        v = LayoutInflater.from(this).inflate(R.layout.topicpop_eval_item, null);
        BottomPopWindow.getInstance().pop(this, v).show();
        send = (TextView) v.findViewById(R.id.topicpop_eval_send);
        popEdit = (EditText) v.findViewById(R.id.topicpop_eval_edit);
        // Posting delays the keyboard request until the edit view has been attached by the popup.
        popEdit.post(new Runnable() {
            @Override
            public void run() {
                manager.showSoftInput(popEdit, 0);
            }       //显示键盘
        });
        popEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, including only spaces, enables sending; the text is trimmed only
                // when it is sent.
                if (s.length() > 0) {
                    send.setBackgroundResource(R.drawable.text_selector_login);
                    send.setClickable(true);
                } else {
                    send.setBackgroundResource(R.drawable.text_shap_gray);
                    send.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the request, but popEdit still holds the typed
                // text that evalNet reads.
                BottomPopWindow.getInstance().dismiss();
                evalNet();
            }
        });
        //输入内容前不能发送
        send.setClickable(false);
    }

    void evalNet() {
        DiscComment comment = new DiscComment();
        comment.setActivityCode(topic.getActivityCode());
        comment.setAccount_Id(mUser.getAccount_Id());
        comment.setActivityCommentType(1);
        comment.setComment(popEdit.getText().toString().trim());
        NetUtils.getInstance().post("https://203.0.113.10/api/Activity/AddActivityCommentInfo", comment, new NetUtils.NetDataBack() {
            @Override
            public void onback(String s, Call call, Response response) {
                Gson g = new Gson();
                DiscComment bean = g.fromJson(s, DiscComment.class);
                // The new comment goes to the top of the list, which is adapter position 1, just
                // under the header.
                list.add(0, bean.getJsonData());
                // Removes the empty-comments footer, since the list now holds at least one
                // comment.
                commentAdapter.removeAllFooterView();
                commentAdapter.notifyDataSetChanged();
                // Raises the count on topic so that backData reports it; both on-screen counters
                // are updated from it.
                topic.setCommentCount(topic.getCommentCount() + 1);
                msgTxt.setText("" + topic.getCommentCount());
                headerEval.setText("评论(" + topic.getCommentCount() + ")");
            }

            @Override
            public void onError(String error) {
                showToast("当前无网络");
                //评论框连同输入的内容重新弹出
                if (!isFinishing()) {
                    String typed = popEdit.getText().toString();
                    initPop();
                    popEdit.setText(typed);
                }
            }
        });
    }

}
