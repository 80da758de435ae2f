/*
 * Orders WeekMeets ascending by their getOrder key; as a raw Comparator, any other element type
 * throws ClassCastException.
 */
package com.dk.mp.apps.week.http;

import com.dk.mp.apps.week.entity.WeekMeets;

import java.util.Comparator;

public class DateComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
    	WeekMeets a=(WeekMeets)lhs;
    	WeekMeets b=(WeekMeets)rhs;
    		return Long.compare(a.getOrder(),b.getOrder());
    }
    
    /**
     * True when a is earlier than or equal to b.
     */
    public static boolean comparedDate(long a,long b){
    	return a<=b;
    }
}
