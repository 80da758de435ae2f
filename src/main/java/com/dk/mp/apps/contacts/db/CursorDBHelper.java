/*
 * Reads and writes the device's contacts through the ContactsContract provider. checkNumber looks
 * for phone data rows whose stored number equals the given string. insertPerson first creates an
 * empty raw contact, then adds a name row, up to three phone rows and an optional photo row, each
 * linked by the new raw contact id. insertPhone writes nothing for an empty number, so missing
 * fields add no rows.
 */
package com.dk.mp.apps.contacts.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.dk.mp.core.util.StringUtils;

/**
 * 手机通讯录操作
 */
public class CursorDBHelper {

	/**
	 * 手机通讯录中是否已有该号码
	 * @param context
	 * @param number 电话号码
	 */
	public static boolean checkNumber(Context context, String number) {
		// Matching is exact equality on the stored NUMBER text, so "138 0000" and "1380000" count
		// as different numbers.
		Cursor cur = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.NUMBER }, Phone.NUMBER + "=?",
				new String[] { number }, null);
		int count = 0;
		// A null cursor is treated as no match, so the method returns false.
		if (cur != null) {
			count = cur.getCount();
			cur.close();
		}
		return count > 0;
	}

	/**
	 * 添加联系人到手机通讯录
	 * @param context
	 * @param name 姓名
	 * @param tel 移动电话
	 * @param wtel 办公电话
	 * @param dtel 短号
	 * @param photo 头像，可为null
	 */
	public static void insertPerson(Context context, String name, String tel,
			String wtel, String dtel, byte[] photo) {
		ContentResolver resolver = context.getContentResolver();
		// Inserting empty values creates a raw contact with no account fields set; the returned
		// URI ends in its new id.
		Uri rawContactUri = resolver.insert(RawContacts.CONTENT_URI, new ContentValues());
		// Every data row below refers to this id through RAW_CONTACT_ID; if the insert returned
		// null, parseId throws and nothing more is written.
		long rawContactId = ContentUris.parseId(rawContactUri);

		ContentValues values = new ContentValues();
		values.put(Data.RAW_CONTACT_ID, rawContactId);
		// MIMETYPE decides how the provider reads the other columns, here as a structured name
		// with DISPLAY_NAME set.
		values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
		values.put(StructuredName.DISPLAY_NAME, name);
		resolver.insert(Data.CONTENT_URI, values);

		// Phone kinds are fixed by argument: tel as mobile, wtel as work and dtel as other.
		insertPhone(resolver, rawContactId, tel, Phone.TYPE_MOBILE);
		insertPhone(resolver, rawContactId, wtel, Phone.TYPE_WORK);
		insertPhone(resolver, rawContactId, dtel, Phone.TYPE_OTHER);

		// The photo bytes go into a Photo data row; a null photo writes no row.
		if (photo != null) {
			values = new ContentValues();
			values.put(Data.RAW_CONTACT_ID, rawContactId);
			values.put(Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
			values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, photo);
			resolver.insert(Data.CONTENT_URI, values);
		}
	}

	/**
	 * 添加一个号码，空号码不添加
	 */
	private static void insertPhone(ContentResolver resolver, long rawContactId, String number, int type) {
		// Only numbers that pass isNotEmpty get a row.
		if (StringUtils.isNotEmpty(number)) {
			ContentValues values = new ContentValues();
			values.put(Data.RAW_CONTACT_ID, rawContactId);
			values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
			values.put(Phone.NUMBER, number);
			values.put(Phone.TYPE, type);
			resolver.insert(Data.CONTENT_URI, values);
		}
	}
}
