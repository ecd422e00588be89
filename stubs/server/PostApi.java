// Part of the stand-in for the app's HTTP server (see StubServer): the Activity controller (posts).
package server;

import com.misalor.bean.Disc;
import com.misalor.bean.DiscComment;
import com.misalor.bean.DiscCommmentList;
import com.misalor.bean.DiscCommmentListNext;
import com.misalor.bean.DiscDetail;
import com.misalor.bean.ErshouDetail;
import com.misalor.bean.Result;
import com.misalor.bean.UCar;
import com.misalor.bean.User;

import java.util.ArrayList;
import java.util.List;

/** Actions of the Activity controller: posts (consult, questions, topics), comments, likes, second-hand cars. */
class PostApi {

    static void register(StubServer s) {
        Db db = s.db;

        s.on("Activity/GetActivityList", r -> {
            List<Disc.Discs> l = new ArrayList<>();
            for (DiscDetail.JsonDataBean a : db.activities) {
                if (r.i("ActivityType") != 0 && a.getActivityType() != r.i("ActivityType")) continue;
                if (!Db.empty(r.s("Area")) && !r.s("Area").equals(a.getArea())) continue;
                Disc.Discs d = db.conv(a, Disc.Discs.class);
                d.setIsGive(liked(db, 1, a.getActivityCode(), r));
                d.setPageSize(10);
                l.add(0, d);
            }
            Disc disc = new Disc();
            disc.setJsonData(StubServer.page(l, r));
            return disc;
        });

        s.on("Activity/GetActivityInfo", r -> {
            DiscDetail d = new DiscDetail();
            DiscDetail.JsonDataBean a = activity(db, r.i("ActivityCode"));
            if (a == null) {
                DiscDetail.JsonDataBean e = new DiscDetail.JsonDataBean();
                e.setComment("");
                e.setIndexImg("");
                e.setActModelList(new ArrayList<DiscCommmentList>());
                d.setJsonData(e);
                return r.fail(d, "内容不存在");
            }
            a.setReadcount(a.getReadcount() + 1);
            DiscDetail.JsonDataBean v = db.conv(a, DiscDetail.JsonDataBean.class);
            v.setIsGive(liked(db, 1, a.getActivityCode(), r));
            v.setIndexImg(a.getIndexImg().split(",")[0]);
            v.setActivityCommentType(r.i("ActivityCommentType"));
            v.setActModelList(comments(db, db.actComments, a.getActivityCode(), r, 0));
            d.setJsonData(v);
            return d;
        });

        s.on("Activity/GetActivityCommentList", r -> {
            DiscCommmentListNext n = new DiscCommmentListNext();
            boolean car = r.i("CarCode") > 0 && r.i("ActivityCode") == 0 || r.i("ActivityCommentType") == 2;
            int code = r.i("CarCode") > 0 && r.i("ActivityCode") == 0 ? r.i("CarCode") : r.i("ActivityCode");
            n.setJsonData(comments(db, car ? db.carComments : db.actComments, code, r, r.i("PageIndex")));
            return n;
        });

        s.on("Activity/AddActivitySupporInfo", r -> {
            int type = r.i("SupType"), code = r.i("SupTypeCode");
            if (r.user() == null) return r.fail(new Result(), "用户不存在");
            boolean on = db.likes.add(type + "|" + code + "|" + r.s("Account_Id"));
            if (!on) db.likes.remove(type + "|" + code + "|" + r.s("Account_Id"));
            int step = on ? 1 : -1;
            if (type == 1) {
                DiscDetail.JsonDataBean a = activity(db, code);
                if (a != null) a.setGiveCount(a.getGiveCount() + step);
            } else if (type == 2) {
                for (DiscCommmentList c : db.actComments) if (c.getCommentCode() == code) c.setSupport(c.getSupport() + step);
                for (DiscCommmentList c : db.carComments) if (c.getCommentCode() == code) c.setSupport(c.getSupport() + step);
            } else if (type == 3) {
                UCar.JsonDataBean c = usedCar(db, code);
                if (c != null) c.setGiveCount(c.getGiveCount() + step);
            }
            return r.ok(new Result(), on ? "点赞成功" : "取消点赞");
        });

        s.on("Activity/AddActivityInfo", r -> {
            User u = r.user();
            if (u == null) return r.fail(new Result(), "用户不存在");
            if (Db.empty(r.s("Comment")) && r.files.isEmpty()) return r.fail(new Result(), "请输入内容");
            DiscDetail.JsonDataBean a = new DiscDetail.JsonDataBean();
            a.setActivityCode(db.id());
            a.setActivityType(r.i("ActivityType"));
            a.setActivityName(r.s("ActivityName"));
            a.setComment(Db.empty(r.s("Comment")) ? "" : r.s("Comment"));
            a.setIndexImg(images(db, r, "activity"));
            a.setAccount_Id(u.getAccount_Id());
            a.setFromusrName(Db.empty(u.getName()) ? u.getMobile() : u.getName());
            a.setFromusrImg(u.getHeadimg());
            a.setArea(u.getArea());
            a.setActDate(Db.now());
            db.activities.add(a);
            return r.ok(new Result(), "发布成功");
        });

        s.on("Activity/AddActivityCommentInfo", r -> {
            DiscComment dc = new DiscComment();
            DiscCommmentList c = new DiscCommmentList();
            dc.setJsonData(c);
            c.setComment("");
            User u = r.user();
            boolean car = r.i("ActivityCommentType") == 2;
            DiscDetail.JsonDataBean a = car ? null : activity(db, r.i("ActivityCode"));
            UCar.JsonDataBean uc = car ? usedCar(db, r.i("ActivityCode")) : null;
            if (u == null) return r.fail(dc, "用户不存在");
            if (a == null && uc == null) return r.fail(dc, "内容不存在");
            if (Db.empty(r.s("Comment"))) return r.fail(dc, "请输入评论内容");
            c.setCommentCode(db.id());
            c.setActivityCode(r.i("ActivityCode"));
            c.setAccount_Id(u.getAccount_Id());
            c.setComment(r.s("Comment"));
            c.setCommentDate(Db.now());
            c.setCommentUserName(Db.empty(u.getName()) ? u.getMobile() : u.getName());
            c.setCommentUserImg(u.getHeadimg());
            (car ? db.carComments : db.actComments).add(c);
            if (a != null) a.setCommentCount(a.getCommentCount() + 1);
            if (uc != null) uc.setCommentCount(uc.getCommentCount() + 1);
            DiscCommmentList v = db.conv(c, DiscCommmentList.class);
            v.setIsGive(2);
            dc.setJsonData(v);
            return r.ok(dc, "评论成功");
        });

        s.on("Activity/AddSecondHandCarInfo", r -> {
            User u = r.user();
            if (u == null) return r.fail(new Result(), "用户不存在");
            if (Db.empty(r.s("CarBrand"))) return r.fail(new Result(), "请选择车辆品牌");
            UCar.JsonDataBean c = new UCar.JsonDataBean();
            c.setCarCode(db.id());
            c.setAccount_Id(u.getAccount_Id());
            c.setCarBrand(r.s("CarBrand"));
            c.setCarType(Db.empty(r.s("CarType")) ? "" : r.s("CarType"));
            c.setCarTitle((c.getCarBrand() + " " + c.getCarType()).trim());
            c.setMileage(r.s("Mileage"));
            c.setManufacture(r.i("Manufacture"));
            c.setCarComment(Db.empty(r.s("CarComment")) ? "" : r.s("CarComment"));
            c.setImg(images(db, r, "car"));
            c.setFromusrName(Db.empty(u.getName()) ? u.getMobile() : u.getName());
            c.setFromusrImg(u.getHeadimg());
            c.setActDate(Db.now());
            db.usedCars.add(c);
            return r.ok(new Result(), "发布成功");
        });

        s.on("Activity/SecondHandCarList", r -> {
            List<UCar.JsonDataBean> l = new ArrayList<>();
            for (UCar.JsonDataBean c : db.usedCars) {
                UCar.JsonDataBean v = db.conv(c, UCar.JsonDataBean.class);
                v.setIsGive(liked(db, 3, c.getCarCode(), r));
                l.add(0, v);
            }
            UCar u = new UCar();
            u.setJsonData(StubServer.page(l, r));
            return u;
        });

        s.on("Activity/SecondHandCarDetails", r -> {
            ErshouDetail e = new ErshouDetail();
            ErshouDetail.JsonDataBean j = new ErshouDetail.JsonDataBean();
            e.setJsonData(j);
            j.setActModelList(new ArrayList<DiscCommmentList>());
            j.setPageSize("10");
            UCar.JsonDataBean c = usedCar(db, r.i("CarCode"));
            if (c == null) return r.fail(e, "车辆信息不存在");
            c.setReadcount(c.getReadcount() + 1);
            j.setAccount_Id(c.getAccount_Id());
            j.setActivityCode(c.getCarCode());
            j.setActivityName(c.getCarTitle());
            j.setComment(c.getCarComment());
            j.setIndexImg(c.getImg().split(",")[0]);
            j.setActDate(c.getActDate());
            j.setReadcount(c.getReadcount());
            j.setGiveCount(c.getGiveCount());
            j.setCommentCount(c.getCommentCount());
            j.setIsGive(liked(db, 3, c.getCarCode(), r));
            j.setFromusrName(String.valueOf(c.getFromusrName()));
            j.setFromusrImg(String.valueOf(c.getFromusrImg()));
            j.setActModelList(comments(db, db.carComments, c.getCarCode(), r, 0));
            return e;
        });
    }

