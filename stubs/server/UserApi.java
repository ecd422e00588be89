// Part of the stand-in for the app's HTTP server (see StubServer): users, points and sharing.
package server;

import com.google.gson.JsonObject;
import com.misalor.bean.Car;
import com.misalor.bean.Home;
import com.misalor.bean.Integral;
import com.misalor.bean.IntegralEarn;
import com.misalor.bean.Login;
import com.misalor.bean.Result;
import com.misalor.bean.Share;
import com.misalor.bean.Sign;
import com.misalor.bean.User;
import com.misalor.bean.Version;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Actions of the User, Integral and InviteShare controllers. */
class UserApi {

    static void register(StubServer s) {
        Db db = s.db;

        s.on("User/GetVerCode", r -> {
            User v = new User();
            if (Db.empty(r.s("Mobile"))) return r.fail(login(v), "请输入手机号");
            v.setMobile(r.s("Mobile"));
            db.issueCode(r.s("Mobile"));   // sent by text message (here: the log), never in the reply
            return r.ok(login(v), "验证码已发送");
        });

        s.on("User/Login", r -> {
            String mobile = r.s("Mobile");
            User u = db.userByMobile(mobile);
            int type = r.i("LoginType");
            if (type == 1) {
                if (u == null) return r.fail(login(new User()), "该手机号未注册");
                String pw = db.passwords.get(u.getAccount_Id());
                if (pw == null) return r.fail(login(new User()), "该手机号未设置密码");
                if (!pw.equals(r.s("PassWord"))) return r.fail(login(new User()), "用户名或密码错误");
            } else {
                if (Db.empty(mobile) || !db.checkCode(mobile, r.s("VerCode"))) return r.fail(login(new User()), "验证码错误");
                if (type == 2 && Db.empty(r.s("PassWord"))) return r.fail(login(new User()), "请输入新密码");
                if (u == null) u = db.newUser(mobile);
                if (type == 2) db.passwords.put(u.getAccount_Id(), r.s("PassWord"));
            }
            return r.ok(login(db.view(u)), "登录成功");
        });

        s.on("User/PassWordManage", r -> {
            User u = r.user();
            if (u == null) return r.fail(new Result(), "用户不存在");
            String mobile = r.has("Mobile") ? r.s("Mobile") : u.getMobile();
            if (!mobile.equals(u.getMobile())) return r.fail(new Result(), "手机号与账号不符");
            if (!db.checkCode(mobile, r.s("VerCode"))) return r.fail(new Result(), "验证码错误");
            db.passwords.put(u.getAccount_Id(), r.s("PassWord"));
            return r.ok(new Result(), "更改成功");
        });

        s.on("User/Version", r -> {
            Version v = new Version();
            v.setVersionType(r.i("VersionType"));
            Version.JsonDataBean j = new Version.JsonDataBean();
            j.setVersionNumber(db.num("VersionNumber"));
            v.setJsonData(j);
            return v;
        });

        s.on("User/AddUserSign", r -> {
            User u = r.user();
            Sign sign = new Sign();
            Sign.JsonDataBean j = new Sign.JsonDataBean();
            sign.setJsonData(j);
            if (u == null) return r.fail(sign, "用户不存在");
            j.setAccount_Id(u.getAccount_Id());
            j.setSignTime(Db.now());
            if (!db.signs.add(u.getAccount_Id() + "|" + Db.today())) {
                j.setIsSign(0);
                return r.ok(sign, "今天已经签到了哦");
            }
            db.addPoints(u, db.num("SignPoints"), "每日签到");
            j.setIsSign(1);
            return r.ok(sign, "签到成功");
        });

        s.on("User/GetUserRecord", r -> home(db, r));

        s.on("User/GetUserInfo", r -> {
            User u = r.user();
            return u == null ? r.fail(login(new User()), "用户不存在") : login(db.view(u));
        });

        s.on("User/AddUserInfo", r -> {
            User u = r.user();
            if (u == null) return r.fail(login(new User()), "用户不存在");
            if (r.has("Name")) u.setName(r.s("Name"));
            Car.JsonDataBean car = db.defaultCar(u.getAccount_Id());
            if (car == null) {
                car = new Car.JsonDataBean();
                car.setAccount_Id(u.getAccount_Id());
                car.setCarCode(db.id());
                car.setCarBrand("");
                car.setCarType("");
                car.setIsDefaultFav(1);
                db.cars.add(car);
            }
            if (r.has("Province")) car.setProvince(r.s("Province"));
            if (r.has("PlateNumber")) car.setPlateNumber(r.s("PlateNumber"));
            u.setIsFirstLogin(1);
            return r.ok(login(db.view(u)), "保存成功");
        });

        s.on("User/UserInfoEdit", r -> {
            User u = r.user();
            if (u == null) return r.fail(login(new User()), "用户不存在");
            String type = String.valueOf(r.s("ModifyType"));
            if (type.equals("1")) {
                String b64 = String.valueOf(r.s("Headimg")).replaceAll("^data:image/[a-z]+;base64,", "").replaceAll("\\s", "");
                byte[] img;
                try {
                    img = Base64.getDecoder().decode(b64);
                } catch (IllegalArgumentException e) {
                    return r.fail(login(db.view(u)), "头像格式不正确");
                }
                u.setHeadimg(db.saveImage(img, "head"));
            } else if (type.equals("2")) {
                u.setName(r.s("Name"));
            } else if (type.equals("3")) {
                return changeMobile(db, r, u);
            } else if (type.equals("4")) {
                u.setSex(r.s("Sex"));
            } else {
                return r.fail(login(db.view(u)), "修改类型不正确");
            }
            return r.ok(login(db.view(u)), "修改成功");
        });

        s.on("Integral/EarnIntegral", r -> {
            IntegralEarn e = new IntegralEarn();
            User u = r.user();
            e.setJsonData(u == null ? new ArrayList<IntegralEarn.JsonDataBean>() : db.tasks(u));
            return u == null ? r.fail(e, "用户不存在") : e;
        });

        s.on("Integral/GetIntegralList", r -> {
            Integral in = new Integral();
            Integral.JsonDataBean j = new Integral.JsonDataBean();
            in.setJsonData(j);
            User u = r.user();
            List<Integral.JsonDataBean.IntegListBean> l = new ArrayList<>();
            int where = r.i("IntegWhereabouts");
            if (u != null && db.points.containsKey(u.getAccount_Id())) {
                for (Integral.JsonDataBean.IntegListBean p : db.points.get(u.getAccount_Id())) {
                    if (where == 0 || p.getIntegWhereabouts() == where) l.add(p);
                }
            }
            j.setAccount_Id(r.s("Account_Id"));
            j.setIntegWhereabouts(where);
            j.setIntegralSumNum(u == null ? 0 : u.getUserScore());
            j.setPageIndex(r.i("PageIndex"));
            j.setPageSize(10);
            j.setIntegList(StubServer.page(l, r));
            return u == null ? r.fail(in, "用户不存在") : in;
        });

        s.on("InviteShare/UserShare", r -> {
            Share sh = new Share();
            Share.JsonDataBean j = new Share.JsonDataBean();
            sh.setJsonData(j);
            User u = r.user();
            int type = r.i("ShareType");
            JsonObject texts = db.seed.getAsJsonObject("Shares").getAsJsonObject(String.valueOf(type));
            if (texts == null) texts = db.seed.getAsJsonObject("Shares").getAsJsonObject("3");
            String code = u == null ? "" : invitation(u);
            j.setShareType(type);
            j.setAccount_Id(r.s("Account_Id"));
            j.setInvitationCcode(code);
            j.setInviteShareUrl(r.url("/appshow/appdown.html?code=" + code));
            j.setShareTitle(texts.get("ShareTitle").getAsString());
            j.setShareContent(texts.get("ShareContent").getAsString());
            return u == null ? r.fail(sh, "用户不存在") : sh;
        });

        s.on("InviteShare/UserShareSuccess", r -> {
            User u = r.user();
            if (u == null) return r.fail(new Result(), "用户不存在");
            db.shared.add(u.getAccount_Id() + "|" + r.i("ShareType"));
            db.tasks(u);
            return r.ok(new Result(), "分享成功");
        });
    }

