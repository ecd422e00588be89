/*
 * Shows the signed-in user's profile tab and routes its menu taps. initView binds the views
 * through ButterKnife, adjusts the toolbar through StatusUtils and calls pullNet. onResume calls
 * pullNet again, so the header is rebuilt whenever the fragment comes back. pullNet fills the
 * photo and name at once from the locally stored user, then asks the server for score and level
 * and sets those views when the reply arrives. onClick opens one activity per menu entry, and
 * onClickItem handles the three entries that act on the host activity or wait for a result.
 */
package com.misalor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.Constant;
import com.misalor.base.BaseFragment;
import com.misalor.bean.Login;
import com.misalor.bean.User;
import com.misalor.qiangwei.MyDdActivity;
import com.misalor.qiangwei.MyDhActivity;
import com.misalor.qiangwei.MyJdhyActivity;
import com.misalor.qiangwei.MyKfActivity;
import com.misalor.qiangwei.MyRemainActivity;
import com.misalor.qiangwei.MyScActivity;
import com.misalor.qiangwei.MySzActivity;
import com.misalor.qiangwei.MyWdacActivity;
import com.misalor.qiangwei.MygrxxActivity;
import com.misalor.qiangwei.R;
import com.misalor.qiangwei.MisaLorMainActivity;
import com.misalor.qiangwei.WdkqActivity;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.NetUtils;
import com.misalor.utils.SPUtils;
import com.misalor.utils.StatusUtils;
import com.misalor.view.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class MyselfFragment extends BaseFragment {
    /**
     * Read again from SPUtils on every pullNet call; it supplies the photo path, the shown name
     * and the account id for the info request.
     */
    User mUser;

    @InjectView(R.id.my_toolbar)
    RelativeLayout toolbar;
    @InjectView(R.id.myself_tab_headpimage)
    CircleImageView photoImg;
    @InjectView(R.id.myself_tab_nick)
    TextView nickText;
    @InjectView(R.id.myself_tab_score)
    TextView scoreText;
    @InjectView(R.id.myself_tab_level)
    ImageView levelImg;


    @Override
    public int getLayoutId() {
        return R.layout.myself_layout;
    }

    @Override
    public void initView() {
        // Injection must come before StatusUtils and pullNet, because both use the injected
        // toolbar, photoImg and nickText.
        ButterKnife.inject(this, mView);
        StatusUtils.initStatus(toolbar, mActivity);
        pullNet();
    }

    private void pullNet() {
        // pop() supplies the stored User, and the lines below dereference it without a null check,
        // so a stored user must exist before this tab loads.
        mUser = SPUtils.getInstance(mActivity.getApplicationContext()).pop();
        GlideUtils.loadPhoto(mActivity, "https://203.0.113.10" + mUser.getHeadimg(), photoImg);
        // A null or empty name falls back to the mobile number; for example, a name of "" shows
        // the mobile value instead.
        if (mUser.getName() != null && !mUser.getName().equals("")) {
            nickText.setText(mUser.getName());
        } else {
            nickText.setText(mUser.getMobile());
        }
        // Only the account id is copied onto the request object sent to the info endpoint.
        User user = new User();
        user.setAccount_Id(mUser.getAccount_Id());
        NetUtils.getInstance().post("https://203.0.113.10/api/User/GetUserInfo", user, new NetUtils.NetDataBack() {
            @Override
            public void onback(String body, Call call, Response response) {
                Gson gson = new Gson();
                Login login = gson.fromJson(body, Login.class);
                // Score and level change only when the result code equals this success code; other
                // codes, and onError, leave the previous score text and level image in place.
                if (login.getResultCode().equals("F000000")) {
                    // Shows the score followed by the points suffix, and maps level_id to a
                    // drawable through Constant.getVipImage.
                    scoreText.setText(login.getJsonData().getUserScore() + "积分");
                    levelImg.setImageResource(Constant.getVipImage(login.getJsonData().getLevel_id()));
                }
            }

            @Override
            public void onError(String error) {

            }
        });


    }

    @OnClick({R.id.myself_sz_button, R.id.myself_tab_headpimage, R.id.myself_hytq_button, R.id.myself_sc_layout,
            R.id.myself_dh_layout, R.id.myself_wdac_layout, R.id.myself_jdhy_layout, R.id.myself_wdkj_layout,
            R.id.myself_kfzx_layout, R.id.myself_remain_layout})
    public void onClick(View v) {
        // Every id in the annotation has a case below, so setClass runs before startActivity for
        // each click the injector routes here.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.myself_remain_layout:
                intent.setClass(mActivity, MyRemainActivity.class);
                break;
            case R.id.myself_kfzx_layout:
                intent.setClass(mActivity, MyKfActivity.class);
                break;
            // The head image and myself_hytq_button both open MygrxxActivity.
            case R.id.myself_tab_headpimage:
                intent.setClass(mActivity, MygrxxActivity.class);
                break;
            case R.id.myself_hytq_button:
                intent.setClass(mActivity, MygrxxActivity.class);
                break;
            case R.id.myself_sc_layout:
                intent.setClass(mActivity, MyScActivity.class);
                break;
            case R.id.myself_dh_layout:
                intent.setClass(mActivity, MyDhActivity.class);
                break;
            case R.id.myself_jdhy_layout:
                intent.setClass(mActivity, MyJdhyActivity.class);
                break;
            case R.id.myself_wdac_layout:
                intent.setClass(mActivity, MyWdacActivity.class);
                break;
            case R.id.myself_wdkj_layout:
                intent.setClass(mActivity, WdkqActivity.class);
                break;
            case R.id.myself_sz_button:
                intent.setClass(mActivity, MySzActivity.class);
                break;
        }
        startActivity(intent);
    }

    @OnClick({R.id.myself_mrqd_button, R.id.myself_jdtjapp_layout, R.id.myself_dd_layout})
    public void onClickItem(View v) {
        switch (v.getId()) {
            case R.id.myself_mrqd_button:
                // getActivity() is cast to MisaLorMainActivity, so this button only works while
                // the fragment is hosted by that activity.
                MisaLorMainActivity mainActivity = (MisaLorMainActivity) getActivity();
                mainActivity.showQiandao();
                break;

            case R.id.myself_jdtjapp_layout:
                ((MisaLorMainActivity) mActivity).popShare(3);
                SPUtils.getInstance(mActivity).push("key_share", "2");
                break;

            case R.id.myself_dd_layout:
                Intent intent = new Intent();
                intent.setClass(mActivity, MyDdActivity.class);
                // Started for a result, with MyDdActivity.RESULT_CODE as the request code.
                startActivityForResult(intent, MyDdActivity.RESULT_CODE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored user and the server info on each resume, so values changed while
        // another activity was on top are shown again.
        pullNet();
    }

}