    static DiscDetail.JsonDataBean activity(Db db, int code) {
        for (DiscDetail.JsonDataBean a : db.activities) if (a.getActivityCode() == code) return a;
        return null;
    }

    static UCar.JsonDataBean usedCar(Db db, int code) {
        for (UCar.JsonDataBean c : db.usedCars) if (c.getCarCode() == code) return c;
        return null;
    }

    /** 1 if the requester likes it, else 2. */
    static int liked(Db db, int type, int code, StubServer.Req r) {
        return db.likes.contains(type + "|" + code + "|" + r.s("Account_Id")) ? 1 : 2;
    }

    /** One page (size 10, newest first) of the comments on a post or car, with the requester's likes. */
    static List<DiscCommmentList> comments(Db db, List<DiscCommmentList> all, int code, StubServer.Req r, int pageIndex) {
        List<DiscCommmentList> l = new ArrayList<>();
        for (DiscCommmentList c : all) {
            if (c.getActivityCode() != code) continue;
            DiscCommmentList v = db.conv(c, DiscCommmentList.class);
            v.setIsGive(liked(db, 2, c.getCommentCode(), r));
            l.add(0, v);
        }
        int from = Math.max(0, pageIndex) * 10;
        return from >= l.size() ? new ArrayList<DiscCommmentList>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + 10)));
    }

    /** Saves the uploaded images; their paths comma-joined ("" when none). */
    static String images(Db db, StubServer.Req r, String dir) {
        StringBuilder b = new StringBuilder();
        for (byte[] f : r.files) b.append(b.length() > 0 ? "," : "").append(db.saveImage(f, dir));
        return b.toString();
    }
}
