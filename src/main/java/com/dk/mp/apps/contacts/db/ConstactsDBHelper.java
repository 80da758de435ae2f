/*
 * Keeps an offline copy of departments and their people in a local SQLite database, and reads it
 * back for listing and search. Writers upsert: each department or person is first looked up with a
 * private check query, then updated in place or inserted, so saving the same data again adds no
 * rows. Readers run parameterised SELECTs and map cursor columns onto entity objects, some by
 * fixed position and some by column name. All methods share the single writable handle opened in
 * the constructor. Each save, list and lookup method closes that handle in its finally block,
 * while checkEmpty leaves it open.
 */
package com.dk.mp.apps.contacts.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ConstactsDBHelper extends SQLiteOpenHelper {
	 /**
	  * Two tables: one row per department, and one row per person-in-department.
	  */
	 private static final String TABLE_PERSON = "contacts_person";
	 private static final String TABLE_DEPART = "contacts_depart";
	 private static final String ID_PERSON = "id_person";
	 /**
	  * Used as a column in both tables, so it is the link from a person row to its department row.
	  */
	 private static final String ID_DEPART = "id_depart";
	 private static final String NAME_PERSON = "name_person";
	 private static final String NAME_DEPART = "name_depart";
	 private static final String TEL = "tel";
	 private static final String DTEL = "dtel";
	 private static final String WTEL = "wtel";
	 private static final String PHOTO = "photo";
	 private static final String EMAIL= "email";
	 /**
	  * Opened once by the constructor and used directly by every query and write below.
	  */
	 private SQLiteDatabase sqlitedb = null;
	/**
	 * 构造函数
	 * @param context
	 */
	public ConstactsDBHelper(Context context) {
        // Database file name and schema version 1. getWritableDatabase creates the file on first
        // use, which triggers onCreate before the handle is stored.
        super(context, "com.dk.mp.db.contacts", null, 1);
        sqlitedb = getWritableDatabase();
    }
	
	 /**
	  * Runs only when the database file is first created. Both statements also carry IF NOT
	  * EXISTS, so re-running them is harmless.
	  */
	 public void onCreate(SQLiteDatabase db) {
		 Logger.info("BusDBHelper onCreate");
		    db.execSQL(createDepartTable());
		    db.execSQL(createPersonTable());
	 }
	   @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	    }
	   
	   public String createDepartTable(){
		   	StringBuffer sql1 = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		    // Resulting column positions are id 0, id_depart 1, name_depart 2. getDepartMentList
		    // reads by these positions, so inserting a column earlier would shift its results.
		    sql1.append(TABLE_DEPART).append("(id INTEGER PRIMARY KEY AUTOINCREMENT ");
			sql1.append(",").append(ID_DEPART).append(" text");
			sql1.append(",").append(NAME_DEPART).append(" text");	
			sql1.append(" )");	
			return sql1.toString();
	   }
	   
	   public static String createPersonTable(){
		    StringBuffer sql1 = new StringBuffer("CREATE TABLE  IF NOT EXISTS ");
		    // Resulting positions are id 0, id_person 1, name_person 2, id_depart 3, tel 4, photo
		    // 5, wtel 6, dtel 7, email 8. Several readers use these numbers directly instead of
		    // column names.
		    sql1.append(TABLE_PERSON).append("(id INTEGER PRIMARY KEY AUTOINCREMENT ");
			sql1.append(",").append(ID_PERSON).append(" text");
			sql1.append(",").append(NAME_PERSON).append(" text");
			sql1.append(",").append(ID_DEPART).append(" text");
			sql1.append(",").append(TEL).append(" text");		
			sql1.append(",").append(PHOTO).append(" text");	
			sql1.append(",").append(WTEL).append(" text");
			sql1.append(",").append(DTEL).append(" text");
			sql1.append(",").append(EMAIL).append(" text");
			sql1.append(" )");	
			return sql1.toString();
	   }
	   
	   /**
	    * 插入部门联系人数据
	    * @param departMent
	    */
	   public void insertDepart(DepartMent departMent){
		   // Writes the department row first and then each of its people. Any exception is logged,
		   // and rows written before it stay, since no transaction wraps the steps.
		   try {
				   ContentValues cvD = new ContentValues();
						cvD.put(ID_DEPART, departMent.getIdDepart());
						cvD.put(NAME_DEPART, departMent.getNameDepart());
						// Upsert keyed on id_depart alone, so a department that was already stored
						// only has its name refreshed.
						if(checkDepart(departMent.getIdDepart())){
							sqlitedb.update(TABLE_DEPART, cvD, ID_DEPART + "=?",
									new String[] { departMent.getIdDepart() });
						}else{
							sqlitedb.insert(TABLE_DEPART, null, cvD);
						}
						List<Person> persons = departMent.getList();
						for (int j = 0; j < persons.size(); j++) {
							Person d = (Person)persons.get(j);
							ContentValues cv = new ContentValues();
							cv.put(ID_PERSON, d.getIdUser());
							cv.put(NAME_PERSON, d.getName());
							cv.put(TEL, d.getTel());
							cv.put(PHOTO, d.getPhoto());
							// Each person is filed under the department being saved, whatever
							// department the Person object itself carries.
							cv.put(ID_DEPART, departMent.getIdDepart());
							cv.put(WTEL, d.getWtel());
							cv.put(DTEL, d.getDtel());
							cv.put(EMAIL, d.getEmail());
							// The key is the pair (id_person, id_depart). The same person listed
							// under two departments therefore keeps two separate rows.
							if(checkPerson(d.getIdUser(),departMent.getIdDepart())){
								sqlitedb.update(TABLE_PERSON, cv,ID_PERSON + "=? and " + ID_DEPART + "=?",
				        				new String[] {d.getIdUser(), departMent.getIdDepart() });
							}else{
								sqlitedb.insert(TABLE_PERSON, null, cv);
							}
						}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("插入部门和联系人失败");
		}finally{
			// Closes the handle opened in the constructor, not a per-call one.
			sqlitedb.close();
		}
	   }
	   
	   /**
	    * 插入部门数据
	    * @param departMents
	    */
	   public void saveDepart(List<DepartMent> departMents){
		   try {
			   // Only department rows are written here; person rows are left as they are.
			   for (DepartMent departMent : departMents) {
					 ContentValues cvD = new ContentValues();
							cvD.put(ID_DEPART, departMent.getIdDepart());
							cvD.put(NAME_DEPART, departMent.getNameDepart());
							if(checkDepart(departMent.getIdDepart())){
								sqlitedb.update(TABLE_DEPART, cvD, ID_DEPART + "=?",
										new String[] { departMent.getIdDepart() });
							}else{
								sqlitedb.insert(TABLE_DEPART, null, cvD);
							}
			   }
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("插入部门和联系人失败");
		}finally{
			sqlitedb.close();
		}
	   }
	   
	   /**
	    * 插入部门联系人数据
	    * @param id
	    * @param persons
	    */
	   public void saveUser(String id,List<Person> persons){
		   // Same per-person upsert as insertDepart, but every person in the list is stored and
		   // matched under the given id.
		   try {
				for (int j = 0; j < persons.size(); j++) {
					Person d = (Person)persons.get(j);
					ContentValues cv = new ContentValues();
					cv.put(ID_PERSON, d.getIdUser());
					cv.put(NAME_PERSON, d.getName());
					cv.put(TEL, d.getTel());
					cv.put(PHOTO, d.getPhoto());
					cv.put(ID_DEPART, id);
					cv.put(WTEL, d.getWtel());
					cv.put(DTEL, d.getDtel());
					cv.put(EMAIL, d.getEmail());
					if(checkPerson(d.getIdUser(),id)){
						sqlitedb.update(TABLE_PERSON, cv,ID_PERSON + "=? and " + ID_DEPART + "=?",
		        				new String[] {d.getIdUser(), id });
					}else{
						sqlitedb.insert(TABLE_PERSON, null, cv);
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("插入部门和联系人失败");
		} finally{
			sqlitedb.close();
		}
	   }
	   
	   public void saveUser(List<Person> persons){
		   try {
				// Uses each person's own getIdDepart value, both as the stored department and as
				// half of the upsert key.
				for (int j = 0; j < persons.size(); j++) {
					Person d = (Person)persons.get(j);
					ContentValues cv = new ContentValues();
					cv.put(ID_PERSON, d.getIdUser());
					cv.put(NAME_PERSON, d.getName());
					cv.put(TEL, d.getTel());
					cv.put(PHOTO, d.getPhoto());
					cv.put(ID_DEPART, d.getIdDepart());
					cv.put(WTEL, d.getWtel());
					cv.put(DTEL, d.getDtel());
					cv.put(EMAIL, d.getEmail());
					if(checkPerson(d.getIdUser(),d.getIdDepart())){
						sqlitedb.update(TABLE_PERSON, cv,ID_PERSON + "=? and " + ID_DEPART + "=?",
		        				new String[] {d.getIdUser(), d.getIdDepart()});
					}else{
						sqlitedb.insert(TABLE_PERSON, null, cv);
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("插入部门和联系人失败");
		} finally{
			sqlitedb.close();
		}
	   }
	   
	   /**
	    * 检查部门是否存在
	    * @param id
	    * @return
	    */
	   private boolean checkDepart(String id){
		   Cursor cur = null;
			String sql="SELECT * FROM "+TABLE_DEPART+" WHERE "+ID_DEPART+"=?";
			int count = 0;
		    // String.valueOf turns a null id into the text "null", so the lookup never matches an
		    // SQL NULL column.
		    cur = sqlitedb.rawQuery(sql, new String[] { String.valueOf(id) });
		    if(cur != null){
		        count = cur.getCount();
		        cur.close();
		    }
		    // True when at least one department row has this id.
		    return count > 0;
	   }
	   
	   /**
	    * Returns true when the department table holds at least one row, i.e. when data has already
	    * been stored. Unlike the other public methods, it leaves the shared handle open.
	    */
	   public boolean checkEmpty(){
		   Cursor cur = null;
			String sql="SELECT * FROM "+TABLE_DEPART;
			int count = 0;
		    cur = sqlitedb.rawQuery(sql, null);
		    if(cur != null){
		        count = cur.getCount();
		    }
		    if(cur != null){
		        cur.close();
		    }
		    return count > 0;
	   }
	   
	   
	   private boolean checkPerson(String id,String idDepart){
		   Cursor cur = null;
			String sql="SELECT * FROM "+TABLE_PERSON+" WHERE "+ID_PERSON+"=? and "+ID_DEPART+"=? ";
			int count = 0;
		    // Both parts of the (id_person, id_depart) key must match, mirroring the update's
		    // WHERE clause in the save methods.
		    cur = sqlitedb.rawQuery(sql, new String[] { String.valueOf(id), String.valueOf(idDepart) });
		    if(cur != null){
		        count = cur.getCount();
		    }
		    if(cur != null){
		        cur.close();
		    }
		    return count > 0;
	   }
	   
	/**
	 * 查询联系人
	 * @param context
	 * @param key
	 * @return
	 */
	public List<Person> queryDepart(Context context,String key){
		Cursor cur = null;
		List<Person> list = new ArrayList<Person>();
		try {
			// Matches rows whose name or department id contains the key anywhere. For example, key
			// "ab" becomes "%ab%", which matches the name "Sabine" or the department id "lab2".
			String sql="SELECT * FROM "+TABLE_PERSON+" WHERE "+NAME_PERSON+" like ? or "+ID_DEPART+" like ? ";
		    cur = sqlitedb.rawQuery(sql, new String[] { "%"+key+"%", "%"+key+"%" });
		    if(cur != null){
		    	while(cur.moveToNext()){
		    		Person d = new Person();
					// Positions 1 and 2 are id_person and name_person in the schema from
					// createPersonTable. Only the id, name, tel and photo are filled; the other
					// fields stay unset.
					d.setIdUser(cur.getString(1));
					d.setName(cur.getString(2));
					d.setTel(cur.getString(cur.getColumnIndex(TEL)));
					d.setPhoto(cur.getString(cur.getColumnIndex(PHOTO)));
				    list.add(d);
		    	}
		    }
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("查找联系人失败");
		} finally{
			if(cur!=null)cur.close();
			sqlitedb.close();
		}
		// The count is logged even when the query failed, in which case it reports the rows
		// gathered before the exception.
		Logger.info("query: list  "+list.size());
	    return list;
	}
	
	public List<DepartMent> getDepartMentList(Context context){
		Cursor cur = null;
		List<DepartMent> list = new ArrayList<DepartMent>();
		try {
			String sql="SELECT * FROM "+TABLE_DEPART;
		    cur = sqlitedb.rawQuery(sql, null);
		    if(cur != null){
		    	while(cur.moveToNext()){
		    		DepartMent d = new DepartMent();
					// Positions 1 and 2 are id_depart and name_depart. The autoincrement id at
					// position 0 is not carried into the entity.
					d.setIdDepart(cur.getString(1));
					d.setNameDepart(cur.getString(2));
				    list.add(d);
		    	}
		    }
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("获取部门列表失败");
		} finally{
			if(cur!=null)cur.close();
			sqlitedb.close();
		}
		Logger.info("getDepartMentList:"+list.size());
	    return list;
	}
	
	public List<Person> getPersonListByDepart(Context context,String idDepart){
		Cursor cur = null;
		List<Person> list = new ArrayList<Person>();
		try {
			Logger.info("idDepart:"+idDepart);
			// Exact match on the department id, unlike the substring match in queryDepart.
			String sql="SELECT * FROM "+TABLE_PERSON+" WHERE "+ID_DEPART+"=?";
		    cur = sqlitedb.rawQuery(sql, new String[] { String.valueOf(idDepart) });
		    if(cur != null){
		    	while(cur.moveToNext()){
		    		Person d = new Person();
					d.setIdUser(cur.getString(1));
					d.setName(cur.getString(2));
					// Position 4 is tel and 6 is wtel. dtel and photo are looked up by name
					// instead, and email is not read here.
					d.setTel(cur.getString(4));
					d.setWtel(cur.getString(6));
					d.setDtel(cur.getString(cur.getColumnIndex(DTEL)));
					d.setPhoto(cur.getString(cur.getColumnIndex(PHOTO)));
				    list.add(d);
		    	}
		    }
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info(" 获取联系人列表失败");
		} finally{
			if(cur!=null)cur.close();
			sqlitedb.close();
		}
	    return list;
	}
	
	public Person getPerson(Context context,String idUser){
		Cursor cur = null;
		// Stays null when no row has this id, so callers receive null rather than an empty Person.
		Person d = null;
		try {
			String sql="SELECT * FROM "+TABLE_PERSON+" WHERE "+ID_PERSON+"=?";
		    cur = sqlitedb.rawQuery(sql, new String[] { String.valueOf(idUser) });
		    if(cur != null){
		    	// Each matching row replaces the previous object. When the person is stored under
		    	// several departments, the row the cursor yields last is returned.
		    	while(cur.moveToNext()){
		    		d = new Person();
					d.setIdUser(cur.getString(cur.getColumnIndex(ID_PERSON)));
					d.setName(cur.getString(cur.getColumnIndex(NAME_PERSON)));
					d.setTel(cur.getString(cur.getColumnIndex(TEL)));
					d.setWtel(cur.getString(cur.getColumnIndex(WTEL)));
					d.setDtel(cur.getString(cur.getColumnIndex(DTEL)));
					d.setEmail(cur.getString(cur.getColumnIndex(EMAIL)));
					d.setPhoto(cur.getString(cur.getColumnIndex(PHOTO)));
		    	}
		    }
		} catch (Exception e) {
			e.printStackTrace();
			Logger.info("获取联系人失败");
		} finally{
			if(cur!=null)cur.close();
			sqlitedb.close();
		}
	    return d;
	}
	
	public List<Person> query(String key){
		Cursor cur = null;
		List<Person> list = new ArrayList<Person>();
		try {
			// Matches when the name or any of the three phone columns contains the key. For
			// example, key "12" matches a tel of "5512" as well as a name containing "12".
			String sql="SELECT * FROM "+TABLE_PERSON+" where "+NAME_PERSON+" like ? or "+TEL+" like ? or "+WTEL+" like ? or "+DTEL+" like ?"; 
			Logger.info(sql);
			// The single pattern is bound four times, once per placeholder, in the same order as
			// the OR terms.
			String like = "%"+key+"%";
		    cur = sqlitedb.rawQuery(sql, new String[] { like, like, like, like });
		    if(cur != null){
		    	while(cur.moveToNext()){
		    		Person d = new Person();
					d.setIdUser(cur.getString(cur.getColumnIndex(ID_PERSON)));
					d.setName(cur.getString(cur.getColumnIndex(NAME_PERSON)));
					d.setTel(cur.getString(cur.getColumnIndex(TEL)));
					d.setWtel(cur.getString(cur.getColumnIndex(WTEL)));
					d.setDtel(cur.getString(cur.getColumnIndex(DTEL)));
					d.setEmail(cur.getString(cur.getColumnIndex(EMAIL)));
					d.setPhoto(cur.getString(cur.getColumnIndex(PHOTO)));
					list.add(d);
		    	}
		    }
		} catch (Exception e) {
			// Only a log line is written here. The method still returns the people collected
			// before the failure, possibly an empty list.
			Logger.info("模糊查询联系人失败失败:"+key);
		} finally{
			if(cur!=null)cur.close();
			sqlitedb.close();
		}
	    return list;
	}
	
}
