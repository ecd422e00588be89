// Part of the stand-in for the app's HTTP server (see StubServer): its in-memory state and shared rules.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misalor.bean.Car;
import com.misalor.bean.CarAdd;
import com.misalor.bean.CarAddType;
import com.misalor.bean.CarReminder;
import com.misalor.bean.Card;
import com.misalor.bean.DiscCommmentList;
import com.misalor.bean.DiscDetail;
import com.misalor.bean.Home;
import com.misalor.bean.Integral;
import com.misalor.bean.IntegralEarn;
import com.misalor.bean.Order;
import com.misalor.bean.SellerAdd;
import com.misalor.bean.SellerDetails;
import com.misalor.bean.UCar;
import com.misalor.bean.User;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The stand-in server's state, in memory, seeded from seed.json; and the rules shared by the actions. */
class Db {

    static class Blob {
        final String type;
        final byte[] data;

        Blob(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    final Gson gson = new Gson();
    final Random random = new Random();
    JsonObject seed;
    int seq = 1000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    final Map<String, String> verCodes = new HashMap<>();      // mobile -> code
    final Map<String, Long> verCodeTimes = new HashMap<>();    // mobile -> expiry
    final Set<String> signs = new HashSet<>();                 // acct|day
    final Map<String, List<Integral.JsonDataBean.IntegListBean>> points = new HashMap<>();
    final Set<String> tasksDone = new HashSet<>();             // acct|IntegType
    final Set<String> shared = new HashSet<>();                // acct|ShareType
    List<IntegralEarn.JsonDataBean> tasks;
    List<SellerDetails.JsonDataBean> stores;
    List<SellerDetails.JsonDataBean.MerComListBean> comments;
    final Set<String> favs = new HashSet<>();                  // acct|MerCode
    final List<SellerAdd> settles = new ArrayList<>();
    List<JsonObject> configs;
    List<Card.JsonDataBean> cards;                             // GetCardType = wallet 1 bought, 2 gifted, 3 received
    final Map<String, Integer> codes = new HashMap<>();        // activation code -> ConfigCode
    final Set<String> usedCodes = new HashSet<>();
    final Map<String, Integer> tries = new HashMap<>();        // acct|day -> wrong activation tries
    List<Order.JsonDataBean> orders;
    final List<Home.JsonDataBean.RecListBean> feed = new ArrayList<>();
    List<JsonObject> devices;
    final Map<String, Long> busy = new HashMap<>();            // DeviceCode -> busy until
    List<DiscDetail.JsonDataBean> activities;
    List<DiscCommmentList> actComments;
    List<DiscCommmentList> carComments;
    final Set<String> likes = new HashSet<>();                 // SupType|code|acct
    List<UCar.JsonDataBean> usedCars;
    List<Car.JsonDataBean> cars;
    final List<CarReminder.JsonDataBean> reminders = new ArrayList<>();
    CarAdd.JsonDataBean brands;
    JsonObject models;
    List<Home.JsonDataBean.AdverListBean> ads;
    final Map<String, Blob> files = new HashMap<>();

    static Db load(String seedFile) throws Exception {
        Db db = new Db();
        db.seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        db.init();
        return db;
    }

    private void init() throws Exception {
        for (JsonElement e : seed.getAsJsonArray("Users")) {
            User u = gson.fromJson(e, User.class);
            users.put(u.getAccount_Id(), u);
            passwords.put(u.getAccount_Id(), e.getAsJsonObject().get("PassWord").getAsString());
            tasksDone.add(u.getAccount_Id() + "|1");
        }
        tasks = list("Tasks", IntegralEarn.JsonDataBean.class);
        stores = list("Stores", SellerDetails.JsonDataBean.class);
        comments = list("Comments", SellerDetails.JsonDataBean.MerComListBean.class);
        configs = list("CardConfigs", JsonObject.class);
        cards = list("Cards", Card.JsonDataBean.class);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("ActivationCodes").entrySet()) {
            codes.put(e.getKey(), e.getValue().getAsInt());
        }
        orders = list("Orders", Order.JsonDataBean.class);
        devices = list("Devices", JsonObject.class);
        activities = list("Activities", DiscDetail.JsonDataBean.class);
        actComments = list("ActivityComments", DiscCommmentList.class);
        carComments = list("CarComments", DiscCommmentList.class);
        usedCars = list("SecondHandCars", UCar.JsonDataBean.class);
        cars = list("Cars", Car.JsonDataBean.class);
        brands = gson.fromJson(seed.get("Brands"), CarAdd.JsonDataBean.class);
        models = seed.getAsJsonObject("Models");
        ads = list("Ads", Home.JsonDataBean.AdverListBean.class);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("Pages").entrySet()) {
            files.put(e.getKey(), new Blob("text/html; charset=utf-8", e.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("Images").entrySet()) {
            files.put(e.getKey(), new Blob("image/png", png(Color.decode(e.getValue().getAsString()))));
        }
        files.put("/qw/app.apk", new Blob("application/vnd.android.package-archive", apk()));
    }

    <T> List<T> list(String key, Class<T> c) {
        List<T> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) l.add(gson.fromJson(e, c));
        return l;
    }

