/*
 * Stand-in for Bmob's old v3 Android API (cn.bmob.v3.BmobQuery).
 * This is a stand-in: it filters, orders and limits the rows given to Bmob.setRows.
 */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 查询条件：大于、等于、排序、条数
 */
public class BmobQuery<T> {
	private static final int GREATER = 1;
	private static final int EQUAL = 0;

	private final List<Object[]> wheres = new ArrayList<Object[]>();
	private String order;
	private int limit = -1;

	public void addWhereGreaterThan(String key, Object value) {
		wheres.add(new Object[] { key, GREATER, value });
	}

	public void addWhereEqualTo(String key, Object value) {
		wheres.add(new Object[] { key, EQUAL, value });
	}

	/**
	 * 排序，多个列以","隔开，列名前加"-"为降序
	 */
	public void order(String order) {
		this.order = order;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * 查询；表由监听器的类型参数确定（new FindListener&lt;T_VERSION&gt;(){...}）
	 */
	@SuppressWarnings("unchecked")
	public void findObjects(Context context, FindListener<T> listener) {
		Class<?> table = tableOf(listener);
		if (table == null) {
			listener.onError(9015, "unknown table");
			return;
		}
		List<T> result = new ArrayList<T>();
		try {
			for (Object row : Bmob.getRows(table)) {
				if (matches(row)) {
					result.add((T) row);
				}
			}
			if (order != null) {
				final String[] keys = order.split(",");
				Collections.sort(result, new Comparator<T>() {
					public int compare(T a, T b) {
						for (String key : keys) {
							key = key.trim();
							boolean desc = key.startsWith("-");
							if (desc) {
								key = key.substring(1);
							}
							int c = compareValues(valueOf(a, key), valueOf(b, key));
							if (c != 0) {
								return desc ? -c : c;
							}
						}
						return 0;
					}
				});
			}
		} catch (RuntimeException e) {
			listener.onError(9015, e.getMessage());
			return;
		}
		if (limit >= 0 && result.size() > limit) {
			result = new ArrayList<T>(result.subList(0, limit));
		}
		listener.onSuccess(result);
	}

	private boolean matches(Object row) {
		for (Object[] w : wheres) {
			Object v = valueOf(row, (String) w[0]);
			int c = compareValues(v, w[2]);
			if ((Integer) w[1] == GREATER ? c <= 0 : c != 0) {
				return false;
			}
		}
		return true;
	}

	/** 数字按大小比较，其余按字符串比较，null 最小 */
	private static int compareValues(Object a, Object b) {
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		if (a instanceof Number && b instanceof Number) {
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		return a.toString().compareTo(b.toString());
	}

	/** 读取行的列值（同名字段） */
	private static Object valueOf(Object row, String key) {
		for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(key);
				f.setAccessible(true);
				return f.get(row);
			} catch (NoSuchFieldException e) {
				// 在父类中找
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new RuntimeException("no column " + key + " in " + row.getClass().getSimpleName());
	}

	private static Class<?> tableOf(Object listener) {
		for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
			Type t = c.getGenericSuperclass();
			if (t instanceof ParameterizedType
					&& ((ParameterizedType) t).getRawType() == FindListener.class) {
				Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
				return arg instanceof Class ? (Class<?>) arg : null;
			}
		}
		return null;
	}
}
