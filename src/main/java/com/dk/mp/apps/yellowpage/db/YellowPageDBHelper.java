/*
 * Keeps a local SQLite copy of the yellow-page directory in two tables, departments and people,
 * and answers lookups against it. The constructor opens the writable database at once; on a fresh
 * file this runs onCreate, which creates both tables. insertDepart upserts a department together
 * with its people, and the query methods return departments, one department's people, or keyword
 * matches. insertDepart, queryDepart, getDepartMentList and getPersonListByDepart each close the
 * shared database in their finally block, so a helper instance serves one such call and the next
 * call needs a new instance.
 */
package com.dk.mp.apps.yellowpage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dk.mp.apps.yellowpage.entity.DepartMent;
import com.dk.mp.apps.yellowpage.entity.Person;
import com.dk.mp.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class YellowPageDBHelper extends SQLiteOpenHelper {
    private static final String TABLE_DEPART = "contacts_depart";
    private static final String TABLE_PERSON = "contacts_person";
    private static final String ID_DEPART = "id_depart";
    private static final String NAME_DEPART = "name_depart";
    private static final String TEL = "tel";
    private static final String NAME_PERSON = "name_person";
    private static final String ID_PERSON = "id_person";
    private static final String DTEL = "dtel";
    /**
     * Opened once in the constructor and shared by every method of this instance.
     */
    private SQLiteDatabase sqlitedb;

    public YellowPageDBHelper(Context context) {
        // Database file name and schema version 1. SQLiteOpenHelper calls onCreate when
        // getWritableDatabase first opens a database that has no tables yet.
        super(context, "yellowpage.db", null, 1);
        sqlitedb = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.info("BusDBHelper onCreate");
        db.execSQL(createDepartTable());
        db.execSQL(createPersonTable());

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }


    // 部门表
    public String createDepartTable() {
        // Column order is id, id_depart, name_depart. queryDepart and getDepartMentList read
        // SELECT * rows by index 1 and 2, so they depend on this order.
        StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS contacts_depart(id INTEGER PRIMARY KEY AUTOINCREMENT ");
        sql.append(",id_depart text");
        sql.append(",name_depart text");
        sql.append(" )");
        return sql.toString();
    }

    // 联系人表
    public static String createPersonTable() {
        // id_depart is stored as text and joined to contacts_depart.id_depart. A person listed
        // under several departments gets one row per department.
        StringBuffer sql = new StringBuffer("CREATE TABLE  IF NOT EXISTS contacts_person(id INTEGER PRIMARY KEY AUTOINCREMENT ");
        sql.append(",id_person text");
        sql.append(",name_person text");
        sql.append(",id_depart text");
        sql.append(",tel text");
        sql.append(",dtel text");
        sql.append(" )");
        return sql.toString();
    }

    // 保存部门及其联系人数据
    public void insertDepart(DepartMent departMent) {
        try {
            ContentValues cvD = new ContentValues();
            cvD.put(ID_DEPART, departMent.getIdDepart());
            cvD.put(NAME_DEPART, departMent.getNameDepart());
            // Departments are matched on id_depart, so running the sync again updates the existing
            // row instead of adding a duplicate.
            if (checkDepart(departMent.getIdDepart())) {// 信息已经存在时更新，不然插入
                sqlitedb.update(TABLE_DEPART, cvD, ID_DEPART + "=?", new String[]{departMent.getIdDepart()});
            } else {
                sqlitedb.insert(TABLE_DEPART, null, cvD);
            }

            Person d = null;
            List<Person> persons = departMent.getList();

            // getList must not be null. A NullPointerException here is caught below after the
            // department row is already saved, which leaves that department without people.
            for (int j = 0; j < persons.size(); j++) {
                d = persons.get(j);
                ContentValues cv = new ContentValues();
                cv.put(ID_PERSON, d.getIdUser());
                cv.put(NAME_PERSON, d.getName());
                cv.put(TEL, d.getTel());
                cv.put(ID_DEPART, departMent.getIdDepart());
                cv.put(DTEL, d.getDtel());

                // A person row is identified by the pair (id_person, id_depart), and the update is
                // scoped to that same pair.
                if (checkPerson(d.getIdUser(), departMent.getIdDepart())) {// 信息已经存在时更新，不然插入
                    sqlitedb.update(TABLE_PERSON, cv, ID_PERSON + "=? and " + ID_DEPART + "=?", new String[]{d.getIdUser(), departMent.getIdDepart()});
                } else {
                    sqlitedb.insert(TABLE_PERSON, null, cv);
                }
            }
        } catch (Exception e) {
            // Failures are only logged and the caller gets no signal. Rows written before the
            // failure stay, because no transaction wraps these writes.
            e.printStackTrace();
            Logger.info("插入部门和联系人失败");
        } finally {
            // After this close, the helper cannot run further queries.
            sqlitedb.close();
        }

    }

    // 检查部门是否存在
    private boolean checkDepart(String id) {
        // Returns true when at least one department row has this id_depart.
        Cursor cur = sqlitedb.rawQuery("SELECT * FROM contacts_depart WHERE id_depart=?", new String[]{String.valueOf(id)});
        int count = 0;
        if (cur != null) {
            count = cur.getCount();
            cur.close();
        }
        return count > 0;

    }

    // 检查部门表是否有数据
    public boolean checkEmpty() {
        // Returns true when the department table holds at least one row. Unlike the query methods,
        // it leaves the database open.
        Cursor cur = sqlitedb.rawQuery("SELECT * FROM contacts_depart", null);
        int count = 0;
        if (cur != null) {
            count = cur.getCount();
        }
        if (cur != null) {
            cur.close();
        }
        return count > 0;
    }

    // 检查联系人是否存在
    private boolean checkPerson(String id, String idDepart) {
        // SQLite column names are case-insensitive, so ID_DEPART matches the id_depart column.
        Cursor cur = sqlitedb.rawQuery("SELECT * FROM contacts_person WHERE id_person=? and ID_DEPART=? ",
                new String[]{String.valueOf(id), String.valueOf(idDepart)});
        int count = 0;
        if (cur != null) {
            count = cur.getCount();
        }
        if (cur != null) {
            cur.close();
        }
        return count > 0;
    }

    // 查找部门或联系人
    public List<Person> queryDepart(Context context, String key) {
        List<Person> list = new ArrayList<Person>();
        Cursor cur = null;
        Cursor cur2 = null;
        try {
            // Wraps the key for a substring match. For example, key "62" becomes "%62%", which
            // matches any value containing "62". Any % or _ typed in the key also acts as a
            // wildcard.
            String like = "%" + key + "%";
            // 模糊查找部门信息
            String sql2 = "SELECT * FROM contacts_depart WHERE name_depart like ?"; // 模糊查找用like
            Logger.info(sql2);
            // Matching departments are added first, so they come before people in the result.
            cur2 = sqlitedb.rawQuery(sql2, new String[]{like});
            if (cur2 != null) {
                while (cur2.moveToNext()) {
                    Person p = new Person();
                    // Index 1 is id_depart, which is carried in idUser, and index 2 is
                    // name_depart. Type "1" marks a department row for the search screen.
                    p.setIdUser(cur2.getString(1));
                    p.setName(cur2.getString(2));
                    p.setType("1");
                    list.add(p);
                }
            }
            // 根据联系人名称、电话、短号模糊判断查询条件和部门表进行关联
            String sql = "SELECT a.id_person,a.name_person,a.tel,a.dtel,b.name_depart FROM contacts_person a ,contacts_depart b " +
                    "WHERE (a.name_person like ? or a.tel like ? or a.dtel like ? ) and a.id_depart=b.id_depart";
            Logger.info(sql);
            // The same pattern is tried against name, tel and dtel. The inner join on id_depart
            // leaves out people whose department has no row, and it returns a person once per
            // department they belong to.
            cur = sqlitedb.rawQuery(sql, new String[]{like, like, like});
            if (cur != null) {
                while (cur.moveToNext()) {
                    Person d = new Person();
                    d.setIdUser(cur.getString(0));
                    // The department name is appended for display. For example, name_person "A" in
                    // "Finance" becomes "A(Finance)". Type "2" marks a person row.
                    d.setName(cur.getString(1) + "(" + cur.getString(4) + ")");
                    d.setDtel(cur.getString(3));
                    d.setTel(cur.getString(2));
                    d.setType("2");
                    list.add(d);

                }
            }

        } catch (Exception e) {
            // On error, the rows collected so far are still returned.
            e.printStackTrace();
            Logger.info("查找联系人失败");
        } finally {
            if (cur != null) {
                cur.close();
            }
            if (cur2 != null) {
                cur2.close();
            }
            sqlitedb.close();
        }
        Logger.info("query: list  " + list.size());
        return list;
    }

    // 获取部门
    public List<DepartMent> getDepartMentList(Context context) {
        List<DepartMent> list = new ArrayList<DepartMent>();
        Cursor cur = null;
        try {
            String sql = "SELECT * FROM contacts_depart";
            cur = sqlitedb.rawQuery(sql, null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    DepartMent d = new DepartMent();
                    // Reads id_depart and name_depart by position, relying on the column order
                    // from createDepartTable.
                    d.setIdDepart(cur.getString(1));
                    d.setNameDepart(cur.getString(2));
                    list.add(d);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("获取部门列表失败");
        } finally {
            if (cur != null) {
                cur.close();
            }
            sqlitedb.close();

        }
        Logger.info("getDepartMentList:" + list.size());
        return list;
    }

    // 获取部门下的联系人
    public List<Person> getPersonListByDepart(Context context, String idDepart) {
        List<Person> list = new ArrayList<Person>();
        Cursor cur = null;
        try {
            Logger.info("idDepart:" + idDepart);
            String sql = "SELECT * FROM contacts_person WHERE id_depart=?";
            cur = sqlitedb.rawQuery(sql, new String[]{String.valueOf(idDepart)});
            if (cur != null) {
                while (cur.moveToNext()) {
                    Person d = new Person();
                    // Columns are looked up by name here, and the type is left unset.
                    d.setIdUser(cur.getString(cur.getColumnIndex(ID_PERSON)));
                    d.setName(cur.getString(cur.getColumnIndex(NAME_PERSON)));
                    d.setTel(cur.getString(cur.getColumnIndex(TEL)));
                    d.setDtel(cur.getString(cur.getColumnIndex(DTEL)));
                    list.add(d);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(" 获取联系人列表失败");
        } finally {
            if (cur != null) {
                cur.close();
            }
            sqlitedb.close();
        }
        return list;
    }
}
