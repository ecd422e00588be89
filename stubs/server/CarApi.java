// Part of the stand-in for the app's HTTP server (see StubServer): the MyCar controller.
package server;

import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.misalor.bean.Car;
import com.misalor.bean.CarAdd;
import com.misalor.bean.CarAddType;
import com.misalor.bean.CarReminder;
import com.misalor.bean.CarReminderDetails;
import com.misalor.bean.Result;
import com.misalor.bean.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Actions of the MyCar controller: the user's cars, brand and model lists, vehicle reminders. */
class CarApi {

    static final String[] CAR_FIELDS = {"CarBrand", "CarType", "PlateNumber", "Province", "ChassisNum", "EngineNum",
            "Manufacture", "DepartureTime", "Mileage", "Img"};
    static final String[] REMINDER_FIELDS = {"TimeDate", "MaintenanceFrequency", "QuasiDriveType", "IDNumber", "InsuranceCompany",
            "Province", "PlateNumber", "CarBrand", "VehicleYears"};

    static void register(StubServer s) {
        Db db = s.db;

        s.on("MyCar/GetCarList", r -> cars(db.carsOf(String.valueOf(r.s("Account_Id")))));

        s.on("MyCar/AddCarInfo", r -> {
            User u = r.user();
            List<Car.JsonDataBean> l = new ArrayList<>();
            if (u == null) return r.fail(cars(l), "用户不存在");
            if (Db.empty(r.s("CarBrand"))) return r.fail(cars(l), "请选择车辆品牌");
            Car.JsonDataBean c = new Car.JsonDataBean();
            c.setCarCode(db.id());
            c.setAccount_Id(u.getAccount_Id());
            set(db, r, c, CAR_FIELDS);
            if (c.getCarType() == null) c.setCarType("");
            c.setIsDefaultFav(db.carsOf(u.getAccount_Id()).isEmpty() ? 1 : 0);
            db.cars.add(c);
            l.add(c);
            return r.ok(cars(l), "添加成功");
        });

        s.on("MyCar/ModifyCarInfo", r -> {
            Car.JsonDataBean c = null;
            for (Car.JsonDataBean x : db.carsOf(String.valueOf(r.s("Account_Id")))) if (x.getCarCode() == r.i("CarCode")) c = x;
            if (c == null) return r.fail(new Result(), "车辆不存在");
            int type = r.i("ModifyType");
            if (type == 1) {
                // the edit form sends the whole car (nulls omitted): a field it leaves out was cleared
                for (String f : CAR_FIELDS) if (!r.has(f) && !f.equals("Img")) r.f.put(f, com.google.gson.JsonNull.INSTANCE);
                set(db, r, c, CAR_FIELDS);
                return r.ok(new Result(), "修改成功");
            }
            if (type == 2) {
                for (Car.JsonDataBean x : db.carsOf(c.getAccount_Id())) x.setIsDefaultFav(x == c ? 1 : 0);
                return r.ok(new Result(), "设置成功");
            }
            if (type == 3) {
                db.cars.remove(c);
                List<Car.JsonDataBean> rest = db.carsOf(c.getAccount_Id());
                if (c.getIsDefaultFav() == 1 && !rest.isEmpty()) rest.get(0).setIsDefaultFav(1);
                return r.ok(new Result(), "删除成功");
            }
            return r.fail(new Result(), "修改类型不正确");
        });

        s.on("MyCar/GetCarDropList", r -> {
            CarAdd a = new CarAdd();
            a.setJsonData(db.brands);
            return a;
        });

        s.on("MyCar/GetCarTypeDropTList", r -> {
            String brand = r.s("CarBrand");
            CarAddType t = new CarAddType();
            JsonArray l = brand == null ? null : db.models.getAsJsonArray(brand);
            t.setJsonData(l == null ? new ArrayList<CarAddType.JsonDataBean>()
                    : db.gson.<List<CarAddType.JsonDataBean>>fromJson(l, new TypeToken<List<CarAddType.JsonDataBean>>() {
            }.getType()));
            return t;
        });

        s.on("MyCar/VehicleReminderList", r -> {
            CarReminder cr = new CarReminder();
            cr.setAccount_Id(r.s("Account_Id"));
            List<CarReminder.JsonDataBean> l = new ArrayList<>();
            for (int t = 1; t <= 4; t++) {
                CarReminder.JsonDataBean m = reminder(db, String.valueOf(r.s("Account_Id")), t, null);
                if (m == null) {
                    m = new CarReminder.JsonDataBean();
                    m.setAccount_IdX(r.s("Account_Id"));
                    m.setReminderType(t);
                }
                l.add(view(db, m));
            }
            cr.setJsonData(l);
            return cr;
        });

        StubServer.Api save = r -> {
            User u = r.user();
            int type = r.i("ReminderType");
            if (u == null) return r.fail(new Result(), "用户不存在");
            if (type < 1 || type > 4) return r.fail(new Result(), "提醒类型不正确");
            if (Db.empty(r.s("TimeDate"))) return r.fail(new Result(), "请选择日期");
            CarReminder.JsonDataBean m = reminder(db, u.getAccount_Id(), type, r.s("Id"));
            if (m == null) {
                m = new CarReminder.JsonDataBean();
                m.setId(String.valueOf(db.id()));
                m.setAccount_IdX(u.getAccount_Id());
                m.setReminderType(type);
                db.reminders.add(m);
            }
            set(db, r, m, REMINDER_FIELDS);
            m.setIsSetUp(1);
            return r.ok(new Result(), "保存成功");
        };
        s.on("MyCar/AddVehicleReminder", save);
        s.on("MyCar/ModifyVehicleReminder", save);

        s.on("MyCar/DetailsVehicleReminder", r -> {
            CarReminderDetails d = new CarReminderDetails();
            CarReminder.JsonDataBean m = reminder(db, String.valueOf(r.s("Account_Id")), r.i("ReminderType"), r.s("Id"));
            if (m == null) {
                CarReminder.JsonDataBean e = new CarReminder.JsonDataBean();
                e.setReminderType(r.i("ReminderType"));
                d.setJsonData(e);
                return r.fail(d, "提醒不存在");
            }
            d.setJsonData(view(db, m));
            return d;
        });
    }

