/*
 * Room database for messages, users, calls, products, gifts, accounts, chat summaries and events,
 * kept behind one static instance. init or getTestInstance must run before get(), which otherwise
 * returns null; whichever runs first decides whether that instance is file-backed or in memory.
 * Both build through initInstance, which allows main-thread queries and registers migrations read
 * from the room.json asset. When no migration path covers an upgrade, or on any downgrade, the
 * database is wiped and recreated. setUid seeds a customer-service contact and a welcome message
 * whenever that contact's row is absent.
 */
package com.alterel.echat.api.db;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alterel.echat.R;
import com.alterel.echat.api.db.dao.AccountDao;
import com.alterel.echat.api.db.dao.BlogDao;
import com.alterel.echat.api.db.dao.CallRecordDao;
import com.alterel.echat.api.db.dao.ChatDao;
import com.alterel.echat.api.db.dao.GiftDao;
import com.alterel.echat.api.db.dao.LocalEvent;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.dao.MessageDao;
import com.alterel.echat.api.db.dao.ProductDao;
import com.alterel.echat.api.db.dao.SubProductDao;
import com.alterel.echat.api.db.dao.UserDao;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.CallRecord;
import com.alterel.echat.api.db.entity.ChatDetail;
import com.alterel.echat.api.db.entity.Event;
import com.alterel.echat.api.db.entity.Gift;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.MessageBlogSimple;
import com.alterel.echat.api.db.entity.Product;
import com.alterel.echat.api.db.entity.SubProduct;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.config.Constants;
import com.alterel.echat.utils.LogUtils;
import com.alterel.echat.utils.ResUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 房间数据库
 */
@Database(entities = {
        Message.class, User.class, MessageBlogSimple.class, CallRecord.class,
        Product.class, Gift.class, Account.class, ChatDetail.class, Event.class, SubProduct.class
}, exportSchema = false, version = 14)
@TypeConverters({Convert.class})
public abstract class DatabaseApi extends RoomDatabase {
    public static final String TAG = DatabaseApi.class.getSimpleName();
    public static final String NAME = "chat.db";
    // Shared by get, init and getTestInstance; it is written only inside the class-level lock,
    // while get reads it without locking.
    private static DatabaseApi INSTANCE;
    private String uid;

    public abstract AccountDao getAccountDao();

    public abstract UserDao getUserDao();

    public abstract MessageDao getMsgDao();

    public abstract ChatDao getChatDao();

    public abstract CallRecordDao getRecordDao();

    public abstract ProductDao getProductDao();

    public abstract SubProductDao getSubProductDao();

    public abstract GiftDao getGiftDao();

    public abstract LocalEvent getEventDao();

    public abstract BlogDao getBlogDao();

    public abstract LocalValue getValueDao();

    // Creates an in-memory database only if no instance exists yet; after init it returns the
    // file-backed instance instead.
    public static DatabaseApi getTestInstance(Context context) {
        synchronized (DatabaseApi.class) {
            if (INSTANCE == null) {
                INSTANCE = initInstance(context, Room.inMemoryDatabaseBuilder(context,
                        DatabaseApi.class));
            }
            return INSTANCE;
        }
    }

    public static void init(Context context) {
        synchronized (DatabaseApi.class) {
            if (INSTANCE == null) {
                INSTANCE = initInstance(context, Room.databaseBuilder(context,
                        DatabaseApi.class, NAME));
            }
        }
    }

    public File exportEventTable(Context context) {
        // Copies the event table into a separate database file with this schema, 100 rows per page
        // by offset, until a page comes back empty; e.g. 250 events are read at offsets 0, 100 and
        // 200, with a final empty read at 300. The copy is closed before its path is returned.
        RoomDatabase.Builder<DatabaseApi> builder = Room.databaseBuilder(context, DatabaseApi.class, "com.alterel.echat.event_temp.db");
        DatabaseApi databaseApi = initInstance(context, builder);
        int offset = 0;
        int step = 100;
        List<Event> events;
        do {
            events = getEventDao().getEventsRecent(offset, step);
            databaseApi.getEventDao().save(events);
            offset += step;
        } while (!events.isEmpty());
        databaseApi.close();
        return context.getDatabasePath("com.alterel.echat.event_temp.db");
    }

    public static DatabaseApi get() {
        return INSTANCE;
    }

    private static DatabaseApi initInstance(Context context, RoomDatabase.Builder<DatabaseApi> builder) {
        // Main-thread queries are allowed because callers such as the binding adapters query
        // synchronously on the UI thread.
        builder.allowMainThreadQueries();
        addMigrations(context, builder);
        // Registered migrations are tried first; a version gap they do not cover, and any
        // downgrade, drops and recreates the database instead of failing.
        return builder.fallbackToDestructiveMigration()
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        LogUtils.d(TAG, "onCreate room");
                    }
                })
                .fallbackToDestructiveMigrationOnDowngrade()
                .build();
    }

    private static void addMigrations(Context context, RoomDatabase.Builder<DatabaseApi> builder) {
        String json = ResUtil.readAssets(context, "room.json");
        // A missing or empty asset registers no migrations, so every upgrade then takes the
        // destructive fallback.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<MigrationBean>>() {
        }.getType();
        // Gson maps each entry by field name, so the asset must be a JSON array of objects with
        // from, to and sql_list keys.
        List<MigrationBean> list = gson.fromJson(json, type);
        for (MigrationBean bean : list) {
            builder.addMigrations(new BaseMigration(bean.from, bean.to, bean.sql_list));
        }
    }

    public String getUid() {
        return uid;
    }

    public void setUid(Context context, String uid) {
        this.uid = uid;
        // A null or empty uid only sets the field. Otherwise the customer-service user is created
        // if its row is absent, with SUPPORT_AVATAR so that setAvatarUrl shows the bundled icon,
        // and a welcome message is saved with it.
        if(!TextUtils.isEmpty(uid)){
            String supportId = Constants.SUPPORT_ID;
            User user = getUserDao().getUser(supportId);
            if(user == null){
                user = new User();
                user.setUserId(supportId);
                user.setNickName(context.getString(R.string.customer_service));
                user.setAvatarUrl(Constants.SUPPORT_AVATAR);
                getUserDao().saveUser(user);

                Message message = new Message();
                message.setFromUserId(supportId);
                message.setType("system");
                message.setSubType(Constants.MESSAGE_SUBTYPE_MESSAGE_SUPPORT_TEAM);
                message.setText("Hello,Welcome!");
                message.setPeerUserId(supportId);
                getMsgDao().saveMessage(message,user,System.currentTimeMillis());
            }
        }
    }

    // Shape of one room.json entry, filled by Gson reflection rather than by code here.
    private static class MigrationBean {
        int from;
        int to;
        List<String> sql_list;
    }
}
