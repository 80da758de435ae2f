/*
 * Downloads the yellow-page directory from the server and turns the JSON reply into a list of
 * DepartMent objects, each holding its Person list.
 */
package com.dk.mp.apps.yellowpage.http;

import android.content.Context;

import com.dk.mp.apps.yellowpage.entity.DepartMent;
import com.dk.mp.apps.yellowpage.entity.Person;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConstactsHttpUtil {
    //获取联系人
    public static List<DepartMent> synchDepartMent(Context context) {
        long a = System.currentTimeMillis();
        JSONObject s;
        List<DepartMent> list = new ArrayList<DepartMent>();
        try {
            // The reply is expected to be an object whose "data" array holds departments with
            // idDepart, nameDepart and a "person" array of idUser, name, tel and dtel. getString
            // throws if a key is missing.
            s = HttpClientUtil.getJsonByGet(context, "apps/yellowpage/getList");
            // A null response returns an empty list.
            if (s != null) {

                JSONArray array = s
                        .getJSONArray("data");
                JSONObject object = null;
                Logger.info(s.toString());
                for (int i = 0; i < array.length(); i++) {
                    object = array.getJSONObject(i);
                    // A department is added to the list only after all of its people parse. A
                    // failure partway through therefore drops that department but keeps the
                    // earlier ones.
                    DepartMent o = new DepartMent();
                    o.setIdDepart(object.getString("idDepart"));
                    o.setNameDepart(object.getString("nameDepart"));
                    List<Person> list2 = new ArrayList<Person>();

                    JSONArray array2 = object
                            .getJSONArray("person");
                    JSONObject object2 = null;
                    Logger.info(s.toString());
                    for (int j = 0; j < array2.length(); j++) {
                        object2 = array2.getJSONObject(j);
                        Person p = new Person();
                        p.setIdUser(object2.getString("idUser"));
                        p.setName(object2.getString("name"));
                        p.setTel(object2.getString("tel"));
                        p.setDtel(object2.getString("dtel"));
                        list2.add(p);
                    }
                    o.setList(list2);
                    list.add(o);
                }
                // b - a is the time taken by the request and the parsing.
                long b = System.currentTimeMillis();
                Logger.info((b - a) + "   b-a========");
                long c = System.currentTimeMillis();
                Logger.info((c - b) + "   c-b==========");

            }
        } catch (Exception e) {
            // Any exception, whether from the network or from parsing, is printed, and the
            // departments built so far are returned.
            e.printStackTrace();


        }

        return list;

    }
}
