/*
 * Personal-profile screen that shows and edits the stored user's display name, phone, gender and
 * avatar. getData loads the user from SPUtils into the field user and fills the views. Name and
 * phone edits come back from MyRename and MyRevisetel through onActivityResult; gender is chosen
 * in a bottom popup and posted; the avatar is picked, cropped and uploaded. Name and phone land in
 * user as soon as their result returns, while gender and avatar land only after the server accepts
 * them. saveUser, reached from both the back view and the system back key, pushes user back to
 * SPUtils before closing.
 */
package com.misalor.qiangwei;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.misalor.base.BaseActivity;
import com.misalor.bean.Login;
import com.misalor.bean.Result;
import com.misalor.bean.User;
import com.misalor.utils.Bitmap2Base64;
import com.misalor.utils.GlideUtils;
import com.misalor.utils.ImageCompressTools;
import com.misalor.utils.NetUtils;
import com.misalor.utils.SPUtils;
import com.misalor.view.BottomPopWindow;
import com.misalor.view.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class MygrxxActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.myself_grxx_layout;
    }

    @Override
    protected void findByid() {
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void getData() {

        user = SPUtils.getInstance(getApplicationContext()).pop();
        // A null or empty name falls back to the mobile number, so a user who never set a name
        // sees their number instead.
        if (user.getName() != null && !user.getName().equals("")) {
            nick.setText(user.getName());
        } else {
            nick.setText(user.getMobile());
        }

        // Headimg holds a path that is appended to the server base to form the image address.
        GlideUtils.loadPhoto(this, "https://203.0.113.1" + user.getHeadimg(), userPhoto);
        phone.setText(user.getMobile());

        // A null sex reads as unchosen, "1" as male, and every other value as female, so "0" or
        // any unexpected value shows 女.
        if (user.getSex() == null) {
            gender.setText("未选择");
        } else {
            if (user.getSex().equals("1")) {
                gender.setText("男");
            } else {
                gender.setText("女");
            }
        }
    }

    @InjectView(R.id.myself_grxx_tx)
    CircleImageView userPhoto;
    @InjectView(R.id.grxx_nick)
    TextView nick;
    @InjectView(R.id.grxx_gender)
    public TextView gender;
    @InjectView(R.id.grxx_phone)
    TextView phone;
    /**
     * Request codes for startActivityForResult; because they are distinct, onActivityResult can
     * route each result by requestCode alone.
     */
    public static final int REQUEST_NICK = 2;
    public static final int REQUEST_PHONE = 3;
    private static final int PHOTO_REQUEST = 4;
    private static final int PHOTO_CLIP = 6;
    /**
     * Gender value sent by updateGender: "1" from the man option and "0" from the women option. It
     * is read again when the response arrives.
     */
    String strGender = "0";
    User user;

    @OnClick({R.id.personal_name, R.id.personal_tel, R.id.personal_sex, R.id.grxx_back,R.id.grxx_photo})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.grxx_back:
                saveUser();
                break;
            case R.id.personal_name:
                Intent nickIntent = new Intent(this, MyRename.class);
                startActivityForResult(nickIntent, REQUEST_NICK);
                break;
            case R.id.personal_tel:
                Intent intent = new Intent(this, MyRevisetel.class);
                startActivityForResult(intent, REQUEST_PHONE);
                break;
            case R.id.personal_sex:
                // The popup layout is inflated fresh on every tap, and initGender wires its three
                // options before it is shown.
                View genderView = LayoutInflater.from(this).inflate(R.layout.myself_setup_sex, null, false);
                initGender(genderView);
                BottomPopWindow.getInstance().pop(this, genderView).show();
                break;
            case R.id.grxx_photo:
                getPhoto();
                break;
        }
    }

    private void getPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_REQUEST);
    }

    private void initGender(View genderView) {
        TextView man = (TextView) genderView.findViewById(R.id.setup_sex_man);
        TextView women = (TextView) genderView.findViewById(R.id.setup_sex_women);
        TextView cancel = (TextView) genderView.findViewById(R.id.setup_sex_cancel);

        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label changes before the server answers, so if the post fails the label and
                // the stored user disagree until the screen is loaded again.
                gender.setText("男");
                strGender = "1";
                updateGender();
                BottomPopWindow.getInstance().dismiss();
            }
        });

        women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gender.setText("女");
                // Dismisses before posting, the reverse of the man option; both orders end with
                // the popup closed and one post sent.
                strGender = "0";
                BottomPopWindow.getInstance().dismiss();
                updateGender();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomPopWindow.getInstance().dismiss();
            }
        });

    }

    public void updateGender() {
        User d = new User();
        d.setAccount_Id(mUser.getAccount_Id());
        d.setModifyType("4");
        d.setSex(strGender);

        NetUtils.getInstance().post("https://203.0.113.1/api/User/UserInfoEdit", d, new NetUtils.NetDataBack() {
            @Override
            public void onback(String json, Call call, Response response) {
                Gson g = new Gson();
                Result r = g.fromJson(json, Result.class);
                // Only on F000000 is the gender written into user. strGender is read at response
                // time, so if a second choice is made before this response arrives, the later
                // value is stored.
                if (r.getResultCode().equals("F000000")) {
                    user.setSex(strGender);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        saveUser();
    }

    public void saveUser() {
        SPUtils.getInstance(getApplicationContext()).push(user);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored for every request; resultCode is not checked, so any
        // returned intent is applied.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_NICK:
                    String n = data.getStringExtra("nick");
                    nick.setText(n);
                    user.setName(n);
                    break;
                case REQUEST_PHONE:
                    String p = data.getStringExtra("phone");
                    phone.setText(p);
                    user.setMobile(p);
                    break;
                case PHOTO_REQUEST:
                    Uri uri = data.getData();
                    // A picked image goes on to cropping; only the crop result carries the bitmap
                    // that is shown and uploaded.
                    photoClip(uri);
                    break;
                case PHOTO_CLIP:
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // With return-data set, the crop result carries the small bitmap itself
                        // under "data" in the extras.
                        Bitmap photo = extras.getParcelable("data");
                        userPhoto.setImageBitmap(photo);
                        uploadPhoto(photo);

                    }
                    break;
            }
        }
    }

    private void uploadPhoto(Bitmap photo) {
        // The cropped bitmap is compressed and Base64-encoded so it can travel as the headimg text
        // in the same user-edit post, with modify type 1.
        Bitmap b = ImageCompressTools.compressScale(photo);
        String base = Bitmap2Base64.getBase64(b);

        User d = new User();
        d.setAccount_Id(mUser.getAccount_Id());
        d.setModifyType("1");
        d.setHeadimg(base);

        NetUtils.getInstance().post("https://203.0.113.1/api/User/UserInfoEdit", d, new NetUtils.NetDataBack() {
            @Override
            public void onback(String json, Call call, Response response) {
                Gson g = new Gson();
                Login l = g.fromJson(json, Login.class);

                if (l.getResultCode().equals("F000000")) {
                    // The response's JsonData gives the stored image path, which replaces user's
                    // headimg and is then reloaded from the server over the local preview.
                    user.setHeadimg(l.getJsonData().getHeadimg());
                    GlideUtils.load(MygrxxActivity.this,"https://203.0.113.1" + l.getJsonData().getHeadimg(),userPhoto);
                }
            }

            @Override
            public void onError(String error) {

            }
        });


    }

    /**
     * The crop settings ask for a square 50 by 50 result returned inline, which is why the
     * PHOTO_CLIP branch reads the bitmap from the extras rather than from a file.
     */
    private void photoClip(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 50);
        intent.putExtra("outputY", 50);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_CLIP);
    }
}