    /** A copy of a bean as another bean class with the same JSON keys. */
    <T> T conv(Object o, Class<T> c) {
        return gson.fromJson(gson.toJsonTree(o), c);
    }

    int id() {
        return ++seq;
    }

    int num(String key) {
        return seed.get(key).getAsInt();
    }

    // ---- time

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** Reads yyyy-MM-dd, yyyy-M-d, yyyy/MM/dd, yyyy.M.d or yyyy年M月d日 (a time after a space is ignored); null if none. */
    static LocalDate date(String s) {
        if (s == null) return null;
        String d = s.trim().split(" ")[0];
        for (String p : new String[]{"yyyy-M-d", "yyyy/M/d", "yyyy.M.d", "yyyy年M月d日"}) {
            try {
                return LocalDate.parse(d, DateTimeFormatter.ofPattern(p));
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    // ---- users, points, levels, tasks

    User userByMobile(String mobile) {
        for (User u : users.values()) if (mobile != null && mobile.equals(u.getMobile())) return u;
        return null;
    }

    User newUser(String mobile) {
        User u = new User();
        int n = 10000 + id();
        u.setAccount_Id("U" + n);
        u.setUserName("QW" + n);
        u.setMobile(mobile);
        u.setName(mobile);
        u.setArea("青岛市");
        u.setHeadimg("");
        u.setIsFirstLogin(0);
        users.put(u.getAccount_Id(), u);
        tasks(u);
        return u;
    }

    String issueCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        verCodes.put(mobile, code);
        verCodeTimes.put(mobile, System.currentTimeMillis() + 10 * 60 * 1000);
        System.out.println("[StubServer] 验证码 " + mobile + ": " + code);
        return code;
    }

    boolean checkCode(String mobile, String code) {
        boolean ok = code != null && code.equals(verCodes.get(mobile)) && verCodeTimes.get(mobile) > System.currentTimeMillis();
        if (ok) verCodes.remove(mobile);
        return ok;
    }

    int level(int score) {
        int lv = 1;
        for (int i = 1; i < 6; i++) if (score >= seed.getAsJsonArray("LevelScores").get(i).getAsInt()) lv = i + 1;
        return lv;
    }

    /** Score needed for the given level (1..7). */
    int levelScore(int lv) {
        return seed.getAsJsonArray("LevelScores").get(lv - 1).getAsInt();
    }

    /** The user as sent: Level_id derived from the points. */
    User view(User u) {
        u.setLevel_id(String.valueOf(level(u.getUserScore())));
        return u;
    }

    /** Adds (n > 0) or takes (n < 0) points, with a record. */
    void addPoints(User u, int n, String name) {
        u.setUserScore(u.getUserScore() + n);
        Integral.JsonDataBean.IntegListBean p = new Integral.JsonDataBean.IntegListBean();
        p.setGetIntegralTime(now());
        p.setIntegName(name);
        p.setIntegWhereabouts(n >= 0 ? 1 : 2);
        p.setIntegralNum(Math.abs(n));
        List<Integral.JsonDataBean.IntegListBean> l = points.get(u.getAccount_Id());
        if (l == null) points.put(u.getAccount_Id(), l = new ArrayList<>());
        l.add(0, p);
    }

    /** The 4 point tasks with their state; a task done for the first time earns its points now. */
    List<IntegralEarn.JsonDataBean> tasks(User u) {
        Car.JsonDataBean car = defaultCar(u.getAccount_Id());
        boolean[] done = {true, shared.contains(u.getAccount_Id() + "|2"),
                car != null && !empty(car.getCarBrand()) && !empty(car.getCarType()) && !empty(car.getPlateNumber()),
                !empty(u.getName()) && !empty(u.getSex()) && !empty(u.getHeadimg())};
        List<IntegralEarn.JsonDataBean> l = new ArrayList<>();
        for (IntegralEarn.JsonDataBean t : tasks) {
            IntegralEarn.JsonDataBean v = conv(t, IntegralEarn.JsonDataBean.class);
            v.setAccount_Id(u.getAccount_Id());
            v.setIsComplete(done[t.getIntegType() - 1] ? 1 : 0);
            if (done[t.getIntegType() - 1] && tasksDone.add(u.getAccount_Id() + "|" + t.getIntegType())) {
                addPoints(u, t.getIntegralNum(), t.getIntegName());
            }
            l.add(v);
        }
        return l;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- stores

    SellerDetails.JsonDataBean store(int merCode) {
        for (SellerDetails.JsonDataBean s : stores) if (s.getMerCode() == merCode) return s;
        return null;
    }

    /** Distance in km (2 decimals) from the position sent, or from the centre of Qingdao when none is known. */
    static double distance(double xm, double ym, double lon, double lat) {
        if (lon == 0 && lat == 0) {
            lon = 120.3826;
            lat = 36.0671;
        }
        double dLat = Math.toRadians(ym - lat), dLon = Math.toRadians(xm - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(ym)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    // ---- cards

    JsonObject config(int configCode) {
        for (JsonObject c : configs) if (c.get("ConfigCode").getAsInt() == configCode) return c;
        return null;
    }

    Card.JsonDataBean newCard(User u, JsonObject cfg, int wallet) {
        Card.JsonDataBean c = gson.fromJson(cfg, Card.JsonDataBean.class);
        c.setCardCode(id());
        c.setAccount_Id(u.getAccount_Id());
        c.setGetCardType(wallet);
        c.setUsedCount(0);
        c.setExpStartDates(today());
        c.setExpEndDates(LocalDate.now().plusDays(cfg.get("ExpiredDay").getAsInt()).toString());
        c.setIsexchangeTime(now());
        if (c.getDescription() == null) c.setDescription("");
        cards.add(c);
        return c;
    }

    /** 1 usable, 2 used up, 3 expired. */
    static int cardState(Card.JsonDataBean c) {
        LocalDate end = date(c.getExpEndDates());
        if (end != null && end.isBefore(LocalDate.now())) return 3;
        return c.getUsedCount() >= c.getCardCount() ? 2 : 1;
    }

    List<Card.JsonDataBean> cardsOf(String acct) {
        List<Card.JsonDataBean> l = new ArrayList<>();
        for (Card.JsonDataBean c : cards) if (c.getAccount_Id().equals(acct)) l.add(c);
        return l;
    }

    int received(String acct, int configCode, boolean thisMonth) {
        int n = 0;
        for (Card.JsonDataBean c : cardsOf(acct)) {
            if (c.getConfigCode() == configCode && (!thisMonth || c.getExpStartDates().startsWith(today().substring(0, 7)))) n++;
        }
        return n;
    }

    // ---- home feed

    void feed(String acct, int showType, int consumption, String middle, String bottom, String descrip, int payMathod, int points, String unique) {
        Home.JsonDataBean.RecListBean r = new Home.JsonDataBean.RecListBean();
        r.setAccount_Id(acct);
        r.setArea("青岛市");
        r.setShowType(showType);
        r.setConsumptionType(consumption);
        r.setMiddleDes(middle);
        r.setBottomDes(bottom);
        r.setRightDes("");
        r.setConsumerDescrip(descrip);
        r.setPayMathod(payMathod);
        r.setIntegralNumber(points);
        r.setUniqueNumber(unique);
        r.setCreateDate(now());
        feed.add(r);
    }

    // ---- cars and reminders

    List<Car.JsonDataBean> carsOf(String acct) {
        List<Car.JsonDataBean> l = new ArrayList<>();
        for (Car.JsonDataBean c : cars) if (c.getAccount_Id().equals(acct)) l.add(c);
        l.sort((a, b) -> b.getIsDefaultFav() - a.getIsDefaultFav());
        return l;
    }

    Car.JsonDataBean defaultCar(String acct) {
        List<Car.JsonDataBean> l = carsOf(acct);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Days left until the date of a reminder; for maintenance, until the next date after it by its frequency. */
    static int daysLeft(CarReminder.JsonDataBean r) {
        LocalDate d = date(r.getTimeDate());
        if (d == null) return 0;
        if (r.getReminderType() == 1) {
            String f = r.getMaintenanceFrequency();
            int months = "3".equals(f) ? 12 : "2".equals(f) ? 6 : 3;
            do d = d.plusMonths(months); while (d.isBefore(LocalDate.now()));
        }
        return (int) ChronoUnit.DAYS.between(LocalDate.now(), d);
    }

    // ---- files

    Blob file(String path) {
        return files.get(path);
    }

    /** Saves an uploaded image and returns the path it is served under. */
    String saveImage(byte[] data, String dir) {
        boolean png = data.length > 4 && data[0] == (byte) 0x89 && data[1] == 'P';
        String path = "/upload/" + dir + "/" + id() + (png ? ".png" : ".jpg");
        files.put(path, new Blob(png ? "image/png" : "image/jpeg", data));
        return path;
    }

    static byte[] png(Color color) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    /** A few KB of a zip (an APK is one), so the update download has a file to fetch. */
    static byte[] apk() throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bo);
        zip.putNextEntry(new ZipEntry("README.txt"));
        byte[] text = new byte[4096];
        for (int i = 0; i < text.length; i++) text[i] = (byte) ('a' + (i * 7919 % 26));
        zip.setLevel(0);
        zip.write(text);
        zip.closeEntry();
        zip.close();
        return bo.toByteArray();
    }
}