    static Car cars(List<Car.JsonDataBean> l) {
        Car c = new Car();
        c.setJsonData(l);
        return c;
    }

    /** Copies the named fields the request carries onto the record (a JSON round trip keeps the app's keys). */
    static <T> void set(Db db, StubServer.Req r, T rec, String[] fields) {
        com.google.gson.JsonObject o = db.gson.toJsonTree(rec).getAsJsonObject();
        for (String f : fields) if (r.f.containsKey(f)) o.addProperty(f, r.s(f));
        T copy = db.gson.fromJson(o, (Class<T>) rec.getClass());
        for (Class<?> c = rec.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                try {
                    f.set(rec, f.get(copy));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /** The user's reminder by Id, else of that type. */
    static CarReminder.JsonDataBean reminder(Db db, String acct, int type, String id) {
        CarReminder.JsonDataBean byType = null;
        for (Iterator<CarReminder.JsonDataBean> it = db.reminders.iterator(); it.hasNext(); ) {
            CarReminder.JsonDataBean m = it.next();
            if (!acct.equals(m.getAccount_IdX())) continue;
            if (id != null && id.equals(m.getId())) return m;
            if (m.getReminderType() == type) byType = m;
        }
        return byType;
    }

    /** A reminder as sent: days left, and the default car's brand and plate where it has none. */
    static CarReminder.JsonDataBean view(Db db, CarReminder.JsonDataBean m) {
        CarReminder.JsonDataBean v = db.conv(m, CarReminder.JsonDataBean.class);
        v.setTimeSpans(Db.daysLeft(m));
        Car.JsonDataBean car = db.defaultCar(String.valueOf(m.getAccount_IdX()));
        if (car != null) {
            if (v.getCarBrand() == null) v.setCarBrand(car.getCarBrand() + " " + car.getCarType());
            if (v.getProvince() == null) v.setProvince(car.getProvince());
            if (v.getPlateNumber() == null) v.setPlateNumber(car.getPlateNumber());
        }
        return v;
    }
}