    static Login login(User u) {
        Login l = new Login();
        l.setJsonData(u);
        return l;
    }

    /** The user's permanent invitation code. */
    static String invitation(User u) {
        return "QW" + u.getAccount_Id().substring(1);
    }

    /** Changes the mobile to one the user got a code for (User/UserInfoEdit with ModifyType 3). */
    static Login changeMobile(Db db, StubServer.Req r, User u) {
        if (u == null) return r.fail(login(new User()), "用户不存在");
        String mobile = r.s("Mobile");
        if (!db.checkCode(mobile, r.s("VerCode"))) return r.fail(login(db.view(u)), "验证码错误");
        User other = db.userByMobile(mobile);
        if (other != null && other != u) return r.fail(login(db.view(u)), "该手机号已被使用");
        u.setMobile(mobile);
        return r.ok(login(db.view(u)), "完成更改");
    }

    /** The home page: default car, ads, and the feed (gifts to claim, records, reminders), newest first. */
    static Home home(Db db, StubServer.Req r) {
        Home h = new Home();
        Home.JsonDataBean j = new Home.JsonDataBean();
        h.setJsonData(j);
        User u = r.user();
        String acct = String.valueOf(r.s("Account_Id"));
        Car.JsonDataBean car = db.defaultCar(acct);
        Home.JsonDataBean.CarmodelBean cm = car == null ? new Home.JsonDataBean.CarmodelBean() : db.conv(car, Home.JsonDataBean.CarmodelBean.class);
        if (cm.getCarBrand() == null) cm.setCarBrand("");
        if (cm.getCarType() == null) cm.setCarType("");
        j.setCarModel(cm);
        List<Home.JsonDataBean.AdverListBean> ads = new ArrayList<>();
        for (Home.JsonDataBean.AdverListBean a : db.ads) {
            Home.JsonDataBean.AdverListBean v = db.conv(a, Home.JsonDataBean.AdverListBean.class);
            v.setUrl(r.url(a.getUrl()));
            v.setInviteUrl(r.url(a.getInviteUrl()));
            ads.add(v);
        }
        j.setAdverList(ads);
        if (db.seed.has("Popup")) {
            Home.JsonDataBean.AdverListBean p = db.gson.fromJson(db.seed.get("Popup"), Home.JsonDataBean.AdverListBean.class);
            p.setAdvertisUrl(r.url(p.getAdvertisUrl()));
            j.setPopup(p);
        }
        List<Home.JsonDataBean.RecListBean> rec = new ArrayList<>();
        if (u != null) {
            String area = Db.empty(r.s("Area")) ? u.getArea() : r.s("Area");
            for (JsonObject c : db.configs) {
                if (c.get("GetCardType").getAsInt() != 2 || db.received(acct, c.get("ConfigCode").getAsInt(), false) > 0) continue;
                if (c.has("Area") && !Db.empty(area) && !c.get("Area").getAsString().equals(area)) continue;
                Home.JsonDataBean.RecListBean g = new Home.JsonDataBean.RecListBean();
                g.setAccount_Id(acct);
                g.setShowType(1);
                g.setUniqueNumber(c.get("ConfigCode").getAsString());
                g.setMiddleDes(c.get("CardName").getAsString());
                g.setBottomDes("免费领取" + c.get("CardName").getAsString() + "一张");
                g.setRightDes("立即领取");
                g.setConsumerDescrip("活动赠送");
                g.setCreateDate(c.get("CreateTime").getAsString());
                rec.add(g);
            }
            for (Home.JsonDataBean.RecListBean f : db.feed) if (f.getAccount_Id().equals(acct)) rec.add(f);
            String[] what = {"", "距离下次保养还有", "距离驾驶证换证还有", "距离车辆年检还有", "距离车险到期还有"};
            for (com.misalor.bean.CarReminder.JsonDataBean m : db.reminders) {
                if (!acct.equals(m.getAccount_IdX())) continue;
                Home.JsonDataBean.RecListBean g = new Home.JsonDataBean.RecListBean();
                g.setAccount_Id(acct);
                g.setShowType(4);
                g.setConsumptionType(m.getReminderType());
                g.setUniqueNumber(m.getId());
                g.setMiddleDes(what[m.getReminderType()] + Db.daysLeft(m) + "天");
                g.setBottomDes(m.getTimeDate());
                g.setRightDes("");
                g.setConsumerDescrip("消息提醒");
                g.setCreateDate(Db.today() + " 00:00:00");
                rec.add(g);
            }
            rec.sort((a, b) -> String.valueOf(b.getCreateDate()).compareTo(String.valueOf(a.getCreateDate())));
        }
        j.setRecList(rec.size() > 20 ? new ArrayList<>(rec.subList(0, 20)) : rec);
        return u == null ? r.fail(h, "用户不存在") : h;
    }
}
